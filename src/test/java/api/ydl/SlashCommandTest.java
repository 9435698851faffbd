/*
 * Tests slash commands in two ways. The first test logs a bot in against a local DiscordStandIn
 * server and feeds it INTERACTION_CREATE dispatches built by echo. It then checks what the library
 * read from them, answers once with text and once with an embed, and reads the channel's stored
 * messages back. The second test builds a SlashCommandReg straight from JSON and checks lookup by
 * name and type and the getOption overloads that take fallbacks.
 */
package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import api.ydl.client.events.interaction.InteractionCreate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.lordalio.ydl.application.commands.option.OptionGetter;
import io.github.lordalio.ydl.application.commands.option.OptionTypeEnum;
import io.github.lordalio.ydl.application.commands.reg.SlashCommandReg;
import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;
import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;

import java.time.Instant;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class SlashCommandTest extends StandInTestBase {

    /**
     * The id and token given here are what DiscordStandIn records for the interaction's reply
     * callback. Replies to this interaction land in CHANNEL_ID. The text is spliced into the JSON
     * unescaped, so it must not contain quotes or backslashes.
     */
    private static String echo(String id, String token, String text) {
        return "{\"t\":\"INTERACTION_CREATE\",\"d\":{\"id\":\"" + id + "\",\"application_id\":\"100000000000000003\",\"type\":2,"
                + "\"token\":\"" + token + "\",\"guild_id\":\"" + GUILD_ID + "\",\"channel_id\":\"" + CHANNEL_ID + "\","
                + "\"channel\":{\"id\":\"" + CHANNEL_ID + "\",\"type\":0,\"last_pin_timestamp\":\"2026-12-18T12:00:00+00:00\"},\"member\":{\"user\":{\"id\":\"7\",\"username\":\"caller\"}},"
                + "\"data\":{\"id\":\"500\",\"name\":\"echo\",\"type\":1,\"options\":[{\"name\":\"text\",\"type\":3,\"value\":\"" + text + "\"}]}}}";
    }

    @Test
    void anEchoCommandIsReceivedReadAndAnswered() throws Exception {
        login();
        standIn.input(echo("400", "token-1", "echo me"));
        // The test expects one dispatch to reach both onSlashCommand and onInteractionCreate, so
        // the next line can await the first InteractionCreate as well.
        final SlashCommandInteraction command = recorder.await(SlashCommandInteraction.class, 1);
        assertEquals(400, recorder.await(InteractionCreate.class, 1).getInteractionId().getIdLong());
        assertEquals("echo", command.getName());
        // Mirrors the application_id written by echo. The long literal keeps all 18 digits.
        assertEquals(100000000000000003L, command.getApplicationIdLong().getIdLong());
        assertEquals("echo me", command.getOption("text").getAsString());
        assertEquals("caller", command.getUser().getUserName());
        // The member's id is the id of the user object nested under member in echo, here 7.
        assertEquals(7, command.getMember().getIdLong());
        assertEquals(Long.parseLong(CHANNEL_ID), command.getTextChannel().getIdLong());
        // The pin time as a snowflake: milliseconds since Discord's epoch in the bits above the 22 low ones.
        assertEquals(Instant.parse("2026-12-18T12:00:00Z").toEpochMilli() - 1420070400000L,
                command.getTextChannel().getLastPinTimestampLong().getIdLong() >> 22);

        // This reply is queued before the second interaction is sent, so it becomes the older of
        // the two stored messages.
        command.reply(command.getOption("text").getAsString()).queue();
        standIn.input(echo("401", "token-2", "embed"));
        recorder.await(SlashCommandInteraction.class, 2)
                .replyEmbed(new EmbedBuilder().setTitle("Echo").setDescription("embed")).queue();

        // messages lists newest first: index 0 is the embed reply to interaction 401, and index 1
        // is the text reply to interaction 400.
        final JsonArray messages = standIn.messages(CHANNEL_ID);
        assertEquals("Echo", messages.get(0).getAsJsonObject().getAsJsonArray("embeds").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("echo me", messages.get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    void optionRules() {
        final JsonObject json = JsonParser.parseString("{\"name\":\"cmd\",\"type\":1,\"options\":["
                + "{\"name\":\"text\",\"type\":3,\"value\":\"a\"},{\"name\":\"count\",\"type\":4,\"value\":5},"
                + "{\"name\":\"flag\",\"type\":5,\"value\":true}]}").getAsJsonObject();
        final SlashCommandReg command = new SlashCommandReg(json);

        // getOptions keeps the order of the options array in the JSON.
        assertEquals(List.of("text", "count", "flag"), command.getOptions().stream().map(OptionGetter::getName).toList());
        // The integer option with value 5 comes back as a Long through getAsLong.
        assertEquals(List.of(5L), command.getOptionsByName("count").stream().map(OptionGetter::getAsLong).toList());
        assertEquals(List.of(true), command.getOptionsByType(OptionTypeEnum.BOOLEAN).stream().map(OptionGetter::getAsBoolean).toList());
        assertEquals(OptionTypeEnum.STRING, command.getOption("text").getType());

        // A name with no option gives an OptionGetter that reports not present, rather than null,
        // since isPresent is called on it directly.
        assertFalse(command.getOption("missing").isPresent());
        // With a present option the mapper's result wins over the fallback. With a missing one,
        // the fallback value, the supplier's result or the trailing default is returned instead.
        assertEquals("a", command.getOption("text", "fallback", OptionGetter::getAsString));
        assertEquals("fallback", command.getOption("missing", "fallback", OptionGetter::getAsString));
        assertEquals("supplied", command.getOption("missing", (Supplier<String>) () -> "supplied", OptionGetter::getAsString));
        assertEquals("default", command.getOption("missing", OptionGetter::getAsString, "default"));
        // The casts only choose among the overloads; with a null first fallback the trailing
        // "default" is still what comes back.
        assertEquals("default", command.getOption("missing", (String) null, OptionGetter::getAsString, "default"));
    }
}
