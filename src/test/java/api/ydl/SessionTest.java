package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import api.ydl.client.events.InvalidSession;
import api.ydl.client.events.core.Ready;
import api.ydl.client.events.core.Resumed;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.events.message.MessageCreate;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class SessionTest extends StandInTestBase {

    @Test
    void aReconnectResumesTheSessionAndAnInvalidSessionIdentifiesAfresh() throws Exception {
        login();
        // READY is s 1 and GUILD_CREATE s 2. Holding the stand-in's lock keeps the bot's close and
        // resume waiting, so the message (s 3) is sent while the bot is away and must be replayed.
        synchronized (standIn) {
            standIn.input("{\"op\":7}");
            Thread.sleep(300);
            standIn.input("{\"t\":\"MESSAGE_CREATE\",\"d\":{\"id\":\"300\",\"channel_id\":\"" + CHANNEL_ID + "\",\"content\":\"missed\"}}");
        }
        recorder.await(Resumed.class, 1);
        final JsonObject resume = received(6).get(0).getAsJsonObject("d");
        assertEquals(TOKEN, resume.get("token").getAsString());
        assertEquals(2, resume.get("seq").getAsInt());
        assertEquals(1, recorder.heard(MessageCreate.class).size());
        assertEquals(1, received(2).size(), "resumed, not identified again");

        standIn.input("{\"op\":9,\"d\":false}");
        assertFalse(recorder.await(InvalidSession.class, 1).isResumable());
        recorder.await(GuildCreate.class, 2);
        assertEquals(2, received(2).size(), "identified afresh");
        assertEquals(1, received(6).size(), "the refused session is not resumed");
        assertEquals(1, recorder.heard(Ready.class).size());
    }

    @Test
    void aConnectionCutWithoutACloseFrameIsReopenedAndResumed() throws Exception {
        login();
        standIn.input("cut");
        recorder.await(Resumed.class, 1);
        assertEquals(1, received(6).size());
        standIn.input("{\"t\":\"MESSAGE_CREATE\",\"d\":{\"id\":\"301\",\"channel_id\":\"" + CHANNEL_ID + "\",\"content\":\"back\"}}");
        recorder.await(MessageCreate.class, 1);
        // At a 200 ms interval, heartbeats on the new socket go on being acknowledged: no socket
        // closes for missed acks and no further resume follows.
        Thread.sleep(1000);
        assertEquals(1, received(6).size());
        assertEquals(1, received(2).size());
    }
}
