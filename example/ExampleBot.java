import api.ydl.client.event.YDLEventAdapter;
import api.ydl.client.events.core.Ready;
import api.ydl.client.events.message.MessageCreate;

import io.github.lordalio.ydl.Status;
import io.github.lordalio.ydl.YDLBotBuilder;
import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;
import io.github.lordalio.ydl.entities.Guild;

/**
 * An example bot: it prints the ready user and guilds and each message it gets, and answers the
 * slash command "echo" with its "text" option. The README shows how to run it against the
 * stand-in in stubs/, whose token and guild id it uses.
 */
public class ExampleBot extends YDLEventAdapter {

    public static void main(String[] args) throws Exception {
        YDLBotBuilder.setUpBot("stand-in-token", "100000000000000001")
                .setStatus(Status.ONLINE)
                .setEventListeners(new ExampleBot())
                .build();
    }

    @Override
    public void onReady(Ready event) {
        System.out.println("Ready as " + event.getUser().getUserName() + " in guilds "
                + event.getGuilds().stream().map(Guild::getIdLong).toList());
    }

    @Override
    public void onMessageCreate(MessageCreate event) {
        System.out.println("Message: " + event.getMessage());
    }

    @Override
    public void onSlashCommand(SlashCommandInteraction event) {
        if (event.getName().equals("echo"))
            event.reply(event.getOption("text").getAsString()).queue();
    }
}
