/*
 * Builds a ChannelCreate event from the CHANNEL_CREATE payload, passes it to the YDLReg instance's
 * apiHandler, and then returns what the inherited guildId helper yields for the same payload.
 */
package api.ydl.client.handler.event.channel;

import api.ydl.YDLReg;
import api.ydl.client.events.channel.ChannelCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the CHANNEL_CREATE event
 */
public class ChannelCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ChannelCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is dispatched before the guild id is read, so apiHandler sees the payload
        // first.
        getApi().apiHandler(new ChannelCreate(data, getApi()));
        return guildId(data);
    }
}
