package api.ydl.client.event;

import io.github.lordalio.ydl.YDL;

/**
 * Base of the gateway events. Each event is built over its dispatch's d and the bot it reached.
 */
public abstract class Event implements GeneralEvent {
    private final YDL ydl;

    protected Event(YDL ydl) {
        this.ydl = ydl;
    }

    @Override
    public YDL getYDL() {
        return ydl;
    }
}
