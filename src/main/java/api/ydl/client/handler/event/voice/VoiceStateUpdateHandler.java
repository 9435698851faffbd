/*
 * Handles VOICE_STATE_UPDATE: the payload and YDLReg instance form a VoiceStateUpdate event,
 * apiHandler receives it, and the payload's guild id is returned.
 */
package api.ydl.client.handler.event.voice;

import api.ydl.YDLReg;
import api.ydl.client.events.voice.VoiceStateUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the VOICE_STATE_UPDATE event
 */
public class VoiceStateUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public VoiceStateUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new VoiceStateUpdate(data, getApi()));
        // Comes from the inherited guildId after the event is dispatched; the return type allows
        // null.
        return guildId(data);
    }
}
