/*
 * Record holding a user JSON object, with no accessors beyond user().
 */
package io.github.lordalio.ydl.entities.reg;

import com.google.gson.JsonObject;

public record SelfUserReg(JsonObject user) {
}
