/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package api.ydl.exception;

public class InvalidGuildIdException extends Exception {
    public InvalidGuildIdException(String message) {
        super(message);
    }
}
