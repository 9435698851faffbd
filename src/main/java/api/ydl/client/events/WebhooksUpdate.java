/*
 * Holds a webhooks-update payload and returns its guild and channel ids, each parsed from its
 * string form into a SnowFlake on every call; the client is passed to Event and kept for getYDL.
 */
package api.ydl.client.events;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class WebhooksUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public WebhooksUpdate(JsonObject data, @NotNull YDL ydl) {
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
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public SnowFlake getChannelId() {
        return SnowFlake.of(data.get("channel_id").getAsString());
    }

}
