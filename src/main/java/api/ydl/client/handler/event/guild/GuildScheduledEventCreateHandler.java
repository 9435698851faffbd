/*
 * Wraps a GUILD_SCHEDULED_EVENT_CREATE payload in a GuildScheduledEventCreate event and passes it
 * to apiHandler. It returns the inherited guildId helper's nullable result for that same payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildScheduledEventCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_SCHEDULED_EVENT_CREATE event
 */
public class GuildScheduledEventCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildScheduledEventCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The payload is dispatched first, and the guild id is computed afterwards.
        getApi().apiHandler(new GuildScheduledEventCreate(data, getApi()));
        return guildId(data);
    }
}
