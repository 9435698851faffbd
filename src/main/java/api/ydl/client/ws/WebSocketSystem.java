package api.ydl.client.ws;

import api.ydl.GatewayIntent;
import api.ydl.YDLReg;
import api.ydl.client.events.core.Ready;
import api.ydl.client.events.core.Resumed;
import api.ydl.client.handler.SetUpHandler;
import api.ydl.client.handler.WebSocketHandler;
import api.ydl.client.ws.opcode.OpCodeOne;
import api.ydl.client.ws.opcode.OpCodeSix;
import api.ydl.client.ws.opcode.OpCodeTwo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.util.Verify;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import json.JsonObjectCreator;
import json.YDLJson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One listener serves every socket it is handed. Session id, sequence-dependent heartbeats and the
 * ready flags outlive a single socket, so a later open can resume instead of identifying.
 */
public class WebSocketSystem extends WebSocketListener {
    public static final Logger logger = LoggerFactory.getLogger(WebSocketSystem.class);
    private static final long RECONNECT_DELAY_MILLIS = 2000;
    private final YDLReg ydl;

    @NotNull
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);
    private final Map<String, WebSocketHandler> handlers = new HashMap<>();

    private String token = "";
    private Status status = Status.ONLINE;
    private Activity activity;
    private String activityName = "";
    private int gatewayIntent = GatewayIntent.DEFAULT;

    @Nullable private String sessionId = null;

    private Future<?> heartbeatTask;
    private int missedHeartbeat = 0;
    private long heartbeatStartTime;

    private boolean gettingReady = true;
    private boolean starting;
    private boolean firstReady = true;

    public WebSocketSystem(YDLReg ydl) {
        this.ydl = ydl;
        new SetUpHandler(ydl, handlers);
    }

    public void connect(@Nullable String token, Status status, Activity activity, String activityName, int gatewayIntent) {
        this.token = token;
        this.status = status;
        this.activity = activity;
        this.activityName = activityName;
        this.gatewayIntent = gatewayIntent;
        // Runs before any client or socket is created, so a bad token never reaches the network.
        // The fields above are already overwritten by then.
        Verify.verify(token != null && !token.isEmpty(), "Token cannot be null or empty");
        open();
    }

    /**
     * Opens a socket with a new client, since each client's dispatcher is shut down once its socket
     * is open. The listener's fields decide on open whether it identifies or resumes.
     */
    private void open() {
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(System.getProperty("ydl.gateway.url", "wss://gateway.discord.gg/?v=9&encoding=json"))
                .build();
        client.newWebSocket(request, this);

        // shutdown() stops the dispatcher from taking new calls and does not interrupt running
        // work. The socket just opened keeps running, and the process can exit once it ends.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Called when the web socket is opened.
     *
     * @param webSocket The WebSocket that was opened.
     * @param response  The Response that was received.
     */
    @Override
    public void onOpen(@NotNull WebSocket webSocket, Response response) {
        // A null session id means no READY has completed, so a fresh identify is sent. Otherwise
        // the stored session and sequence number are used to resume.
        if (this.sessionId == null) {
            identify(webSocket, token, status, activity, activityName, gatewayIntent);
            return;
        }
        resume(webSocket, token, this.sessionId);
    }

    /**
     * Called when the web socket receives a message.
     *
     * @param webSocket The WebSocket that received the message.
     * @param text      The message that was received.
     */
    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull okio.ByteString text) {
        onHandleMessage(webSocket, text);
    }

    /**
     * Called when the web socket receives a text message; the gateway sends its JSON this way.
     *
     * @param webSocket The WebSocket that received the message.
     * @param text      The message that was received.
     */
    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        onHandleMessage(webSocket, ByteString.encodeUtf8(text));
    }

    /**
     * Called when the server's close frame arrives. It is answered at once, so that onClosed
     * follows with the server's code.
     *
     * @param webSocket The WebSocket that is closing.
     * @param code      The code that was received.
     * @param reason    The reason that was received.
     */
    @Override
    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        webSocket.close(CloseCode.NORMAL_CLOSURE.getCode(), null);
    }

    /**
     * Called when the web socket is closed.
     *
     * @param webSocket The WebSocket that was closed.
     * @param code      The code that was received.
     * @param reason    The reason that was received.
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        final CloseCode cd = CloseCode.fromCode(code);
        logger.error("WebSocket Closed: '{}' - {}", cd, cd.getReason());
        // The closed socket's heartbeats stop. After a close that is not reconnectable nothing
        // opens again, so the heartbeat thread ends too and the process can exit.
        if (heartbeatTask != null)
            heartbeatTask.cancel(false);
        if (cd.isReconnectable())
            open();
        else
            executor.shutdown();
    }

    /**
     * Called when the web socket fails.
     *
     * @param webSocket The WebSocket that failed.
     * @param t         The throwable that was received.
     * @param response  The response that was received.
     */
    @Override
    public void onFailure(WebSocket webSocket, @NotNull Throwable t, Response response) {
        logger.info("WebSocket Failure: {}", t.getMessage());
        // The socket ended without a close frame: its heartbeats stop, and after a short pause, so
        // that a gateway that is down is not hit in a tight loop, a new socket opens as after a
        // reconnectable close. A failure of that open comes back here.
        if (heartbeatTask != null)
            heartbeatTask.cancel(false);
        executor.schedule(this::open, RECONNECT_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        if(t.getCause() instanceof SocketTimeoutException) {
            logger.debug("Socket Timeout");
            return;
        }
        if(t.getCause() instanceof IOException) {
            logger.debug("IO Exception");
            return;
        }
        logger.debug("Unknown Exception");
    }

    /**
     * Called when the web socket receives a message.
     *
     * @param webSocket The WebSocket that received the message.
     * @param json      The message that was received.
     */
    private void onHandleMessage(@NotNull WebSocket webSocket, @NotNull ByteString json) {
        // Each frame must be a JSON object with an "op" number. When "d" is absent, null or not an
        // object, an empty object stands in, so opcode handlers never see null.
        final JsonObject payload = JsonParser.parseString(json.utf8()).getAsJsonObject();
        final int opCode = payload.get("op").getAsInt();
        final JsonElement data = payload.get("d");
        final JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        final JsonElement sequence = payload.get("s");
        // Some events may not have 't' field.
        final JsonElement eventElement = payload.get("t");
        final String event = eventElement == null || eventElement.isJsonNull() ? null : eventElement.getAsString();
        // "s" must be present, even as JSON null, or this throws. Only non-null values update the
        // stored sequence. It is stored before opHandle, so dispatch handlers and the next
        // heartbeat see the newest number.
        if (!sequence.isJsonNull())
            ydl.setSequenceNumber(sequence.getAsInt());


        // Opcode handling runs before event handling for every frame.
        opHandle(webSocket, payload, opCode, d, event);
        eventHandle(webSocket, event, d);
    }

    /**
     * Called when the web socket receives a message.
     *
     * @param webSocket The WebSocket that received the message.
     * @param opCode    The OpCode that was received.
     * @param d         The data that was received.
     */
    private void opHandle(@NotNull WebSocket webSocket, @NotNull JsonObject payload, int opCode, @NotNull JsonObject d, String event) {
        switch (opCode) {
            case 0 -> dispatch(webSocket, payload);
            case 1 -> heartbeat(webSocket);
            case 7 -> reconnect(webSocket);
            case 11 -> heartbeatAck();
            // Hello is the only place heartbeats get scheduled. The interval is taken as
            // milliseconds.
            case 10 -> hello(webSocket, d.get("heartbeat_interval").getAsInt());
            case 9 -> invalidSession(webSocket, payload);
            default -> logger.info("Unhandled OpCode: {}", opCode);
        }
    }

    /**
     * Called when the web socket receives a message.
     *
     * @param webSocket The WebSocket that received the message.
     * @param event     The event that was received.
     * @param d         The data that was received.
     */
    private void eventHandle(WebSocket webSocket, String event, JsonObject d) {

    }

    /**
     * Identifies the bot with the api gateway.
     *
     * @param ws         The WebSocket that received the message.
     * @param token      The token that was received.
     * @param status     The status that was received.
     * @param activity   The activity that was received.
     * @param intents      The GatewayIntent that was received.
     */
    private void identify(@NotNull WebSocket ws, String token, @NotNull Status status, @Nullable Activity activity, @NotNull String activityName, int intents) {
        final OpCodeTwo identify = new OpCodeTwo();
        identify.setToken(token);
        identify.setStatus(status);
        if (activity == null && activityName.isEmpty())
            identify.setActivity(null, null);
        else if (activity != null && !activityName.isEmpty())
            identify.setActivity(activityName, activity);
        identify.setGatewayIntents(intents);
        ws.send(YDLJson.parseClass(identify));
        logger.info("The bot is connected to the server and is using YDL version '{}'", 1);
    }

    /**
     * Resumes the session with the api gateway.
     *
     * @param ws         The WebSocket that received the message.
     * @param token      The token that was received.
     * @param sessionId  The sessionId that was received.
     */
    private void resume(@NotNull WebSocket ws, String token, String sessionId) {
        logger.info("Resuming session '{}'", sessionId);
        final OpCodeSix resume = new OpCodeSix();
        resume.setSessionId(sessionId);
        resume.setToken(token);
        resume.setSequence(ydl.getSequenceNumber());
        ws.send(YDLJson.parseClass(resume));
        logger.info("The bot has now resumed session '{}'", sessionId);
        ydl.setStatus(YDL.APIStatus.LOADING_BACKEND);
    }

    /**
     * Called when the web socket receives a message.
     *
     * @param ws         The WebSocket that received the message.
     * @param payload      The data that was received.
     */
    private void dispatch(WebSocket ws, @NotNull JsonObject payload) {
        logger.debug("Received Dispatch OpCode: {}", 0);
        // Opcode 0 payloads must carry a "t" string, or this throws.
        final String type = payload.get("t").getAsString();
        final long sequence = ydl.getSequenceNumber();

        if (!payload.get("d").isJsonObject()) {
            if (type.equals("PRESENCES_REPLACE")) {
                final JsonArray arrayD = payload.get("d").getAsJsonArray();
                // The array is split so that each presence becomes its own PRESENCE_UPDATE
                // payload. All of them share the current sequence number and go through the
                // presence handler one by one.
                final List<JsonObject> convert = convertPresences(sequence, arrayD);
                final WebSocketHandler handler = getHandler("PRESENCE_UPDATE");
                for (JsonObject obj : convert) {
                    handler.handle(sequence, obj);
                }
                return;
            }
            logger.error("Unhandled Dispatch OpCode: {} with the json body '{}'", type, payload);
            return;
        }

        switch (type) {
            case "READY" -> ready(payload);
            case "RESUMED" -> resumed(ws, payload);
            default -> defaultMethod(payload, type);
        }
    }

    private void ready(@NotNull JsonObject payload) {
        logger.debug("Received Ready Dispatch OpCode: {}", 0);
        ydl.setStatus(YDL.APIStatus.LOADING_BACKEND);
        gettingReady = true;
        starting = true;
        handlers.get("READY").handle(ydl.getSequenceNumber(), payload);
        // The session id is stored only after the READY handler returns. If the handler throws, no
        // session is kept and the next open identifies again.
        sessionId = payload.get("d").getAsJsonObject().get("session_id").getAsString();
        readyHandler(payload);
    }

    private void resumed(WebSocket ws, @NotNull JsonObject payload) {
        logger.debug("Received Resumed Dispatch OpCode: {}", 0);
        // gettingReady is set by READY and cleared only in readyHandler when starting is true.
        if (!gettingReady) {
            starting = false;
            readyHandler(payload);
        } else {
            logger.debug("The bot is resuming a session, waiting for READY");
            ydl.setStatus(YDL.APIStatus.CONNECTED);
        }
    }

    private void readyHandler(@NotNull JsonObject payload) {
        if(starting) {
            starting = false;
            gettingReady = false;
            // firstReady is cleared on first use, so Ready fires at most once. Every later
            // completion is reported as Resumed.
            if (firstReady) {
                firstReady = false;
                logger.info("The bot has finished loading.");
                ydl.apiHandler(new Ready(payload.get("d").getAsJsonObject(), ydl));
            } else {
                logger.info("The bot has finished re loading.");
                ydl.apiHandler(new Resumed(payload.get("d").getAsJsonObject(), ydl));
            }
        } else {
            logger.info("The bot has finished re loading.");
            ydl.apiHandler(new Resumed(payload.get("d").getAsJsonObject(), ydl));
        }
        ydl.setStatus(YDL.APIStatus.CONNECTED);
    }

    /**
     * starting starts out false, so this reports true until something sets starting.
     */
    public boolean isReady() {
        return !starting;
    }

    public boolean isSession() {
        return this.sessionId != null;
    }

    private void defaultMethod(@NotNull JsonObject payload, @NotNull String type) {
        logger.error("Unhandled Dispatch OpCode: {}", 0);
        final JsonElement guildId = payload.get("d").getAsJsonObject().get("guild_id");
        if (guildId != null && !(type.equals("GUILD_CREATE") || type.equals("GUILD_DELETE")))
            logger.debug("The bot is not in guild '{}'", guildId);
        final WebSocketHandler handler = handlers.get(type);
        if (handler != null)
            handler.handle(ydl.getSequenceNumber(), payload);
        else
            logger.debug("No handler for '{}'", type);
    }

    /**
     * Returns null when no handler is registered for the type.
     */
    private WebSocketHandler getHandler(String type) {
        return handlers.get(type);
    }

    @NotNull
    private List<JsonObject> convertPresences(long sequence, @NotNull JsonArray array) {
        // Produces one wrapped payload per array element, in array order. An empty array gives an
        // empty list.
        final List<JsonObject> presences = new LinkedList<>();
        for (int i = 0; i < array.size(); i++) {
            final JsonObject presence = array.get(i).getAsJsonObject();
            final JsonObjectCreator object = new JsonObjectCreator();
            object.add("comment", "This was constructed from a PRESENCES_REPLACE payload")
                    .add("op", 0)
                    .add("s", sequence)
                    .add("d", presence)
                    .add("t", "PRESENCE_UPDATE");
            presences.add(object.toJsonObject());
        }
        return presences;
    }

    private void heartbeat(@NotNull WebSocket ws) {
        logger.debug("Received HeartBeat OpCode: {}", 1);
        sendHeartbeat(ws);
    }

    private void reconnect(@NotNull WebSocket ws) {
        logger.debug("Received Reconnect OpCode: {}", 7);
        // RFC 6455 reserves close codes 4000–4999 for applications. The session id is kept, so the
        // next open resumes.
        ws.close(CloseCode.RECONNECT.getCode(), "OpCode: 7means the bot is reconnecting");
    }

    private void invalidSession(@NotNull WebSocket ws, @NotNull JsonObject payload) {
        logger.debug("Received Invalid Session OpCode: {}", 9);
        final boolean isResuming = payload.get("d").getAsBoolean();
        final JsonObject resumable = new JsonObjectCreator().add("resumable", new JsonPrimitive(isResuming)).toJsonObject();
        handlers.get("INVALID_SESSION").handle(ydl.getSequenceNumber(), new JsonObjectCreator().add("d", resumable).toJsonObject());
        // A resumable session closes with 4900. Otherwise it closes with 1000, a normal closure,
        // and the session id is dropped, so that the next open identifies afresh.
        final int closeCode = isResuming ? CloseCode.RECONNECT.getCode() : CloseCode.NORMAL_CLOSURE.getCode();
        if (isResuming)
            logger.info("The bot is resuming session '{}'", ydl.getSequenceNumber());
        else {
            logger.info("The bot is not resuming session '{}'", ydl.getSequenceNumber());
            sessionId = null;
        }
        ws.close(closeCode, "OpCode: 9means the bot is reconnecting");

    }

    private void heartbeatAck() {
        logger.debug("Received HeartBeat Ack OpCode: {}", 11);
        missedHeartbeat = 0;
        // Measures from the most recent heartbeat sent. If two went out before this ack, the ping
        // covers only the second.
        ydl.setGatewayPing(System.currentTimeMillis() - heartbeatStartTime);
    }

    private void hello(@NotNull WebSocket ws, int heartbeatInterval) {
        logger.debug("Received OpCode: {}", 10);
        // An initial delay of 0 sends the first heartbeat at once. Each hello cancels the task of the
        // socket before and schedules one for this socket.
        if (heartbeatTask != null)
            heartbeatTask.cancel(false);
        heartbeatTask = executor.scheduleAtFixedRate(() -> sendHeartbeat(ws), 0, heartbeatInterval, TimeUnit.MILLISECONDS);
    }

    private void sendHeartbeat(@NotNull WebSocket ws) {
        final OpCodeOne heartbeat = new OpCodeOne();
        heartbeat.setD(ydl.getSequenceNumber());
        final String json = YDLJson.parseClass(heartbeat);
        // The counter holds heartbeats sent since the last ack, including ones prompted by opcode
        // 1. Example: with a 41250 ms interval and no acks, the first two ticks send and the
        // third, about 82.5 s in, closes with 4900 instead.
        if(missedHeartbeat >= 2) {
            missedHeartbeat = 0;
            logger.info("The bot has missed 2 heartbeats, attempting to reconnect");
            ws.close(CloseCode.RECONNECT.getCode(), "DEAD Connection");
        } else {
            missedHeartbeat++;
            ws.send(json);
            // The timestamp is taken after send, so ping excludes the time spent queueing the
            // frame.
            heartbeatStartTime = System.currentTimeMillis();
        }
    }

}
