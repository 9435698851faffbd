/*
 * Implements GuildScheduledEvents over one event JsonObject, converting fields on each call: id
 * strings become SnowFlakes, times go through ZonedDateTime.parse, integer codes go to the
 * EventStatus and EventType lookups, and the nested creator object is wrapped as a UserReg.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.GuildScheduledEvents;
import io.github.lordalio.ydl.entities.guild.event.EventPrivacyLevel;
import io.github.lordalio.ydl.entities.guild.event.EventStatus;
import io.github.lordalio.ydl.entities.guild.event.EventType;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public record GuildScheduledEventsReg(JsonObject event) implements GuildScheduledEvents {

  @Override
  public @NotNull SnowFlake getGuildIdLong() {
    return SnowFlake.of(event.get("guild_id").getAsString());
  }

  @Override
  public @NotNull SnowFlake getChannelIdLong() {
    String channelId = event.get("channel_id").getAsString();
    // This record uses the one-argument Verify.checkIfNull, with no field label, unlike the
    // labelled calls in the other Reg records.
    Verify.checkIfNull(channelId);
    return SnowFlake.of(channelId);
  }

  @Override
  public @NotNull SnowFlake getEventCreatorLong() {
    String eventCreator = event.get("creator_id").getAsString();
    Verify.checkIfNull(eventCreator);
    return SnowFlake.of(eventCreator);
  }

  @Override
  public String getEventName() {
    return event.get("name").getAsString();
  }

  @Override
  public String getEventDescription() {
    return event.get("description").getAsString();
  }

  @Override
  public ZonedDateTime getEventStartTime() {
    String eventStartTime = event.get("scheduled_start_time").getAsString();
    Verify.checkIfNull(eventStartTime);
    // scheduled_start_time must carry an offset for ZonedDateTime.parse, for example
    // 2022-03-01T18:00:00+00:00.
    return ZonedDateTime.parse(eventStartTime);
  }

  @Override
  public ZonedDateTime getEventEndTime() {
    // The end time follows the same parse rule as the start time: the string must carry an offset.
    String eventEndTime = event.get("scheduled_end_time").getAsString();
    Verify.checkIfNull(eventEndTime);
    return ZonedDateTime.parse(eventEndTime);

  }

  @Override
  public @NotNull EventPrivacyLevel getEventPrivacyLevel() {
    return EventPrivacyLevel.GUILD_ONLY;
  }

  @Override
  public @NotNull EventStatus getEventStatus() {
    // status is an integer code; turning it into an EventStatus is left to
    // EventStatus.getEventStatus.
    return EventStatus.getEventStatus(event.get("status").getAsInt());
  }

  @Override
  public @NotNull EventType getEventType() {
    // The key entity_type, not one named type, selects the EventType.
    return EventType.getEventType(event.get("entity_type").getAsInt());
  }

  @Override
  public @NotNull SnowFlake getEntityIdLong() {
    String entityId = event.get("entity_id").getAsString();
    Verify.checkIfNull(entityId);
    return SnowFlake.of(entityId);
  }

  @Override
  public @NotNull User getCreator() {
    // creator is a nested object; if it is absent, getAsJsonObject gives null and the UserReg
    // wraps that null.
    return new UserReg(event.getAsJsonObject("creator"));
  }

  @Override
  public int getUserCount() {
    return event.get("user_count").getAsInt();
  }

  @Override
  public @NotNull String getImage() {
    String image = event.get("image").getAsString();
    Verify.checkIfNull(image);
    return image;
  }

  @Override
  public long getIdLong() {
    // getAsLong parses a string id like "7" to 7L, while the other id getters here return
    // SnowFlakes instead.
    return event.get("id").getAsLong();
  }
}
