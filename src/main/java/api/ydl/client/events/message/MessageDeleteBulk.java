/*
 * Wraps a MESSAGE_DELETE_BULK payload whose ids array lists the deleted messages; the getters read
 * that array and the channel and guild ids on each call.
 */
package api.ydl.client.events.message;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class MessageDeleteBulk extends Event {
    private final JsonObject data;
    @NotNull
    private final YDL ydl;

    public MessageDeleteBulk(JsonObject data, @NotNull YDL ydl) {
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
    public List<SnowFlake> getMessageIds() {
        // Maps each element's string to a SnowFlake, then copies the unmodifiable toList result
        // into an ArrayList so the caller may change it; an empty array gives an empty list.
        return new ArrayList<>(JsonUtils.stream(data.get("ids").getAsJsonArray()).map(o -> SnowFlake.of(o.getAsString())).toList());
    }

    @NotNull
    public SnowFlake getChannelId() {
        return SnowFlake.of(data.get("channel_id").getAsString());
    }

    @NotNull
    public SnowFlake getGuildId() {
        return SnowFlake.of(data.get("guild_id").getAsString());
    }
}
