/*
 * Event for a thread deletion payload: it keeps the raw JSON and the client, and getThread wraps
 * that whole JSON object in a fresh ThreadsReg on every call.
 */
package api.ydl.client.events.thread;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.channel.Threads;
import io.github.lordalio.ydl.entities.guild.channel.reg.ThreadsReg;

import org.jetbrains.annotations.NotNull;

public class ThreadDelete extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	public ThreadDelete(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}
	@Override
	public @NotNull YDL getYDL() {
		return this.ydl;
	}

	@NotNull
	public Threads getThread() {
		return new ThreadsReg(data);
	}
}
