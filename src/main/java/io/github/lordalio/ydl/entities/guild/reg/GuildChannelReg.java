/*
 * Implements GuildChannel as a lazy view over one channel JsonObject: each getter looks up its
 * key, converts the element with Gson and, for nested parts, wraps a sub-object in another Reg
 * record such as UserReg, ThreadMetadataReg or ThreadMemberReg. Nothing is cached, so repeated
 * calls redo the lookup and conversion, and a change to the shared JsonObject shows up on the next
 * call. Id-typed getters turn the string form into a SnowFlake through SnowFlake.of, while
 * getIdLong parses the id to a primitive long.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.GuildChannel;
import io.github.lordalio.ydl.entities.guild.channel.ChannelType;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMember;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMetadata;
import io.github.lordalio.ydl.entities.guild.channel.threads.reg.ThreadMemberReg;
import io.github.lordalio.ydl.entities.guild.channel.threads.reg.ThreadMetadataReg;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public record GuildChannelReg(JsonObject channel) implements GuildChannel {

  @Override
  public @NotNull ChannelType getType() {
    // The JSON type is an integer code; its mapping to a ChannelType is left to
    // ChannelType.valueOf(int).
    return ChannelType.valueOf(channel.get("type").getAsInt());
  }

  @Override
  public @NotNull SnowFlake getGuildIdLong() {
    return SnowFlake.of(channel.get("guild_id").getAsString());
  }

  @Override
  public int getPosition() {
    return channel.get("position").getAsInt();
  }

  @Override
  public String getName() {
    return channel.get("name").getAsString();
  }

  @Override
  public @NotNull String getTopic() {
    String topic = channel.get("topic").getAsString();
    Verify.checkIfNull(topic, "Topic");
    return topic;
  }

  @Override
  public boolean isNSFW() {
    return channel.get("nsfw").getAsBoolean();
  }

  @Override
  public @NotNull SnowFlake getLastMessageIdLong() {
    String lastMessageId = channel.get("last_message_id").getAsString();
    Verify.checkIfNull(lastMessageId, "Last Message Id");
    return SnowFlake.of(lastMessageId);
  }

  @Override
  public int getBitrate() {
    return channel.get("bitrate").getAsInt();
  }

  @Override
  public int getUserLimit() {
    return channel.get("user_limit").getAsInt();
  }

  @Override
  public int getRateLimitPerUser() {
    return channel.get("rate_limit_per_user").getAsInt();
  }

  @Override
  public @NotNull List<User> getRecipients() {
    // Each call builds a new ArrayList, so callers may change it without touching the JSON; an
    // empty array gives an empty list.
    JsonArray recipients = channel.get("recipients").getAsJsonArray();
    Verify.checkIfNull(recipients, "Recipients");
    ArrayList<User> users = new ArrayList<>();
    for (JsonElement recipient : recipients) {
      // Every array element must be a JSON object, or getAsJsonObject throws
      // IllegalStateException.
      users.add(new UserReg(recipient.getAsJsonObject()));
    }
    return users;
  }

  @Override
  public @NotNull String getIcon() {
    String icon = channel.get("icon").getAsString();
    Verify.checkIfNull(icon, "Icon");
    return icon;
  }

  @Override
  public @NotNull SnowFlake getOwnerIdLong() {
    return SnowFlake.of(channel.get("owner_id").getAsString());
  }

  @Override
  public @NotNull SnowFlake getApplicationIdLong() {
    return SnowFlake.of(channel.get("application_id").getAsString());
  }

  @Override
  public @NotNull SnowFlake getParentIdLong() {
    String parentId = channel.get("parent_id").getAsString();
    Verify.checkIfNull(parentId, "Parent Id");
    return SnowFlake.of(parentId);
  }

  @Override
  public ZonedDateTime getLastPinTimestamp() {
    // ZonedDateTime.parse needs ISO-8601 text with an offset; a bare local time throws
    // DateTimeParseException.
    String lastPinTimestamp = channel.get("last_pin_timestamp").getAsString();
    Verify.checkIfNull(lastPinTimestamp, "Last Pin Timestamp");
    return ZonedDateTime.parse(lastPinTimestamp);
  }

  @Override
  public @NotNull String getRTCRegion() {
    String rtcRegion = channel.get("rtc_region").getAsString();
    Verify.checkIfNull(rtcRegion, "RTC Region");
    return rtcRegion;
  }

  @Override
  public int getVideoQualityMode() {
    return channel.get("video_quality_mode").getAsInt();
  }

  @Override
  public int getMessageCount() {
    return channel.get("message_count").getAsInt();
  }

  @Override
  public int getMemberCount() {
    return channel.get("member_count").getAsInt();
  }

  @Override
  public @NotNull ThreadMetadata getThreadMetadata() {
    // getAsJsonObject returns null for an absent key and throws ClassCastException if the value
    // isn't an object; the wrapper is created either way without reading it.
    return new ThreadMetadataReg(channel.getAsJsonObject("thread_metadata"));
  }

  @Override
  public @NotNull ThreadMember getThreadMember() {
    // Same rule as thread_metadata: an absent member gives a wrapper around null.
    return new ThreadMemberReg(channel.getAsJsonObject("member"));
  }

  @Override
  public int getDefaultAutoArchiveDuration() {
    return channel.get("default_auto_archive_duration").getAsInt();
  }

  @Override
  public @NotNull Permission getPermissions() {
    // Permissions arrive as a string, which is handed to Permission.valueOfAsString unchanged.
    return Permission.valueOfAsString(channel.get("permissions").getAsString());
  }

  @Override
  public long getIdLong() { return channel.get("id").getAsLong(); }
}
