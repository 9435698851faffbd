package io.github.lordalio.ydl.application.commands.slash;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.application.commands.reg.SlashCommandReg;
import io.github.lordalio.ydl.entities.guild.channel.GuildTextChannel;
import io.github.lordalio.ydl.entities.guild.channel.reg.GuildTextChannelReg;

import org.jetbrains.annotations.NotNull;

/**
 * Adds the text channel, read from a second JSON object that is separate from the command data
 * given to the superclass.
 */
public class SlashCommandInteraction extends SlashCommandReg {
  private final JsonObject jsonObject;

  public SlashCommandInteraction(JsonObject slashCommand, JsonObject jsonObject) {
    super(slashCommand);
    this.jsonObject = jsonObject;
  }

  /**
   * The interaction that carried the command.
   */
  @Override
  public @NotNull JsonObject getInteraction() {
    return this.jsonObject;
  }

  public @NotNull GuildTextChannel getTextChannel() {
    return new GuildTextChannelReg(this.jsonObject.getAsJsonObject("channel"));
  }
}
