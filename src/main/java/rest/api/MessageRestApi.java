package rest.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.application.commands.reg.SlashCommandReg;
import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;
import io.github.lordalio.ydl.entities.guild.Message;
import io.github.lordalio.ydl.entities.guild.reg.MessageReg;

import json.JsonObjectCreator;

import okhttp3.Request;

import rest.RestApiHandler;

/**
 * The message calls of the REST API. The methods that return a Request leave sending it to the
 * action that wraps it; the getters send theirs at once.
 */
public class MessageRestApi {
    private final RestApiHandler handler;

    public MessageRestApi(RestApiHandler handler) {
        this.handler = handler;
    }

    /**
     * Answers the command's interaction with the text (callback type 4).
     */
    public Request reply(String message, SlashCommandReg command) {
        return callback(command, content(message));
    }

    public Request replyEmbed(EmbedBuilder embed, SlashCommandReg command) {
        return callback(command, embeds(embed));
    }

    private Request callback(SlashCommandReg command, JsonObject data) {
        final JsonObject interaction = command.getInteraction();
        final JsonObject body = new JsonObjectCreator().add("type", 4).add("data", data).toJsonObject();
        return handler.request("/interactions/" + interaction.get("id").getAsString() + "/"
                + interaction.get("token").getAsString() + "/callback").post(RestApiHandler.json(body)).build();
    }

    public Request sendMessage(long channelId, String message) {
        return handler.request(messages(channelId)).post(RestApiHandler.json(content(message))).build();
    }

    public Request sendEmbedMessage(long channelId, EmbedBuilder embed) {
        return handler.request(messages(channelId)).post(RestApiHandler.json(embeds(embed))).build();
    }

    public Message getMessage(long channelId, String messageId) {
        return new MessageReg(RestApiHandler.execute(handler.request(messages(channelId) + "/" + messageId).build()).getAsJsonObject());
    }

    /**
     * The channel's newest message; a channel with no messages throws IndexOutOfBoundsException.
     */
    public Message getNewestMessage(long channelId) {
        return new MessageReg(newest(channelId, 1).get(0).getAsJsonObject());
    }

    public Request deleteMessage(long channelId, String messageId) {
        return handler.request(messages(channelId) + "/" + messageId).delete().build();
    }

    /**
     * Fetches the channel's newest messages now and returns the bulk delete of those from the
     * min-th to the max-th newest (1 is the newest), both included.
     */
    public Request deleteMessages(long channelId, int min, int max) {
        final JsonArray newest = newest(channelId, max);
        final JsonArray ids = new JsonArray();
        for (int i = min - 1; i < newest.size(); i++)
            ids.add(newest.get(i).getAsJsonObject().get("id"));
        final JsonObject body = new JsonObjectCreator().add("messages", ids).toJsonObject();
        return handler.request(messages(channelId) + "/bulk-delete").post(RestApiHandler.json(body)).build();
    }

    /**
     * Fetches the channel's newest messages, at most limit, newest first.
     */
    private JsonArray newest(long channelId, int limit) {
        return RestApiHandler.execute(handler.request(messages(channelId) + "?limit=" + limit).build()).getAsJsonArray();
    }

    private static String messages(long channelId) {
        return "/channels/" + channelId + "/messages";
    }

    private static JsonObject content(String message) {
        return new JsonObjectCreator().add("content", message).toJsonObject();
    }

    private static JsonObject embeds(EmbedBuilder embed) {
        final JsonArray embeds = new JsonArray();
        embeds.add(embed.build());
        return new JsonObjectCreator().add("embeds", embeds).toJsonObject();
    }
}
