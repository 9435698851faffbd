package io.github.lordalio.ydl.application.interaction.resolved;

/**
 * The users, members, roles and channels that an interaction's options name.
 */
public interface ResolvedData {
}
