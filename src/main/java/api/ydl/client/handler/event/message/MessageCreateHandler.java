/*
 * Hands a MessageCreate built over the payload to each registered listener, then returns the
 * inherited guildId for that payload.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_CREATE event
 */
public class MessageCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event keeps this JsonObject, so any changes a listener makes to it are seen by the
        // guildId step that follows.
        getApi().apiHandler(new MessageCreate(data, getApi()));
        return guildId(data);
    }
}
