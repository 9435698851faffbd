package api.ydl;

import api.ydl.client.Client;
import api.ydl.client.event.GeneralEvent;
import api.ydl.client.event.YDLEventAdapter;
import api.ydl.client.event.YDLEventListener;
import api.ydl.client.handler.GuildHandler;
import api.ydl.client.ws.WebSocketSystem;

import io.github.lordalio.ydl.Activity;
import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.Nullable;

/**
 * The bot that YDLBotBuilder builds: what build() sets, the session's sequence number and gateway
 * ping, and the parts that the gateway handlers reach through it.
 */
public class YDLReg implements YDL {
    // Static, so that the REST calls made from any entity carry the token of the bot that was built.
    private static String token;

    // A set in insertion order, so a listener handed in twice still hears each event once.
    private final Set<YDLEventListener> eventListeners = new CopyOnWriteArraySet<>();
    // build() hands the first adapter over last, so it is the one whose onSlashCommand is called.
    @Nullable
    private volatile YDLEventAdapter slashCommandListener;
    private final Client client = new Client(this);
    private final GuildHandler guildHandler = new GuildHandler(this);
    private volatile APIStatus status;
    private String guildId;
    private volatile long sequenceNumber;
    private volatile long gatewayPing;

    public static String getToken() {
        return token;
    }

    public void setToken(String token) {
        YDLReg.token = token;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public void setEventListeners(@Nullable YDLEventListener listener) {
        if (listener != null)
            eventListeners.add(listener);
        if (listener instanceof YDLEventAdapter adapter)
            slashCommandListener = adapter;
    }

    /**
     * Hands the slash command to the adapter kept for it, if the bot has one.
     */
    public void slashCommand(SlashCommandInteraction command) {
        if (slashCommandListener != null)
            slashCommandListener.onSlashCommand(command);
    }

    /**
     * Opens the gateway connection; the log-in goes on on okhttp's threads.
     */
    public void login(String token, Status status, @Nullable Activity activity, String activityName, int intents) {
        new WebSocketSystem(this).connect(token, status, activity, activityName, intents);
    }

    /**
     * Hands the event to each listener once.
     */
    public void apiHandler(GeneralEvent event) {
        eventListeners.forEach(listener -> listener.onEvent(event));
    }

    @Override
    public APIStatus getStatus() {
        return status;
    }

    public void setStatus(APIStatus status) {
        this.status = status;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public long getGatewayPing() {
        return gatewayPing;
    }

    public void setGatewayPing(long gatewayPing) {
        this.gatewayPing = gatewayPing;
    }

    public Client getClient() {
        return client;
    }

    public GuildHandler getGuildHandler() {
        return guildHandler;
    }
}
