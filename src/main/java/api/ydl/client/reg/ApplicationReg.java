/*
 * Exposes an application's JSON object through the Application interface and parses each field
 * when its getter is called. Nested objects go to UserReg and TeamReg, which read from those
 * sub-objects. Id fields other than "id" are read as strings and passed through SnowFlake.of.
 */
package api.ydl.client.reg;

import api.ydl.client.Application;
import api.ydl.client.object.Team;
import api.ydl.client.object.reg.TeamReg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.Flags;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.util.List;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

public record ApplicationReg(JsonObject application) implements Application {
    @Override
    public String getName() {
        // Gson's get returns null for an absent key, so this getter and the other plain ones fail
        // on a missing field instead of returning null.
        return application.get("name").getAsString();
    }

    @Override
    public @NotNull String getIcon() {
        // An absent key and a JSON null are both folded to null before the check, the same way the
        // team icon is handled.
        final String icon = application.has("icon") && !application.get("icon").isJsonNull() ? application.get("icon").getAsString() : null;
        Verify.checkIfNull(icon, "Icon is null");
        return icon;
    }

    @Override
    public String getDescription() {
        return application.get("description").getAsString();
    }

    @Override
    public @NotNull List<String> getRPCOrigins() {
        // Stream.toList yields an unmodifiable list, unlike the ArrayList copies returned for
        // members and activities.
        return JsonUtils.stream(application.get("rpc_origins").getAsJsonArray()).map(JsonElement::getAsString).toList();
    }

    @Override
    public boolean isBotPublic() {
        return application.get("bot_public").getAsBoolean();
    }

    @Override
    public boolean isBotRequireCodeGrant() {
        return application.get("bot_require_code_grant").getAsBoolean();
    }

    @Override
    public String getTermsOfService() {
        return application.get("tos").getAsString();
    }

    @Override
    public String getPrivacyPolicy() {
        return application.get("privacy_policy").getAsString();
    }

    @Override
    public @NotNull User getOwner() {
        return new UserReg(application.getAsJsonObject("owner"));
    }

    @Override
    public String getSummary() {
        return application.get("summary").getAsString();
    }

    @Override
    public String getVerfiyKey() {
        return application.get("verify_key").getAsString();
    }

    @Override
    public @NotNull Team getTeam() {
        // getAsJsonObject yields null when "team" is absent, and the null check catches that case.
        // A JSON null value would fail the cast instead.
        final JsonObject team = application.getAsJsonObject("team");
        Verify.checkIfNull(team, "Team is null");
        return new TeamReg(team);
    }

    @Override
    public @NotNull SnowFlake getGuildIdLong() {
        return SnowFlake.of(application.get("guild_id").getAsString());
    }

    @Override
    public @NotNull SnowFlake getPrimarySkuIdLong() {
        return SnowFlake.of(application.get("primary_sku_id").getAsString());
    }

    @Override
    public String getSlug() {
        return application.get("slug").getAsString();
    }

    @Override
    public String getCoverImage() {
        return application.get("cover_image").getAsString();
    }

    @Override
    public Flags @NotNull [] getFlags() {
        // The raw integer is passed to Flags.getFlags, which builds the array.
        return Flags.getFlags(application.get("flags").getAsInt());
    }

    @Override
    public long getIdLong() {
        // Read directly as a long, while the guild and SKU ids go through SnowFlake.of.
        return application.get("id").getAsLong();
    }
}
