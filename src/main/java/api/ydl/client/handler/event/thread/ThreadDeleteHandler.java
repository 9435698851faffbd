/*
 * Handles THREAD_DELETE: the payload becomes a ThreadDelete event that apiHandler receives, and
 * the guild id read from the payload is returned.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_DELETE event
 */
public class ThreadDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new ThreadDelete(data, getApi()));
        // Inherited guildId; null is allowed by the return type.
        return guildId(data);
    }
}
