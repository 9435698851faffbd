/*
 * Exposes a channel-delete payload as a GuildChannel; getChannel wraps the stored JsonObject in a
 * new GuildChannelReg on every call.
 */
package api.ydl.client.events.channel;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildChannel;
import io.github.lordalio.ydl.entities.guild.reg.GuildChannelReg;

import org.jetbrains.annotations.NotNull;

public class ChannelDelete extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public ChannelDelete(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @NotNull
    public GuildChannel getChannel() {
        // The deleted channel's fields sit at the top level of the payload.
        return new GuildChannelReg(data);
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }
}
