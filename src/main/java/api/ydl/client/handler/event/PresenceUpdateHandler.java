/*
 * Wraps a presence update's d object in a PresenceUpdate passed to YDLReg.apiHandler, then returns
 * d's guild_id, or null without one, so WebSocketHandler can notify GuildHandler.
 */
package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.events.PresenceUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class PresenceUpdateHandler extends WebSocketHandler {

    public PresenceUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        getApi().apiHandler(new PresenceUpdate(object, getApi()));
        return guildId(object);
    }
}
