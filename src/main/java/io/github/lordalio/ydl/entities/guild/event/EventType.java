package io.github.lordalio.ydl.entities.guild.event;

import java.util.Arrays;

/**
 * Scheduled event entity types, with their wire values.
 */
public enum EventType {
    STAGE_INSTANCE(1),
    VOICE(2),
    EXTERNAL(3);

    private final int type;

    EventType(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static EventType getEventType(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElseThrow();
    }
}
