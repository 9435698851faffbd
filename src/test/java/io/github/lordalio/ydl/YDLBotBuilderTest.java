/*
 * Checks what YDLBotBuilder refuses before it connects. A token that is empty or only spaces and a
 * guild id of only spaces are refused. An activity text over 128 characters and a streaming
 * activity given as plain text are refused too. No server is involved, since each failure is
 * expected during setup or build.
 */
package io.github.lordalio.ydl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import api.ydl.exception.InvalidGuildIdException;
import api.ydl.exception.InvalidTokenException;

import org.junit.jupiter.api.Test;

class YDLBotBuilderTest {

    @Test
    void buildRefusesAMissingTokenOrGuildIdBeforeConnecting() {
        assertThrows(InvalidTokenException.class, () -> YDLBotBuilder.setUpBot("", "1").build());
        assertThrows(InvalidTokenException.class, () -> YDLBotBuilder.setUpBot("  ", "1").build());
        assertThrows(InvalidGuildIdException.class, () -> YDLBotBuilder.setUpBot("token", " ").build());
    }

    @Test
    void activityRules() {
        final YDLBotBuilder builder = YDLBotBuilder.setUpBot("token", "1");
        // The limit is inclusive: 129 characters throw, while exactly 128 are accepted on the next
        // line.
        assertThrows(IllegalArgumentException.class, () -> builder.setActivity(Activity.PLAYING, "x".repeat(129)));
        builder.setActivity(Activity.PLAYING, "x".repeat(128));
        assertThrows(IllegalStateException.class, () -> builder.setActivity(Activity.STREAMING, "my stream").build());
        // A watching activity with plain text passes the activity rules and stops only at the guild id.
        assertThrows(InvalidGuildIdException.class, () -> YDLBotBuilder.setUpBot("token", " ").setActivity(Activity.WATCHING, "the stars").build());
    }
}
