/*
 * Read-only description of an application: each getter returns one attribute, and extending
 * SnowFlake gives it an identifier.
 */
package api.ydl.client;

import api.ydl.client.object.Team;

import io.github.lordalio.ydl.Flags;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Application extends SnowFlake {

    String getName();
    String getIcon();
    String getDescription();
    List<String> getRPCOrigins();
    boolean isBotPublic();
    boolean isBotRequireCodeGrant();
    String getTermsOfService();
    String getPrivacyPolicy();
    @NotNull User getOwner();
    String getSummary();
    String getVerfiyKey();
    @NotNull Team getTeam();
    /**
     * Though named with Long, these return SnowFlake objects, declared never null.
     */
    @NotNull SnowFlake getGuildIdLong();
    @NotNull SnowFlake getPrimarySkuIdLong();
    String getSlug();
    String getCoverImage();
    Flags @NotNull [] getFlags();

}
