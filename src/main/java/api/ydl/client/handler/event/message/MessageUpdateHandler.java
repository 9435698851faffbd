/*
 * Builds a MessageUpdate event from a MESSAGE_UPDATE payload and the YDLReg instance, sends it to
 * apiHandler, and then returns whatever guild id guildId finds in that payload.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_UPDATE event
 */
public class MessageUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new MessageUpdate(data, getApi()));
        // May be null.
        return guildId(data);
    }
}
