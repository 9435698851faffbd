/*
 * Implements Role over one role JsonObject, reading each field on demand; permissions pass through
 * Permission.valueOfAsString and the tags sub-object is wrapped in RoleTagsReg.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.guild.Role;
import io.github.lordalio.ydl.entities.guild.role.RoleTags;
import io.github.lordalio.ydl.entities.guild.role.reg.RoleTagsReg;
import io.github.lordalio.ydl.util.Verify;

import org.jetbrains.annotations.NotNull;

public record RoleReg(JsonObject role) implements Role {

  @Override
  public String getName() {
    return role.get("name").getAsString();
  }

  @Override
  public int getColour() {
    // The JSON key is spelled color, and the stored integer comes back as is, for example 16711680
    // for 0xFF0000.
    return role.get("color").getAsInt();
  }

  @Override
  public boolean isHoisted() {
    return role.get("hoist").getAsBoolean();
  }

  @Override
  public @NotNull String getIcon() {
    String icon = role.get("icon").getAsString();
    Verify.checkIfNull(icon, "Icon");
    return icon;
  }

  @Override
  public @NotNull String getUnicodeEmoji() {
    String emoji = role.get("unicode_emoji").getAsString();
    Verify.checkIfNull(emoji, "unicode emoji");
    return emoji;
  }

  @Override
  public int getPosition() {
    return role.get("position").getAsInt();
  }

  @Override
  public @NotNull Permission getPermissions() {
    return Permission.valueOfAsString(role.get("permissions").getAsString());
  }

  @Override
  public boolean isManaged() {
    return role.get("managed").getAsBoolean();
  }

  @Override
  public boolean isMentionable() {
    return role.get("mentionable").getAsBoolean();
  }

  @Override
  public @NotNull RoleTags getRoleTags() {
    // getAsJsonObject returns null when tags is absent, and the RoleTagsReg is still built around
    // that null.
    return new RoleTagsReg(role.getAsJsonObject("tags"));
  }

  @Override
  public long getIdLong() {
    // getAsLong parses a string id such as "5" into 5L.
    return role.get("id").getAsLong();
  }
}
