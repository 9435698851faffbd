/*
 * Checked exception holding just a message; any method throwing it makes callers catch or declare
 * it.
 */
package api.ydl.exception;

public class InvalidTokenException extends Exception {
    public InvalidTokenException(String message) {
        super(message);
    }
}
