/*
 * Wraps a GUILD_ROLE_CREATE payload in a GuildRoleCreate event and hands it to apiHandler. It then
 * returns the inherited guildId helper's nullable result for the same payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildRoleCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_ROLE_CREATE event
 */
public class GuildRoleCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildRoleCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch happens first, and the guild id is read afterwards.
        getApi().apiHandler(new GuildRoleCreate(data, getApi()));
        return guildId(data);
    }
}
