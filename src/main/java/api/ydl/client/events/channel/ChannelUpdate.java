/*
 * Exposes a channel-update payload as a GuildChannel by wrapping the stored JsonObject in a new
 * GuildChannelReg whenever getChannel is called.
 */
package api.ydl.client.events.channel;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildChannel;
import io.github.lordalio.ydl.entities.guild.reg.GuildChannelReg;

import org.jetbrains.annotations.NotNull;

public class ChannelUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public ChannelUpdate(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @NotNull
    public GuildChannel getChannel() {
        // The payload is the channel object itself, passed whole to the wrapper.
        return new GuildChannelReg(data);
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }
}
