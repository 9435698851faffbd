/*
 * Receives, through handle, the guild id that WebSocketHandler forwards after a guild event.
 */
package api.ydl.client.handler;

import api.ydl.YDLReg;

public class GuildHandler {
    private final YDLReg ydlReg;

    public GuildHandler(YDLReg ydlReg) {
        this.ydlReg = ydlReg;
    }

    public void handle(Object guildId) {

    }
}
