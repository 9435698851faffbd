/*
 * Wraps a MESSAGE_CREATE payload and exposes it whole as a Message through getMessage.
 */
package api.ydl.client.events.message;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Message;
import io.github.lordalio.ydl.entities.guild.reg.MessageReg;

import org.jetbrains.annotations.NotNull;

/**
 * A message was sent.
 */
public class MessageCreate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    /**
     * Stores the payload by reference, without copying it.
     */
    public MessageCreate(JsonObject data, @NotNull YDL ydl) {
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
     * Builds a new MessageReg over the same JsonObject on each call, so every returned Message
     * shares that one payload.
     */
    @NotNull
    public Message getMessage() {
        // The payload is the message object itself.
        return new MessageReg(data);
    }
}
