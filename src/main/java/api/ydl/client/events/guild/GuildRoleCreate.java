package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Role;
import io.github.lordalio.ydl.entities.guild.reg.RoleReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The guild role creation event class
 **/
public class GuildRoleCreate extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildRoleCreate(JsonObject data, @NotNull YDL ydl) {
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
    public SnowFlake getGuildId() {
        // "guild_id" must be present; its string form goes to SnowFlake.of.
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public List<Role> getRoles() {
        // Each call wraps the one "role" object in a new RoleReg, so the returned roles differ in
        // identity between calls. The list is a mutable copy.
        return new ArrayList<>(List.of(new RoleReg(data.getAsJsonObject("role"))));
    }

}
