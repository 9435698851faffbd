/*
 * Dispatches STAGE_INSTANCE_CREATE payloads: the JSON and the YDLReg instance become a
 * StageInstanceCreate event for apiHandler, after which the payload's guild id is returned to the
 * caller.
 */
package api.ydl.client.handler.event.stage;

import api.ydl.YDLReg;
import api.ydl.client.events.stage.StageInstanceCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the STAGE_INSTANCE_CREATE event
 */
public class StageInstanceCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public StageInstanceCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new StageInstanceCreate(data, getApi()));
        // Nullable, as declared; read only after dispatch.
        return guildId(data);
    }
}
