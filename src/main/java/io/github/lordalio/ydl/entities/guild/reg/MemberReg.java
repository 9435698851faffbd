/*
 * Implements Member over a guild member JsonObject. The nested user object supplies the member's
 * id, the roles array is wrapped element by element in RoleReg, and memberHasPermission builds on
 * getRoles, so each permission check re-reads and re-wraps every role.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Permission;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.Role;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public record MemberReg(JsonObject member) implements Member {

  @Override
  public @NotNull User getUser() {
    return new UserReg(member.getAsJsonObject("user"));
  }

  @Override
  public @NotNull String getNickname() {
    String nick = member.get("nick").getAsString();
    Verify.checkIfNull(nick);
    return nick;
  }

  @Override
  public @NotNull String getAvatar() {
    String avatar = member.get("avatar").getAsString();
    Verify.checkIfNull(avatar);
    return avatar;
  }

  @Override
  public @NotNull List<Role> getRoles() {
    JsonArray roles = member.get("roles").getAsJsonArray();
    Verify.checkIfNull(roles);
    // Stream.toList gives an unmodifiable list; copying it into an ArrayList lets callers change
    // the result without affecting the JSON.
    return new ArrayList<>(
        JsonUtils
            .stream(roles.spliterator())
            .map(element -> new RoleReg(element.getAsJsonObject()))
            .toList()
    );
  }

  @Override
  public ZonedDateTime getJoinedAt() {
    return ZonedDateTime.parse(member.get("joined_at").getAsString());
  }

  @Override
  public ZonedDateTime getPremiumSince() {
    String premiumSince = member.get("premium_since").getAsString();
    Verify.checkIfNull(premiumSince);
    return ZonedDateTime.parse(premiumSince);
  }

  @Override
  public boolean isDeafened() {
    // getAsBoolean also accepts the string "true"; any other string gives false.
    return member.get("deaf").getAsBoolean();
  }

  @Override
  public boolean isMuted() {
    return member.get("mute").getAsBoolean();
  }

  @Override
  public boolean isPending() {
    return member.get("pending").getAsBoolean();
  }

  @Override
  public @NotNull String getPermissions() {
    String permissions = member.get("permissions").getAsString();
    Verify.checkIfNull(permissions);
    return permissions;
  }

  @Override
  public @Nullable ZonedDateTime getTimeoutEnd() {
    // Same parse rule as joined_at: the string needs an ISO-8601 offset, or DateTimeParseException
    // is thrown.
    String timeoutEnd = member.get("communication_disabled_until").getAsString();
    Verify.checkIfNull(timeoutEnd);
    return ZonedDateTime.parse(timeoutEnd);
  }

  @Override
  public boolean memberHasPermission(Permission permission) {
    // True only when some role's Permission equals the argument by equals; a null argument gives
    // false, and so does an empty roles array.
    return getRoles()
        .stream()
        .anyMatch(
            role -> permission != null && permission.equals(role.getPermissions())
        );
  }

  @Override
  public long getIdLong() {
    // The id comes from the nested user object through UserReg, not from a top-level id key.
    return getUser().getIdLong();
  }
}
