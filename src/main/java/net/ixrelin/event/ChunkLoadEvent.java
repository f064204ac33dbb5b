package net.ixrelin.event;

import net.minecraft.class_3218;

/**
 * Fires when a chunk is loaded.
 */
public record ChunkLoadEvent(class_3218 world, int chunkX, int chunkZ) implements WolEvent {

  /**
   * Not cancelable. The chunk coordinates are plain ints.
   */
  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
