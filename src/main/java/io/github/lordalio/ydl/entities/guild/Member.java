/*
 * Read-only view of a user's guild membership, identified through SnowFlake. Roles come back as
 * Role views, while permissions come back as text; memberHasPermission answers one Permission at a
 * time.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.time.ZonedDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user's membership in a guild; its id is the user's id.
 */
public interface Member extends SnowFlake {

    @NotNull User getUser();
    @NotNull String getNickname();
    @NotNull String getAvatar();
    @NotNull List<Role> getRoles();
    ZonedDateTime getJoinedAt();
    ZonedDateTime getPremiumSince();
    boolean isDeafened();
    boolean isMuted();
    boolean isPending();
    @NotNull String getPermissions();
    /**
     * Null when the member has no timeout; EventsTest expects the parsed
     * communication_disabled_until time here.
     */
    @Nullable ZonedDateTime getTimeoutEnd();
    boolean memberHasPermission(Permission permission);
}
