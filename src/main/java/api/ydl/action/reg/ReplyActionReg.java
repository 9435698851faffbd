/*
 * Carries a built reply request that the inherited queue() sends.
 */
package api.ydl.action.reg;

import api.ydl.action.ReplyAction;

import okhttp3.Request;

public record ReplyActionReg(Request request) implements ReplyAction {
}
