/*
 * Cancelable event record with a player and the origin and destination worlds.
 */
package net.ixrelin.event;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public record PlayerChangeWorldEvent(class_3222 player, class_3218 origin, class_3218 destination) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
