package io.github.lordalio.ydl.entities;

import io.github.lordalio.ydl.snowflake.SnowFlake;

/**
 * A guild; its JSON is held by GuildReg.
 */
public interface Guild extends SnowFlake {
}
