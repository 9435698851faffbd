/*
 * Exposes the fields of a typing-start payload, read from the stored JsonObject on each getter
 * call; ids become SnowFlake values and the member object is wrapped anew each time, with no
 * caching.
 */
package api.ydl.client.events;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class TypingStart extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public TypingStart(JsonObject data, @NotNull YDL ydl) {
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

    @NotNull
    public SnowFlake getUserId() {
        return SnowFlake.of(data.get("user_id").getAsString());
    }

    /**
     * The timestamp is read through getAsInt, so the value is narrowed to a 32-bit int.
     */
    public int getTimestamp() {
        return data.get("timestamp").getAsInt();
    }

    @NotNull
    public Member getMember() {
        return new MemberReg(data.getAsJsonObject("member"));
    }

}
