package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.StageInstance;

/**
 * Holds the raw stage instance JSON; o() is the generated record accessor.
 */
public record StageInstanceReg(JsonObject o) implements StageInstance {


}
