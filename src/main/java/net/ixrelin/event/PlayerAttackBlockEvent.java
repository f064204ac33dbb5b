package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Fires when a player attempts to attack a block.
 * Always cancelable.
 */
public record PlayerAttackBlockEvent(class_3222 player, class_3218 world, class_2680 blockState, class_1268 hand, class_2338 pos, class_2350 face) implements WolEvent {

  /**
   * Cancelable, since the attack is still only attempted.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
