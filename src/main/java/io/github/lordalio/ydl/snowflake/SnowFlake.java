package io.github.lordalio.ydl.snowflake;

import org.jetbrains.annotations.NotNull;

/**
 * Anything that Discord identifies by a snowflake id.
 */
public interface SnowFlake {

    long getIdLong();

    /**
     * Wraps an id given as text. A text that is not a number throws NumberFormatException.
     */
    @NotNull
    static SnowFlake of(@NotNull String id) {
        final long idLong = Long.parseLong(id);
        return () -> idLong;
    }
}
