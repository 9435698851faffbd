/*
 * Mutable holder filled by its setters and then serialized with Gson into the resume frame; op
 * stays fixed at 6.
 */
package api.ydl.client.ws.opcode;

import com.google.gson.annotations.SerializedName;

/**
 * Resume: {"op":6,"d":{"token","session_id","seq"}}.
 */
public class OpCodeSix {
    private final int op = 6;
    private final Data d = new Data();

    public void setToken(String token) {
        d.token = token;
    }

    public void setSessionId(String sessionId) {
        d.sessionId = sessionId;
    }

    public void setSequence(long sequence) {
        d.seq = sequence;
    }

    private static class Data {
        private String token;
        /**
         * Maps the field to the snake_case key the gateway reads; Gson's default naming would
         * write sessionId.
         */
        @SerializedName("session_id")
        private String sessionId;
        private long seq;
    }
}
