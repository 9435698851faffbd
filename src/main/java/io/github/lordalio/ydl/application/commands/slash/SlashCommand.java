package io.github.lordalio.ydl.application.commands.slash;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.application.commands.ApplicationCommand;
import io.github.lordalio.ydl.application.commands.option.OptionGetter;
import io.github.lordalio.ydl.application.commands.option.OptionTypeEnum;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.guild.Member;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.NonNull;

import org.jetbrains.annotations.Nullable;

/**
 * Read side of a slash command: identity from ApplicationCommand, plus the caller, the description
 * and typed option access. The getOption overloads differ only in what they return for an absent
 * option.
 */
public interface SlashCommand extends ApplicationCommand {

  /**
   * This will Get the Member obj
   *
   * @return the member obj
   */
  Member getMember();

  /**
   * This will Get the User obj
   *
   * @return the user obj
   */
  User getUser();

  /**
   * This will get the YDL Instance
   *
   * @return The YDL Instance
   */
  YDL getYDL();

  /**
   * Gets the description for this Slash Command
   */
  String getDescription();

  /**
   * This will get a single command option
   *
   * @param name Name of the arg you want to get
   * @return Option Getter Obj use this to get the option you requested for
   */
  OptionGetter getOption(String name);

  /**
   * This will get all command options
   *
   * @return A list of All the command options
   */
  @Nullable
  List<OptionGetter> getOptions();

  /**
   * This will get all command options by name
   *
   * @param name The name of the option you want to get
   * @return A List of option Getters filtered by the name, empty when none matches
   */
  @Nullable
  List<OptionGetter> getOptionsByName(String name);

  /**
   * This will get all command options by OptionTypeEnum
   *
   * @param type OptionType of the option that you want to filter by
   * @return A List of option Getters filtered by the OptionType, empty when none matches
   */
  @Nullable
  List<OptionGetter> getOptionsByType(OptionTypeEnum type);

  <T> T getOption(String optionName, @NonNull Function<? super OptionGetter, ? extends T> decoder);

  /**
   * Returns the fallback when the option is absent. The decoder is applied only to a present
   * option.
   */
  @Nullable
  <T> T getOption(
      String optionName,
      @Nullable T fallback,
      @NonNull Function<? super OptionGetter, ? extends T> decoder);

  /**
   * The supplier is invoked only when the option is absent. A null supplier means a null result.
   */
  @Nullable
  <T> T getOption(
      String optionName,
      @Nullable Supplier<? extends T> fallbackSupplier,
      @NonNull Function<? super OptionGetter, ? extends T> decoder);

  <T> T getOption(
      String optionName,
      @NonNull Function<? super OptionGetter, ? extends T> decoder,
      T defaultValue);

  <T> T getOption(
      String optionName,
      @Nullable T fallback,
      @NonNull Function<? super OptionGetter, ? extends T> decoder,
      T defaultValue);

  <T> T getOption(
      String optionName,
      @Nullable Supplier<? extends T> fallbackSupplier,
      @NonNull Function<? super OptionGetter, ? extends T> decoder,
      T defaultValue);
}
