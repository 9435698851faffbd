/*
 * Wraps a user update's d object in a UserUpdate passed to YDLReg.apiHandler and returns null
 * unconditionally, so GuildHandler is never called for it.
 */
package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.events.UserUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class UserUpdateHandler extends WebSocketHandler {

    public UserUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        getApi().apiHandler(new UserUpdate(object, getApi()));
        return null;
    }
}
