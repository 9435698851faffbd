/*
 * Implements ThreadMetadata by reading archive, lock, invite and creation fields straight from the
 * wrapped JsonObject on each call, with nothing cached.
 */
package io.github.lordalio.ydl.entities.guild.channel.threads.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMetadata;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;

public record ThreadMetadataReg(JsonObject json) implements ThreadMetadata {

  @Override
  public boolean isArchived() {
    // getAsBoolean accepts a JSON boolean or the string "true"; any other string gives false.
    return json.get("archived").getAsBoolean();
  }

  @Override
  public int getAutoArchiveDuration() {
    return json.get("auto_archive_duration").getAsInt();
  }

  @Override
  public ZonedDateTime getArchivedTimestamp() {
    // The text must be ISO-8601 with an offset or zone, for example ending in +00:00, or parse
    // throws DateTimeParseException.
    return ZonedDateTime.parse(json.get("archive_timestamp").getAsString());
  }

  @Override
  public boolean isLocked() {
    return json.get("locked").getAsBoolean();
  }

  @Override
  public boolean isInvitable() {
    return json.get("invitable").getAsBoolean();
  }

  @Override
  public ZonedDateTime getCreationTimestamp() {
    String creationTimestamp = json.get("create_timestamp").getAsString();
    Verify.checkIfNull(creationTimestamp, "create_timestamp");
    return ZonedDateTime.parse(creationTimestamp);
  }
}
