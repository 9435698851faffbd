/*
 * Read-only view of a role's tags: bot and integration ids as SnowFlake values, plus a
 * premium-subscriber flag.
 */
package io.github.lordalio.ydl.entities.guild.role;

import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public interface RoleTags {

    @NotNull SnowFlake getBotIdLong();
    @NotNull SnowFlake getIntegrationIdLong();
    boolean isPremiumSubscriberRole();

}
