/*
 * Builds a GuildBanRemove event from the GUILD_BAN_REMOVE payload and hands it to apiHandler. It
 * returns the nullable guild id that the inherited guildId helper takes from the payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildBanRemove;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_BAN_REMOVE event
 */
public class GuildBanRemoveHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildBanRemoveHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is dispatched first, and the guild id is read afterwards.
        getApi().apiHandler(new GuildBanRemove(data, getApi()));
        return guildId(data);
    }
}
