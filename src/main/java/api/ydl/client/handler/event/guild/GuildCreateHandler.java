/*
 * Dispatches a GuildCreate event built from the GUILD_CREATE payload, then returns that payload's
 * own id field as the guild id instead of calling guildId.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_CREATE event
 */
public class GuildCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new GuildCreate(data, getApi()));
        // Gson's get returns null for an absent key, so a payload without id throws here rather
        // than returning null.
        return data.get("id").getAsLong();
    }
}
