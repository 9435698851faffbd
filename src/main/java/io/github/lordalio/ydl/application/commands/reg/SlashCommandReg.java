package io.github.lordalio.ydl.application.commands.reg;

import api.ydl.CheckReturnValue;
import api.ydl.YDLReg;
import api.ydl.action.ReplyAction;
import api.ydl.action.reg.ReplyActionReg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.lordalio.ydl.YDL;
import io.github.lordalio.ydl.application.commands.option.CommandType;
import io.github.lordalio.ydl.application.commands.option.OptionGetter;
import io.github.lordalio.ydl.application.commands.option.OptionTypeEnum;
import io.github.lordalio.ydl.application.commands.reply.IReply;
import io.github.lordalio.ydl.application.commands.slash.SlashCommand;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.entities.User;
import io.github.lordalio.ydl.entities.embed.builder.EmbedBuilder;
import io.github.lordalio.ydl.entities.guild.Member;
import io.github.lordalio.ydl.entities.guild.reg.MemberReg;
import io.github.lordalio.ydl.entities.reg.GuildReg;
import io.github.lordalio.ydl.entities.reg.UserReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.RestApiHandler;
import rest.api.MessageRestApi;

/**
 * Slash command backed by the interaction JSON. Getters read their key on each call and throw if
 * the key is missing or has another JSON type.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection", "BooleanMethodIsAlwaysInverted", "LombokGetterMayBeUsed"})
public class SlashCommandReg implements SlashCommand, IReply {
    private final JsonObject command;
    private final static String optionsName = "options";
    // Each instance builds its own REST handler, and replies go through it.
    private final MessageRestApi messageRestApi = new RestApiHandler().getMessageRestApi();

    public SlashCommandReg(JsonObject command) {
        this.command = command;
    }

    /**
     * The JSON that the member, user and guild are read from, and that a reply answers: here the
     * command's own JSON.
     */
    public @NotNull JsonObject getInteraction() {
        return this.command;
    }

    /**
     * This will Get the Member obj
     *
     * @return the member obj
     */
    @Override
    public @NotNull Member getMember() {
        return new MemberReg(getInteraction().get("member").getAsJsonObject());
    }

    /**
     * This will Get the User obj
     *
     * @return the user obj
     */
    @Override
    public @NotNull User getUser() {
        // In a guild the user comes inside the member; elsewhere it stands on its own.
        final JsonObject interaction = getInteraction();
        return new UserReg((interaction.has("member") ? interaction.getAsJsonObject("member") : interaction).getAsJsonObject("user"));
    }

    /**
     * This will Get the Command Type
     *
     * @return the Command Type
     * @see ApplicationCommand#getCommandType()
     */
    @Override
    public @Nullable CommandType getCommandType() {
        return CommandType.getCommandType(this.command.get("type").getAsInt());
    }

    /**
     * This will Get the Application Id Long obj
     *
     * @return the Application Id obj
     * @see ApplicationCommand#getApplicationIdLong()
     */
    @Override
    public @NotNull
    SnowFlake getApplicationIdLong() {
        return SnowFlake.of(getInteraction().get("application_id").getAsString());
    }

    /**
     * This will Get the Guild obj
     *
     * @return Guild obj
     */
    @Override
    public @NotNull Guild getGuild() {
        return new GuildReg(getInteraction().get("guild").getAsJsonObject());
    }

    /**
     * This will Get the Slash Command Name
     *
     * @return Name of the Slash Command
     */
    @Override
    public String getName() {
        return this.command.get("name").getAsString();
    }

    /**
     * This will Get the Default Permission if this value is set it means it will be disabled for everyone
     * if the value is false it means registering the app will be enabled for everyone.
     *
     * @return if the Default Permission is enabled will return true otherwise false
     */
    @Override
    public boolean isSetToDefaultPermissions() {
        return this.command.get("default_permissions").getAsBoolean();
    }

    /**
     * This will return the version of the Slash Command
     *
     * @return the Slash Command Version
     */
    @Override
    public @NotNull
    SnowFlake getVersionLong() {
        return SnowFlake.of(this.command.get("version").getAsString());
    }

    /**
     * This will return the id of the Application Command
     *
     * @return the Application Command Id
     */
    @Override
    public long getIdLong() {
        return this.command.get("id").getAsLong();
    }

    @Override
    public @NotNull YDL getYDL() {
        // A new YDLReg is created on every call, so callers get a fresh instance each time.
        return new YDLReg();
    }

    /**
     * Gets the description for this Slash Command
     */
    @Override
    public String getDescription() {
        return this.command.get("description").getAsString();
    }

    /**
     * This will get a single command option
     *
     * @param name Name of the arg you want to get
     * @return Option Getter Obj use this to get the option you requested for
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public @NotNull
    OptionGetter getOption(String name) {
        // The getter receives the whole command object, the named option's own type and the wanted name.
        final JsonObject named = OptionGetter.find(this.command, name);
        return new OptionGetter(this.command, named == null ? null : OptionTypeEnum.getOptionType(named.get("type").getAsInt()), name);
    }

    /**
     * This will get all command options
     *
     * @return A list of All the command options
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public @Nullable List<OptionGetter> getOptions() {
        List<OptionGetter> options = new ArrayList<>();
        // Throws if the command has no "options" key. An empty array gives an empty list.
        for (JsonElement jsonElement : this.command.get(optionsName).getAsJsonArray()) {
            OptionGetter optionGetter = getOption(jsonElement.getAsJsonObject().get("name").getAsString());
            if (optionGetter.isPresent()) {
                options.add(optionGetter);
            } else {
                // A single absent option makes the whole result null and drops the options already
                // gathered.
                return null;
            }
        }
        return options;
    }

    /**
     * This will get all command options by name
     *
     * @param name The name of the option you want to get
     * @return A List of option Getters filtered by the name, empty when none matches
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public @Nullable List<OptionGetter> getOptionsByName(String name) {
        List<OptionGetter> options = new ArrayList<>();
        // Like getOptions, this throws when the "options" key is missing.
        for (JsonElement jsonElement : this.command.get(optionsName).getAsJsonArray()) {
            OptionGetter optionGetter = getOption(jsonElement.getAsJsonObject().get("name").getAsString());
            if (optionGetter.isPresent() && optionGetter.getName().equals(name)) {
                options.add(optionGetter);
            }
        }
        return options;
    }

    /**
     * This will get all command options by OptionTypeEnum
     *
     * @param type OptionType of the option that you want to filter by
     * @return A List of option Getters filtered by the OptionType, empty when none matches
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public @Nullable List<OptionGetter> getOptionsByType(OptionTypeEnum type) {
        List<OptionGetter> options = new ArrayList<>();
        for (JsonElement jsonElement : this.command.get(optionsName).getAsJsonArray()) {
            OptionGetter optionGetter = getOption(jsonElement.getAsJsonObject().get("name").getAsString());
            if (optionGetter.isPresent() && optionGetter.getType().equals(type)) {
                options.add(optionGetter);
            }
        }
        return options;
    }

    // Presence is not checked here, so the decoder receives the getter whether or not the option
    // exists.
    @Override
    public <T> T getOption(
            String optionName, @NotNull Function<? super OptionGetter, ? extends T> decoder) {
        return decoder.apply(getOption(optionName));
    }

    // The decoder runs only for a present option. Otherwise the fallback is returned, and it may
    // be null.
    @Override
    @Nullable
    public <T> T getOption(
            String optionName,
            @Nullable T fallback,
            @NotNull Function<? super OptionGetter, ? extends T> decoder) {
        var option = getOption(optionName);
        if (option.isPresent()) {
            return decoder.apply(option);
        } else {
            return fallback;
        }
    }

    // The supplier is called only when the option is absent, so a costly fallback is built only if
    // needed. A null supplier gives null.
    @Override
    @Nullable
    public <T> T getOption(
            String optionName,
            @Nullable Supplier<? extends T> fallbackSupplier,
            @NotNull Function<? super OptionGetter, ? extends T> decoder) {
        var option = getOption(optionName);
        if (option.isPresent()) {
            return decoder.apply(option);
        } else if (fallbackSupplier != null) {
            return fallbackSupplier.get();
        } else {
            return null;
        }
    }

    // Absent option gives defaultValue. Unlike the fallback overload, the default is not marked
    // nullable.
    @Override
    public <T> T getOption(
            String optionName,
            @NotNull Function<? super OptionGetter, ? extends T> decoder,
            T defaultValue) {
        var option = getOption(optionName);
        if (option.isPresent()) {
            return decoder.apply(option);
        } else {
            return defaultValue;
        }
    }

    // A non-null fallback wins over defaultValue. For example, with the option absent, fallback
    // null and defaultValue 5, the result is 5; with fallback 3 it is 3.
    @Override
    public <T> T getOption(
            String optionName,
            @Nullable T fallback,
            @NotNull Function<? super OptionGetter, ? extends T> decoder,
            T defaultValue) {
        var option = getOption(optionName);
        if (option.isPresent()) {
            return decoder.apply(option);
        } else if (fallback != null) {
            return fallback;
        } else {
            return defaultValue;
        }
    }

    // The supplier is preferred over defaultValue and is only called for an absent option.
    // defaultValue is used when the supplier itself is null.
    @Override
    public <T> T getOption(
            String optionName,
            @Nullable Supplier<? extends T> fallbackSupplier,
            @NotNull Function<? super OptionGetter, ? extends T> decoder,
            T defaultValue) {
        var option = getOption(optionName);
        if (option.isPresent()) {
            return decoder.apply(option);
        } else if (fallbackSupplier != null) {
            return fallbackSupplier.get();
        } else {
            return defaultValue;
        }
    }

    // Wraps the built Request in a ReplyAction. The caller is expected to use the returned action.
    @Override
    @CheckReturnValue
    @Nullable
    public ReplyAction reply(String message) {
        return new ReplyActionReg(this.messageRestApi.reply(message, this));
    }

    @Override
    @CheckReturnValue
    @Nullable
    public ReplyAction replyEmbed(EmbedBuilder embed) {
        // Same path as reply, with the embed passed to the REST api instead of text.
        return new ReplyActionReg(this.messageRestApi.replyEmbed(embed, this));
    }
}
