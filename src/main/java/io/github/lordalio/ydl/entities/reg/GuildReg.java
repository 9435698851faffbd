package io.github.lordalio.ydl.entities.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.Guild;

/**
 * Guild view over JSON; guild() is the generated record accessor.
 */
public record GuildReg(JsonObject guild) implements Guild {

    @Override
    public long getIdLong() {
        return guild.get("id").getAsLong();
    }
}
