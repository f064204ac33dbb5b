package net.ixrelin.event;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Fires for a chat message a player sends.
 */
public record ChatMessageEvent(class_3222 sender, class_2561 message) implements WolEvent {

  /**
   * Chat messages can be canceled by handlers.
   */
  @Override
  public boolean canBeCanceled() {
    return true;
  }
}
