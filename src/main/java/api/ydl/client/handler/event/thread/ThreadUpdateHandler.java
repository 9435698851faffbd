/*
 * Handles THREAD_UPDATE by building a ThreadUpdate event from the payload and YDLReg instance,
 * giving it to apiHandler and returning the payload's guild id.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_UPDATE event
 */
public class ThreadUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new ThreadUpdate(data, getApi()));
        // Nullable, per the declared return type.
        return guildId(data);
    }
}
