/*
 * Identify payload built by setters and serialized with Gson: op is fixed at 2, and the nested
 * Data with its properties and presence parts is created along with the instance, so setters only
 * fill in fields.
 */
package api.ydl.client.ws.opcode;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Identify: {"op":2,"d":{"token","intents","properties":{"os","browser","device"},
 * "presence":{"status","activities":[{"name","type","url"}],"since","afk"}}}.
 */
public class OpCodeTwo {
    private final int op = 2;
    private final Data d = new Data();

    public void setToken(String token) {
        d.token = token;
    }

    public void setStatus(Status status) {
        // Stores the wire string, for example "dnd" for Status.DND, so Gson writes a plain string
        // rather than the Status object.
        d.presence.status = status.getValue();
    }

    /**
     * A null activity leaves the activities empty. A STREAMING activity's name is its stream's URL,
     * which Discord reads from "url", so it goes there too.
     */
    public void setActivity(@Nullable String name, @Nullable Activity activity) {
        // Clearing first makes repeated calls replace the activity rather than append, so at most
        // one activity is sent.
        d.presence.activities.clear();
        if (activity != null)
            d.presence.activities.add(new ActivityData(name, activity.getType(), activity == Activity.STREAMING ? name : null));
    }

    public void setGatewayIntents(int intents) {
        d.intents = intents;
    }

    private static class Data {
        private String token;
        private int intents;
        private final Properties properties = new Properties();
        private final Presence presence = new Presence();
    }

    private static class Properties {
        /**
         * Taken from the running JVM's os.name property when the instance is created.
         */
        private final String os = System.getProperty("os.name");
        private final String browser = "ydl";
        private final String device = "ydl";
    }

    private static class Presence {
        private String status;
        private final List<ActivityData> activities = new ArrayList<>();
        private final Long since = null;
        private final boolean afk = false;
    }

    /**
     * url is null for every type but STREAMING; with Gson's default settings null fields are left
     * out of the JSON.
     */
    private record ActivityData(String name, int type, String url) {}
}
