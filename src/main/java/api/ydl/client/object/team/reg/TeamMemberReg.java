package api.ydl.client.object.team.reg;

import api.ydl.client.object.MembershipState;
import api.ydl.client.object.team.TeamMember;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Team member view over JSON. Each getter reads its key again on every call.
 */
public record TeamMemberReg(JsonObject member) implements TeamMember {

    @Override
    public @NotNull MembershipState getMembershipState() {
        // The wire values start at 1, in the order of the constants.
        return MembershipState.values()[member.get("membership_state").getAsInt() - 1];
    }

    @Override
    public List<String> getPermissions() {
        return JsonUtils.stream(member.get("permissions").getAsJsonArray()).map(JsonElement::getAsString).toList();
    }

    @Override
    public @NotNull SnowFlake getTeamIdLong() {
        return SnowFlake.of(member.get("team_id").getAsString());
    }

    @Override
    public @NotNull User getUser() {
        return new UserReg(member.getAsJsonObject("user"));
    }
}
