/*
 * Holds a scheduled-event deletion payload with its client and exposes it through getEvent, which
 * reads the payload as the deleted event itself.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildScheduledEvents;
import io.github.lordalio.ydl.entities.guild.reg.GuildScheduledEventsReg;

import org.jetbrains.annotations.NotNull;

public class GuildScheduledEventDelete extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildScheduledEventDelete(JsonObject data, @NotNull YDL ydl) {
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
    public GuildScheduledEvents getEvent() {
        // A new wrapper over the same stored object is made per call.
        return new GuildScheduledEventsReg(data);
    }

}
