/*
 * Turns a GUILD_MEMBER_UPDATE payload into a GuildMemberUpdate event for apiHandler. It then
 * returns the nullable guild id that the inherited guildId helper takes from the payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildMemberUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_MEMBER_UPDATE event
 */
public class GuildMemberUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildMemberUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event goes out before the returned id is read.
        getApi().apiHandler(new GuildMemberUpdate(data, getApi()));
        return guildId(data);
    }
}
