/*
 * Presents a guild text channel's JSON object through GuildTextChannel and routes message work to
 * one MessageRestApi that every instance shares. The getters read their JSON field on each call.
 * Send and delete return lambdas, so no request is made until the returned action runs, while both
 * getMessage overloads and getMessages call the API at once. Every request takes the channel id
 * from getIdLong.
 */
package io.github.lordalio.ydl.entities.guild.channel.reg;

import api.ydl.action.Action;
import api.ydl.action.MessageAction;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;
import io.github.lordalio.ydl.entities.guild.Message;
import io.github.lordalio.ydl.entities.guild.channel.GuildTextChannel;
import io.github.lordalio.ydl.snowflake.SnowFlake;
import io.github.lordalio.ydl.util.Verify;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.RestApiHandler;
import rest.api.MessageRestApi;

public record GuildTextChannelReg(JsonObject text) implements GuildTextChannel {

    /**
     * Created once when the class initialises, so all channel records send through the same
     * handler.
     */
    static @NotNull MessageRestApi messageRestApi = new RestApiHandler().getMessageRestApi();

    @Override
    @NotNull
    public MessageAction sendMessage(String message) {
        // The lambda holds the message text, and getIdLong is read only when the action runs, so
        // an action that is never run makes no request.
        return () -> messageRestApi.sendMessage(getIdLong(), message);
    }

    @Override
    @NotNull
    public MessageAction sendEmbedMessage(@NotNull EmbedBuilder embedBuilder) {
        return () -> messageRestApi.sendEmbedMessage(getIdLong(), embedBuilder);
    }

    @Override
    @NotNull
    public SnowFlake getGuildIdLong() {
        return SnowFlake.of(text.get("guild_id").getAsString());
    }

    @Override
    public String getName() {
        return text.get("name").getAsString();
    }

    @NotNull
    @Override
    public String getTopic() {
        var topic = text.get("topic").getAsString();
        Verify.checkIfNull(topic,"Topic is null");
        return topic;
    }

    @Override
    public boolean isNSFW() {
        return text.get("nsfw").getAsBoolean();
    }

    @Override
    public long getPosition() {
        return text.get("position").getAsLong();
    }

    @Override
    public long getCreatedAt() {
        return text.get("created_at").getAsLong();
    }

    @NotNull
    @Override
    public SnowFlake getLastMessageIdLong() {
        var lastMessageId = text.get("last_message_id").getAsString();
        Verify.checkIfNull(lastMessageId,"Last message id is null");
        return SnowFlake.of(lastMessageId);
    }

    @NotNull
    @Override
    public SnowFlake getLastPinTimestampLong() {
        // The pin timestamp is an ISO time, given as the snowflake of that moment: its milliseconds
        // since Discord's epoch, 2015-01-01, shifted 22 bits to the left as in an id.
        var lastPinTimestamp = text.get("last_pin_timestamp").getAsString();
        Verify.checkIfNull(lastPinTimestamp,"Last pin timestamp is null");
        // For a pin one second after that epoch, the subtraction leaves 1000 and the shift gives
        // 1000 × 4194304 = 4194304000. The string must carry a zone offset, or parse throws
        // DateTimeParseException.
        final long pinned = (ZonedDateTime.parse(lastPinTimestamp).toInstant().toEpochMilli() - 1420070400000L) << 22;
        // The lambda acts as a SnowFlake whose id method returns the computed value.
        return () -> pinned;
    }

    @NotNull
    @Override
    public SnowFlake getParentIdLong() {
        var parentId = text.get("parent_id").getAsString();
        Verify.checkIfNull(parentId,"Parent id is null");
        return SnowFlake.of(parentId);
    }

    @NotNull
    @Override
    public Message getMessage(@NotNull String messageId) {
        return messageRestApi.getMessage(getIdLong(), messageId);
    }

    @NotNull
    @Override
    public Message getMessage(long messageId) {
        // Both overloads end in the String one, so the id reaches the REST call as decimal text.
        return getMessage(Long.toString(messageId));
    }

    @NotNull
    @Override
    public Message getMessages() {
        return messageRestApi.getNewestMessage(getIdLong());
    }

    @Nullable
    @Override
    public Action deleteMessage(@NotNull String messageId) {
        return () -> messageRestApi.deleteMessage(getIdLong(), messageId);
    }

    @Nullable
    @Override
    public Action deleteMessage(long messageId) {
        return deleteMessage(Long.toString(messageId));
    }

    @Nullable
    @Override
    public Action deleteMessages(int min, int max) {
        // The code here does not check min and max, so their range is left to the REST call.
        return () -> messageRestApi.deleteMessages(getIdLong(), min, max);
    }

    @Override
    public long getIdLong() {
        return text.get("id").getAsLong();
    }

}
