package api.ydl.client.handler.event.core;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the RECONNECT event
 */
public class ReconnectHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ReconnectHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        return null;
    }
}
