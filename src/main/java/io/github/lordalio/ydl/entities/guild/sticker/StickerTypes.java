package io.github.lordalio.ydl.entities.guild.sticker;

import java.util.Arrays;

/**
 * Sticker types, with their wire values.
 */
public enum StickerTypes {
    STANDARD(1),
    GUILD(2);

    private final int type;

    StickerTypes(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static StickerTypes valueOf(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElseThrow();
    }
}
