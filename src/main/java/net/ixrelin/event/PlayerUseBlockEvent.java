package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Fires when a player attempts to interact with a block.
 * Always cancelable.
 */
public record PlayerUseBlockEvent(class_3222 player, class_3218 world, class_1268 hand, class_3965 hitResult) implements WolEvent {

  /**
   * Cancelable, since the interaction is still only attempted.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
