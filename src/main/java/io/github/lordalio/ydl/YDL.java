package io.github.lordalio.ydl;

/**
 * A built bot.
 */
public interface YDL {

    /**
     * Where the bot is in starting up.
     */
    APIStatus getStatus();

    /**
     * Milliseconds from the last heartbeat sent to its acknowledgement; 0 before the first one.
     */
    long getGatewayPing();

    enum APIStatus {
        STARTING,
        LOADING_BACKEND,
        CONNECTED
    }
}
