/*
 * Wraps a GUILD_SCHEDULED_EVENT_USER_ADD payload in a GuildScheduledEventUserAdd event for
 * apiHandler. It returns the inherited guildId helper's nullable result for that payload once
 * dispatch has finished.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildScheduledEventUserAdd;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_SCHEDULED_EVENT_USER_ADD event
 */
public class GuildScheduledEventUserAddHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildScheduledEventUserAddHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is dispatched before the returned id is computed.
        getApi().apiHandler(new GuildScheduledEventUserAdd(data, getApi()));
        return guildId(data);
    }
}
