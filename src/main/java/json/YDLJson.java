package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class YDLJson {
    // Null fields are written too, since the gateway reads a JSON null as "not set".
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    private YDLJson() {}

    /**
     * The JSON of the object's fields, nested objects included.
     */
    public static String parseClass(Object object) {
        return gson.toJson(object);
    }
}
