/*
 * Event record pairing a player with the dropped item entity; not cancelable.
 */
package net.ixrelin.event;

import net.minecraft.class_1542;
import net.minecraft.class_3222;

public record PlayerDropItemEvent(class_3222 player, class_1542 droppedItem) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
