/*
 * Builds a GuildStickersUpdate from the dispatch payload, passes it to every registered listener
 * through apiHandler, then returns what the inherited guildId gives for that payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildStickersUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_STICKERS_UPDATE event
 */
public class GuildStickersUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildStickersUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new GuildStickersUpdate(data, getApi()));
        // This runs only after apiHandler has returned, so every listener has already seen the
        // event.
        return guildId(data);
    }
}
