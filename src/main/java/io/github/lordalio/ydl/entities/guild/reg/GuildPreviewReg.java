/*
 * Implements GuildPreview by reading name, images, emojis, features and counts from the wrapped
 * preview JsonObject, converting each element on every call. Stickers work differently: they come
 * from a GuildRestApi shared by all instances, looked up by this preview's id.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.emoji.Emoji;
import io.github.lordalio.ydl.entities.emoji.reg.EmojiReg;
import io.github.lordalio.ydl.entities.guild.GuildFeatures;
import io.github.lordalio.ydl.entities.guild.GuildPreview;
import io.github.lordalio.ydl.entities.guild.Stickers;
import io.github.lordalio.ydl.util.Verify;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

import rest.RestApiHandler;
import rest.api.GuildRestApi;

public record GuildPreviewReg(JsonObject preview) implements GuildPreview {


  @Override
  public String getName() {
    return preview.get("name").getAsString();
  }

  @Override
  public @NotNull String getIcon() {
    String icon = preview.get("icon").getAsString();
    Verify.checkIfNull(icon, "icon");
    return icon;
  }

  @Override
  public @NotNull String getSplash() {
    String splash = preview.get("splash").getAsString();
    Verify.checkIfNull(splash, "splash");
    return splash;
  }

  @Override
  public @NotNull String getDiscoverySplash() {
    String splash = preview.get("discovery_splash").getAsString();
    Verify.checkIfNull(splash, "discovery_splash");
    return splash;
  }

  @Override
  public @NotNull List<Emoji> getEmojis() {
    // The raw element is checked with Verify before getAsJsonArray, which throws
    // IllegalStateException if the value is not an array.
    JsonElement emojis = preview.get("emojis");
    Verify.checkIfNull(emojis, "emojis");
    JsonArray emoji = emojis.getAsJsonArray();
    ArrayList<Emoji> emojiList = new ArrayList<>();
    // Index order is kept, so the list follows the JSON array order; each element must be an
    // object or getAsJsonObject throws.
    for (int i = 0; i < emoji.size(); i++) {
      emojiList.add(new EmojiReg(emoji.get(i).getAsJsonObject()));
    }
    return emojiList;

  }

  @Override
  public @NotNull List<GuildFeatures> getFeatures() {
    JsonElement features = preview.get("features");
    Verify.checkIfNull(features, "features");
    // Expects an array of feature strings: ["A","B"] yields [A, B]. Each must match a
    // GuildFeatures constant exactly, or valueOf throws. The list returned is unmodifiable.
    return JsonUtils.stream(features.getAsJsonArray()).map(f -> GuildFeatures.valueOf(f.getAsString())).toList();
  }

  @Override
  public int getApproximateMemberCount() {
    return preview.get("approximate_member_count").getAsInt();
  }

  @Override
  public int getApproximatePresenceCount() {
    return preview.get("approximate_presence_count").getAsInt();
  }

  @Override
  public String getDescription() {
    return preview.get("description").getAsString();
  }

  @NotNull
  static GuildRestApi restApi = new RestApiHandler().getGuildRestApi();

  @Override
  public @NotNull List<Stickers> getStickers() {
    // Not read from the JSON: the id from getIdLong() is passed to restApi.getStickers on every
    // call, with no caching here.
    return restApi.getStickers(getIdLong());
  }

  @Override
  public long getIdLong() {
    return preview.get("id").getAsLong();
  }
}
