/*
 * Turns a CHANNEL_PINS_UPDATE payload into a ChannelPinsUpdate event and sends it through
 * apiHandler. It reports the guild id by way of the inherited guildId helper, which may yield
 * null.
 */
package api.ydl.client.handler.event.channel;

import api.ydl.YDLReg;
import api.ydl.client.events.channel.ChannelPinsUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the CHANNEL_PINS_UPDATE event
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
        // The event and the return value both read from the same raw payload object.
        getApi().apiHandler(new ChannelPinsUpdate(data, getApi()));
        return guildId(data);
    }
}
