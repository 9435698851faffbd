/*
 * Read-only view of a Discord user, identified through its SnowFlake supertype, covering profile
 * fields, account settings and flag sets.
 */
package io.github.lordalio.ydl.entities;

import io.github.lordalio.ydl.entities.guild.user.PremiumTypes;
import io.github.lordalio.ydl.entities.guild.user.UserFlags;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

/**
 * A Discord user.
 */
public interface User extends SnowFlake {

    String getUserName();
    String getDiscriminator();
    @NotNull String getAvatar();
    boolean isBot();
    boolean isSystem();
    boolean isMFAEnabled();
    @NotNull String getBanner();
    int getAccentColor();
    String getLocale();
    boolean isVerified();
    @NotNull String getEmail();
    /**
     * getFlags and getPublicFlags share the UserFlags type, so both sets are read the same way.
     */
    @NotNull UserFlags getFlags();
    @NotNull PremiumTypes getPremiumType();
    @NotNull UserFlags getPublicFlags();
}
