package io.github.lordalio.ydl;

import api.ydl.CheckReturnValue;
import api.ydl.GatewayIntent;
import api.ydl.YDLReg;
import api.ydl.client.event.YDLEventAdapter;
import api.ydl.client.event.YDLEventListener;
import api.ydl.exception.InvalidGuildIdException;
import api.ydl.exception.InvalidTokenException;

import io.github.lordalio.ydl.util.Verify;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Class that helps build the bot
 */
public class YDLBotBuilder {
	//allowed url patterns for streams - only for use inside the activity API thing
	private final Pattern allowedStreamingUrls = Pattern.compile("https?://(www\\.)?(twitch\\.tv/|youtube\\.com/watch\\?v=).+",
			Pattern.CASE_INSENSITIVE);
	//the bot token
	private final String token;
	//the guild id
	private final String guildId;
	private final List<YDLEventListener> eventListener = new LinkedList<>();
	//default status (online)
	private Status status = Status.ONLINE;
	//default activity (NONE)
	@Nullable
	private Activity activity = null;
	//default activity name (empty)
	@NotNull
	private String activityName = "";
	private int intents = -1;

	/**
	 * Every constructor call replaces the -1 initial value of intents.
	 */
	private YDLBotBuilder(final String token, final String guildId, int intents) {
		this.token = token;
		this.guildId = guildId;
		// The lowest bit is always set on top of the given intents.
		this.intents = 1 | intents;
	}

	/**
	 * Static method to set up the bot
	 *
	 * @param token
	 * 		the token of the bot
	 * @param guildId
	 * 		the guildId to operate with
	 */
	@CheckReturnValue
	@NotNull
	public static YDLBotBuilder setUpBot(final String token, final String guildId) {
		return new YDLBotBuilder(token, guildId, GatewayIntent.DEFAULT);
	}

	/**
	 * Static method to set up the bot
	 *
	 * @param token
	 * 		the token of the bot
	 * @param guildId
	 * 		the guildId to operate with
	 */
	@CheckReturnValue
	@NotNull
	public static YDLBotBuilder setUpBot(final String token, final String guildId,
			@NotNull GatewayIntent intent, @NotNull GatewayIntent... intents) {
		// The constructor's mask, forced lowest bit included, is overwritten by setGatewayIntents,
		// so only the given intents remain.
		return new YDLBotBuilder(token, guildId, intent.getRawValue()).setGatewayIntents(intent, intents);
	}

	/**
	 * Sets the gateway intents
	 *
	 * @param intents
	 * 		the intents to set
	 */
	@CheckReturnValue
	@NotNull
	public YDLBotBuilder setGatewayIntents(@NotNull final GatewayIntent intent,
			@NotNull final GatewayIntent... intents) {
		// Assignment rather than OR, so any earlier mask is discarded.
		this.intents = intent.getRawValue();
		for(GatewayIntent i : intents) this.intents |= i.getRawValue();
		return this;
	}

	/**
	 * Remove gateway intents
	 *
	 * @param intents
	 * 		the intents to remove
	 */
	@CheckReturnValue
	@NotNull
	public YDLBotBuilder removeGatewayIntents(@NotNull final GatewayIntent intent,
			@NotNull final GatewayIntent... intents) {
		// Clearing a bit that is not set leaves the mask unchanged.
		this.intents &= ~intent.getRawValue();
		for(GatewayIntent i : intents) this.intents &= ~i.getRawValue();
		return this;
	}

	/**
	 * Sets the status of the bot
	 *
	 * @param status
	 * 		The status that you want to set
	 *
	 * @return The instance of YDLBotBuilder
	 */
	@CheckReturnValue
	@NotNull
	public YDLBotBuilder setStatus(final Status status) {
		this.status = status;
		return this;
	}

	/**
	 * Sets the activity of the bot
	 *
	 * @param activity
	 * 		The activity that you want to set
	 *
	 * @return The instance of YDLBotBuilder
	 */
	@NotNull
	public YDLBotBuilder setActivity(final Activity activity, @NotNull final String activityName) {
		// The 128-character check runs before either field is assigned.
		Verify.checkLength(activityName, 128);

		this.activity = activity;
		this.activityName = activityName;
		return this;
	}

	/**
	 * Adds an eventListener to the list of event listeners
	 *
	 * @param eventListener
	 * 		The eventListener to add
	 *
	 * @return The instance of YDLBotBuilder
	 */
	@CheckReturnValue
	@NotNull
	public YDLBotBuilder setEventListeners(@NotNull final YDLEventAdapter... eventListener) {
		Verify.checkIfNull(eventListener, "set_eventListener");
		// Duplicates are kept, in insertion order.
		Collections.addAll(this.eventListener, eventListener);
		return this;
	}

	/**
	 * Removes an eventListener from the list of event listeners
	 *
	 * @param eventListener
	 * 		The eventListener to remove
	 *
	 * @return The instance of YDLBotBuilder
	 */
	@CheckReturnValue
	@NotNull
	public YDLBotBuilder removeEventListeners(@NotNull final YDLEventAdapter... eventListener) {
		Verify.checkIfNull(eventListener, "remove_eventListener");
		// removeAll drops every equal occurrence, not just the first.
		this.eventListener.removeAll(Arrays.asList(eventListener));
		return this;
	}

	/**
	 * Builds the bot
	 *
	 * @return The bot
	 */
	@NotNull
	public YDL build() throws InvalidTokenException, InvalidGuildIdException {
		YDLReg ydl = new YDLReg();
		if(activity == Activity.STREAMING && !allowedStreamingUrls.matcher(activityName).matches())
			throw new IllegalStateException("Invalid URL, The url must be a twitch or youtube url");
		// The null test must come first so isEmpty and isBlank never run on null.
		if(token == null || token.isEmpty() || token.isBlank())
			throw new InvalidTokenException("The token is invalid or empty or blank");
		if(guildId == null || guildId.isEmpty() || guildId.isBlank())
			throw new InvalidGuildIdException("The guild id is invalid  or empty or blank");
		// Listeners, status, token and guild id are all set before login is called.
		eventListener.forEach(ydl::setEventListeners);
		ydl.setStatus(YDL.APIStatus.STARTING);
		ydl.setToken(token);
		ydl.setGuildId(guildId);
		ydl.login(token, status, activity, activityName, intents);
		// Takes the first adapter in insertion order, or null when none was added.
		YDLEventAdapter eventAdapter = eventListener.stream().filter(YDLEventAdapter.class::isInstance).map(YDLEventAdapter.class::cast)
				.findFirst().orElse(null);
		ydl.setEventListeners(eventAdapter);
		return ydl;
	}
}
