package io.github.lordalio.ydl.application.commands;

import io.github.lordalio.ydl.application.commands.option.CommandType;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents Discords developer portal Slash Command
 */

public interface ApplicationCommand extends SnowFlake {
	/**
	 * @return the {@link CommandType}
	 */
	@Nullable
	CommandType getCommandType();

	/**
	 * @return the app id of the app this command is for
	 */
	@NotNull
	SnowFlake getApplicationIdLong();

	/**
	 * @return the {@link  Guild} this command is for
	 */
	@NotNull
	Guild getGuild();

	/**
	 * @return the name of this command
	 */
	String getName();

	/**
	 * @return true if this command is enabled by default or not.
	 */
	boolean isSetToDefaultPermissions();

	/**
	 * @return the version of this command
	 */

	@NotNull
	SnowFlake getVersionLong();
}
