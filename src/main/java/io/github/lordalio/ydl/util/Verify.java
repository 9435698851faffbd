package io.github.lordalio.ydl.util;

import org.jetbrains.annotations.Nullable;

/**
 * Argument checks that throw at once instead of letting a bad value travel further.
 */
public final class Verify {

    private Verify() {}

    public static void checkIfNull(@Nullable Object object) {
        checkIfNull(object, "value");
    }

    /**
     * Throws NullPointerException, naming the value, when it is null.
     */
    public static void checkIfNull(@Nullable Object object, String name) {
        if (object == null)
            throw new NullPointerException(name);
    }

    /**
     * Throws IllegalArgumentException when the text is longer than the given number of characters.
     */
    public static void checkLength(String text, int maxLength) {
        if (text.length() > maxLength)
            throw new IllegalArgumentException("The text must be at most " + maxLength + " characters long");
    }

    /**
     * Throws IllegalArgumentException with the message when the condition does not hold.
     */
    public static void verify(boolean condition, String message) {
        if (!condition)
            throw new IllegalArgumentException(message);
    }
}
