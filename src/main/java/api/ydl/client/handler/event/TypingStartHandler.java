package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class TypingStartHandler extends WebSocketHandler {

    public TypingStartHandler(YDLReg api) {
        super(api);
    }

    /**
     * Always returns null, so the guild handler is never notified for typing events.
     */
    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        return null;
    }
}
