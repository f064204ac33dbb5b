package net.ixrelin.event;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fires before a living entity is being damaged.
 */
public record BeforeLivingEntityDamageEvent(class_1309 entity,
    class_1282 damageSource, float damage) implements WolEvent {

  /**
   * Cancelable, since it fires before the damage is applied.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
