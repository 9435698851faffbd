/*
 * Reads one presence from its raw JSON object and keeps no other state. Each getter parses its own
 * field on every call, so nothing is cached, and a missing key only shows up when the getter that
 * reads it runs.
 */
package api.ydl.client.object.reg;

import api.ydl.client.object.ClientStatus;
import api.ydl.client.object.Presence;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public record PresenceReg(JsonObject data) implements Presence {
    @Override
    public @NotNull User getUser() {
        return new UserReg(data.getAsJsonObject("user"));
    }

    @Override
    public @NotNull SnowFlake getGuildIdLong() {
        return SnowFlake.of(this.data.get("guild_id").getAsString());
    }

    @Override
    public @NotNull Status getStatus() {
        return Status.valueOf(this.data.get("status").getAsString());
    }

    @Override
    public @NotNull List<Activity> getActivities() {
        // Only the integer "type" of each activity reaches Activity.from. The result is copied
        // into an ArrayList, so callers can change the list they get back.
        return new ArrayList<>(JsonUtils.stream(this.data.get("activities").getAsJsonArray())
                .map(v -> Activity.from(v.getAsJsonObject().get("type").getAsInt())).toList());
    }

    @Override
    public @NotNull ClientStatus getClientStatus() {
        return new ClientStatus(this.data.getAsJsonObject("client_status"));
    }
}
