/*
 * Builds a ChannelUpdate event from the CHANNEL_UPDATE payload and passes it to apiHandler. It
 * then returns the inherited guildId helper's result for that payload, which may be null.
 */
package api.ydl.client.handler.event.channel;

import api.ydl.YDLReg;
import api.ydl.client.events.channel.ChannelUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the CHANNEL_UPDATE event
 */
public class ChannelUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ChannelUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The payload is dispatched before the guild id is read.
        getApi().apiHandler(new ChannelUpdate(data, getApi()));
        return guildId(data);
    }
}
