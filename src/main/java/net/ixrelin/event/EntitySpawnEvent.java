/*
 * Event record wrapping one entity; it reports that it cannot be canceled.
 */
package net.ixrelin.event;

import net.minecraft.class_1297;

public record EntitySpawnEvent(class_1297 entity) implements WolEvent {
  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
