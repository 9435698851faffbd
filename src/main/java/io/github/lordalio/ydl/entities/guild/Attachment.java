package io.github.lordalio.ydl.entities.guild;

import io.github.lordalio.ydl.snowflake.SnowFlake;

/**
 * A file attached to a message, identified by a snowflake. Size is a long count of bytes. Width
 * and height are plain ints.
 */
public interface Attachment extends SnowFlake {
    /** Name of file attached */
    String getFileName();

    /**the attachment's media type */
    String getContentType();

    /** Attachment URL */
    String getURL();

    /** Width of file (if image) */
    int getWidth();

    /** Proxied URL of file */
    String getProxyURL();

    /** Description for the file */
    String getDescription();

    /** Size of file in bytes */
    long getSize();

    /** Height of file (if image) */
    int getHeight();

    /** Whether this attachment is ephemeral */
    boolean isEphemeral();
}
