/*
 * Describes a ban added in a guild, returning the guild id as a SnowFlake and the banned user
 * wrapped from the nested user object; values are read from the payload on each call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildBanAdd extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildBanAdd(JsonObject data, @NotNull YDL ydl) {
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
    public User getUser() {
        // The user sits under its own key here, unlike events whose whole payload is the user.
        return new UserReg(data.getAsJsonObject("user"));
    }
}
