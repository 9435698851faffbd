package io.github.lordalio.ydl.application.commands.option;

import java.util.Arrays;

/**
 * Application command option types, with their wire values.
 */
public enum OptionTypeEnum {
    SUB_COMMAND(1),
    SUB_COMMAND_GROUP(2),
    STRING(3),
    INTEGER(4),
    BOOLEAN(5),
    USER(6),
    CHANNEL(7),
    ROLE(8),
    MENTIONABLE(9),
    NUMBER(10),
    ATTACHMENT(11);

    private final int type;

    OptionTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Looks a type up by its wire value, or null for an unknown one.
     */
    public static OptionTypeEnum getOptionType(int type) {
        return Arrays.stream(values()).filter(v -> v.type == type).findFirst().orElse(null);
    }
}
