/*
 * Wraps one members-chunk payload and reads its fields lazily. The constructor only stores the
 * JSON and the client, and each getter looks up its key again on every call. Both list getters
 * stream a JSON array, wrap each element and copy the result into a fresh mutable list.
 */
package api.ydl.client.events.guild;

import api.ydl.client.event.Event;
import api.ydl.client.object.Presence;
import api.ydl.client.object.reg.PresenceReg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

/**
 * The guild members chunk event class
 **/
public class GuildMembersChunk extends Event {

    private final JsonObject data;

    @NotNull
    private final YDL ydl;

    public GuildMembersChunk(JsonObject data, @NotNull YDL ydl) {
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

    /**
     * Represents the data of the Guild Members Chunk
     *
     * @return List of Guild Members in this chunk
     */
    @NotNull
    public List<Member> getMembers() {
        // Stream.toList yields an unmodifiable list, hence the ArrayList copy; callers may change
        // the result without affecting the payload or later calls.
        return new ArrayList<>(JsonUtils.stream(data.get("members").getAsJsonArray()).map(v -> new MemberReg(v.getAsJsonObject())).toList());
    }

    public int getChunkIndex() {
        return data.get("chunk_index").getAsInt();
    }

    public int getChunkCount() {
        return data.get("chunk_count").getAsInt();
    }

    @NotNull
    public List<Presence> getPresence() {
        return new ArrayList<>(JsonUtils.stream(data.get("presences").getAsJsonArray()).map(v -> new PresenceReg(v.getAsJsonObject())).toList());
    }

    public String getNonce() {
        // A payload without "nonce" makes get return null, so this throws NullPointerException
        // rather than returning null.
        return data.get("nonce").getAsString();
    }

}
