package io.github.lordalio.ydl.entities.guild;

/**
 * Represents a Discord TextChannel message.
 * <br>Implementations of this interface represent discrete messages sent between users in a Discord TextChannel.
 */


public interface Message  {

}
