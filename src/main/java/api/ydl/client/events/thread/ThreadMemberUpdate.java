/*
 * Event for a thread member change payload that also acts as a SnowFlake, whose id comes from the
 * payload's "id" field. Getters parse fields on demand, wrapping each "members" element as a
 * ThreadMember and each removed id as a SnowFlake.
 */
package api.ydl.client.events.thread;

import api.ydl.client.event.Event;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.entities.guild.channel.threads.ThreadMember;
import io.github.lordalio.ydl.entities.guild.channel.threads.reg.ThreadMemberReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public class ThreadMemberUpdate extends Event implements SnowFlake {

	private final JsonObject data;
	@NotNull
	private final YDL ydl;
	
	public ThreadMemberUpdate(JsonObject data, @NotNull YDL ydl) {
		super(ydl);
		this.data = data;
		this.ydl = ydl;
	}

	@Override
	public @NotNull YDL getYDL() {
		return ydl;
	}

	@Override
	public long getIdLong() {
		return data.get("id").getAsLong();
	}

	@NotNull
	public SnowFlake getGuildId() {
		return SnowFlake.of(data.get("guild_id").getAsString());
	}

	public int getMemberCount() {
		return data.get("member_count").getAsInt();
	}

	@NotNull
	public List<ThreadMember> getThreadMembers() {
		// Each call copies the results into a new ArrayList, so edits made by the caller do not
		// reach later calls.
		return new ArrayList<>(JsonUtils.stream(data.get("members").getAsJsonArray()).map(o -> new ThreadMemberReg(o.getAsJsonObject())).toList());
	}

	@NotNull
	public List<SnowFlake> getRemovedMemberIds() {
		return new ArrayList<>(JsonUtils.stream(data.get("removed_member_ids").getAsJsonArray()).map(o -> SnowFlake.of(o.getAsString())).toList());
	}
}
