/*
 * Wraps one presence payload held as a Gson JsonObject and reads its fields through getters that
 * parse on each call, so nothing is cached and every call builds fresh objects. The constructor
 * passes the client to the Event superclass and also keeps it for getYDL.
 */
package api.ydl.client.events;

import api.ydl.client.event.Event;
import api.ydl.client.object.Activity;
import api.ydl.client.object.ClientStatus;
import api.ydl.client.object.reg.ActivityReg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class PresenceUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public PresenceUpdate(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

    @NotNull
    public User getUser() {
        return new UserReg(data.getAsJsonObject("user"));
    }

    @NotNull
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public Status getStatus() {
        // Enum.valueOf needs the string to match a constant name exactly, including case; any
        // other value throws IllegalArgumentException.
        return Status.valueOf(data.get("status").getAsString());
    }

    @NotNull
    public List<Activity> getActivities() {
        // Each activities element is wrapped as an ActivityReg, and copying the stream result into
        // an ArrayList gives the caller a modifiable list.
        return new ArrayList<>(JsonUtils.stream(data.get("activities").getAsJsonArray()).map(o -> new ActivityReg(o.getAsJsonObject())).toList());
    }

    @NotNull
    public ClientStatus getClientStatus() {
        return new ClientStatus(data.getAsJsonObject("client_status"));
    }
}
