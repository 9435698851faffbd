/*
 * Implements Stickers over one sticker JsonObject: id-like keys become SnowFlakes via
 * SnowFlake.of, the integer codes for type and format_type go to their enum lookups, and the
 * author object is wrapped in UserReg.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.Stickers;
import io.github.lordalio.ydl.entities.guild.sticker.StickerFormatTypes;
import io.github.lordalio.ydl.entities.guild.sticker.StickerTypes;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import org.jetbrains.annotations.NotNull;

public record StickersReg(JsonObject sticker) implements Stickers {

  @Override
  public @NotNull SnowFlake getPackIdLong() {
    return SnowFlake.of(sticker.get("pack_id").getAsString());
  }

  @Override
  public String getName() {
    return sticker.get("name").getAsString();
  }

  @Override
  public @NotNull String getDescription() {
    String description = sticker.get("description").getAsString();
    Verify.checkIfNull(description, "description");
    return description;
  }

  @Override
  public String getTags() {
    // tags comes back as one raw string; no splitting is done here.
    return sticker.get("tags").getAsString();
  }

  @Override
  public @NotNull StickerTypes getType() {
    // type and format_type are separate integer codes; each maps through its own valueOf(int)
    // lookup.
    return StickerTypes.valueOf(sticker.get("type").getAsInt());
  }

  @Override
  public @NotNull StickerFormatTypes getFormat() {
    return StickerFormatTypes.valueOf(sticker.get("format_type").getAsInt());
  }

  @Override
  public boolean isAvailable() {
    return sticker.get("available").getAsBoolean();
  }

  @Override
  public @NotNull SnowFlake getGuildIdLong() {
    return SnowFlake.of(sticker.get("guild_id").getAsString());
  }

  @Override
  public @NotNull User getAuthor() {
    // An absent author makes getAsJsonObject return null, which UserReg then wraps.
    return new UserReg(sticker.getAsJsonObject("author"));
  }

  @Override
  public int getSortValue() {
    return sticker.get("sort_value").getAsInt();
  }

  @Override
  public long getIdLong() {
    // Unlike getPackIdLong and getGuildIdLong, the id is parsed to a long: "9" gives 9L.
    return sticker.get("id").getAsLong();
  }
}
