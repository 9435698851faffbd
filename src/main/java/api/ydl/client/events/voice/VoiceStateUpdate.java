/*
 * Event for a voice state update payload: it keeps the raw JSON and the client, and getVoiceState
 * wraps that whole JSON object as a new VoiceStateReg on every call.
 */
package api.ydl.client.events.voice;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.VoiceState;
import io.github.lordalio.ydl.entities.guild.reg.VoiceStateReg;

import org.jetbrains.annotations.NotNull;

public class VoiceStateUpdate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public VoiceStateUpdate(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return ydl;
	}
	
	@NotNull
	public VoiceState getVoiceState() {
		return new VoiceStateReg(data);
	}
}
