/*
 * Handles THREAD_MEMBER_UPDATE, turning the payload into a ThreadMemberUpdate event for apiHandler
 * and then returning the guild id that guildId finds in it.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadMemberUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_MEMBER_UPDATE event
 */
public class ThreadMemberUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadMemberUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event receives the raw JSON plus the YDLReg the handler was built with.
        getApi().apiHandler(new ThreadMemberUpdate(data, getApi()));
        return guildId(data);
    }
}
