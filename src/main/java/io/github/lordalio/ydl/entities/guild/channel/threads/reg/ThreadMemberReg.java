/*
 * Implements ThreadMember over a Gson JsonObject, reading each field from that object on every
 * call with no caching, so the record's only state is the wrapped JSON.
 */
package io.github.lordalio.ydl.entities.guild.channel.threads.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Flags;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMember;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public record ThreadMemberReg(JsonObject json) implements ThreadMember {


  @Override
  public @NotNull SnowFlake getUserIdLong() {
    return SnowFlake.of(json.get("user_id").getAsString());
  }

  @Override
  public ZonedDateTime getJoinTimeStamp() {
    return ZonedDateTime.parse(json.get("join_timestamp").getAsString());
  }

  @Override
  public Flags @NotNull [] getFlags() {
    return Flags.getFlags(json.get("flags").getAsInt());
  }

  @Override
  public long getIdLong() {
    // getAsLong parses a string id such as "123" to 123L; an absent "id" key makes get return
    // null, and the call then throws.
    return json.get("id").getAsLong();
  }
}
