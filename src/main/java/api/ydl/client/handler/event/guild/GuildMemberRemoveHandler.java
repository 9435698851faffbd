/*
 * Wraps a GUILD_MEMBER_REMOVE payload in a GuildMemberRemove event and dispatches it through
 * apiHandler. It returns the inherited guildId helper's nullable result for the same payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildMemberRemove;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_MEMBER_REMOVE event
 */
public class GuildMemberRemoveHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildMemberRemoveHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch precedes reading the guild id from the same payload.
        getApi().apiHandler(new GuildMemberRemove(data, getApi()));
        return guildId(data);
    }
}
