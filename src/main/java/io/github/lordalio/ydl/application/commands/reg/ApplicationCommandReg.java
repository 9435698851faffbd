/*
 * Exposes an application command backed by one Gson JsonObject, which is also handed to the
 * option-data parent so both read from the same source. Each getter reads its key again on every
 * call, so nothing is cached, and a missing or mistyped key fails only when its getter runs.
 */
package io.github.lordalio.ydl.application.commands.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.application.commands.ApplicationCommand;
import io.github.lordalio.ydl.application.commands.option.CommandType;
import io.github.lordalio.ydl.application.commands.option.reg.ApplicationOptionDataReg;
import io.github.lordalio.ydl.entities.Guild;
import io.github.lordalio.ydl.entities.reg.GuildReg;
import io.github.lordalio.ydl.snowflake.SnowFlake;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "LombokGetterMayBeUsed"})
public class ApplicationCommandReg extends ApplicationOptionDataReg implements ApplicationCommand {
    private final JsonObject command;

    public ApplicationCommandReg(JsonObject command) {
        super(command);
        this.command = command;
    }


    @Nullable
    @Override
    public CommandType getCommandType() {
        // The type is stored as an int code and mapped through CommandType; the method is marked
        // @Nullable, so callers must handle a null result.
        return CommandType.getCommandType(command.get("type").getAsInt());
    }

    @Override
    public @NotNull
    SnowFlake getApplicationIdLong() {
        // The application id is read as a string and wrapped by SnowFlake.of, while getIdLong
        // reads the command id as a raw long.
        return SnowFlake.of(command.get("application_id").getAsString());
    }

    @Override
    public @NotNull
    Guild getGuild() {
        return new GuildReg(command.getAsJsonObject("guild"));
    }

    @Override
    public String getName() {
        return this.command.get("name").getAsString();
    }

    @Override
    public boolean isSetToDefaultPermissions() {
        return this.command.get("default_permissions").getAsBoolean();
    }

    @Override
    public @NotNull
    SnowFlake getVersionLong() {
        return SnowFlake.of(this.command.get("version").getAsString());
    }

    @Override
    public long getIdLong() {
        return this.command.get("id").getAsLong();
    }
}
