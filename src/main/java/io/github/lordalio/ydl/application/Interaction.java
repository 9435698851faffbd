package io.github.lordalio.ydl.application;

import io.github.lordalio.ydl.application.interaction.InteractionType;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.Nullable;

/**
 * Sent when a user performs an interaction with your application, such as using a Slash Command.
 */

public interface Interaction extends SnowFlake {
	/**
	 * May be null; callers must check before use.
	 */
	@Nullable
	SnowFlake getApplicationId();

	/**
	 * May be null as well.
	 */
	@Nullable
	InteractionType getType();
}
