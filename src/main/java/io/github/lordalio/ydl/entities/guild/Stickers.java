/*
 * Interface for a sticker's data as a SnowFlake. Its pack and guild ids come back as SnowFlake
 * objects, its type and format as enums, and its author as a User.
 */
package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.sticker.StickerFormatTypes;
import io.github.lordalio.ydl.entities.guild.sticker.StickerTypes;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

public interface Stickers extends SnowFlake {

    /**
     * Despite the Long in the name, this returns a SnowFlake, not a long.
     */
    @NotNull
    SnowFlake getPackIdLong();

    String getName();

    String getDescription();

    String getTags();

    @NotNull
    StickerTypes getType();

    @NotNull
    StickerFormatTypes getFormat();

    boolean isAvailable();

    @NotNull
    SnowFlake getGuildIdLong();
// the user of this sticker
    @NotNull
    User getAuthor();

    int getSortValue();
}
