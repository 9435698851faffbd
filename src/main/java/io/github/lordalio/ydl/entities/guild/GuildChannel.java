/*
 * A single interface spans every channel type: voice-only fields such as bitrate, group fields
 * such as recipients and thread fields such as thread metadata all sit side by side. Getters for
 * fields the channel's type lacks throw rather than return defaults, so the type must be checked
 * before any type-specific read.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.channel.ChannelType;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMember;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMetadata;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A channel of any type; fields that the channel's type lacks throw when read.
 */
public interface GuildChannel extends SnowFlake {

    /**
     * Check this first: it decides which of the getters below can be read without throwing.
     */
    @NotNull ChannelType getType();
    @NotNull SnowFlake getGuildIdLong();
    int getPosition();
    String getName();
    @NotNull String getTopic();
    boolean isNSFW();
    @NotNull SnowFlake getLastMessageIdLong();
    int getBitrate();
    int getUserLimit();
    int getRateLimitPerUser();
    @NotNull List<User> getRecipients();
    @NotNull String getIcon();
    @NotNull SnowFlake getOwnerIdLong();
    @NotNull SnowFlake getApplicationIdLong();
    @NotNull SnowFlake getParentIdLong();
    /**
     * Given as a ZonedDateTime rather than the raw timestamp string.
     */
    ZonedDateTime getLastPinTimestamp();
    @NotNull String getRTCRegion();
    int getVideoQualityMode();
    int getMessageCount();
    int getMemberCount();
    @NotNull ThreadMetadata getThreadMetadata();
    @NotNull ThreadMember getThreadMember();
    int getDefaultAutoArchiveDuration();
    @NotNull Permission getPermissions();
}
