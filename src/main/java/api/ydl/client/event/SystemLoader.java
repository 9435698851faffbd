package api.ydl.client.event;

/**
 * An event about the library itself loading.
 */
public interface SystemLoader extends GeneralEvent {
}
