/*
 * Implements User by reading fields of a user JSON object on demand, with one key lookup per call
 * and no caching. Strings and booleans come straight from Gson. The integer flags and premium type
 * are handed to UserFlags and PremiumTypes for mapping, and the id is read as a plain long rather
 * than a SnowFlake. An absent key makes get return null, and the chained getAs call then throws.
 */
package io.github.lordalio.ydl.entities.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.user.PremiumTypes;
import io.github.lordalio.ydl.entities.guild.user.UserFlags;
import io.github.lordalio.ydl.util.Verify;

import org.jetbrains.annotations.NotNull;

public record UserReg(JsonObject user) implements User {


    @Override
    public String getUserName() {
        return user.get("username").getAsString();
    }

    @Override
    public String getDiscriminator() {
        return user.get("discriminator").getAsString();
    }

    @Override
    @NotNull
    public String getAvatar() {
        String avatar = user.get("avatar").getAsString();
        Verify.checkIfNull(avatar);
        return avatar;
    }

    @Override
    public boolean isBot() {
        return user.get("bot").getAsBoolean();
    }

    @Override
    public boolean isSystem() {
        return user.get("system").getAsBoolean();
    }

    @Override
    public boolean isMFAEnabled() {
        return user.get("mfa_enabled").getAsBoolean();
    }

    @Override
    @NotNull
    public String getBanner() {
        String banner = user.get("banner").getAsString();
        Verify.checkIfNull(banner);
        return banner;
    }

    @Override
    public int getAccentColor() {
        // Gson converts accent_color to an int, and a non-numeric string value throws
        // NumberFormatException.
        int accentColor = user.get("accent_color").getAsInt();
        Verify.checkIfNull(accentColor, "accent_color");
        return accentColor;
    }

    @Override
    public String getLocale() {
        return user.get("locale").getAsString();
    }


    @Override
    public boolean isVerified() {
        return user.get("verified").getAsBoolean();
    }

    @Override
    @NotNull
    public String getEmail() {
        String email = user.get("email").getAsString();
        Verify.checkIfNull(email);
        return email;
    }

    @Override
    @NotNull
    public UserFlags getFlags() {
        // flags and public_flags both go through UserFlags.getFlag, so they share one int-to-flag
        // mapping.
        return UserFlags.getFlag(user.get("flags").getAsInt());
    }


    @Override
    @NotNull
    public PremiumTypes getPremiumType() {
        return PremiumTypes.getNitroType(user.get("premium_type").getAsInt());
    }

    @Override
    @NotNull
    public UserFlags getPublicFlags() {
        return UserFlags.getFlag(user.get("public_flags").getAsInt());
    }

    @Override
    public long getIdLong() {
        // A string id is parsed with Long.parseLong, so a value above Long.MAX_VALUE throws
        // NumberFormatException.
        return user.get("id").getAsLong();
    }
}
