package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.WelcomeScreen;

/**
 * Holds the welcome screen JSON as given; welcomeScreen() is the only way to read it.
 */
public record WelcomeScreenReg(JsonObject welcomeScreen) implements WelcomeScreen {
}
