/*
 * Wraps the payload sent when the client session becomes ready, exposing the current user, the
 * application, the guild list and the version number from its v field, each read from the stored
 * JsonObject only when asked.
 */
package api.ydl.client.events.core;

import api.ydl.client.Application;
import api.ydl.client.event.Event;
import api.ydl.client.reg.ApplicationReg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.GuildReg;
import io.github.lordalio.ydl.entities.reg.UserReg;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class Ready extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public Ready(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @NotNull
    public User getUser() {
        return new UserReg(data.getAsJsonObject("user"));
    }

    @NotNull
    public Application getApplication() {
        return new ApplicationReg(data.getAsJsonObject("application"));
    }

    @NotNull
    public List<Guild> getGuilds() {
        // Each guilds element becomes a GuildReg, and the ArrayList copy lets the caller change
        // the returned list without touching the JSON array.
        return new ArrayList<>(JsonUtils.stream(data.get("guilds").getAsJsonArray()).map(o -> new GuildReg(o.getAsJsonObject())).toList());
    }

    public int getDiscordAPIVersion() {
        // The version is stored under the short key v and read as an int.
        return data.get("v").getAsInt();
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

}
