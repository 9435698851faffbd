package api.ydl.client.object;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Status;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user's status on each platform, the client_status object: "desktop", "mobile" and "web" each
 * hold a status, and a platform that the user is not active on is absent.
 */
public record ClientStatus(JsonObject clientStatus) {

    /**
     * The status on the platform ("desktop", "mobile" or "web"), or null where the user is not
     * active on it.
     */
    @Nullable
    public Status getStatus(@NotNull String platform) {
        final JsonElement status = clientStatus.get(platform);
        return status == null ? null : Status.valueOf(status.getAsString());
    }
}
