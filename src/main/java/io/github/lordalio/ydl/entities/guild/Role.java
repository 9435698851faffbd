/*
 * Read-only view of a guild role, identified through SnowFlake. Unlike Member, it returns its
 * permissions as a Permission value rather than text, and its tags as a RoleTags view.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.guild.role.RoleTags;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

/**
 * A role in a guild.
 */
public interface Role extends SnowFlake {

    String getName();
    int getColour();
    boolean isHoisted();
    @NotNull String getIcon();
    @NotNull String getUnicodeEmoji();
    int getPosition();
    @NotNull Permission getPermissions();
    boolean isManaged();
    boolean isMentionable();
    @NotNull RoleTags getRoleTags();
}
