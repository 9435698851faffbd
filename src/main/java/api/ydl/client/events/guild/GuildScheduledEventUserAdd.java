/*
 * Reads a payload linking one user to one scheduled event in a guild. Each getter looks up its id
 * string in the stored JSON on every call and passes it to SnowFlake.of.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildScheduledEventUserAdd extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildScheduledEventUserAdd(JsonObject data, @NotNull YDL ydl) {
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
    public SnowFlake getGuildScheduledEventId() {
        // A missing key makes get return null and this line throw NullPointerException, so the
        // payload must carry all three ids.
        return SnowFlake.of(data.get("guild_scheduled_event_id").getAsString());
    }

    @NotNull
    public SnowFlake getUserId() {
        return SnowFlake.of(data.get("user_id").getAsString());
    }

    @NotNull
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

}
