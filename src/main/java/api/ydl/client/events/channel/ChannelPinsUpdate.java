/*
 * Reads guild id, channel id and last pin time from a pins-update payload, parsing each value from
 * the stored JsonObject when its getter is called.
 */
package api.ydl.client.events.channel;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public class ChannelPinsUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public ChannelPinsUpdate(JsonObject data, @NotNull YDL ydl) {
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

    public ZonedDateTime getPinTimestamp() {
        // ZonedDateTime.parse expects ISO-8601 text with an offset or zone; text in any other
        // shape throws DateTimeParseException.
        return ZonedDateTime.parse(data.get("last_pin_timestamp").getAsString());
    }
}
