package api.ydl.client.handler.event.channel;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Leaves channel pins update payloads unread; handleInternally always returns null whatever data
 * arrives.
 */
public class ChannelPinsUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ChannelPinsUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        return null;
    }
}
