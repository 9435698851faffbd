package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import api.ydl.client.events.PresenceUpdate;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.events.guild.GuildMemberAdd;
import api.ydl.client.events.message.MessageCreate;
import api.ydl.client.events.thread.ThreadMemberUpdate;

import io.github.lordalio.ydl.entities.guild.reg.MessageReg;

import java.util.List;

import org.junit.jupiter.api.Test;

class EventsTest extends StandInTestBase {

    @Test
    void dispatchesReachTheirOnMethodsWithTheirData() throws Exception {
        login();
        assertEquals(Long.parseLong(GUILD_ID), recorder.await(GuildCreate.class, 1).getGuild().getIdLong());

        standIn.input("{\"t\":\"MESSAGE_CREATE\",\"d\":{\"id\":\"300\",\"channel_id\":\"" + CHANNEL_ID
                + "\",\"guild_id\":\"" + GUILD_ID + "\",\"content\":\"hello bot\"}}");
        final MessageReg message = (MessageReg) recorder.await(MessageCreate.class, 1).getMessage();
        assertEquals("hello bot", message.message().get("content").getAsString());

        standIn.input("{\"t\":\"GUILD_MEMBER_ADD\",\"d\":{\"guild_id\":\"" + GUILD_ID
                + "\",\"member\":{\"user\":{\"id\":\"7\",\"username\":\"newcomer\"}}}}");
        final GuildMemberAdd memberAdd = recorder.await(GuildMemberAdd.class, 1);
        assertEquals(Long.parseLong(GUILD_ID), memberAdd.getGuildId().getIdLong());
        assertEquals("newcomer", memberAdd.getMember().getUser().getUserName());

        standIn.input("{\"t\":\"THREAD_MEMBER_UPDATE\",\"d\":{\"id\":\"8\",\"guild_id\":\"" + GUILD_ID
                + "\",\"user_id\":\"7\",\"flags\":0}}");
        final ThreadMemberUpdate threadMember = recorder.await(ThreadMemberUpdate.class, 1);
        assertEquals(8, threadMember.getIdLong());
        assertEquals(Long.parseLong(GUILD_ID), threadMember.getGuildId().getIdLong());

        // PRESENCES_REPLACE carries an array: each presence reaches onPresenceUpdate.
        standIn.input("{\"t\":\"PRESENCES_REPLACE\",\"d\":[{\"user\":{\"id\":\"7\"},\"guild_id\":\"" + GUILD_ID
                + "\",\"status\":\"idle\"},{\"user\":{\"id\":\"9\"},\"guild_id\":\"" + GUILD_ID + "\",\"status\":\"dnd\"}]}");
        recorder.await(PresenceUpdate.class, 2);
        assertEquals(List.of(7L, 9L), recorder.heard(PresenceUpdate.class).stream().map(p -> p.getUser().getIdLong()).toList());
        assertEquals("dnd", recorder.heard(PresenceUpdate.class).get(1).getStatus().getValue());
    }
}
