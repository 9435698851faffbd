/*
 * Read-only view of a thread member: a snowflake that also exposes the member's user id, join time
 * and flags.
 */
package io.github.lordalio.ydl.entities.guild.channel.threads;

import io.github.lordalio.ydl.Flags;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

public interface ThreadMember extends SnowFlake {

  @NotNull
  SnowFlake getUserIdLong();

  ZonedDateTime getJoinTimeStamp();

  Flags[] getFlags();

}
