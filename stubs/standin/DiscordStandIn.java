/*
 * A small stand-in for Discord's gateway and REST API, for trying and testing the library on this
 * machine, where Discord cannot be reached. It is not Discord itself: it knows only a few gateway
 * opcodes and REST routes, and its bot, application and guild come from stubs/standin.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ServerSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves the gateway (a WebSocket on any path) and the REST API (under /api/v9) on 127.0.0.1,
 * using okhttp's MockWebServer. Lines handed to {@link #input(String)} (or typed on standard
 * input) go to every known session.
 */
public class DiscordStandIn {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");

    private final JsonObject data;
    private final String token;
    private final long heartbeatInterval;
    private final MockWebServer server = new MockWebServer();

    /** Known sessions by session id; a session outlives its socket so that it can be resumed. */
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Every frame received from any bot socket, in order. */
    private final List<JsonObject> received = new ArrayList<>();
    /** The guilds from the data, by id. */
    private final Map<String, JsonObject> guilds = new LinkedHashMap<>();
    /** The guild id of each channel from the data. */
    private final Map<String, String> channelGuilds = new HashMap<>();
    /** The messages each channel holds by message id, oldest first. */
    private final Map<String, Map<String, JsonObject>> channelMessages = new HashMap<>();
    /** Interactions sent to the bot, by interaction id, for their callback. */
    private final Map<String, Interaction> interactions = new HashMap<>();
    /**
     * Message ids count up by one from this fixed value. Discord's snowflake ids instead carry
     * their creation time in the bits above the low 22.
     */
    private long lastMessageId = 200000000000000000L;
    /** The connections the server has accepted, so that a cut can drop them without a close frame. */
    private final List<Socket> connections = new CopyOnWriteArrayList<>();

    /** One gateway session: its socket (null while away), its counter and the dispatches it was sent. */
    private static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final List<JsonObject> dispatches = new ArrayList<>();
        WebSocket socket;
        int seq;
    }

    private record Interaction(String token, String channelId) { }

    public DiscordStandIn(Path dataFile, long heartbeatIntervalMillis) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        token = data.get("token").getAsString();
        heartbeatInterval = heartbeatIntervalMillis;
        for (JsonElement element : data.getAsJsonArray("guilds")) {
            JsonObject guild = element.getAsJsonObject();
            guilds.put(guild.get("id").getAsString(), guild);
            for (JsonElement channel : guild.getAsJsonArray("channels")) {
                String channelId = channel.getAsJsonObject().get("id").getAsString();
                channelGuilds.put(channelId, guild.get("id").getAsString());
                channelMessages.put(channelId, new LinkedHashMap<>());
            }
        }
        server.setServerSocketFactory(new ServerSocketFactory() {
            @Override
            public ServerSocket createServerSocket() throws IOException {
                return new ServerSocket() {
                    @Override
                    public Socket accept() throws IOException {
                        Socket socket = super.accept();
                        connections.add(socket);
                        return socket;
                    }
                };
            }

            // MockWebServer binds the unbound socket above itself; these forms are not used.
            @Override
            public ServerSocket createServerSocket(int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog, InetAddress address) {
                throw new UnsupportedOperationException();
            }
        });
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")))
                    return new MockResponse().withWebSocketUpgrade(new GatewayListener());
                return rest(request);
            }
        });
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public int getPort() {
        return server.getPort();
    }

    public String gatewayUrl() {
        return "ws://127.0.0.1:" + getPort() + "/?v=9&encoding=json";
    }

    public String restUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/v9";
    }

    public synchronized List<JsonObject> received() {
        return received.stream().map(JsonObject::deepCopy).toList();
    }

    public synchronized JsonArray messages(String channelId) {
        return newestFirst(channelId, Integer.MAX_VALUE);
    }

    /**
     * Handles one input line: a dispatch ("t") or a frame as it is ("op"), for every known session,
     * or "cut", which drops every connection without a close frame, as a network that goes away.
     */
    public synchronized void input(String jsonLine) {
        if (jsonLine.strip().equals("cut")) {
            for (Socket socket : connections) {
                try {
                    socket.close();
                } catch (IOException e) {
                    System.out.println("cut: " + e.getMessage());
                }
                connections.remove(socket);
            }
            return;
        }
        try {
            JsonObject line = JsonParser.parseString(jsonLine).getAsJsonObject();
            if (line.has("t")) {
                String type = line.get("t").getAsString();
                JsonElement d = line.get("d");
                if (type.equals("INTERACTION_CREATE")) {
                    JsonObject interaction = d.getAsJsonObject();
                    String channelId = interaction.has("channel_id") ? string(interaction, "channel_id")
                            : string(interaction.getAsJsonObject("channel"), "id");
                    interactions.put(string(interaction, "id"), new Interaction(string(interaction, "token"), channelId));
                }
                dispatchAll(type, d);
            } else if (line.has("op")) {
                // Missing d, s and t keys become JSON null (add turns a null value into it).
                for (String key : List.of("d", "s", "t"))
                    line.add(key, line.get(key));
                // An op 9 with d false also ends each session it reaches.
                boolean forget = line.get("op").getAsInt() == 9 && line.get("d").equals(new JsonPrimitive(false));
                for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
                    Session session = it.next();
                    if (session.socket == null)
                        continue;
                    session.socket.send(line.toString());
                    if (forget)
                        it.remove();
                }
            } else {
                System.out.println("input: a line needs \"t\" or \"op\": " + jsonLine);
            }
        } catch (RuntimeException e) {
            System.out.println("input: cannot use line " + jsonLine + ": " + e.getMessage());
        }
    }

    /** Listens to one bot socket and remembers the session that socket belongs to. */
    private final class GatewayListener extends WebSocketListener {
        private Session session;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send(frame(10, object("heartbeat_interval", heartbeatInterval), null, null).toString());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            System.out.println("gateway <- " + text);
            try {
                receive(this, socket, JsonParser.parseString(text).getAsJsonObject());
            } catch (RuntimeException e) {
                System.out.println("gateway: cannot use frame: " + e.getMessage());
            }
        }

        /** Called whenever a close frame arrives, also after a close that the stand-in began. */
        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            detach(this, socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            detach(this, socket);
        }
    }

    private synchronized void receive(GatewayListener listener, WebSocket socket, JsonObject frame) {
        received.add(frame);
        int op = frame.get("op").getAsInt();
        JsonObject d = frame.get("d") instanceof JsonObject ? frame.getAsJsonObject("d") : new JsonObject();
        if (op == 1) {
            socket.send(frame(11, null, null, null).toString());
        } else if (op == 2) {
            if (!token.equals(string(d, "token"))) {
                socket.close(4004, "Authentication failed");
                return;
            }
            Session session = new Session();
            sessions.put(session.id, session);
            attach(listener, session, socket);
            JsonArray unavailable = new JsonArray();
            for (String guildId : guilds.keySet())
                unavailable.add(object("id", guildId, "unavailable", true));
            dispatch(session, "READY", object("v", 9, "user", data.get("user").deepCopy(), "guilds", unavailable,
                    "session_id", session.id, "application", data.get("application").deepCopy()));
            for (JsonObject guild : guilds.values())
                dispatch(session, "GUILD_CREATE", guild.deepCopy());
        } else if (op == 6) {
            Session session = sessions.get(string(d, "session_id"));
            if (session == null || !token.equals(string(d, "token"))) {
                socket.send(frame(9, new JsonPrimitive(false), null, null).toString());
                return;
            }
            long seq = d.has("seq") && !d.get("seq").isJsonNull() ? d.get("seq").getAsLong() : 0;
            attach(listener, session, socket);
            for (JsonObject dispatch : session.dispatches) {
                if (dispatch.get("s").getAsLong() > seq)
                    socket.send(dispatch.toString());
            }
            dispatch(session, "RESUMED", new JsonObject());
        }
    }

    /** Gives the socket to the session, taking it off the session it had before. */
    private void attach(GatewayListener listener, Session session, WebSocket socket) {
        detach(listener, socket);
        listener.session = session;
        session.socket = socket;
    }

    private synchronized void detach(GatewayListener listener, WebSocket socket) {
        if (listener.session != null && listener.session.socket == socket)
            listener.session.socket = null;
    }

    /** Numbers a dispatch for the session, keeps it for replay and sends it if the session has a socket. */
    private void dispatch(Session session, String type, JsonElement d) {
        JsonObject frame = frame(0, d, ++session.seq, type);
        session.dispatches.add(frame);
        if (session.socket != null)
            session.socket.send(frame.toString());
    }

    private void dispatchAll(String type, JsonElement d) {
        for (Session session : sessions.values())
            dispatch(session, type, d);
    }

    private static JsonObject frame(int op, JsonElement d, Integer s, String t) {
        return object("op", op, "d", d, "s", s, "t", t);
    }

    private synchronized MockResponse rest(RecordedRequest request) {
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        System.out.println("rest <- " + method + " " + request.getPath() + (body.isEmpty() ? "" : " " + body));
        HttpUrl url = request.getRequestUrl();
        // The path below /api/v9, split at each "/"; any other path ends in a 404 below.
        String full = url.encodedPath();
        List<String> path = List.of(full.startsWith("/api/v9/") ? full.substring(8).split("/") : new String[] {""});
        try {
            if (path.size() == 4 && path.get(0).equals("interactions") && path.get(3).equals("callback")
                    && method.equals("POST"))
                return callback(path.get(1), path.get(2), JsonParser.parseString(body).getAsJsonObject());
            boolean channel = path.size() >= 3 && path.get(0).equals("channels") && path.get(2).equals("messages");
            boolean stickers = path.size() == 3 && path.get(0).equals("guilds") && path.get(2).equals("stickers")
                    && method.equals("GET");
            if (!channel && !stickers)
                return error(404, "404: Not Found", 0);
            // No rate limiting is simulated: responses never carry rate-limit headers or a 429
            // status, which Discord's REST API does send.
            if (!("Bot " + token).equals(request.getHeader("Authorization")))
                return error(401, "401: Unauthorized", 0);
            if (stickers) {
                JsonObject guild = guilds.get(path.get(1));
                return guild == null ? error(404, "Unknown Guild", 10004) : json(guild.get("stickers").deepCopy());
            }
            String channelId = path.get(1);
            if (!channelGuilds.containsKey(channelId))
                return error(404, "Unknown Channel", 10003);
            if (path.size() == 3 && method.equals("POST"))
                return json(createMessage(channelId, JsonParser.parseString(body).getAsJsonObject()));
            if (path.size() == 3 && method.equals("GET")) {
                String limit = url.queryParameter("limit");
                // The default of 50 and the range 1 to 100 match Discord. The before, after and
                // around parameters that Discord honours are ignored here, so this always returns
                // the newest messages.
                int max = limit == null ? 50 : Integer.parseInt(limit);
                return max < 1 || max > 100 ? error(400, "Invalid Form Body", 50035) : json(newestFirst(channelId, max));
            }
            if (path.size() == 4 && path.get(3).equals("bulk-delete") && method.equals("POST"))
                return bulkDelete(channelId, JsonParser.parseString(body).getAsJsonObject());
            if (path.size() == 4 && (method.equals("GET") || method.equals("DELETE"))) {
                JsonObject message = channelMessages.get(channelId).get(path.get(3));
                if (message == null)
                    return error(404, "Unknown Message", 10008);
                if (method.equals("GET"))
                    return json(message.deepCopy());
                channelMessages.get(channelId).remove(path.get(3));
                dispatchAll("MESSAGE_DELETE", object("id", path.get(3), "channel_id", channelId,
                        "guild_id", channelGuilds.get(channelId)));
                return new MockResponse().setResponseCode(204);
            }
            return error(404, "404: Not Found", 0);
        } catch (RuntimeException e) {
            return error(400, "Invalid Form Body", 50035);
        }
    }

    private MockResponse callback(String interactionId, String interactionToken, JsonObject body) {
        Interaction interaction = interactions.get(interactionId);
        // Any number of callbacks may answer one interaction, at any time. Discord refuses a
        // second initial response and one sent after its three-second window.
        if (interaction == null || !interactionToken.equals(interaction.token()))
            return error(404, "Unknown interaction", 10062);
        // Only type 4, a message reply, is accepted. Discord also takes other types, such as 5 for
        // a deferred reply, which get a 400 here.
        if (!body.has("type") || body.get("type").getAsInt() != 4)
            return error(400, "Invalid Form Body", 50035);
        JsonElement reply = body.get("data");
        createMessage(interaction.channelId(), reply instanceof JsonObject ? reply.getAsJsonObject() : new JsonObject());
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse bulkDelete(String channelId, JsonObject body) {
        JsonArray ids = body.getAsJsonArray("messages");
        // Only the count is checked. Discord also refuses to bulk-delete messages older than two
        // weeks.
        if (ids == null || ids.size() < 2 || ids.size() > 100)
            return error(400, "Invalid Form Body", 50035);
        JsonArray removed = new JsonArray();
        for (JsonElement id : ids) {
            if (channelMessages.get(channelId).remove(id.getAsString()) != null)
                removed.add(id);
        }
        if (!removed.isEmpty())
            dispatchAll("MESSAGE_DELETE_BULK", object("ids", removed, "channel_id", channelId,
                    "guild_id", channelGuilds.get(channelId)));
        return new MockResponse().setResponseCode(204);
    }

    /** Stores a message from the bot in the channel and dispatches it as MESSAGE_CREATE. */
    private JsonObject createMessage(String channelId, JsonObject body) {
        String id = Long.toString(++lastMessageId);
        // A body with neither content nor embeds is still stored, as an empty message. Discord
        // refuses to send an empty message.
        String content = string(body, "content");
        JsonElement embeds = body.get("embeds") instanceof JsonArray ? body.get("embeds").deepCopy() : new JsonArray();
        JsonObject message = object("id", id, "channel_id", channelId,
                "guild_id", channelGuilds.get(channelId), "author", data.get("user").deepCopy(),
                "content", content == null ? "" : content, "embeds", embeds,
                "timestamp", TIMESTAMP.format(OffsetDateTime.now(ZoneOffset.UTC)), "type", 0);
        channelMessages.computeIfAbsent(channelId, c -> new LinkedHashMap<>()).put(id, message);
        dispatchAll("MESSAGE_CREATE", message.deepCopy());
        return message.deepCopy();
    }

    private JsonArray newestFirst(String channelId, int limit) {
        List<JsonObject> list = new ArrayList<>(channelMessages.getOrDefault(channelId, Map.of()).values());
        JsonArray result = new JsonArray();
        for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--)
            result.add(list.get(i).deepCopy());
        return result;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int code, String message, int errorCode) {
        return json(object("message", message, "code", errorCode)).setResponseCode(code);
    }

    /** Builds a JSON object from key, value pairs; a null value becomes JSON null. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(pairs[i + 1]));
        return object;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length == 0) {
            System.out.println("usage: DiscordStandIn port [heartbeat interval ms]");
            return;
        }
        long heartbeat = args.length > 1 ? Long.parseLong(args[1]) : 41250;
        DiscordStandIn standIn = new DiscordStandIn(Path.of("stubs", "standin.json"), heartbeat);
        standIn.start(Integer.parseInt(args[0]));
        System.out.println("gateway: " + standIn.gatewayUrl());
        System.out.println("rest:    " + standIn.restUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank())
                standIn.input(line);
        }
        // Standard input has ended: go on serving until the process is stopped.
        Thread.currentThread().join();
    }
}
