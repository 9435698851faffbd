package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class PresenceUpdateHandler extends WebSocketHandler {

    public PresenceUpdateHandler(YDLReg api) {
        super(api);
    }

    /**
     * Always returns null, so no guild handler call follows a presence update.
     */
    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        return null;
    }
}
