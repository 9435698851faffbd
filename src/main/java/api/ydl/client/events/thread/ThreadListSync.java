/*
 * Event for a thread list sync payload: the constructor stores the raw JSON and the client, and
 * each getter reads one field on demand, turning ids into SnowFlake values and array elements into
 * thread or member wrappers.
 */
package api.ydl.client.events.thread;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.channel.Threads;
import io.github.lordalio.ydl.entities.guild.channel.reg.ThreadsReg;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class ThreadListSync extends Event {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	public ThreadListSync(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return ydl;
	}

	@NotNull
	public SnowFlake getGuildId() {
		return SnowFlake.of(data.get("guild_id").getAsString());
	}

	@NotNull
	public List<SnowFlake> getChannelIds() {
		// Stream.toList yields an unmodifiable list, so copying it into an ArrayList hands callers
		// a fresh mutable list on each call.
		return new ArrayList<>(JsonUtils.stream(data.get("channel_ids").getAsJsonArray()).map(o -> SnowFlake.of(o.getAsString())).toList());
	}

	@NotNull
	public List<Threads> getThreads() {
		return new ArrayList<>(JsonUtils.stream(data.get("threads").getAsJsonArray()).map(o -> new ThreadsReg(o.getAsJsonObject())).toList());
	}

	@NotNull
	public List<Member> getMembers() {
		return new ArrayList<>(JsonUtils.stream(data.get("members").getAsJsonArray()).map(o -> new MemberReg(o.getAsJsonObject())).toList());
	}
}
