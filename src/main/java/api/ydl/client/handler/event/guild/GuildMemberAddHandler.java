/*
 * Builds a GuildMemberAdd event from the GUILD_MEMBER_ADD payload and hands it to apiHandler. It
 * then returns what the inherited guildId helper yields for that payload, which may be null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildMemberAdd;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_MEMBER_ADD event
 */
public class GuildMemberAddHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildMemberAddHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The payload is dispatched first, and the guild id is read afterwards.
        getApi().apiHandler(new GuildMemberAdd(data, getApi()));
        return guildId(data);
    }
}
