package io.github.lordalio.ydl.entities.guild.event;

import java.util.Arrays;

/**
 * Scheduled event statuses, with their wire values.
 */
public enum EventStatus {
    SCHEDULED(1),
    ACTIVE(2),
    COMPLETED(3),
    CANCELED(4);

    private final int status;

    EventStatus(int status) {
        this.status = status;
    }

    /**
     * Looks a status up by its wire value; an unknown value throws NoSuchElementException.
     */
    public static EventStatus getEventStatus(int status) {
        return Arrays.stream(values()).filter(v -> v.status == status).findFirst().orElseThrow();
    }
}
