/*
 * Wraps the d object of an invalid-session event in an InvalidSession passed to YDLReg.apiHandler,
 * then returns null so GuildHandler is never called.
 */
package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.events.InvalidSession;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class InvalidSessionHandler extends WebSocketHandler {

    public InvalidSessionHandler(YDLReg api) {
        super(api);
    }

    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        getApi().apiHandler(new InvalidSession(object, getApi()));
        return null;
    }
}
