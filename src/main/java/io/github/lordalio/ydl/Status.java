package io.github.lordalio.ydl;

import org.jetbrains.annotations.NotNull;

/**
 * A presence status. valueOf takes the wire string ("online", "idle", "dnd", "invisible",
 * "offline"), not the constant's name.
 */
public final class Status {
    public static final Status ONLINE = new Status("online");
    public static final Status IDLE = new Status("idle");
    public static final Status DND = new Status("dnd");
    public static final Status INVISIBLE = new Status("invisible");
    public static final Status OFFLINE = new Status("offline");

    private static final Status[] VALUES = {ONLINE, IDLE, DND, INVISIBLE, OFFLINE};

    private final String value;

    private Status(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no status.
     */
    @NotNull
    public static Status valueOf(String value) {
        for (Status status : VALUES)
            if (status.value.equals(value))
                return status;
        throw new IllegalArgumentException("No status '" + value + "'");
    }

    @Override
    public String toString() {
        return value;
    }
}
