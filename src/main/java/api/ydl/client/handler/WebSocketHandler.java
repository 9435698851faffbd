/*
 * Base for all event handlers: handle records the response number and the whole payload, passes
 * the payload's d object to the subclass's handleInternally, and forwards any non-null guild id it
 * returns to the client's GuildHandler.
 */
package api.ydl.client.handler;

import api.ydl.YDLReg;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class WebSocketHandler {

    private final YDLReg api;
    private long responseNumber;
    private JsonObject object;

    public WebSocketHandler(YDLReg api) {
        this.api = api;
    }

    public final synchronized void handle(long responseNumber, @NotNull JsonObject object) {
        this.responseNumber = responseNumber;
        this.object = object;

        // Throws if the payload has no d or d is not a JSON object, before any subclass code runs.
        final Long guildId = handleInternally(object.get("d").getAsJsonObject());
        if (guildId != null) {
            getApi().getGuildHandler().handle(guildId);
        }
    }

    public YDLReg getApi() {
        return api;
    }

    @Nullable
    protected abstract Long handleInternally(JsonObject object);

    /**
     * The event's guild id, d's "guild_id", or null for an event outside a guild.
     */
    @Nullable
    protected static Long guildId(JsonObject data) {
        // A string guild_id such as "42" also parses to 42L with Gson.
        return data.has("guild_id") ? data.get("guild_id").getAsLong() : null;
    }

    public long getResponseNumber() {
        return responseNumber;
    }

    public static class NoHandlerNeeded extends WebSocketHandler {

        public NoHandlerNeeded(YDLReg api) {
            super(api);
        }

        @Override
        @Nullable
        protected Long handleInternally(JsonObject object) {
            return null;
        }
    }
}
