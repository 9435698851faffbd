/*
 * Reads a guild emoji update: the guild id as a SnowFlake and the full emoji list, both parsed
 * from the stored JsonObject on each call.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.emoji.Emoji;
import io.github.lordalio.ydl.entities.emoji.reg.EmojiReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class GuildEmojisUpdate extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public GuildEmojisUpdate(JsonObject data, @NotNull YDL ydl) {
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
    public List<Emoji> getEmojis() {
        // Maps each emojis element to an EmojiReg; a new modifiable ArrayList is returned per
        // call, so adding or removing entries leaves the JSON array unchanged.
        return new ArrayList<>(JsonUtils.stream(data.get("emojis").getAsJsonArray()).map(o -> new EmojiReg(o.getAsJsonObject())).toList());
    }
}
