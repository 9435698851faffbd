/*
 * Describes a member leaving a guild, returning the user from the nested user object and the guild
 * id as a SnowFlake, both read from the stored payload on each call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildMemberRemove extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildMemberRemove(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @NotNull
    public User getUser() {
        // Only the user object is wrapped here, not a Member, since the user sits under its own
        // key.
        return new UserReg(data.getAsJsonObject("user"));
    }

    @NotNull
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }
}
