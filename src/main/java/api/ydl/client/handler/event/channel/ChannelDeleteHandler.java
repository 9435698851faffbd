/*
 * Wraps a CHANNEL_DELETE payload in a ChannelDelete event and hands it to apiHandler. It returns
 * the nullable guild id that the inherited guildId helper takes from that payload.
 */
package api.ydl.client.handler.event.channel;

import api.ydl.YDLReg;
import api.ydl.client.events.channel.ChannelDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the CHANNEL_DELETE event
 */
public class ChannelDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ChannelDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch comes first; the returned id is read from the same payload afterwards.
        getApi().apiHandler(new ChannelDelete(data, getApi()));
        return guildId(data);
    }
}
