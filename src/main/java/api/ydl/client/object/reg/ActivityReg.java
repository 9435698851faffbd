package api.ydl.client.object.reg;

import api.ydl.client.object.Activity;

import com.google.gson.JsonObject;

/**
 * Holds the raw activity JSON; activity() is the generated record accessor.
 */
public record ActivityReg(JsonObject activity) implements Activity {
}
