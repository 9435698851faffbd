/*
 * Event for a stage instance creation payload: the constructor keeps the raw JSON and the client,
 * and getStage wraps the whole JSON as a new StageInstanceReg on every call, so each call returns
 * a distinct object.
 */
package api.ydl.client.events.stage;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.StageInstance;
import io.github.lordalio.ydl.entities.guild.reg.StageInstanceReg;

import org.jetbrains.annotations.NotNull;

public class StageInstanceCreate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public StageInstanceCreate(JsonObject data, @NotNull YDL ydl) {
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
