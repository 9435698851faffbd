/*
 * Handles VOICE_SERVER_UPDATE: it builds a VoiceServerUpdate event from the payload and the YDLReg
 * instance, dispatches it via apiHandler, and returns the payload's guild id.
 */
package api.ydl.client.handler.event.voice;

import api.ydl.YDLReg;
import api.ydl.client.events.voice.VoiceServerUpdate;
import api.ydl.client.handler.WebSocketHandler;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the VOICE_SERVER_UPDATE event
 */
public class VoiceServerUpdateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public VoiceServerUpdateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new VoiceServerUpdate(data, getApi()));
        // Read after dispatch through the inherited guildId; may be null.
        return guildId(data);
    }
}
