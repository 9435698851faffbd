/*
 * Wraps a typing-start d object in a TypingStart passed to YDLReg.apiHandler, then returns d's
 * guild_id, or null without one, for WebSocketHandler to forward to GuildHandler.
 */
package api.ydl.client.handler.event;

import api.ydl.YDLReg;
import api.ydl.client.events.TypingStart;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class TypingStartHandler extends WebSocketHandler {

    public TypingStartHandler(YDLReg api) {
        super(api);
    }

    @Override
    @Nullable
    protected Long handleInternally(JsonObject object) {
        getApi().apiHandler(new TypingStart(object, getApi()));
        return guildId(object);
    }
}
