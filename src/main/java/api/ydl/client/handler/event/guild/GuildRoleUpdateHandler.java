package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Leaves guild role update payloads unread; handleInternally always returns null whatever data
 * arrives.
 */
public class GuildRoleUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildRoleUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        return null;
    }
}
