/*
 * Holds a guild integrations update and offers only its guild id, parsed from the stored string
 * into a SnowFlake on every call, plus the client through getYDL.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class GuildIntegrationsUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildIntegrationsUpdate(JsonObject data, @NotNull YDL ydl) {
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
}
