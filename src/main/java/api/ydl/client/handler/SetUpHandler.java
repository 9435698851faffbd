/*
 * Fills a caller-supplied map from event name to WebSocketHandler, so that a name such as
 * "MESSAGE_CREATE" resolves to one handler instance that turns that event's data into an API
 * event. All the work happens in the constructor: it stores the YDLReg and the map, then calls
 * setupHandlers, which puts one new handler per name, each built with the same YDLReg. Each name
 * keeps a single instance, and WebSocketHandler.handle is synchronized on that instance, so events
 * of one name run one at a time while different names do not block each other.
 */
package api.ydl.client.handler;

import api.ydl.YDLReg;
import api.ydl.client.handler.event.InvalidSessionHandler;
import api.ydl.client.handler.event.PresenceUpdateHandler;
import api.ydl.client.handler.event.TypingStartHandler;
import api.ydl.client.handler.event.UserUpdateHandler;
import api.ydl.client.handler.event.WebhooksUpdateHandler;
import api.ydl.client.handler.event.channel.ChannelCreateHandler;
import api.ydl.client.handler.event.channel.ChannelDeleteHandler;
import api.ydl.client.handler.event.channel.ChannelPinsUpdateHandler;
import api.ydl.client.handler.event.channel.ChannelUpdateHandler;
import api.ydl.client.handler.event.core.ReadyHandler;
import api.ydl.client.handler.event.core.ReconnectHandler;
import api.ydl.client.handler.event.core.ResumedHandler;
import api.ydl.client.handler.event.guild.GuildBanAddHandler;
import api.ydl.client.handler.event.guild.GuildBanRemoveHandler;
import api.ydl.client.handler.event.guild.GuildCreateHandler;
import api.ydl.client.handler.event.guild.GuildDeleteHandler;
import api.ydl.client.handler.event.guild.GuildEmojisUpdateHandler;
import api.ydl.client.handler.event.guild.GuildIntegrationsUpdateHandler;
import api.ydl.client.handler.event.guild.GuildMemberAddHandler;
import api.ydl.client.handler.event.guild.GuildMemberRemoveHandler;
import api.ydl.client.handler.event.guild.GuildMemberUpdateHandler;
import api.ydl.client.handler.event.guild.GuildMembersChunkHandler;
import api.ydl.client.handler.event.guild.GuildRoleCreateHandler;
import api.ydl.client.handler.event.guild.GuildRoleDeleteHandler;
import api.ydl.client.handler.event.guild.GuildRoleUpdateHandler;
import api.ydl.client.handler.event.guild.GuildScheduledEventCreateHandler;
import api.ydl.client.handler.event.guild.GuildScheduledEventDeleteHandler;
import api.ydl.client.handler.event.guild.GuildScheduledEventUpdateHandler;
import api.ydl.client.handler.event.guild.GuildScheduledEventUserAddHandler;
import api.ydl.client.handler.event.guild.GuildScheduledEventUserRemoveHandler;
import api.ydl.client.handler.event.guild.GuildStickersUpdateHandler;
import api.ydl.client.handler.event.guild.GuildUpdateHandler;
import api.ydl.client.handler.event.integration.IntegrationCreateHandler;
import api.ydl.client.handler.event.integration.IntegrationDeleteHandler;
import api.ydl.client.handler.event.integration.IntegrationUpdateHandler;
import api.ydl.client.handler.event.interaction.InteractionCreateHandler;
import api.ydl.client.handler.event.invite.InviteCreateHandler;
import api.ydl.client.handler.event.invite.InviteDeleteHandler;
import api.ydl.client.handler.event.message.MessageCreateHandler;
import api.ydl.client.handler.event.message.MessageDeleteBulkHandler;
import api.ydl.client.handler.event.message.MessageDeleteHandler;
import api.ydl.client.handler.event.message.MessageReactionAddHandler;
import api.ydl.client.handler.event.message.MessageReactionRemoveAllHandler;
import api.ydl.client.handler.event.message.MessageReactionRemoveEmojiHandler;
import api.ydl.client.handler.event.message.MessageReactionRemoveHandler;
import api.ydl.client.handler.event.message.MessageUpdateHandler;
import api.ydl.client.handler.event.stage.StageInstanceCreateHandler;
import api.ydl.client.handler.event.stage.StageInstanceDeleteHandler;
import api.ydl.client.handler.event.stage.StageInstanceUpdateHandler;
import api.ydl.client.handler.event.thread.ThreadCreateHandler;
import api.ydl.client.handler.event.thread.ThreadDeleteHandler;
import api.ydl.client.handler.event.thread.ThreadListSyncHandler;
import api.ydl.client.handler.event.thread.ThreadMemberUpdateHandler;
import api.ydl.client.handler.event.thread.ThreadMembersUpdateHandler;
import api.ydl.client.handler.event.thread.ThreadUpdateHandler;
import api.ydl.client.handler.event.voice.VoiceServerUpdateHandler;
import api.ydl.client.handler.event.voice.VoiceStateUpdateHandler;

import java.util.Map;

public class SetUpHandler {

    /**
     * Passed unchanged to every handler built here, so all of them reach the same client through
     * getApi.
     */
    private final YDLReg api;
    /**
     * The same map object the caller passed in, filled in place; any key already present is
     * replaced by the handler put here.
     */
    private final Map<String, WebSocketHandler> handlers;

    /**
     * Both fields must be assigned before setupHandlers runs, because it reads them; a null
     * handlers map makes the first put throw NullPointerException.
     */
    public SetUpHandler(YDLReg api, Map<String, WebSocketHandler> handlers) {
        this.api = api;
        this.handlers = handlers;
        setupHandlers();
    }

    /**
     * Order only matters for a repeated key: Map.put keeps the last value, so a name put twice
     * ends up with its second handler.
     */
    private void setupHandlers() {
        // One instance serves every name that needs no processing; since handle is synchronized on
        // the instance, those names share a single lock.
        final WebSocketHandler.NoHandlerNeeded noHandlerNeeded = new WebSocketHandler.NoHandlerNeeded(api);

        // Connection and session events; INVALID_SESSION's handler always returns null, so that
        // event never reaches GuildHandler.
        handlers.put("READY", new ReadyHandler(api));
        handlers.put("RESUMED", new ResumedHandler(api));
        handlers.put("RECONNECT", new ReconnectHandler(api));
        handlers.put("INVALID_SESSION", new InvalidSessionHandler(api));

        handlers.put("CHANNEL_CREATE", new ChannelCreateHandler(api));
        handlers.put("CHANNEL_UPDATE", new ChannelUpdateHandler(api));
        handlers.put("CHANNEL_DELETE", new ChannelDeleteHandler(api));
        handlers.put("CHANNEL_PINS_UPDATE", new ChannelPinsUpdateHandler(api));
        handlers.put("THREAD_CREATE", new ThreadCreateHandler(api));
        handlers.put("THREAD_UPDATE", new ThreadUpdateHandler(api));
        handlers.put("THREAD_DELETE", new ThreadDeleteHandler(api));
        handlers.put("THREAD_LIST_SYNC", new ThreadListSyncHandler(api));
        handlers.put("THREAD_MEMBER_UPDATE", new ThreadMemberUpdateHandler(api));
        handlers.put("THREAD_MEMBERS_UPDATE", new ThreadMembersUpdateHandler(api));
        handlers.put("GUILD_CREATE", new GuildCreateHandler(api));
        handlers.put("GUILD_UPDATE", new GuildUpdateHandler(api));
        handlers.put("GUILD_DELETE", new GuildDeleteHandler(api));
        handlers.put("GUILD_BAN_ADD", new GuildBanAddHandler(api));
        handlers.put("GUILD_BAN_REMOVE", new GuildBanRemoveHandler(api));
        handlers.put("GUILD_EMOJIS_UPDATE", new GuildEmojisUpdateHandler(api));
        handlers.put("GUILD_STICKERS_UPDATE", new GuildStickersUpdateHandler(api));
        handlers.put("GUILD_INTEGRATIONS_UPDATE", new GuildIntegrationsUpdateHandler(api));
        handlers.put("GUILD_MEMBER_ADD", new GuildMemberAddHandler(api));
        handlers.put("GUILD_MEMBER_REMOVE", new GuildMemberRemoveHandler(api));
        handlers.put("GUILD_MEMBER_UPDATE", new GuildMemberUpdateHandler(api));
        handlers.put("GUILD_MEMBERS_CHUNK", new GuildMembersChunkHandler(api));
        handlers.put("GUILD_ROLE_CREATE", new GuildRoleCreateHandler(api));
        handlers.put("GUILD_ROLE_UPDATE", new GuildRoleUpdateHandler(api));
        handlers.put("GUILD_ROLE_DELETE", new GuildRoleDeleteHandler(api));
        handlers.put("GUILD_SCHEDULED_EVENT_CREATE", new GuildScheduledEventCreateHandler(api));
        handlers.put("GUILD_SCHEDULED_EVENT_UPDATE", new GuildScheduledEventUpdateHandler(api));
        handlers.put("GUILD_SCHEDULED_EVENT_DELETE", new GuildScheduledEventDeleteHandler(api));
        handlers.put("GUILD_SCHEDULED_EVENT_USER_ADD", new GuildScheduledEventUserAddHandler(api));
        handlers.put("GUILD_SCHEDULED_EVENT_USER_REMOVE", new GuildScheduledEventUserRemoveHandler(api));

        handlers.put("INTEGRATION_CREATE", new IntegrationCreateHandler(api));
        handlers.put("INTEGRATION_UPDATE", new IntegrationUpdateHandler(api));
        handlers.put("INTEGRATION_DELETE", new IntegrationDeleteHandler(api));

        handlers.put("INTERACTION_CREATE", new InteractionCreateHandler(api));

        handlers.put("INVITE_CREATE", new InviteCreateHandler(api));
        handlers.put("INVITE_DELETE", new InviteDeleteHandler(api));

        handlers.put("MESSAGE_CREATE", new MessageCreateHandler(api));
        handlers.put("MESSAGE_UPDATE", new MessageUpdateHandler(api));
        handlers.put("MESSAGE_DELETE", new MessageDeleteHandler(api));
        handlers.put("MESSAGE_DELETE_BULK", new MessageDeleteBulkHandler(api));
        handlers.put("MESSAGE_REACTION_ADD", new MessageReactionAddHandler(api));
        handlers.put("MESSAGE_REACTION_REMOVE", new MessageReactionRemoveHandler(api));
        handlers.put("MESSAGE_REACTION_REMOVE_ALL", new MessageReactionRemoveAllHandler(api));
        handlers.put("MESSAGE_REACTION_REMOVE_EMOJI", new MessageReactionRemoveEmojiHandler(api));

        // PresenceUpdateHandler returns d's guild_id, so a presence update that carries one is
        // followed by a GuildHandler.handle call with that id.
        handlers.put("PRESENCE_UPDATE", new PresenceUpdateHandler(api));

        handlers.put("STAGE_INSTANCE_CREATE", new StageInstanceCreateHandler(api));
        handlers.put("STAGE_INSTANCE_UPDATE", new StageInstanceUpdateHandler(api));
        handlers.put("STAGE_INSTANCE_DELETE", new StageInstanceDeleteHandler(api));

        // TypingStartHandler also returns d's guild_id, or null when the field is absent, in which
        // case GuildHandler is skipped.
        handlers.put("TYPING_START", new TypingStartHandler(api));

        // UserUpdateHandler always returns null, so a user update never leads to a GuildHandler
        // call.
        handlers.put("USER_UPDATE", new UserUpdateHandler(api));

        handlers.put("VOICE_STATE_UPDATE", new VoiceStateUpdateHandler(api));
        handlers.put("VOICE_SERVER_UPDATE", new VoiceServerUpdateHandler(api));

        // WebhooksUpdateHandler returns d's guild_id like the presence and typing handlers, so
        // GuildHandler sees that id as well.
        handlers.put("WEBHOOKS_UPDATE", new WebhooksUpdateHandler(api));

        // This second put for GUILD_INTEGRATIONS_UPDATE replaces the
        // GuildIntegrationsUpdateHandler put earlier, so the map keeps the no-op handler for that
        // name; swapping the two lines changes which one runs.
        handlers.put("GUILD_INTEGRATIONS_UPDATE", noHandlerNeeded);
        // No dedicated handler here: handle still reads d as a JSON object, then null comes back,
        // so nothing further happens for PRESENCES_REPLACE.
        handlers.put("PRESENCES_REPLACE", noHandlerNeeded);
    }
}
