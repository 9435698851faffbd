package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The guild role delete class
 **/
public class GuildRoleDelete extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildRoleDelete(JsonObject data, @NotNull YDL ydl) {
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
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public List<String> getRolesId() {
        // List.of returns an unmodifiable list here, unlike the copied lists in the other role
        // events. It holds the one deleted "role_id".
        return List.of(data.get("role_id").getAsString());
    }

    @NotNull
    public List<Long> getRolesIdLong() {
        // Gson also parses a string id, so "123" yields 123L. A non-numeric id throws
        // NumberFormatException.
        return List.of(data.get("role_id").getAsLong());
    }

}
