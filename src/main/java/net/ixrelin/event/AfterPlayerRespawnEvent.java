package net.ixrelin.event;

import net.minecraft.class_3222;

/**
 * Fires after a player has respawned.
 */
public record AfterPlayerRespawnEvent(class_3222 oldPlayer,
    class_3222 newPlayer, boolean alive) implements WolEvent {

  /**
   * Not cancelable, since the respawn has already happened.
   */
  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
