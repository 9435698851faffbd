/*
 * Exposes one voice-state JSON object through the VoiceState interface, reading a key on every
 * call with nothing cached. Id fields become SnowFlake values built from their string form and
 * flags are read as booleans. The member becomes a MemberReg over the nested object, and the
 * request-to-speak time is parsed into a ZonedDateTime. A missing key makes get return null, so
 * the chained getAs call throws.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.VoiceState;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public record VoiceStateReg(JsonObject voice) implements VoiceState {

    @Override
    public @NotNull SnowFlake getGuildIdLong() {
        return SnowFlake.of(voice.get("guild_id").getAsString());
    }


    @Override
    public @NotNull SnowFlake getChannelIdLong() {
        // A JSON null here is a JsonNull element, and Gson's getAsString throws on it rather than
        // returning null.
        String channelId = voice.get("channel_id").getAsString();
        Verify.checkIfNull(channelId, "channel_id");
        return SnowFlake.of(channelId);
    }

    @Override
    public @NotNull SnowFlake getUserIdLong() {
        return SnowFlake.of(voice.get("user_id").getAsString());
    }

    @Override
    public @NotNull Member getMember() {
        // getAsJsonObject casts the value, so a non-object member throws ClassCastException.
        JsonObject member = voice.getAsJsonObject("member");
        Verify.checkIfNull(member, "member");
        return new MemberReg(member);
    }

    @Override
    public @NotNull SnowFlake getSessionIdLong() {
        return SnowFlake.of(voice.get("session_id").getAsString());
    }

    @Override
    public boolean isDeafened() {
        return voice.get("deaf").getAsBoolean();
    }

    @Override
    public boolean isMuted() {
        return voice.get("mute").getAsBoolean();
    }

    @Override
    public boolean isSelfDeafened() {
        return voice.get("self_deaf").getAsBoolean();
    }

    @Override
    public boolean isSelfMuted() {
        return voice.get("self_mute").getAsBoolean();
    }

    @Override
    public boolean isSelfStream() {
        return voice.get("self_stream").getAsBoolean();
    }

    @Override
    public boolean isSelfVideo() {
        return voice.get("self_video").getAsBoolean();
    }

    @Override
    public boolean isSuppressed() {
        return voice.get("suppress").getAsBoolean();
    }

    @Override
    public ZonedDateTime getRequestToSpeakTimeStamp() {
        // The text must be ISO zoned form with at least an offset such as +00:00, or
        // ZonedDateTime.parse throws DateTimeParseException.
        String timeStamp = voice.get("request_to_speak_timestamp").getAsString();
        Verify.checkIfNull(timeStamp, "token_created_at");
        return ZonedDateTime.parse(timeStamp);
    }
}
