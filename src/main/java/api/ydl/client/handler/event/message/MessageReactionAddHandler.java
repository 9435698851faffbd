/*
 * Builds a MessageReactionAdd over the payload, delivers it to every registered listener, and then
 * returns the inherited guildId for the same payload.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageReactionAdd;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_REACTION_ADD event
 */
public class MessageReactionAddHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageReactionAddHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Listeners run one at a time on this thread, and all of them finish before guildId is
        // read below.
        getApi().apiHandler(new MessageReactionAdd(data, getApi()));
        return guildId(data);
    }
}
