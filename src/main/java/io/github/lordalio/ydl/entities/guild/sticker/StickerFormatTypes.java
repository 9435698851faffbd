package io.github.lordalio.ydl.entities.guild.sticker;

import java.util.Arrays;

/**
 * Sticker format types, with their wire values.
 */
public enum StickerFormatTypes {
    PNG(1),
    APNG(2),
    LOTTIE(3),
    GIF(4);

    private final int format;

    StickerFormatTypes(int format) {
        this.format = format;
    }

    /**
     * Looks a format up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static StickerFormatTypes valueOf(int format) {
        return Arrays.stream(values()).filter(v -> v.format == format).findFirst().orElseThrow();
    }
}
