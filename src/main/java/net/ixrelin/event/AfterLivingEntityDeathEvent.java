package net.ixrelin.event;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fires after a living entity has been killed.
 */
public record AfterLivingEntityDeathEvent(class_1309 entity, class_1282 damageSource)
    implements WolEvent {

  /**
   * Not cancelable, since the entity has already died.
   */
  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
