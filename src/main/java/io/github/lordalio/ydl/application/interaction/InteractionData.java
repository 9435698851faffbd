/*
 * Read-only accessors for an interaction's data; extending SnowFlake gives it an id as well.
 */
package io.github.lordalio.ydl.application.interaction;

import io.github.lordalio.ydl.application.commands.option.OptionTypeEnum;
import io.github.lordalio.ydl.application.interaction.resolved.ResolvedData;
import io.github.lordalio.ydl.snowflake.SnowFlake;

public interface InteractionData extends SnowFlake {

    String getName();

    OptionTypeEnum getType();

    ResolvedData getResolvedData();

    String getCustomId();

    int getComponentType();
}
