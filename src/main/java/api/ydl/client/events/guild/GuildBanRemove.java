/*
 * Describes a ban lifted in a guild, giving the guild id parsed into a SnowFlake and the user
 * built from the nested user object, both read afresh from the stored payload per call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildBanRemove extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildBanRemove(JsonObject data, @NotNull YDL ydl) {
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
        // A new UserReg is made around the user object each time, so repeated calls return
        // distinct objects.
        return new UserReg(data.getAsJsonObject("user"));
    }
}
