/*
 * Read-only view of a thread's archive and lock state, with archive and creation times as
 * ZonedDateTime.
 */
package io.github.lordalio.ydl.entities.guild.channel.threads;

import java.time.ZonedDateTime;

/**
 * A thread's state.
 */
public interface ThreadMetadata {

    boolean isArchived();
    int getAutoArchiveDuration();
    ZonedDateTime getArchivedTimestamp();
    boolean isLocked();
    boolean isInvitable();
    ZonedDateTime getCreationTimestamp();
}
