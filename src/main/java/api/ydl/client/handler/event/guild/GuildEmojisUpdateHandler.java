/*
 * Turns a GUILD_EMOJIS_UPDATE payload into a GuildEmojisUpdate event for apiHandler. It then
 * returns the inherited guildId helper's result for that payload, which may be null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildEmojisUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_EMOJIS_UPDATE event
 */
public class GuildEmojisUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildEmojisUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch comes before the guild id is read from the same payload.
        getApi().apiHandler(new GuildEmojisUpdate(data, getApi()));
        return guildId(data);
    }
}
