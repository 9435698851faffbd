package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Builds a JsonObject by chained adds; a later add of the same key replaces the earlier one.
 */
public class JsonObjectCreator {
    private final JsonObject object = new JsonObject();

    public JsonObjectCreator add(String key, String value) {
        object.addProperty(key, value);
        return this;
    }

    public JsonObjectCreator add(String key, Number value) {
        object.addProperty(key, value);
        return this;
    }

    public JsonObjectCreator add(String key, JsonElement value) {
        object.add(key, value);
        return this;
    }

    public JsonObject toJsonObject() {
        return object;
    }
}
