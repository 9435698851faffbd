package io.github.lordalio.ydl.entities.emoji;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.Role;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A custom emoji identified by a snowflake id. getRoles and getUser are declared non-null, so an
 * implementation returns an empty list or a user object rather than null.
 */
public interface Emoji extends SnowFlake {
    /**
     * Get the name of the emoji.
     *
     * @return {@link String}
     */
    String getName();

    /**
     * Get roles which are allowed to use this emoji.
     *
     * @return List of {@link Role}
     */
    @NotNull
    List<Role> getRoles();

    /**
     * Get the user who created this emoji.
     *
     * @return {@link User}
     */
    @NotNull
    User getUser();

    /**
     * Whether this emoji must be wrapped in colons.
     *
     * @return {@code true} if this emoji must be wrapped in colons, {@code false} otherwise
     */
    boolean requiresColons();

    /**
     * Whether this emoji is managed.
     *
     * @return {@code true} if this emoji is managed, {@code false} otherwise
     */
    boolean isManaged();

    /**
     * Whether this emoji is animated.
     *
     * @return {@code true} if this emoji is animated, {@code false} otherwise
     */
    boolean isAnimated();

    /**
     * Whether this emoji can be used.
     *
     * @return {@code true} if this emoji can be used, {@code false} otherwise
     */
    boolean isAvailable();
}
