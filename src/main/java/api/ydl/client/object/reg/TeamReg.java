/*
 * Wraps a team's JSON object and reads each field when its getter is called. Member entries become
 * TeamMemberReg objects over their own JSON objects.
 */
package api.ydl.client.object.reg;

import api.ydl.client.object.Team;
import api.ydl.client.object.team.TeamMember;
import api.ydl.client.object.team.reg.TeamMemberReg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public record TeamReg(JsonObject team) implements Team {
    @Override
    public @NotNull String getIcon() {
        // A missing "icon" key and a JSON null both become null here, so Verify.checkIfNull
        // handles the two cases the same way.
        final String icon = team.has("icon") && !team.get("icon").isJsonNull() ? team.get("icon").getAsString() : null;
        Verify.checkIfNull(icon, "Icon is null");
        return icon;
    }

    @Override
    public @NotNull List<TeamMember> getMembers() {
        return new ArrayList<>(JsonUtils.stream(team.get("members").getAsJsonArray()).map(o -> new TeamMemberReg(o.getAsJsonObject())).toList());
    }

    @Override
    public String getName() {
        return team.get("name").getAsString();
    }

    @Override
    public @NotNull SnowFlake getOwnerIdLong() {
        return SnowFlake.of(team.get("owner_id").getAsString());
    }

    @Override
    public long getIdLong() {
        // Unlike owner_id, the id is read straight as a long. Gson's getAsLong also parses a
        // numeric string.
        return team.get("id").getAsLong();
    }
}
