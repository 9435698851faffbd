/*
 * Interaction types paired with the numbers the API uses for them.
 */
package io.github.lordalio.ydl.application.interaction;

/**
 * Interaction types, with their wire values.
 */
public enum InteractionType {
    PING(1),
    APPLICATION_COMMAND(2),
    MESSAGE_COMPONENT(3),
    APPLICATION_COMMAND_AUTOCOMPLETE(4),
    MODAL_SUBMIT(5);

    private final int type;

    InteractionType(int type) {
        this.type = type;
    }

    /**
     * The wire number, which is not the ordinal: PING has ordinal 0 but type 1.
     */
    public int getType() {
        return type;
    }
}
