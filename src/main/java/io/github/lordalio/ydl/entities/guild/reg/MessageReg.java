/*
 * Wraps a raw message JsonObject as a Message and declares no methods of its own.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.Message;

public record MessageReg(JsonObject message) implements Message {


}
