/*
 * Wraps an INTEGRATION_DELETE payload; its getters read the integration id and guild id from it on
 * each call.
 */
package api.ydl.client.events.integration;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class IntegrationDelete extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public IntegrationDelete(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

    @NotNull
    public SnowFlake getIntegrationId() {
        return SnowFlake.of(data.get("id").getAsString());
    }

    @NotNull
    public SnowFlake getGuildId() {
        // JsonObject.get returns null for an absent key, so a payload without guild_id makes this
        // throw NullPointerException.
        return SnowFlake.of(data.get("guild_id").getAsString());
    }
}
