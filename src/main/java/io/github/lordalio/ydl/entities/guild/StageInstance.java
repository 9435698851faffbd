package io.github.lordalio.ydl.entities.guild;

/**
 * A live stage; its JSON is held by StageInstanceReg.
 */
public interface StageInstance {
}
