/*
 * Dispatches STAGE_INSTANCE_UPDATE payloads as StageInstanceUpdate events via apiHandler, then
 * returns the guild id read from that payload.
 */
package api.ydl.client.handler.event.stage;

import api.ydl.YDLReg;
import api.ydl.client.events.stage.StageInstanceUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the STAGE_INSTANCE_UPDATE event
 */
public class StageInstanceUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public StageInstanceUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new StageInstanceUpdate(data, getApi()));
        // Comes from the inherited guildId and may be null, per the return type.
        return guildId(data);
    }
}
