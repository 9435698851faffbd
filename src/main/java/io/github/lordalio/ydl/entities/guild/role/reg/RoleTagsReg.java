package io.github.lordalio.ydl.entities.guild.role.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.role.RoleTags;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;

/**
 * Role tags view over JSON. The premium subscriber tag is sent as a key whose value is null, so
 * only its presence counts.
 */
public record RoleTagsReg(JsonObject tags) implements RoleTags {

    @Override
    public @NotNull SnowFlake getBotIdLong() {
        return SnowFlake.of(tags.get("bot_id").getAsString());
    }

    @Override
    public @NotNull SnowFlake getIntegrationIdLong() {
        return SnowFlake.of(tags.get("integration_id").getAsString());
    }

    @Override
    public boolean isPremiumSubscriberRole() {
        return tags.has("premium_subscriber");
    }
}
