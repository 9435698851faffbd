package io.github.lordalio.ydl.entities.guild.user;

import java.util.Arrays;

/**
 * Nitro subscription types, with their wire values.
 */
public enum PremiumTypes {
    NONE(0),
    NITRO_CLASSIC(1),
    NITRO(2),
    NITRO_BASIC(3);

    private final int type;

    PremiumTypes(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static PremiumTypes getNitroType(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElseThrow();
    }
}
