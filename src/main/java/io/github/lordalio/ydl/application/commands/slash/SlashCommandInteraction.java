/*
 * Pairs a slash command's JSON with the interaction JSON that carried it. The parent reads name,
 * type and options from the command JSON, but overriding getInteraction redirects its member,
 * user, guild and application id reads to the interaction JSON.
 */
package io.github.lordalio.ydl.application.commands.slash;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.application.commands.reg.SlashCommandReg;
import io.github.lordalio.ydl.entities.guild.channel.GuildTextChannel;
import io.github.lordalio.ydl.entities.guild.channel.reg.GuildTextChannelReg;

import org.jetbrains.annotations.NotNull;

public class SlashCommandInteraction extends SlashCommandReg {
  private final JsonObject interaction;

  public SlashCommandInteraction(JsonObject slashCommand, JsonObject interaction) {
    super(slashCommand);
    this.interaction = interaction;
  }

  /**
   * The interaction that carried the command.
   */
  @Override
  public @NotNull JsonObject getInteraction() {
    return this.interaction;
  }

  public @NotNull GuildTextChannel getTextChannel() {
    // The channel is read only from the interaction JSON, never from the command JSON.
    return new GuildTextChannelReg(this.interaction.getAsJsonObject("channel"));
  }
}
