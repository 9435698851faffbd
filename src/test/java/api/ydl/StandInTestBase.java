/*
 * Gives each test a fresh DiscordStandIn server on a free port with a 200 ms heartbeat interval,
 * and points the library at it through two system properties before the test body runs. login
 * builds a bot whose only listener is the recorder and blocks until the first GuildCreate has
 * arrived, so a test starts after the gateway handshake. Events are appended from whichever
 * threads the library calls its listeners on, while the test thread polls them through await. The
 * lists are therefore copy-on-write. received filters the frames the server logged, by op.
 */
package api.ydl;

import static org.junit.jupiter.api.Assertions.fail;

import api.ydl.client.event.GeneralEvent;
import api.ydl.client.event.YDLEventAdapter;
import api.ydl.client.events.InvalidSession;
import api.ydl.client.events.PresenceUpdate;
import api.ydl.client.events.core.Ready;
import api.ydl.client.events.core.Resumed;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.events.guild.GuildMemberAdd;
import api.ydl.client.events.guild.GuildMemberUpdate;
import api.ydl.client.events.guild.GuildMembersChunk;
import api.ydl.client.events.guild.GuildRoleCreate;
import api.ydl.client.events.guild.GuildRoleDelete;
import api.ydl.client.events.guild.GuildRoleUpdate;
import api.ydl.client.events.guild.GuildScheduledEventCreate;
import api.ydl.client.events.interaction.InteractionCreate;
import api.ydl.client.events.message.MessageCreate;
import api.ydl.client.events.thread.ThreadMemberUpdate;
import api.ydl.client.events.thread.ThreadUpdate;
import api.ydl.client.events.voice.VoiceServerUpdate;
import api.ydl.client.events.voice.VoiceStateUpdate;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.YDLBotBuilder;
import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;

import standin.DiscordStandIn;

/**
 * Starts the stand-in (stubs/) on a free port for each test, points the library at it, and holds
 * an adapter that records what its on… methods hear. A test's stand-in is left running: a bot
 * can't be stopped, and one whose connection failed would reopen at the address setting, which
 * by then names a later test's stand-in.
 */
abstract class StandInTestBase {
    /**
     * Must equal the token in stubs/standin.json. The server closes an identify with any other
     * token with code 4004, so login would time out.
     */
    static final String TOKEN = "stand-in-token";
    /**
     * Both ids must name a guild and a channel from the data file. The server answers channel
     * routes for unknown channels with 404.
     */
    static final String GUILD_ID = "100000000000000001";
    static final String CHANNEL_ID = "100000000000000002";

    /**
     * Reassigned before every test, so each test sees only its own server's frames and messages.
     */
    DiscordStandIn standIn;
    /**
     * JUnit creates a new test instance for each test method by default, so recorded events never
     * carry over between tests.
     */
    final Recorder recorder = new Recorder();

    @BeforeEach
    void startStandIn() throws IOException {
        // The data file path is relative, so it resolves against the working directory; tests must
        // run from the project root.
        standIn = new DiscordStandIn(Path.of("stubs", "standin.json"), 200);
        // Port 0 lets the operating system pick a free port. gatewayUrl and restUrl read the bound
        // port afterwards.
        standIn.start(0);
        // System properties are shared by the whole JVM, so tests that run in parallel would point
        // their bots at each other's servers.
        System.setProperty("ydl.gateway.url", standIn.gatewayUrl());
        System.setProperty("ydl.rest.url", standIn.restUrl());
    }

    /**
     * Builds a bot with the recorder against the stand-in and waits until its guild has arrived.
     */
    YDL login() throws Exception {
        // The server dispatches READY and then one GUILD_CREATE per guild, so this wait covers the
        // whole handshake for the first guild.
        final YDL bot = YDLBotBuilder.setUpBot(TOKEN, GUILD_ID).setEventListeners(recorder).build();
        recorder.await(GuildCreate.class, 1);
        return bot;
    }

    /**
     * The frames with this op that the stand-in has received.
     */
    List<JsonObject> received(int op) {
        // received hands back deep copies, so filtering here cannot alter the server's log. For
        // example, op 2 selects identify frames and op 6 selects resume frames.
        return standIn.received().stream().filter(f -> f.get("op").getAsInt() == op).toList();
    }

    /**
     * Checks the condition before each 20 ms sleep, so a condition that already holds returns at
     * once. After 10 seconds fail throws, ending the test with the given description.
     */
    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20))
            if (System.currentTimeMillis() > end)
                fail("Timed out waiting for " + what);
    }

    /**
     * Each override only appends. general is filled by onGeneralEvent and is not read by await.
     */
    static class Recorder extends YDLEventAdapter {
        final List<GeneralEvent> general = new CopyOnWriteArrayList<>();
        final List<Object> heard = new CopyOnWriteArrayList<>();

        <T> List<T> heard(Class<T> type) {
            // isInstance also matches subclasses, and each call builds a fresh snapshot list.
            return heard.stream().filter(type::isInstance).map(type::cast).toList();
        }

        /**
         * The count-th event of the type that an on… method heard, waiting for it.
         */
        <T> T await(Class<T> type, int count) throws InterruptedException {
            // count is 1-based: await(X, 2) waits until at least two X events are heard and
            // returns the second in arrival order, even if more have come since.
            waitFor(() -> heard(type).size() >= count, count + " " + type.getSimpleName());
            return heard(type).get(count - 1);
        }

        @Override public void onGeneralEvent(GeneralEvent event) { general.add(event); }
        @Override public void onReady(Ready event) { heard.add(event); }
        @Override public void onResumed(Resumed event) { heard.add(event); }
        @Override public void onInvalidSession(InvalidSession event) { heard.add(event); }
        @Override public void onGuildCreate(GuildCreate event) { heard.add(event); }
        @Override public void onGuildMemberAdd(GuildMemberAdd event) { heard.add(event); }
        @Override public void onGuildMemberUpdate(GuildMemberUpdate event) { heard.add(event); }
        @Override public void onGuildRoleCreate(GuildRoleCreate event) { heard.add(event); }
        @Override public void onGuildRoleUpdate(GuildRoleUpdate event) { heard.add(event); }
        @Override public void onGuildRoleDelete(GuildRoleDelete event) { heard.add(event); }
        @Override public void onGuildScheduledEventCreate(GuildScheduledEventCreate event) { heard.add(event); }
        @Override public void onMessageCreate(MessageCreate event) { heard.add(event); }
        @Override public void onThreadMemberUpdate(ThreadMemberUpdate event) { heard.add(event); }
        @Override public void onThreadUpdate(ThreadUpdate event) { heard.add(event); }
        @Override public void onVoiceStateUpdate(VoiceStateUpdate event) { heard.add(event); }
        @Override public void onVoiceServerUpdate(VoiceServerUpdate event) { heard.add(event); }
        @Override public void onGuildMembersChunk(GuildMembersChunk event) { heard.add(event); }
        @Override public void onPresenceUpdate(PresenceUpdate event) { heard.add(event); }
        @Override public void onInteractionCreate(InteractionCreate event) { heard.add(event); }
        @Override public void onSlashCommand(SlashCommandInteraction event) { heard.add(event); }
    }
}
