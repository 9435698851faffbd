package io.github.lordalio.ydl.application.commands.option;

import java.util.Arrays;

/**
 * Application command types, with their wire values.
 */
public enum CommandType {
    CHAT_INPUT(1),
    USER(2),
    MESSAGE(3);

    private final int type;

    CommandType(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value, or null for an unknown one.
     */
    public static CommandType getCommandType(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElse(null);
    }
}
