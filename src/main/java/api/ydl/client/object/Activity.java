package api.ydl.client.object;

/**
 * One activity of a presence; its JSON is held by ActivityReg.
 */
public interface Activity {
}
