/*
 * Turns an INTEGRATION_CREATE payload into an IntegrationCreate over the same JsonObject and
 * YDLReg, hands it to each listener, and returns the inherited guildId for the payload.
 */
package api.ydl.client.handler.event.integration;

import api.ydl.YDLReg;
import api.ydl.client.events.integration.IntegrationCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INTEGRATION_CREATE event
 */
public class IntegrationCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public IntegrationCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Listeners run on this thread one after another, before the return below.
        getApi().apiHandler(new IntegrationCreate(data, getApi()));
        return guildId(data);
    }
}
