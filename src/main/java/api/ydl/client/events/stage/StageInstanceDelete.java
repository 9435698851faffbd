/*
 * Event for a stage instance deletion payload: it holds the raw JSON and the client, and getStage
 * builds a fresh StageInstanceReg over that JSON each time it is called, so repeated calls give
 * distinct objects.
 */
package api.ydl.client.events.stage;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.StageInstance;
import io.github.lordalio.ydl.entities.guild.reg.StageInstanceReg;

import org.jetbrains.annotations.NotNull;

public class StageInstanceDelete extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public StageInstanceDelete(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return this.ydl;
	}

	@NotNull
	public StageInstance getStage() {
		return new StageInstanceReg(data);
	}
}
