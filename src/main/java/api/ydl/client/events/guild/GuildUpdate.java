/*
 * Wraps a guild-update payload with its client; getGuild reads the whole payload as the updated
 * guild.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.entities.reg.GuildReg;

import org.jetbrains.annotations.NotNull;

/**
 * GUILD Update
 **/
public class GuildUpdate extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildUpdate(JsonObject data, @NotNull YDL ydl) {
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
    public Guild getGuild() {
        // Each call builds a new GuildReg over the same stored JsonObject.
        return new GuildReg(data);
    }

}
