/*
 * Read-only view that ties a user's overall Status and activity list to one guild, with the
 * per-platform breakdown held in a ClientStatus.
 */
package api.ydl.client.object;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A user's presence in a guild.
 */
public interface Presence {

    @NotNull User getUser();
    @NotNull SnowFlake getGuildIdLong();
    @NotNull Status getStatus();
    /**
     * Holds constants of the io.github.lordalio.ydl Activity enum, not the same-package Activity
     * interface.
     */
    @NotNull List<Activity> getActivities();
    @NotNull ClientStatus getClientStatus();
}
