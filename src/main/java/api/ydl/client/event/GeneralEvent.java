package api.ydl.client.event;

import io.github.lordalio.ydl.YDL;

/**
 * What every event that reaches a listener has.
 */
public interface GeneralEvent {

    YDL getYDL();
}
