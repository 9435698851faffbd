/*
 * Wraps a scheduled-event creation payload and its client; the payload itself is read as the event
 * object, not a field inside it.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildScheduledEvents;
import io.github.lordalio.ydl.entities.guild.reg.GuildScheduledEventsReg;

import org.jetbrains.annotations.NotNull;

/**
 * The scheduled guild scheduled event creation class
 * GUILD_SCHEDULED_EVENT_CREATE
 **/
public class GuildScheduledEventCreate extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildScheduledEventCreate(JsonObject data, @NotNull YDL ydl) {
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
        // The whole payload goes to GuildScheduledEventsReg, and each call builds a new wrapper
        // over the same JsonObject, so results differ in identity.
        return new GuildScheduledEventsReg(data);
    }

}
