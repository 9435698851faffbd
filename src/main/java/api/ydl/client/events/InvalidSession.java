package api.ydl.client.events;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;

import org.jetbrains.annotations.NotNull;

/**
 * The gateway refused the session (op 9); the payload is {"resumable": d}.
 */
public class InvalidSession extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public InvalidSession(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

    /**
     * Whether the gateway lets the session be resumed.
     */
    public boolean isResumable() {
        return data.get("resumable").getAsBoolean();
    }
}
