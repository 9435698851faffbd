/*
 * Event for a voice server update payload: the token, guild id and endpoint are each read from the
 * stored JSON every time their getter is called.
 */
package api.ydl.client.events.voice;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import org.jetbrains.annotations.NotNull;

public class VoiceServerUpdate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public VoiceServerUpdate(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return ydl;
	}
	
	/**
	 * Returns the token as a String; a missing "token" key throws a NullPointerException because
	 * Gson's get returns null.
	 */
	public String getToken() {
		return this.data.get("token").getAsString();
	}
	
	@NotNull
	public SnowFlake getGuildId() {
		return SnowFlake.of(this.data.get("guild_id").getAsString());
	}
	
	@NotNull
	public String getEndPoint() {
		final String endpoint = this.data.get("endpoint").getAsString();
		
		Verify.checkIfNull(endpoint, "endpoint");
		
		return endpoint;
	}
}
