/*
 * Builds a GuildScheduledEventUserRemove event from the GUILD_SCHEDULED_EVENT_USER_REMOVE payload
 * and passes it to apiHandler. It then returns the nullable guild id that the inherited guildId
 * helper reads from that same payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildScheduledEventUserRemove;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_SCHEDULED_EVENT_USER_REMOVE event
 */
public class GuildScheduledEventUserRemoveHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildScheduledEventUserRemoveHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The payload is dispatched first, and the guild id is read afterwards.
        getApi().apiHandler(new GuildScheduledEventUserRemove(data, getApi()));
        return guildId(data);
    }
}
