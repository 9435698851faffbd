/*
 * Wraps an INTEGRATION_DELETE payload in an IntegrationDelete, delivers it to all listeners, and
 * returns the inherited guildId of the payload.
 */
package api.ydl.client.handler.event.integration;

import api.ydl.YDLReg;
import api.ydl.client.events.integration.IntegrationDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INTEGRATION_DELETE event
 */
public class IntegrationDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public IntegrationDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event shares this JsonObject, so a listener that changes it also changes what
        // guildId reads next.
        getApi().apiHandler(new IntegrationDelete(data, getApi()));
        return guildId(data);
    }
}
