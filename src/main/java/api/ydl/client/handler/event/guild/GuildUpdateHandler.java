/*
 * Dispatches a GuildUpdate event built from the GUILD_UPDATE payload, then returns that payload's
 * own id field as the guild id instead of calling guildId.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_UPDATE event
 */
public class GuildUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new GuildUpdate(data, getApi()));
        // A payload lacking id makes get return null, so getAsLong throws rather than the method
        // yielding null.
        return data.get("id").getAsLong();
    }
}
