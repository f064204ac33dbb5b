package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Fires when a player attacks an entity.
 * Always cancelable.
 */
public record PlayerAttackEntityEvent(class_3222 player, class_3218 world, class_1268 hand, class_1297 entity) implements WolEvent {

  /**
   * Handlers can cancel the attack.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
