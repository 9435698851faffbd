/*
 * Delivers a MessageDeleteBulk built over the payload to every registered listener, and afterwards
 * returns the inherited guildId for the same payload.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageDeleteBulk;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_DELETE_BULK event
 */
public class MessageDeleteBulkHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageDeleteBulkHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Delivery is synchronous: each listener finishes before the next one starts and before
        // guildId is read.
        getApi().apiHandler(new MessageDeleteBulk(data, getApi()));
        return guildId(data);
    }
}
