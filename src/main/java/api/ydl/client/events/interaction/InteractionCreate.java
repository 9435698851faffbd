/*
 * Wraps an INTERACTION_CREATE payload that is read field by field on demand;
 * InteractionCreateHandler hands it to every listener before it passes application commands on as
 * a SlashCommandInteraction.
 */
package api.ydl.client.events.interaction;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

/**
 * A user ran a command or used a component; slash commands also reach onSlashCommand.
 */
public class InteractionCreate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public InteractionCreate(JsonObject data, @NotNull YDL ydl) {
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
    public SnowFlake getInteractionId() {
        return SnowFlake.of(data.get("id").getAsString());
    }

    @NotNull
    public SnowFlake getGuildId() {
        // For a payload without guild_id, get returns null and this throws NullPointerException.
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public SnowFlake getChannelId() {
        return SnowFlake.of(data.get("channel_id").getAsString());
    }

    @NotNull
    public Member getMember() {
        // Builds a new MemberReg over the payload's member object on each call; if member is
        // absent, getAsJsonObject hands MemberReg null.
        return new MemberReg(data.getAsJsonObject("member"));
    }
}
