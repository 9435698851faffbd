/*
 * Read-only view of one guild scheduled event, itself identified through SnowFlake. Related guild,
 * channel, creator and entity ids come back as SnowFlake wrappers rather than numbers, so callers
 * read them with getIdLong(). Privacy, status and entity type come back as enum constants.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.event.EventPrivacyLevel;
import io.github.lordalio.ydl.entities.guild.event.EventStatus;
import io.github.lordalio.ydl.entities.guild.event.EventType;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * A scheduled event in a guild.
 */
public interface GuildScheduledEvents extends SnowFlake {

    @NotNull SnowFlake getGuildIdLong();
    @NotNull SnowFlake getChannelIdLong();
    @NotNull SnowFlake getEventCreatorLong();
    String getEventName();
    String getEventDescription();
    /**
     * Start and end times carry no nullness annotation, unlike the ids and enums around them.
     */
    ZonedDateTime getEventStartTime();
    ZonedDateTime getEventEndTime();
    @NotNull EventPrivacyLevel getEventPrivacyLevel();
    @NotNull EventStatus getEventStatus();
    @NotNull EventType getEventType();
    @NotNull SnowFlake getEntityIdLong();
    @NotNull User getCreator();
    int getUserCount();
    @NotNull String getImage();
}
