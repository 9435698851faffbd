/*
 * Drives a logged-in bot with gateway dispatch frames written through standIn.input and checks,
 * through the recorder, that each event reaches its listener with the data sent. login() runs
 * first in each test, and its GUILD_CREATE is awaited before any other frame. Each later step
 * writes one frame, awaits the matching event type on the recorder, then reads its getters. The
 * first test covers dispatch routing; the second checks that getters read the exact keys the
 * gateway sends.
 */
package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import api.ydl.client.events.PresenceUpdate;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.events.guild.GuildMemberAdd;
import api.ydl.client.events.guild.GuildMemberUpdate;
import api.ydl.client.events.guild.GuildMembersChunk;
import api.ydl.client.events.guild.GuildRoleCreate;
import api.ydl.client.events.guild.GuildRoleDelete;
import api.ydl.client.events.guild.GuildRoleUpdate;
import api.ydl.client.events.guild.GuildScheduledEventCreate;
import api.ydl.client.events.message.MessageCreate;
import api.ydl.client.events.thread.ThreadMemberUpdate;
import api.ydl.client.events.thread.ThreadUpdate;
import api.ydl.client.events.voice.VoiceServerUpdate;
import api.ydl.client.events.voice.VoiceStateUpdate;
import api.ydl.client.object.ClientStatus;

import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.entities.guild.GuildChannel;
import io.github.lordalio.ydl.entities.guild.GuildScheduledEvents;
import io.github.lordalio.ydl.entities.guild.reg.MessageReg;

import java.time.ZonedDateTime;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventsTest extends StandInTestBase {
    /**
     * Shared timestamp that other times are derived from: 19:00 is TIME plus one hour, 17:00 is
     * minus one hour, 17:30 is minus thirty minutes, so those literals must change together with
     * it.
     */
    private static final String TIME = "2026-12-24T18:00:00+00:00";

    @Test
    void dispatchesReachTheirOnMethodsWithTheirData() throws Exception {
        login();
        // Compared as a long, since GUILD_ID is held as text.
        assertEquals(Long.parseLong(GUILD_ID), recorder.await(GuildCreate.class, 1).getGuild().getIdLong());

        standIn.input("{\"t\":\"MESSAGE_CREATE\",\"d\":{\"id\":\"300\",\"channel_id\":\"" + CHANNEL_ID
                + "\",\"guild_id\":\"" + GUILD_ID + "\",\"content\":\"hello bot\"}}");
        // The cast to MessageReg reaches the raw JSON through message(), so the content key is
        // checked exactly as sent.
        final MessageReg message = (MessageReg) recorder.await(MessageCreate.class, 1).getMessage();
        assertEquals("hello bot", message.message().get("content").getAsString());

        standIn.input("{\"t\":\"GUILD_MEMBER_ADD\",\"d\":{\"guild_id\":\"" + GUILD_ID
                + "\",\"user\":{\"id\":\"7\",\"username\":\"newcomer\"},\"roles\":[],\"communication_disabled_until\":\"" + TIME + "\"}}");
        final GuildMemberAdd memberAdd = recorder.await(GuildMemberAdd.class, 1);
        assertEquals(Long.parseLong(GUILD_ID), memberAdd.getGuildId().getIdLong());
        assertEquals("newcomer", memberAdd.getMember().getUser().getUserName());
        // ZonedDateTime equality also compares the offset, so the value must keep the +00:00 of
        // the sent text.
        assertEquals(ZonedDateTime.parse(TIME), memberAdd.getMember().getTimeoutEnd());

        standIn.input("{\"t\":\"THREAD_MEMBER_UPDATE\",\"d\":{\"id\":\"8\",\"guild_id\":\"" + GUILD_ID
                + "\",\"user_id\":\"7\",\"flags\":0}}");
        final ThreadMemberUpdate threadMember = recorder.await(ThreadMemberUpdate.class, 1);
        // The thread member's id 8 comes from the frame's id key.
        assertEquals(8, threadMember.getIdLong());
        assertEquals(Long.parseLong(GUILD_ID), threadMember.getGuildId().getIdLong());

        // PRESENCES_REPLACE carries an array: each presence reaches onPresenceUpdate.
        standIn.input("{\"t\":\"PRESENCES_REPLACE\",\"d\":[{\"user\":{\"id\":\"7\"},\"guild_id\":\"" + GUILD_ID
                + "\",\"status\":\"idle\"},{\"user\":{\"id\":\"9\"},\"guild_id\":\"" + GUILD_ID + "\",\"status\":\"dnd\","
                + "\"client_status\":{\"mobile\":\"dnd\"}}]}");
        // Awaiting two events keeps the next asserts from reading a half-filled list; the ids must
        // appear as 7 then 9, in the array's order.
        recorder.await(PresenceUpdate.class, 2);
        assertEquals(List.of(7L, 9L), recorder.heard(PresenceUpdate.class).stream().map(p -> p.getUser().getIdLong()).toList());
        // Only the second presence has client_status, so index 1 is checked; the wire text dnd
        // maps to Status.DND.
        assertEquals("dnd", recorder.heard(PresenceUpdate.class).get(1).getStatus().getValue());
        assertEquals(Status.DND, recorder.heard(PresenceUpdate.class).get(1).getClientStatus().getStatus("mobile"));
    }

    @Test
    void gettersReadTheKeysThatTheGatewaySends() throws Exception {
        login();
        // Shared prefix ending in a comma, so each frame appends its own keys after the guild id.
        final String guild = "\"guild_id\":\"" + GUILD_ID + "\",";
        standIn.input("{\"t\":\"GUILD_MEMBER_UPDATE\",\"d\":{" + guild + "\"roles\":[\"11\",\"12\"],"
                + "\"user\":{\"id\":\"7\"}}}");
        final GuildMemberUpdate memberUpdate = recorder.await(GuildMemberUpdate.class, 1);
        // Role ids arrive as text: getRolesId keeps them as strings, getRolesIdLong converts them,
        // for example "11" to 11L.
        assertEquals(List.of("11", "12"), memberUpdate.getRolesId());
        assertEquals(List.of(11L, 12L), memberUpdate.getRolesIdLong());

        // The fragment closes the role object, the d object and the frame, so a frame is complete
        // once it is appended.
        final String role = "\"role\":{\"id\":\"11\",\"name\":\"mods\"}}}";
        standIn.input("{\"t\":\"GUILD_ROLE_CREATE\",\"d\":{" + guild + role);
        standIn.input("{\"t\":\"GUILD_ROLE_UPDATE\",\"d\":{" + guild + role);
        standIn.input("{\"t\":\"GUILD_ROLE_DELETE\",\"d\":{" + guild + "\"role_id\":\"11\"}}");
        assertEquals("mods", recorder.await(GuildRoleCreate.class, 1).getRoles().get(0).getName());
        assertEquals("mods", recorder.await(GuildRoleUpdate.class, 1).getRoles().get(0).getName());
        // Delete sends only role_id, which comes back as a one-element list.
        assertEquals(List.of(11L), recorder.await(GuildRoleDelete.class, 1).getRolesIdLong());

        standIn.input("{\"t\":\"GUILD_SCHEDULED_EVENT_CREATE\",\"d\":{" + guild + "\"id\":\"20\",\"name\":\"meet\","
                + "\"scheduled_start_time\":\"" + TIME + "\",\"scheduled_end_time\":\"2026-12-24T19:00:00+00:00\"}}");
        final GuildScheduledEvents event = recorder.await(GuildScheduledEventCreate.class, 1).getEvent();
        assertEquals(ZonedDateTime.parse(TIME), event.getEventStartTime());
        assertEquals(ZonedDateTime.parse(TIME).plusHours(1), event.getEventEndTime());

        standIn.input("{\"t\":\"VOICE_STATE_UPDATE\",\"d\":{" + guild + "\"channel_id\":\"30\",\"user_id\":\"7\",\"self_mute\":true}}");
        standIn.input("{\"t\":\"VOICE_SERVER_UPDATE\",\"d\":{" + guild + "\"token\":\"voice-token\",\"endpoint\":\"voice.example:443\"}}");
        assertEquals(7, recorder.await(VoiceStateUpdate.class, 1).getVoiceState().getUserIdLong().getIdLong());
        assertEquals("voice-token", recorder.await(VoiceServerUpdate.class, 1).getToken());
        assertEquals("voice.example:443", recorder.await(VoiceServerUpdate.class, 1).getEndPoint());

        standIn.input("{\"t\":\"GUILD_MEMBERS_CHUNK\",\"d\":{" + guild + "\"members\":[],\"presences\":[{\"user\":{\"id\":\"7\"},"
                + "\"status\":\"online\",\"client_status\":{\"desktop\":\"online\",\"web\":\"idle\"}}]}}");
        // The presence has desktop and web but no mobile key, so getStatus gives null for the
        // missing platform.
        final ClientStatus clientStatus = recorder.await(GuildMembersChunk.class, 1).getPresence().get(0).getClientStatus();
        assertEquals(Status.IDLE, clientStatus.getStatus("web"));
        assertNull(clientStatus.getStatus("mobile"));

        // Type 11 is GUILD_PUBLIC_THREAD; archive at 18:00, creation at 17:00 and join at 17:30
        // match the offsets asserted below.
        standIn.input("{\"t\":\"THREAD_UPDATE\",\"d\":{" + guild + "\"id\":\"40\",\"type\":11,\"thread_metadata\":{\"archived\":true,"
                + "\"archive_timestamp\":\"" + TIME + "\",\"create_timestamp\":\"2026-12-24T17:00:00+00:00\"},"
                + "\"member\":{\"id\":\"40\",\"user_id\":\"7\",\"join_timestamp\":\"2026-12-24T17:30:00+00:00\",\"flags\":0}}}");
        final GuildChannel thread = recorder.await(ThreadUpdate.class, 1).getChannel();
        assertEquals(ZonedDateTime.parse(TIME), thread.getThreadMetadata().getArchivedTimestamp());
        assertEquals(ZonedDateTime.parse(TIME).minusHours(1), thread.getThreadMetadata().getCreationTimestamp());
        assertEquals(ZonedDateTime.parse(TIME).minusMinutes(30), thread.getThreadMember().getJoinTimeStamp());
    }
}
