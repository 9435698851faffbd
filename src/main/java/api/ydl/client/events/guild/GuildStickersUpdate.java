/*
 * Carries a guild's sticker-update payload. getGuildId reads the guild id, and getStickers
 * rebuilds the sticker list from the payload on every call, so changes to a returned list never
 * reach the stored JSON or later calls.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Stickers;
import io.github.lordalio.ydl.entities.guild.reg.StickersReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class GuildStickersUpdate extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildStickersUpdate(JsonObject data, @NotNull YDL ydl) {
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
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }

    @NotNull
    public List<Stickers> getStickers() {
        // Each array element must be a JSON object, or getAsJsonObject throws
        // IllegalStateException; an empty array yields an empty list.
        return new ArrayList<>(JsonUtils.stream(data.get("stickers").getAsJsonArray()).map(o -> new StickersReg(o.getAsJsonObject())).toList());
    }

}
