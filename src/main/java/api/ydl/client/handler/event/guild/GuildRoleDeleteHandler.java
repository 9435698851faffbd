/*
 * Builds a GuildRoleDelete event from the GUILD_ROLE_DELETE payload and dispatches it through
 * apiHandler. It returns the nullable guild id that the inherited guildId helper reads from that
 * payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildRoleDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_ROLE_DELETE event
 */
public class GuildRoleDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildRoleDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is dispatched before the returned id is read.
        getApi().apiHandler(new GuildRoleDelete(data, getApi()));
        return guildId(data);
    }
}
