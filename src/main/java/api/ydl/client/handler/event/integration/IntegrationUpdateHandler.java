/*
 * Delivers an IntegrationUpdate built over the payload to every listener, then returns the
 * inherited guildId for the same payload.
 */
package api.ydl.client.handler.event.integration;

import api.ydl.YDLReg;
import api.ydl.client.events.integration.IntegrationUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INTEGRATION_UPDATE event
 */
public class IntegrationUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public IntegrationUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // If a listener throws, the exception leaves this method, and later listeners and the
        // guildId step are skipped.
        getApi().apiHandler(new IntegrationUpdate(data, getApi()));
        return guildId(data);
    }
}
