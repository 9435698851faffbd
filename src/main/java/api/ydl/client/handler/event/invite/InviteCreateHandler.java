/*
 * Wraps an INVITE_CREATE payload in an InviteCreate, gives it to every registered listener in
 * turn, and then returns the inherited guildId for the payload.
 */
package api.ydl.client.handler.event.invite;

import api.ydl.YDLReg;
import api.ydl.client.events.invite.InviteCreate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INVITE_CREATE event
 */
public class InviteCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public InviteCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // apiHandler returns only after each listener's onEvent has finished.
        getApi().apiHandler(new InviteCreate(data, getApi()));
        return guildId(data);
    }
}
