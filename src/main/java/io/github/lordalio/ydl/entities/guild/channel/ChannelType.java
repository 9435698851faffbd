package io.github.lordalio.ydl.entities.guild.channel;

import java.util.Arrays;

/**
 * Channel types, with their wire values.
 */
public enum ChannelType {
    GUILD_TEXT(0),
    DM(1),
    GUILD_VOICE(2),
    GROUP_DM(3),
    GUILD_CATEGORY(4),
    GUILD_NEWS(5),
    GUILD_STORE(6),
    GUILD_NEWS_THREAD(10),
    GUILD_PUBLIC_THREAD(11),
    GUILD_PRIVATE_THREAD(12),
    GUILD_STAGE_VOICE(13),
    GUILD_DIRECTORY(14),
    GUILD_FORUM(15);

    private final int type;

    ChannelType(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static ChannelType valueOf(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElseThrow();
    }
}
