/*
 * Gives event listeners a base with one empty method per event kind, so a subclass overrides only
 * the ones it needs. onEvent passes each event first to onGeneralEvent, then finds a handler by
 * reflection from the event's runtime class name and invokes it on the same instance, on the
 * caller's thread. An event with no matching handler stops after onGeneralEvent, and a handler
 * that throws is logged instead of rethrown. The one shared piece of state is a static logger.
 */
package api.ydl.client.event;

import api.ydl.client.events.InvalidSession;
import api.ydl.client.events.PresenceUpdate;
import api.ydl.client.events.TypingStart;
import api.ydl.client.events.UserUpdate;
import api.ydl.client.events.WebhooksUpdate;
import api.ydl.client.events.channel.ChannelCreate;
import api.ydl.client.events.channel.ChannelDelete;
import api.ydl.client.events.channel.ChannelPinsUpdate;
import api.ydl.client.events.channel.ChannelUpdate;
import api.ydl.client.events.core.Ready;
import api.ydl.client.events.core.Resumed;
import api.ydl.client.events.guild.GuildBanAdd;
import api.ydl.client.events.guild.GuildBanRemove;
import api.ydl.client.events.guild.GuildCreate;
import api.ydl.client.events.guild.GuildDelete;
import api.ydl.client.events.guild.GuildEmojisUpdate;
import api.ydl.client.events.guild.GuildIntegrationsUpdate;
import api.ydl.client.events.guild.GuildMemberAdd;
import api.ydl.client.events.guild.GuildMemberRemove;
import api.ydl.client.events.guild.GuildMemberUpdate;
import api.ydl.client.events.guild.GuildMembersChunk;
import api.ydl.client.events.guild.GuildRoleCreate;
import api.ydl.client.events.guild.GuildRoleDelete;
import api.ydl.client.events.guild.GuildRoleUpdate;
import api.ydl.client.events.guild.GuildScheduledEventCreate;
import api.ydl.client.events.guild.GuildScheduledEventDelete;
import api.ydl.client.events.guild.GuildScheduledEventUpdate;
import api.ydl.client.events.guild.GuildScheduledEventUserAdd;
import api.ydl.client.events.guild.GuildScheduledEventUserRemove;
import api.ydl.client.events.guild.GuildStickersUpdate;
import api.ydl.client.events.guild.GuildUpdate;
import api.ydl.client.events.integration.IntegrationCreate;
import api.ydl.client.events.integration.IntegrationDelete;
import api.ydl.client.events.integration.IntegrationUpdate;
import api.ydl.client.events.interaction.InteractionCreate;
import api.ydl.client.events.invite.InviteCreate;
import api.ydl.client.events.invite.InviteDelete;
import api.ydl.client.events.message.MessageCreate;
import api.ydl.client.events.message.MessageDelete;
import api.ydl.client.events.message.MessageDeleteBulk;
import api.ydl.client.events.message.MessageReactionAdd;
import api.ydl.client.events.message.MessageReactionRemove;
import api.ydl.client.events.message.MessageReactionRemoveAll;
import api.ydl.client.events.message.MessageReactionRemoveEmoji;
import api.ydl.client.events.message.MessageUpdate;
import api.ydl.client.events.stage.StageInstanceCreate;
import api.ydl.client.events.stage.StageInstanceDelete;
import api.ydl.client.events.stage.StageInstanceUpdate;
import api.ydl.client.events.thread.ThreadCreate;
import api.ydl.client.events.thread.ThreadDelete;
import api.ydl.client.events.thread.ThreadListSync;
import api.ydl.client.events.thread.ThreadMemberUpdate;
import api.ydl.client.events.thread.ThreadMembersUpdate;
import api.ydl.client.events.thread.ThreadUpdate;
import api.ydl.client.events.voice.VoiceServerUpdate;
import api.ydl.client.events.voice.VoiceStateUpdate;

import io.github.lordalio.ydl.application.commands.slash.SlashCommandInteraction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * onEvent searches only the public methods that YDLEventAdapter declares or inherits, so a handler
 * declared only in a subclass is never reached by it, and a default handler here made non-public
 * would no longer be found even when a subclass overrides it.
 */
public abstract class YDLEventAdapter implements YDLEventListener {
    /**
     * Static, so every subclass instance logs handler failures under this class's name rather than
     * its own.
     */
    private static final Logger logger = LoggerFactory.getLogger(YDLEventAdapter.class);

    /**
     * Runs for every non-null event before the type-specific handler, including events that have
     * none; overriding it sees the whole stream in one place.
     */
    public void onGeneralEvent(final GeneralEvent event){}

    public void onSystemLoad(final SystemLoader event){}

    /**
     * Reached through onEvent only when the event's runtime class is exactly Ready; as with every
     * handler here, the empty default makes overriding optional.
     */
    public void onReady(final Ready event) {}

    public void onResumed(final Resumed event) {}

    public void onInvalidSession(final InvalidSession event) {}

    public void onInteractionCreate(final InteractionCreate event) {}

    public void onSlashCommand(final SlashCommandInteraction event) {}

    /**
     * Matching uses the simple class name together with the exact parameter type, so of two event
     * classes named ChannelCreate in different packages, both look up this name but only the one
     * matching this parameter type is invoked.
     */
    public void onChannelCreate(final ChannelCreate event) {}

    public void onChannelUpdate(final ChannelUpdate event) {}

    public void onChannelDelete(final ChannelDelete event) {}

    public void onChannelPinsUpdate(final ChannelPinsUpdate event) {}

    public void onThreadCreate(final ThreadCreate event) {}

    public void onThreadUpdate(final ThreadUpdate event) {}

    public void onThreadDelete(final ThreadDelete event) {}

    public void onThreadListSync(final ThreadListSync event) {}

    public void onThreadMemberUpdate(final ThreadMemberUpdate event) {}

    public void onThreadMembersUpdate(final ThreadMembersUpdate event) {}

    public void slashCommandInteraction(final SlashCommandInteraction event) {}

    public void onGuildCreate(final GuildCreate event) {}

    public void onGuildUpdate(final GuildUpdate event) {}

    public void onGuildDelete(@NotNull final GuildDelete event) {}

    public void onGuildBanAdd(@NotNull final GuildBanAdd event) {}

    public void onGuildBanRemove(@NotNull final GuildBanRemove event) {}

    public void onGuildEmojisUpdate(@NotNull final GuildEmojisUpdate event) {}

    public void onGuildStickersUpdate(@NotNull final GuildStickersUpdate event) {}

    public void onGuildIntegrationsUpdate(final GuildIntegrationsUpdate event) {}

    public void onGuildMemberAdd(@NotNull final GuildMemberAdd event) {}

    public void onGuildMemberRemove(@NotNull final GuildMemberRemove event) {}

    public void onGuildMemberUpdate(@NotNull final GuildMemberUpdate event) {}

    public void onGuildMembersChunk(@NotNull final GuildMembersChunk event) {}

    public void onGuildRoleCreate(@NotNull final GuildRoleCreate event) {}

    public void onGuildRoleUpdate(@NotNull final GuildRoleUpdate event) {}

    public void onGuildRoleDelete(@NotNull final GuildRoleDelete event) {}

    public void onGuildScheduledEventCreate(@NotNull final GuildScheduledEventCreate event) {}

    public void onGuildScheduledEventUpdate(@NotNull final GuildScheduledEventUpdate event) {}

    public void onGuildScheduledEventDelete(@NotNull final GuildScheduledEventDelete event) {}

    public void onGuildScheduledEventUserAdd(@NotNull final GuildScheduledEventUserAdd event) {}

    public void onGuildScheduledEventUserRemove(@NotNull final GuildScheduledEventUserRemove event) {}

    public void onIntegrationCreate(@NotNull final IntegrationCreate event) {}

    public void onIntegrationUpdate(@NotNull final IntegrationUpdate event) {}

    public void onIntegrationDelete(@NotNull final IntegrationDelete event) {}

    public void onInviteCreate(@NotNull final InviteCreate event) {}

    public void onInviteDelete(@NotNull final InviteDelete event) {}

    /**
     * An override must take MessageCreate itself; a method taking a narrower type overloads
     * instead, and onEvent keeps invoking this empty one.
     */
    public void onMessageCreate(final MessageCreate event) {}

    public void onMessageUpdate(final MessageUpdate event) {}

    public void onMessageDelete(final MessageDelete event) {}

    public void onMessageDeleteBulk(final MessageDeleteBulk event) {}

    /**
     * The event object arrives exactly as passed to onEvent; the same instance went to
     * onGeneralEvent first, so any change made there is visible here.
     */
    public void onMessageReactionAdd(final MessageReactionAdd event) {}

    public void onMessageReactionRemove(final MessageReactionRemove event) {}

    public void onMessageReactionRemoveAll(final MessageReactionRemoveAll event) {}

    public void onMessageReactionRemoveEmoji(final MessageReactionRemoveEmoji event) {}

    public void onPresenceUpdate(final PresenceUpdate event) {}

    public void onStageInstanceCreate(final StageInstanceCreate event) {}

    public void onStageInstanceUpdate(final StageInstanceUpdate event) {}

    public void onStageInstanceDelete(final StageInstanceDelete event) {}

    public void onTypingStart(final TypingStart event) {}

    public void onUserUpdate(final UserUpdate event) {}

    public void onVoiceStateUpdate(final VoiceStateUpdate event) {}

    public void onVoiceServerUpdate(final VoiceServerUpdate event) {}

    /**
     * getMethod returns a single method, so each event triggers at most one lookup-based handler
     * call in addition to the direct onGeneralEvent call.
     */
    public void onWebhooksUpdate(final WebhooksUpdate event) {}

    /**
     * Each event goes first to onGeneralEvent and then to the handler named "on" plus its runtime
     * class's simple name. An event with no matching public method gets no handler.
     */
    @Override public void onEvent(@NotNull GeneralEvent event) {
        // Called outside the try, so an exception thrown here propagates out of onEvent and the
        // type-specific handler does not run.
        onGeneralEvent(event);
        // getClass gives the runtime class, not the declared one, and a null event throws
        // NullPointerException here, after onGeneralEvent(null) has already run. For a class
        // FooCreate that extends MessageCreate, the lookup is onFooCreate(FooCreate), which finds
        // nothing, not onMessageCreate.
        final Class<?> clazz = event.getClass();
        // The try spans both lookup and invoke, and the handler runs synchronously, so onEvent
        // returns only after the handler finishes or fails.
        try {
            // The lookup needs the exact name "on" plus the class's simple name, with that class as
            // the only parameter type. For example, a MessageCreate event resolves to
            // onMessageCreate(MessageCreate). Renaming a handler or narrowing its parameter type
            // stops it from being found.
            Method method = YDLEventAdapter.class.getMethod("on" + clazz.getSimpleName(), clazz);
            // The method is resolved on this public class and called on this instance, so a
            // subclass override runs in place of the empty default, also in an anonymous or
            // package-private subclass, whose own methods reflection could not call.
            method.invoke(this, event);
        } catch (NoSuchMethodException ignored) {

        } catch (IllegalAccessException | InvocationTargetException e) {
            // A handler that throws is logged with its own exception; the bot goes on.
            logger.error("The handler for '{}' failed", clazz.getSimpleName(), e.getCause() == null ? e : e.getCause());
        }
    }
}
