package io.github.lordalio.ydl;

import java.util.Arrays;

/**
 * Activity types, with their wire values.
 */
public enum Activity {
    PLAYING(0),
    STREAMING(1),
    LISTENING(2),
    WATCHING(3),
    CUSTOM(4),
    COMPETING(5);

    private final int type;

    Activity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Looks a type up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static Activity from(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElseThrow();
    }
}
