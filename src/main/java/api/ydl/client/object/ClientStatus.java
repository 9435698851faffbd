package api.ydl.client.object;

/**
 * The platforms a user's status is given for.
 */
public enum ClientStatus {
    DESKTOP,
    MOBILE,
    WEB
}
