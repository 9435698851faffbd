package api.ydl.action;

/**
 * Answers an interaction.
 */
public interface ReplyAction extends Action {
}
