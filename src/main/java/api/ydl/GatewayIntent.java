package api.ydl;

/**
 * Gateway intents, each with its bit in the identify's intents mask.
 */
public enum GatewayIntent {
    GUILDS(1),
    GUILD_MEMBERS(1 << 1),
    GUILD_BANS(1 << 2),
    GUILD_EMOJIS_AND_STICKERS(1 << 3),
    GUILD_INTEGRATIONS(1 << 4),
    GUILD_WEBHOOKS(1 << 5),
    GUILD_INVITES(1 << 6),
    GUILD_VOICE_STATES(1 << 7),
    GUILD_PRESENCES(1 << 8),
    GUILD_MESSAGES(1 << 9),
    GUILD_MESSAGE_REACTIONS(1 << 10),
    GUILD_MESSAGE_TYPING(1 << 11),
    DIRECT_MESSAGES(1 << 12),
    DIRECT_MESSAGE_REACTIONS(1 << 13),
    DIRECT_MESSAGE_TYPING(1 << 14),
    MESSAGE_CONTENT(1 << 15),
    GUILD_SCHEDULED_EVENTS(1 << 16);

    /**
     * Every intent but the privileged ones (GUILD_MEMBERS, GUILD_PRESENCES and MESSAGE_CONTENT).
     */
    public static final int DEFAULT = (1 << 17) - 1 & ~(1 << 1 | 1 << 8 | 1 << 15);

    private final int rawValue;

    GatewayIntent(int rawValue) {
        this.rawValue = rawValue;
    }

    public int getRawValue() {
        return rawValue;
    }
}
