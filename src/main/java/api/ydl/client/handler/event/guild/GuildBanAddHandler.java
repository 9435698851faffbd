/*
 * Wraps a GUILD_BAN_ADD payload in a GuildBanAdd event and dispatches it through apiHandler. It
 * then returns the inherited guildId helper's result for that payload, which may be null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildBanAdd;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_BAN_ADD event
 */
public class GuildBanAddHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildBanAddHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch happens before the returned id is read from the same payload.
        getApi().apiHandler(new GuildBanAdd(data, getApi()));
        return guildId(data);
    }
}
