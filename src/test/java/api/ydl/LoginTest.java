package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import api.ydl.client.events.core.Ready;
import api.ydl.client.reg.ApplicationReg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.YDLBotBuilder;
import io.github.lordalio.ydl.entities.Guild;

import java.util.List;

import org.junit.jupiter.api.Test;

class LoginTest extends StandInTestBase {

    @Test
    void aBotLogsInIdentifiesKeepsItsHeartbeatAndHearsReadyOnce() throws Exception {
        final YDL bot = YDLBotBuilder.setUpBot(TOKEN, GUILD_ID, GatewayIntent.GUILDS, GatewayIntent.GUILD_MESSAGES)
                .setStatus(Status.IDLE).setActivity(Activity.STREAMING, "https://twitch.tv/standin").setEventListeners(recorder).build();
        final Ready ready = recorder.await(Ready.class, 1);
        assertEquals(100000000000000003L, ready.getUser().getIdLong());
        assertEquals(List.of(Long.parseLong(GUILD_ID)), ready.getGuilds().stream().map(Guild::getIdLong).toList());
        assertEquals(100000000000000003L, ready.getApplication().getIdLong());
        // Checks ApplicationReg on its own JSON: rpc_origins is read as a list of strings.
        assertEquals(List.of("https://a.example"), new ApplicationReg(JsonParser.parseString(
                "{\"rpc_origins\":[\"https://a.example\"]}").getAsJsonObject()).getRPCOrigins());
        assertEquals(9, ready.getDiscordAPIVersion());
        assertTrue(recorder.general.indexOf(ready) >= 0, "onGeneralEvent heard Ready");
        assertSame(bot, ready.getYDL());

        final JsonObject identify = received(2).get(0).getAsJsonObject("d");
        assertEquals(TOKEN, identify.get("token").getAsString());
        // Intents are a bitwise OR of raw values, so two intents give both their bits in one int.
        assertEquals(GatewayIntent.GUILDS.getRawValue() | GatewayIntent.GUILD_MESSAGES.getRawValue(), identify.get("intents").getAsInt());
        final JsonObject presence = identify.getAsJsonObject("presence");
        assertEquals("idle", presence.get("status").getAsString());
        // For STREAMING, name and url are both the given link and type is 1; the match is on exact
        // text, so key order counts.
        assertEquals("{\"name\":\"https://twitch.tv/standin\",\"type\":1,\"url\":\"https://twitch.tv/standin\"}", presence.getAsJsonArray("activities").get(0).toString());

        // At a 200 ms interval, heartbeats go on and each is acknowledged.
        waitFor(() -> received(1).size() >= 3, "three heartbeats");
        assertEquals(YDL.APIStatus.CONNECTED, bot.getStatus());
        assertEquals(1, recorder.heard(Ready.class).size());
        // Only one identify frame arrives while heartbeats continue.
        assertEquals(1, received(2).size());
    }

    @Test
    void aWrongTokenIsClosedAndNeverReady() throws Exception {
        YDLBotBuilder.setUpBot("wrong-token", GUILD_ID).setEventListeners(recorder).build();
        waitFor(() -> received(2).size() == 1, "the identify");
        // A fixed pause gives a late Ready or a second identify time to arrive before asserting
        // neither did.
        Thread.sleep(500);
        assertTrue(recorder.heard(Ready.class).isEmpty());
        assertEquals(1, received(2).size(), "no second identify after the close");
        // The stand-in's close is answered at once, so the heartbeats stop: at most the one sent on hello.
        assertTrue(received(1).size() <= 1, received(1).size() + " heartbeats");
    }

    @Test
    void theIntentsMaskFollowsTheBuilder() throws Exception {
        assertEquals(GatewayIntent.DEFAULT, identifiedIntents(YDLBotBuilder.setUpBot(TOKEN, GUILD_ID)));
        // Naming an intent replaces DEFAULT rather than adding to it: GUILD_MEMBERS alone gives
        // just its bit.
        assertEquals(GatewayIntent.GUILD_MEMBERS.getRawValue(),
                identifiedIntents(YDLBotBuilder.setUpBot(TOKEN, GUILD_ID, GatewayIntent.GUILD_MEMBERS)));
        // Removing intents clears exactly those bits from DEFAULT.
        assertEquals(GatewayIntent.DEFAULT & ~GatewayIntent.GUILDS.getRawValue() & ~GatewayIntent.GUILD_BANS.getRawValue(),
                identifiedIntents(YDLBotBuilder.setUpBot(TOKEN, GUILD_ID)
                        .removeGatewayIntents(GatewayIntent.GUILDS, GatewayIntent.GUILD_BANS)));
    }

    private int identifiedIntents(YDLBotBuilder builder) throws Exception {
        // Earlier bots in the same test have already identified, so the count taken before build
        // is the index of the new bot's identify frame.
        final int before = received(2).size();
        builder.build();
        waitFor(() -> received(2).size() > before, "the identify");
        return received(2).get(before).getAsJsonObject("d").get("intents").getAsInt();
    }
}
