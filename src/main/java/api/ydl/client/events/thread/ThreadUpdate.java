/*
 * Event for a thread update payload: getChannel wraps the stored JSON as a new GuildChannelReg on
 * each call, exposing it through the GuildChannel type, and getYDL returns the client.
 */
package api.ydl.client.events.thread;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.GuildChannel;
import io.github.lordalio.ydl.entities.guild.reg.GuildChannelReg;

import org.jetbrains.annotations.NotNull;

public class ThreadUpdate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;

	public ThreadUpdate(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@NotNull
	public GuildChannel getChannel() {
		return new GuildChannelReg(data);
	}

	@Override
	public @NotNull YDL getYDL() {
		return ydl;
	}
}
