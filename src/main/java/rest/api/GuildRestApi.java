/*
 * Guild calls of the REST API on a RestApiHandler. getStickers sends its request at once and wraps
 * each returned JSON object in a StickersReg view.
 */
package rest.api;

import io.github.lordalio.ydl.entities.guild.Stickers;
import io.github.lordalio.ydl.entities.guild.reg.StickersReg;

import java.util.List;

import json.JsonUtils;

import rest.RestApiHandler;

public class GuildRestApi {
    private final RestApiHandler handler;

    public GuildRestApi(RestApiHandler handler) {
        this.handler = handler;
    }

    /**
     * Fetches the guild's stickers (GET /guilds/{id}/stickers).
     */
    public List<Stickers> getStickers(long guildId) {
        // execute throws IllegalStateException on a non-success status, so the mapping runs only
        // over a successful answer's array.
        return JsonUtils.stream(RestApiHandler.execute(handler.request("/guilds/" + guildId + "/stickers").build()).getAsJsonArray())
                .<Stickers>map(o -> new StickersReg(o.getAsJsonObject())).toList();
    }
}
