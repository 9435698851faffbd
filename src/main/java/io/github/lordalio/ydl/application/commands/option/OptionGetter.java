package io.github.lordalio.ydl.application.commands.option;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import json.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * One option of a slash command, found by its name. The value reads throw NullPointerException
 * when the option is not present.
 */
public class OptionGetter {
    @Nullable
    private final JsonObject option;
    private final OptionTypeEnum type;
    private final String name;

    public OptionGetter(JsonObject command, OptionTypeEnum type, String name) {
        this.option = find(command, name);
        this.type = type;
        this.name = name;
    }

    /**
     * The command's option with that name, or null when it has none.
     */
    @Nullable
    public static JsonObject find(JsonObject command, String name) {
        if (!command.has("options"))
            return null;
        return JsonUtils.stream(command.getAsJsonArray("options")).map(JsonElement::getAsJsonObject)
                .filter(o -> o.get("name").getAsString().equals(name)).findFirst().orElse(null);
    }

    public boolean isPresent() {
        return option != null;
    }

    public String getName() {
        return name;
    }

    public OptionTypeEnum getType() {
        return type;
    }

    public String getAsString() {
        return option.get("value").getAsString();
    }

    public long getAsLong() {
        return option.get("value").getAsLong();
    }

    public boolean getAsBoolean() {
        return option.get("value").getAsBoolean();
    }
}
