package api.ydl.action;

import com.google.gson.JsonElement;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.RestApiHandler;

/**
 * A REST call that is only made when queue() is called.
 */
public interface Action {

    /**
     * The request that queue() sends.
     */
    @NotNull
    Request request();

    /**
     * Sends the request now and returns the REST API's JSON answer, or null when it has none.
     * An answer that is not a success throws IllegalStateException.
     */
    @Nullable
    default JsonElement queue() {
        return RestApiHandler.execute(request());
    }
}
