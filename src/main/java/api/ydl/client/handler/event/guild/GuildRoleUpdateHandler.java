/*
 * Turns a GUILD_ROLE_UPDATE payload into a GuildRoleUpdate event for apiHandler. It then returns
 * what the inherited guildId helper yields for that payload, which may be null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildRoleUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_ROLE_UPDATE event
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
        // Dispatch precedes reading the guild id from the same payload.
        getApi().apiHandler(new GuildRoleUpdate(data, getApi()));
        return guildId(data);
    }
}
