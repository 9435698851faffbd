/*
 * Event for a stage instance update payload: the stored JSON is kept unparsed until getStage wraps
 * all of it in a new StageInstanceReg, once per call, while getYDL hands back the client passed
 * in.
 */
package api.ydl.client.events.stage;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.StageInstance;
import io.github.lordalio.ydl.entities.guild.reg.StageInstanceReg;

import org.jetbrains.annotations.NotNull;

public class StageInstanceUpdate extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public StageInstanceUpdate(JsonObject data, @NotNull YDL ydl) {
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
