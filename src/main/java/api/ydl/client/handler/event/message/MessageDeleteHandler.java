/*
 * Wraps a MESSAGE_DELETE payload in a MessageDelete, passes it to all listeners, then returns the
 * inherited guildId for that payload.
 */
package api.ydl.client.handler.event.message;

import api.ydl.YDLReg;
import api.ydl.client.events.message.MessageDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the MESSAGE_DELETE event
 */
public class MessageDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public MessageDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // An exception from any listener propagates out, skipping the remaining listeners and the
        // return.
        getApi().apiHandler(new MessageDelete(data, getApi()));
        return guildId(data);
    }
}
