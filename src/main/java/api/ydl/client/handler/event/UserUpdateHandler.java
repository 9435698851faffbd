package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class UserUpdateHandler extends WebSocketHandler {

    public UserUpdateHandler(YDLReg api) {
        super(api);
    }

    /**
     * Always returns null, so the guild handler is never notified for this event.
     */
    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        return null;
    }
}
