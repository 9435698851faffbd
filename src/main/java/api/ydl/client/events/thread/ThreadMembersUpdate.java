/*
 * Event for a thread members update payload that exposes only the guild id, parsed from the stored
 * JSON each time getGuildId is called, alongside the client passed in.
 */
package api.ydl.client.events.thread;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public class ThreadMembersUpdate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;

	public ThreadMembersUpdate(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return this.ydl;
	}

	@NotNull
	public SnowFlake getGuildId() {
		return SnowFlake.of(data.get("guild_id").getAsString());
	}
}
