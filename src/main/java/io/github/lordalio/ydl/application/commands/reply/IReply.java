package io.github.lordalio.ydl.application.commands.reply;

import api.ydl.CheckReturnValue;
import api.ydl.action.ReplyAction;

import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;

/**
 * Answers an interaction with a message; the answer is sent when the returned action is queued.
 */
public interface IReply {

    @CheckReturnValue
    ReplyAction reply(String message);

    @CheckReturnValue
    ReplyAction replyEmbed(EmbedBuilder embed);
}
