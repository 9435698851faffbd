/*
 * Handles a MESSAGE_REACTION_REMOVE_EMOJI payload by building a MessageReactionRemoveEmoji event
 * from its JSON plus the YDLReg instance and handing it to apiHandler.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageReactionRemoveEmoji;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_REACTION_REMOVE_EMOJI event
 */
public class MessageReactionRemoveEmojiHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageReactionRemoveEmojiHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new MessageReactionRemoveEmoji(data, getApi()));
        // Returns the guild id that the inherited guildId pulls from the same payload; the return
        // type allows null.
        return guildId(data);
    }
}
