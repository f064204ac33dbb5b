/*
 * Event record holding one player; it reports that it cannot be canceled.
 */
package net.ixrelin.event;

import net.minecraft.class_3222;

public record PlayerJoinedEvent(class_3222 player) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
