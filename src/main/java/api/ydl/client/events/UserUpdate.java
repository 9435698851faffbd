/*
 * Wraps a user-update payload and hands it back as a User.
 */
package api.ydl.client.events;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;

import org.jetbrains.annotations.NotNull;

public class UserUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public UserUpdate(JsonObject data, @NotNull YDL ydl) {
        super(ydl);
        this.data = data;
        this.ydl = ydl;
    }

    @Override
    @NotNull
    public YDL getYDL() {
        return ydl;
    }

    @NotNull
    public User getUser() {
        // The whole payload is the user object, so it is wrapped directly rather than taken from a
        // nested user key.
        return new UserReg(data);
    }

}
