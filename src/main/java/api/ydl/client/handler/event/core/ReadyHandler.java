/*
 * Handles the READY payload by collecting its guilds array into a map keyed by guild id and
 * logging any id that appears twice. It then stores the user object and that map on the client and
 * passes the payload to handleReady.
 */
package api.ydl.client.handler.event.core;

import api.ydl.YDLReg;
import api.ydl.client.handler.WebSocketHandler;
import api.ydl.client.ws.WebSocketSystem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gnu.trove.map.TLongObjectMap;
import gnu.trove.map.hash.TLongObjectHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Controls the READY event
 */
public class ReadyHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public ReadyHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(@NotNull JsonObject data) {
        JsonArray guilds = data.getAsJsonArray("guilds");
        // Keying by id collapses repeated guilds into one entry, and the later array element wins.
        TLongObjectMap<JsonObject> distinctGuilds = new TLongObjectHashMap<>();
        for(int i=0;i<guilds.size();i++) {
            JsonObject guild = guilds.get(i).getAsJsonObject();
            long guildId = guild.get("id").getAsLong();
            // put returns the previous value for the key, or null for a new id. For example, two
            // elements with id 5 leave the second in the map, and both are logged.
            JsonObject last = distinctGuilds.put(guildId, guild);
            if(last != null) {
                WebSocketSystem.logger.warn("Duplicate guilds found! Guilds: " + guild + " and " + last);
            }
        }

        JsonObject self = data.getAsJsonObject("user");
        getApi().getClient().setSelf(self);
        getApi().getClient().setGuilds(distinctGuilds);

        handleReady(data);
        // READY yields no guild id, so the caller gets null.
        return null;
    }

    private void handleReady(JsonObject data) {

    }
}
