/*
 * Handles THREAD_CREATE by wrapping the payload in a ThreadCreate event with the YDLReg instance,
 * passing it to apiHandler and returning the payload's nullable guild id.
 */
package api.ydl.client.handler.event.thread;

import api.ydl.YDLReg;
import api.ydl.client.events.thread.ThreadCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the THREAD_CREATE event
 */
public class ThreadCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ThreadCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Event dispatch happens before the guild id is read.
        getApi().apiHandler(new ThreadCreate(data, getApi()));
        return guildId(data);
    }
}
