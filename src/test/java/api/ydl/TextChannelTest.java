/*
 * Tests text channels, guild previews and attachments built by hand from small JSON objects. After
 * login, a GuildTextChannelReg made from only a channel id and guild id sends, fetches and deletes
 * messages through the DiscordStandIn server's REST routes. contents then reads the server's store
 * to check the outcome. The preview test loads its stickers from the server's copy of the data
 * file, and the attachment test only reads keys and needs no server calls.
 */
package api.ydl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;
import io.github.lordalio.ydl.entities.guild.GuildFeatures;
import io.github.lordalio.ydl.entities.guild.Stickers;
import io.github.lordalio.ydl.entities.guild.channel.GuildTextChannel;
import io.github.lordalio.ydl.entities.guild.channel.reg.GuildTextChannelReg;
import io.github.lordalio.ydl.entities.guild.reg.AttachmentReg;
import io.github.lordalio.ydl.entities.guild.reg.GuildPreviewReg;
import io.github.lordalio.ydl.entities.guild.reg.MessageReg;
import io.github.lordalio.ydl.entities.guild.sticker.StickerFormatTypes;

import java.util.List;

import org.junit.jupiter.api.Test;

class TextChannelTest extends StandInTestBase {

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Lists message contents newest first. A message sent with only an embed shows as "", since
     * the server stores missing content as an empty string.
     */
    private List<String> contents() {
        return standIn.messages(CHANNEL_ID).asList().stream().map(m -> m.getAsJsonObject().get("content").getAsString()).toList();
    }

    @Test
    void messagesAreSentFetchedAndDeleted() throws Exception {
        login();
        final GuildTextChannel channel = new GuildTextChannelReg(json("{\"id\":\"" + CHANNEL_ID + "\",\"guild_id\":\"" + GUILD_ID + "\"}"));

        // queue returns the response body, here the created message, whose id feeds the fetch and
        // delete calls.
        final String id = channel.sendMessage("first").queue().getAsJsonObject().get("id").getAsString();
        assertEquals("first", ((MessageReg) channel.getMessage(id)).message().get("content").getAsString());
        // With one message in the channel, the test expects getMessages to yield that same
        // message.
        assertEquals(id, ((MessageReg) channel.getMessages()).message().get("id").getAsString());
        channel.deleteMessage(Long.parseLong(id)).queue();
        // Deleting the only message must leave the server's store for the channel empty.
        assertEquals(List.of(), contents());

        final JsonElement embed = channel.sendEmbedMessage(new EmbedBuilder().setTitle("Title")).queue();
        // Here the id is read as a long, so the getMessage overload taking a number is exercised
        // next to the String one used above.
        final JsonArray embeds = ((MessageReg) channel.getMessage(embed.getAsJsonObject().get("id").getAsLong())).message().getAsJsonArray("embeds");
        assertEquals("Title", embeds.get(0).getAsJsonObject().get("title").getAsString());

        for (String text : List.of("a", "b", "c"))
            channel.sendMessage(text).queue();
        // Newest first: c, b, a, then the embed. The 2nd to the 3rd newest go: b and a.
        channel.deleteMessages(2, 3).queue();
        assertEquals(List.of("c", ""), contents());
    }

    @Test
    void aGuildPreviewFetchesItsStickers() throws Exception {
        login();
        // The feature strings map to GuildFeatures values in the same order.
        final GuildPreviewReg preview = new GuildPreviewReg(json("{\"id\":\"" + GUILD_ID + "\",\"features\":[\"COMMUNITY\",\"NEWS\"]}"));
        assertEquals(List.of(GuildFeatures.COMMUNITY, GuildFeatures.NEWS), preview.getFeatures());
        // The preview JSON holds no stickers, so they must come from the server's stickers route
        // for this guild id. That route serves the single "wave" PNG sticker expected below.
        final List<Stickers> stickers = preview.getStickers();
        assertEquals(List.of("wave"), stickers.stream().map(Stickers::getName).toList());
        assertEquals(StickerFormatTypes.PNG, stickers.get(0).getFormat());
    }

    @Test
    void anAttachmentReadsTheKeysThatTheApiSends() {
        // Only parses JSON; no server call is made.
        final AttachmentReg attachment = new AttachmentReg(json("{\"id\":\"60\",\"filename\":\"a.png\","
                + "\"content_type\":\"image/png\",\"proxy_url\":\"https://media.example/a.png\",\"ephemeral\":true}"));
        assertEquals("image/png", attachment.getContentType());
        assertEquals("https://media.example/a.png", attachment.getProxyURL());
        assertTrue(attachment.isEphemeral());
    }
}
