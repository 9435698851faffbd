/*
 * Builds an InviteDelete over the payload, delivers it to every listener, and returns the
 * inherited guildId value for that payload.
 */
package api.ydl.client.handler.event.invite;

import api.ydl.YDLReg;
import api.ydl.client.events.invite.InviteDelete;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INVITE_DELETE event
 */
public class InviteDeleteHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public InviteDeleteHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        // A listener that throws stops delivery to the rest, and the return below is never
        // reached.
        getApi().apiHandler(new InviteDelete(data, getApi()));
        return guildId(data);
    }
}
