package io.github.lordalio.ydl.entities.guild.user;

import java.util.Arrays;

/**
 * User flags, with their bits.
 */
public enum UserFlags {
    NONE(0),
    STAFF(1),
    PARTNER(1 << 1),
    HYPESQUAD(1 << 2),
    BUG_HUNTER_LEVEL_1(1 << 3),
    HYPESQUAD_ONLINE_HOUSE_1(1 << 6),
    HYPESQUAD_ONLINE_HOUSE_2(1 << 7),
    HYPESQUAD_ONLINE_HOUSE_3(1 << 8),
    PREMIUM_EARLY_SUPPORTER(1 << 9),
    TEAM_PSEUDO_USER(1 << 10),
    BUG_HUNTER_LEVEL_2(1 << 14),
    VERIFIED_BOT(1 << 16),
    VERIFIED_DEVELOPER(1 << 17),
    CERTIFIED_MODERATOR(1 << 18),
    BOT_HTTP_INTERACTIONS(1 << 19);

    private final int flag;

    UserFlags(int flag) {
        this.flag = flag;
    }

    /**
     * Looks a flag up by its value; a value that is not exactly one listed flag throws NoSuchElementException.
     */
    public static UserFlags getFlag(int flag) {
        return Arrays.stream(values()).filter(v -> v.flag == flag).findFirst().orElseThrow();
    }
}
