package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.entities.emoji.Emoji;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

/**
 * Summary of a guild. Icon, splash and discovery splash are hashes, not URLs. Member and presence
 * counts are approximate, and the description may be null when the guild has none.
 */
public interface GuildPreview extends SnowFlake {
    String getName();

    /**
     * getting icon hash
     *
     * @return {@link String} icon hash
     */
    String getIcon();

    /**
     * splash hash
     *
     * @return {@link String} splash hash
     */
    String getSplash();

    /**
     * discovery splash hash;
     *
     * @return {@link String} discovery splash hash
     */
    String getDiscoverySplash();

    /**
     * @return List of {@link Emoji}
     */
    List<Emoji> getEmojis();

    /**
     * Get the list of {@link GuildFeatures}
     *
     * @return List of {@link GuildFeatures}
     */
    List<GuildFeatures> getFeatures();

    /**
     * approximate member count
     *
     * @return {@code int} approximate member count
     */
    int getApproximateMemberCount();

    /**
     * approximate presence count
     *
     * @return {@code int} approximate presence count
     */
    int getApproximatePresenceCount();

    /**
     * Description or null
     *
     * @return {@link String} Description or null if the guild has none
     */
    String getDescription();

    /**
     * Get the custom stickers
     *
     * @return List of the {@link Stickers}
     */
    List<Stickers> getStickers();
}
