/*
 * Handles THREAD_LIST_SYNC by constructing a ThreadListSync event from the payload and YDLReg
 * instance, dispatching it with apiHandler, then returning the payload's guild id.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadListSync;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_LIST_SYNC event
 */
public class ThreadListSyncHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadListSyncHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new ThreadListSync(data, getApi()));
        // Read after the event has been handed off; may be null.
        return guildId(data);
    }
}
