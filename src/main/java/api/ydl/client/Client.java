/*
 * Keeps its YDLReg and passes raw JSON for the current user and each guild to registry
 * constructors on new threads.
 */
package api.ydl.client;

import api.ydl.YDLReg;

import com.google.gson.JsonObject;

import gnu.trove.map.TLongObjectMap;

import io.github.lordalio.ydl.entities.reg.GuildReg;
import io.github.lordalio.ydl.entities.reg.SelfUserReg;

import org.jetbrains.annotations.NotNull;

public class Client {

    private final YDLReg api;

    public Client (YDLReg api){
        this.api = api;
    }

    public YDLReg getApi() {
        return api;
    }

    public void setSelf(JsonObject self){
        // Returns at once; the built object is not kept, so only its constructor's effects count.
        new Thread(() -> new SelfUserReg(self)).start();
    }

    public void setGuilds(@NotNull TLongObjectMap<JsonObject> distinctGuilds){
        new Thread(() -> {
            // One thread builds the guilds one after another.
            for (JsonObject guild: distinctGuilds.valueCollection()) {
                new GuildReg(guild);
            }
        }).start();
    }

}
