package net.ixrelin.event;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fires before a living entity is being killed.
 */
public record BeforeLivingEntityDeathEvent(class_1309 entity, class_1282 damageSource, float damageAmount) implements WolEvent {

  /**
   * Cancelable, since it fires before the entity is killed.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
