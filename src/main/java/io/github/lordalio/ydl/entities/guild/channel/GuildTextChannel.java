package io.github.lordalio.ydl.entities.guild.channel;

import api.ydl.CheckReturnValue;
import api.ydl.action.Action;
import api.ydl.action.MessageAction;

import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;
import io.github.lordalio.ydl.entities.guild.Message;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A text channel inside a guild. The send methods are marked CheckReturnValue, so the returned
 * action is meant to be used, not dropped.
 */
public interface GuildTextChannel extends SnowFlake {
    @CheckReturnValue
    @NotNull
    MessageAction sendMessage(String message);
    @CheckReturnValue
    @NotNull
    MessageAction sendEmbedMessage(EmbedBuilder embedBuilder);
    @NotNull
    SnowFlake getGuildIdLong();
    String getName();
    String getTopic();
    boolean isNSFW();
    long getPosition();
    long getCreatedAt();
    @NotNull
    SnowFlake getLastMessageIdLong();
    @NotNull
    SnowFlake getLastPinTimestampLong();
    @NotNull
    SnowFlake getParentIdLong();
    /**
     * Fixed to GUILD_TEXT, so implementations never read the type from data.
     */
    @NotNull
    default ChannelType getType() {
        return ChannelType.GUILD_TEXT;
    }

    @NotNull
    Message getMessage(@NotNull String messageId);

    @NotNull
    Message getMessage(long messageId);

    /**
     * The channel's newest message: the return type holds one message, so this is the first of
     * the channel's messages as the REST API lists them, newest first. A channel with no messages
     * throws IndexOutOfBoundsException.
     */
    @NotNull
    Message getMessages();


    /**
     * Delete results are nullable, so callers check for null before using the action.
     */
    @Nullable
    Action deleteMessage(@NotNull String messageId);

    @Nullable
    Action deleteMessage(long messageId);

    /**
     * Deletes the channel's messages from the min-th to the max-th newest (1 is the newest), both
     * included, in one bulk delete when the action is queued. The REST API takes 2 to 100 messages
     * at once and refuses the call otherwise.
     */
    @Nullable
    Action deleteMessages(int min, int max);

}
