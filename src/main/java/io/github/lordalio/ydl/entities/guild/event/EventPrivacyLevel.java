package io.github.lordalio.ydl.entities.guild.event;

/**
 * Scheduled event privacy levels, with their wire values.
 */
public enum EventPrivacyLevel {
    GUILD_ONLY(2);

    private final int level;

    EventPrivacyLevel(int level) {
        this.level = level;
    }
}
