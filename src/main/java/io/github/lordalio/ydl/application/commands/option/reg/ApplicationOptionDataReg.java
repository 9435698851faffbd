package io.github.lordalio.ydl.application.commands.option.reg;

import com.google.gson.JsonObject;

/**
 * Holds the JSON of a command or of one of its options.
 */
public class ApplicationOptionDataReg {
    private final JsonObject data;

    public ApplicationOptionDataReg(JsonObject data) {
        this.data = data;
    }
}
