/*
 * Read-only view of one user's voice connection. It does not extend SnowFlake: guild, channel,
 * user and session ids come back as SnowFlake wrappers, and getMember returns the full Member.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * A user's voice connection state.
 */
public interface VoiceState {

    @NotNull SnowFlake getGuildIdLong();
    @NotNull SnowFlake getChannelIdLong();
    @NotNull SnowFlake getUserIdLong();
    @NotNull Member getMember();
    @NotNull SnowFlake getSessionIdLong();
    boolean isDeafened();
    boolean isMuted();
    boolean isSelfDeafened();
    boolean isSelfMuted();
    boolean isSelfStream();
    boolean isSelfVideo();
    boolean isSuppressed();
    ZonedDateTime getRequestToSpeakTimeStamp();
}
