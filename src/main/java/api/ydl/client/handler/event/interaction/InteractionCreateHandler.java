package api.ydl.client.handler.event.interaction;

import api.ydl.YDLReg;
import api.ydl.client.events.interaction.InteractionCreate;
import api.ydl.client.handler.WebSocketHandler;

import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;
import io.github.lordalio.ydl.application.interaction.InteractionType;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

/**
 * Controls the INTERACTION_CREATE event
 */
public class InteractionCreateHandler extends WebSocketHandler {
    /**
     * Mandatory constructor
     *
     * @param api The YDLReg instance
     */
    public InteractionCreateHandler(YDLReg api) {
        super(api);
    }

    @Override
    protected @Nullable Long handleInternally(JsonObject data) {
        getApi().apiHandler(new InteractionCreate(data, getApi()));
        // An application command's own data is the command, the rest the interaction.
        if (data.get("type").getAsInt() == InteractionType.APPLICATION_COMMAND.getType())
            getApi().slashCommand(new SlashCommandInteraction(data.getAsJsonObject("data"), data));
        return guildId(data);
    }
}
