/*
 * Carries a scheduled-event update payload and its client; getEvent treats the whole payload as
 * the updated event.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildScheduledEvents;
import io.github.lordalio.ydl.entities.guild.reg.GuildScheduledEventsReg;

import org.jetbrains.annotations.NotNull;

public class GuildScheduledEventUpdate extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildScheduledEventUpdate(JsonObject data, @NotNull YDL ydl) {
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
        // Every call constructs a fresh GuildScheduledEventsReg from the same stored JsonObject,
        // so two calls never return the same instance.
        return new GuildScheduledEventsReg(data);
    }

}
