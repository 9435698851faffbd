/*
 * Exposes a guild-delete payload as a Guild by handing the stored JsonObject to a new GuildReg on
 * each getGuild call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.entities.reg.GuildReg;

import org.jetbrains.annotations.NotNull;

public class GuildDelete extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildDelete(JsonObject data, @NotNull YDL ydl) {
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
        // The whole payload is treated as the guild object, with no nested key.
        return new GuildReg(data);
    }
}
