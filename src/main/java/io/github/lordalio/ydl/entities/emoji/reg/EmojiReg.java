/*
 * Presents an emoji's Gson JSON object through the Emoji interface, keeping nothing but that
 * object. Each getter reads its field again on every call, so nothing is cached. The nested roles
 * and user objects are wrapped in new RoleReg and UserReg records on demand.
 */
package io.github.lordalio.ydl.entities.emoji.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.emoji.Emoji;
import io.github.lordalio.ydl.entities.guild.Role;
import io.github.lordalio.ydl.entities.guild.reg.RoleReg;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.util.Verify;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public record EmojiReg(JsonObject emoji) implements Emoji {
    @Override
    @NotNull
    public String getName() {
        var name = emoji.get("name").getAsString();
        Verify.checkIfNull(name,"name");
        return name;
    }

    @Override
    @NotNull
    public List<Role> getRoles() {
        // Each element of the roles array becomes a new RoleReg. The list from toList is copied
        // into an ArrayList, so callers may change the result, and an empty array gives an empty
        // list.
        return new ArrayList<>(JsonUtils.stream(emoji.get("roles").getAsJsonArray())
                .map(element -> new RoleReg(element.getAsJsonObject())).toList());
    }

    @Override
    @NotNull
    public User getUser() {
        return new UserReg(emoji.getAsJsonObject("user"));
    }

    @Override
    public boolean requiresColons() {
        return emoji.get("require_colons").getAsBoolean();
    }

    @Override
    public boolean isManaged() {
        return emoji.get("managed").getAsBoolean();
    }

    @Override
    public boolean isAnimated() {
        return emoji.get("animated").getAsBoolean();
    }

    @Override
    public boolean isAvailable() {
        return emoji.get("available").getAsBoolean();
    }

    @Override
    public long getIdLong() {
        return emoji.get("id").getAsLong();
    }
}
