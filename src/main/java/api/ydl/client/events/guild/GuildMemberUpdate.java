/*
 * Exposes a guild member update by reading each field from the stored JsonObject on demand: ids
 * become SnowFlake values or lists, the user is wrapped, text fields pass through Verify, and time
 * fields are parsed into ZonedDateTime. Every getter builds its result again on each call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class GuildMemberUpdate extends Event {

    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildMemberUpdate(JsonObject data, @NotNull YDL ydl) {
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
    public List<String> getRolesId() {
        // Each roles element is a role id string; the result comes from Stream.toList and is
        // unmodifiable.
        return JsonUtils.stream(data.get("roles").getAsJsonArray()).map(o -> o.getAsString()).toList();
    }

    @NotNull
    public List<Long> getRolesIdLong() {
        // The same roles elements are read as numbers here; for a string element Gson's getAsLong
        // uses Long.parseLong, so an id that is not a decimal number throws NumberFormatException.
        // The list is unmodifiable.
        return JsonUtils.stream(data.get("roles").getAsJsonArray()).map(o -> o.getAsLong()).toList();
    }

    @NotNull
    public User getUser() {
        return new UserReg(data.getAsJsonObject("user"));
    }

    @NotNull
    public String getNickName() {
        // The nick key must hold a JSON string; Gson throws for a missing key or a JSON null.
        String nick = data.get("nick").getAsString();
        Verify.checkIfNull(nick, "nick");
        return nick;
    }

    @NotNull
    public String getAvatar() {
        String avatar = data.get("avatar").getAsString();
        Verify.checkIfNull(avatar, "avatar");
        return avatar;
    }

    public ZonedDateTime getJoinedAt() {
        // joined_at is checked and then parsed as ISO-8601 text with an offset, so a malformed
        // value throws DateTimeParseException.
        String joinedAt = data.get("joined_at").getAsString();
        Verify.checkIfNull(joinedAt, "joined_at");
        return ZonedDateTime.parse(joinedAt);
    }

    public ZonedDateTime getPremiumSince() {
        String premiumSince = data.get("premium_since").getAsString();
        Verify.checkIfNull(premiumSince, "premium_since");
        return ZonedDateTime.parse(premiumSince);
    }

    public boolean isDeafened() {
        // A missing deaf key makes get return null, so the read throws NullPointerException; mute
        // and pending behave the same.
        return data.get("deaf").getAsBoolean();
    }

    public boolean isMuted() {
        return data.get("mute").getAsBoolean();
    }

    public boolean isPending() {
        return data.get("pending").getAsBoolean();
    }

    public ZonedDateTime getTimeoutEnd() {
        // The value comes from communication_disabled_until, while the label passed to Verify is
        // timeout_end.
        String timeoutEnd = data.get("communication_disabled_until").getAsString();
        Verify.checkIfNull(timeoutEnd, "timeout_end");
        return ZonedDateTime.parse(timeoutEnd);
    }
}
