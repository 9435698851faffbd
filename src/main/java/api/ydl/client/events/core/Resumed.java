/*
 * Carries a resumed event with no getters of its own: the payload is stored, and only the client,
 * passed both to Event and to this class, is exposed through getYDL.
 */
package api.ydl.client.events.core;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;

import org.jetbrains.annotations.NotNull;

public class Resumed extends Event {

    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public Resumed(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    public YDL getYDL() {
        return ydl;
    }
}
