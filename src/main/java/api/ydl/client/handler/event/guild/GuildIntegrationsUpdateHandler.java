/*
 * Wraps a GUILD_INTEGRATIONS_UPDATE payload in a GuildIntegrationsUpdate event and passes it to
 * apiHandler. It returns the nullable guild id that the inherited guildId helper reads from that
 * same payload.
 */
package api.ydl.client.handler.event.guild;

import api.ydl.YDLReg;
import api.ydl.client.events.guild.GuildIntegrationsUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the GUILD_INTEGRATIONS_UPDATE event
 */
public class GuildIntegrationsUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public GuildIntegrationsUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // The event is dispatched before the returned id is computed.
        getApi().apiHandler(new GuildIntegrationsUpdate(data, getApi()));
        return guildId(data);
    }
}
