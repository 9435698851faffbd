/*
 * Dispatches STAGE_INSTANCE_DELETE payloads as StageInstanceDelete events through the YDLReg
 * instance's apiHandler and reports the guild id found in the payload.
 */
package api.ydl.client.handler.event.stage;

import api.ydl.YDLReg;
import api.ydl.client.events.stage.StageInstanceDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the STAGE_INSTANCE_DELETE event
 */
public class StageInstanceDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public StageInstanceDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is built from the raw payload and the same YDLReg the handler was made with.
        getApi().apiHandler(new StageInstanceDelete(data, getApi()));
        return guildId(data);
    }
}
