/*
 * Turns a MESSAGE_REACTION_REMOVE_ALL gateway payload into a MessageReactionRemoveAll event built
 * from the raw JSON and the shared YDLReg, passes it to apiHandler, then returns the payload's
 * guild id.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageReactionRemoveAll;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_REACTION_REMOVE_ALL event
 */
public class MessageReactionRemoveAllHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageReactionRemoveAllHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new MessageReactionRemoveAll(data, getApi()));
        // Read after dispatch; may be null.
        return guildId(data);
    }
}
