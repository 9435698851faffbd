/*
 * Describes a member joining a guild, returning the member wrapped from the payload and the guild
 * id parsed from the same object, each built fresh per call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildMemberAdd extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildMemberAdd(JsonObject data, @NotNull YDL ydl) {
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
    public Member getMember() {
        // The payload is the member itself, with the guild_id beside its fields.
        return new MemberReg(data);
    }

    @NotNull
    public SnowFlake getGuildId() {
        // The guild id is read from the same top-level object that getMember wraps.
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

}
