/*
 * Cancelable event record with the player, world, hand and item stack involved in using an item.
 */
package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public record PlayerUseItemEvent(class_1657 player, class_3218 world, class_1268 hand, class_1799 itemStack) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
