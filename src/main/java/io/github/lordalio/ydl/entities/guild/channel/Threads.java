package io.github.lordalio.ydl.entities.guild.channel;

/**
 * A thread channel; its JSON is held by ThreadsReg.
 */
public interface Threads {
}
