package rest;

import api.ydl.YDLReg;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.Nullable;

import rest.api.GuildRestApi;
import rest.api.MessageRestApi;

/**
 * Builds and sends the REST API's requests. The base address (setting ydl.rest.url) and the bot's
 * token are read for each request, so one handler serves whatever bot was built last.
 */
public class RestApiHandler {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json");

    public MessageRestApi getMessageRestApi() {
        return new MessageRestApi(this);
    }

    public GuildRestApi getGuildRestApi() {
        return new GuildRestApi(this);
    }

    /**
     * A request to the path under the REST base, sent with the bot's token.
     */
    public Request.Builder request(String path) {
        return new Request.Builder()
                .url(System.getProperty("ydl.rest.url", "https://discord.com/api/v9") + path)
                .header("Authorization", "Bot " + YDLReg.getToken());
    }

    public static RequestBody json(JsonElement body) {
        return RequestBody.create(body.toString(), JSON);
    }

    /**
     * Sends the request and returns the JSON answer, or null for an empty one. An answer that is
     * not a success throws IllegalStateException with its status and body.
     */
    @Nullable
    public static JsonElement execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            final String body = response.body().string();
            if (!response.isSuccessful())
                throw new IllegalStateException(request.method() + " " + request.url() + ": " + response.code() + " " + body);
            return body.isEmpty() ? null : JsonParser.parseString(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
