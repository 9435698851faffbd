/*
 * Turns a Gson JsonArray into a Stream of its elements, so callers such as GuildRestApi can map
 * JSON arrays with stream operations.
 */
package json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Spliterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class JsonUtils {

    private JsonUtils() {}

    /**
     * The elements of the array, in order.
     */
    public static Stream<JsonElement> stream(JsonArray array) {
        return stream(array.spliterator());
    }

    public static Stream<JsonElement> stream(Spliterator<JsonElement> spliterator) {
        // Passing false makes the stream sequential, keeping element order for callers that
        // collect to a list.
        return StreamSupport.stream(spliterator, false);
    }
}
