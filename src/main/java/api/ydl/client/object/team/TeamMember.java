package api.ydl.client.object.team;

import api.ydl.client.object.MembershipState;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a member of a team returned as a part of an application.
 */
public interface TeamMember {
    /**
     * The user's {@link MembershipState membership state} on the team
     */
    @NotNull MembershipState getMembershipState();

    /**
     * The member's permissions on the team
     */
    List<String> getPermissions();

    /**
     * The id of the parent team of which they are a member
     */
    @NotNull SnowFlake getTeamIdLong();

    /**
     * The user behind this team member
     */
    @NotNull User getUser();
}
