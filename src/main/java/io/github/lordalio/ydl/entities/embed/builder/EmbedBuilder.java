package io.github.lordalio.ydl.entities.embed.builder;

import com.google.gson.JsonObject;

import json.JsonObjectCreator;

/**
 * Builds a message embed.
 */
public class EmbedBuilder {
    private final JsonObjectCreator embed = new JsonObjectCreator();

    public EmbedBuilder setTitle(String title) {
        embed.add("title", title);
        return this;
    }

    public EmbedBuilder setDescription(String description) {
        embed.add("description", description);
        return this;
    }

    /**
     * The embed's JSON as the REST API takes it.
     */
    public JsonObject build() {
        return embed.toJsonObject();
    }
}
