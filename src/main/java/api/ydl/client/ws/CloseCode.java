package api.ydl.client.ws;

import java.util.Arrays;

/**
 * The codes a gateway socket closes with: Discord's, the normal closure, and the library's own
 * 4900, with which it closes a socket that it means to open again.
 */
public enum CloseCode {
    NORMAL_CLOSURE(1000, "Normal closure"),
    UNKNOWN_ERROR(4000, "Unknown error"),
    UNKNOWN_OPCODE(4001, "Unknown opcode"),
    DECODE_ERROR(4002, "Decode error"),
    NOT_AUTHENTICATED(4003, "Not authenticated"),
    AUTHENTICATION_FAILED(4004, "Authentication failed"),
    ALREADY_AUTHENTICATED(4005, "Already authenticated"),
    INVALID_SESSION(4006, "Invalid session"),
    INVALID_SEQ(4007, "Invalid seq"),
    RATE_LIMITED(4008, "Rate limited"),
    SESSION_TIMED_OUT(4009, "Session timed out"),
    INVALID_SHARD(4010, "Invalid shard"),
    SHARDING_REQUIRED(4011, "Sharding required"),
    INVALID_API_VERSION(4012, "Invalid API version"),
    INVALID_INTENTS(4013, "Invalid intent(s)"),
    DISALLOWED_INTENTS(4014, "Disallowed intent(s)"),
    RECONNECT(4900, "Closed by the library to reconnect"),
    UNKNOWN(-1, "Unknown close code");

    private final int code;
    private final String reason;

    CloseCode(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Whether a new socket may be opened after this close: Discord's codes for a wrong token,
     * shard, API version or intents end the bot for good.
     */
    public boolean isReconnectable() {
        return this != AUTHENTICATION_FAILED && (code < 4010 || code > 4014);
    }

    /**
     * The constant for the code, or UNKNOWN for a code not listed here.
     */
    public static CloseCode fromCode(int code) {
        return Arrays.stream(values()).filter(v -> v.code == code).findFirst().orElse(UNKNOWN);
    }
}
