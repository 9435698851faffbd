package api.ydl.client.ws.opcode;

/**
 * Heartbeat: {"op":1,"d":seq}, with the last sequence number received.
 */
public class OpCodeOne {
    private final int op = 1;
    private long d;

    public void setD(long d) {
        this.d = d;
    }
}
