package io.github.lordalio.ydl.entities.guild;

/**
 * A guild's welcome screen; its JSON is held by WelcomeScreenReg.
 */
public interface WelcomeScreen {
}
