/*
 * Event record of a player and the hand that was swung; not cancelable.
 */
package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_3222;

public record PlayerHandSwingEvent(class_3222 player, class_1268 hand) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
