/*
 * Record that wraps a thread's JSON object as Threads, with no members of its own.
 */
package io.github.lordalio.ydl.entities.guild.channel.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.channel.Threads;

public record ThreadsReg(JsonObject thread) implements Threads {
}
