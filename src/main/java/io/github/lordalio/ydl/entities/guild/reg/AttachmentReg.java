/*
 * Implements Attachment over the raw attachment JsonObject, reading names, sizes, URLs, dimensions
 * and flags on demand from that object.
 */
package io.github.lordalio.ydl.entities.guild.reg;

import com.google.gson.JsonObject;

import io.github.lordalio.ydl.entities.guild.Attachment;
import io.github.lordalio.ydl.util.Verify;

public record AttachmentReg(JsonObject attachment) implements Attachment {


  @Override
  public String getFileName() {
    return attachment.get("filename").getAsString();
  }

  @Override
  public String getDescription() {
    return attachment.get("description").getAsString();
  }

  @Override
  public String getContentType() {
    return attachment.get("content_type").getAsString();
  }

  @Override
  public long getSize() {
    // Size is read as a long, so values past Integer.MAX_VALUE still fit; a numeric string such as
    // "2048" parses to 2048.
    return attachment.get("size").getAsLong();
  }

  @Override
  public String getURL() {
    return attachment.get("url").getAsString();
  }

  @Override
  public String getProxyURL() {
    return attachment.get("proxy_url").getAsString();
  }

  @Override
  public int getHeight() {
    int height = attachment.get("height").getAsInt();
    Verify.checkIfNull(height, "height");
    return height;
  }

  @Override
  public int getWidth() {
    int width = attachment.get("width").getAsInt();
    Verify.checkIfNull(width, "width");
    return width;
  }

  @Override
  public boolean isEphemeral() {
    return attachment.get("ephemeral").getAsBoolean();
  }

  @Override
  public long getIdLong() {
    // Ids may arrive as strings; getAsLong parses "42" to 42L, and a non-numeric string throws
    // NumberFormatException.
    return attachment.get("id").getAsLong();
  }
}
