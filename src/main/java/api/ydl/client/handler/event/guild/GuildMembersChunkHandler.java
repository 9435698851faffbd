/*
 * Builds a GuildMembersChunk event from the GUILD_MEMBERS_CHUNK payload and passes it to
 * apiHandler. It returns what the inherited guildId helper yields for that payload, which may be
 * null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildMembersChunk;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_MEMBERS_CHUNK event
 */
public class GuildMembersChunkHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildMembersChunkHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The payload is dispatched before the guild id is computed from it.
        getApi().apiHandler(new GuildMembersChunk(data, getApi()));
        return guildId(data);
    }
}
