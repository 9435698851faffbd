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
        // Read from the nested member key; if that key is absent, getAsJsonObject returns null and
        // MemberReg receives null.
        return new MemberReg(data.getAsJsonObject("member"));
    }

    @NotNull
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

}
