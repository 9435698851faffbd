/*
 * Handles THREAD_MEMBERS_UPDATE, the plural form, by wrapping the payload in a ThreadMembersUpdate
 * event, dispatching it through apiHandler and returning its guild id.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadMembersUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_MEMBERS_UPDATE event
 */
public class ThreadMembersUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadMembersUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new ThreadMembersUpdate(data, getApi()));
        // Taken from the same payload after dispatch; may be null.
        return guildId(data);
    }
}
