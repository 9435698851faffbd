/*
 * Wraps an INVITE_CREATE payload; the code, channel, guild and inviter are each read from it when
 * their getter is called.
 */
package api.ydl.client.events.invite;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class InviteCreate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public InviteCreate(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

    public String getCode() {
        return data.get("code").getAsString();
    }

    @NotNull
    public SnowFlake getChannelId() {
        return SnowFlake.of(data.get("channel_id").getAsString());
    }

    @NotNull
    public SnowFlake getGuildId() {
        // Throws NullPointerException when guild_id is missing.
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public User getInviter() {
        // Each call builds a fresh UserReg over the inviter object, so two calls give two distinct
        // objects; an absent inviter reaches UserReg as null.
        return new UserReg(data.getAsJsonObject("inviter"));
    }
}
