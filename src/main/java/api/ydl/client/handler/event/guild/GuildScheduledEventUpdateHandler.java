/*
 * Turns a GUILD_SCHEDULED_EVENT_UPDATE payload into a GuildScheduledEventUpdate event and
 * dispatches it through apiHandler. It then returns what the inherited guildId helper yields for
 * that payload, which may be null.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildScheduledEventUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_SCHEDULED_EVENT_UPDATE event
 */
public class GuildScheduledEventUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildScheduledEventUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // Dispatch comes before the guild id is read from the same payload.
        getApi().apiHandler(new GuildScheduledEventUpdate(data, getApi()));
        return guildId(data);
    }
}
