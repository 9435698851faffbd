package api.ydl.client.event;

import org.jetbrains.annotations.NotNull;

/**
 * Receives every event of the bot it was registered with.
 */
public interface YDLEventListener {

    void onEvent(@NotNull GeneralEvent event);
}
