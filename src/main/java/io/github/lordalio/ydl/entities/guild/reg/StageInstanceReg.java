package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.StageInstance;

/**
 * Holds the raw stage instance JSON; stageInstance() is the generated record accessor.
 */
public record StageInstanceReg(JsonObject stageInstance) implements StageInstance {


}
