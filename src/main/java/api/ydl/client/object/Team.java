/*
 * Read-only view of the team owning an application, identified through its SnowFlake supertype,
 * with its TeamMember list and its owner's id.
 */
package api.ydl.client.object;

import api.ydl.client.object.team.TeamMember;

import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The team that owns an application.
 */
public interface Team extends SnowFlake {

    @NotNull String getIcon();
    @NotNull List<TeamMember> getMembers();
    String getName();
    @NotNull SnowFlake getOwnerIdLong();
}
