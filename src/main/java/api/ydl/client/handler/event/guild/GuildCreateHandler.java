package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Leaves guild creation payloads unread; handleInternally always returns null whatever data
 * arrives.
 */
public class GuildCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        return null;
    }
}
