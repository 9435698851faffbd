package io.github.lordalio.ydl;

import java.util.Arrays;

/**
 * Application flags, with their bits.
 */
public enum Flags {
    GATEWAY_PRESENCE(1 << 12),
    GATEWAY_PRESENCE_LIMITED(1 << 13),
    GATEWAY_GUILD_MEMBERS(1 << 14),
    GATEWAY_GUILD_MEMBERS_LIMITED(1 << 15),
    VERIFICATION_PENDING_GUILD_LIMIT(1 << 16),
    EMBEDDED(1 << 17),
    GATEWAY_MESSAGE_CONTENT(1 << 18),
    GATEWAY_MESSAGE_CONTENT_LIMITED(1 << 19);

    private final int flag;

    Flags(int flag) {
        this.flag = flag;
    }

    /**
     * Every flag whose bit is set in the bit field; bits that no flag has are left out.
     */
    public static Flags[] getFlags(int flags) {
        return Arrays.stream(values()).filter(v -> (flags & v.flag) != 0).toArray(Flags[]::new);
    }
}
