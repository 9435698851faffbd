package api.ydl.action;

/**
 * Sends a message; queue() returns the message that was sent.
 */
public interface MessageAction extends Action {
}
