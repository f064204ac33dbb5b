/*
 * Event record with a world and chunk X/Z coordinates; not cancelable.
 */
package net.ixrelin.event;

import net.minecraft.class_3218;

public record ChunkUnloadEvent(class_3218 world, int chunkX, int chunkZ) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
