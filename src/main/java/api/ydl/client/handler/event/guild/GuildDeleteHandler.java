/*
 * Dispatches a GuildDelete event built from the GUILD_DELETE payload, then returns the payload's
 * own id field as the guild id instead of calling guildId.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_DELETE event
 */
public class GuildDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new GuildDelete(data, getApi()));
        // With no id key, get yields null and getAsLong throws, so the method never returns null.
        return data.get("id").getAsLong();
    }
}
