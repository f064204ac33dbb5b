/*
 * Cancelable event holding a player, an item stack and a flag for whether the entire stack is
 * dropped. It is a class and not a record, so the stack field can be reassigned.
 */
package net.ixrelin.event;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class PlayerDropSelectedItemEvent implements WolEvent {
  private final class_3222 player;
  /**
   * Not final, because onBeforeCollect replaces it.
   */
  private class_1799 itemStack;
  private final boolean entireStack;

  public PlayerDropSelectedItemEvent(class_3222 player, class_1799 itemStack, boolean entireStack) {
    this.player = player;
    this.itemStack = itemStack;
    this.entireStack = entireStack;
  }

  @Override
  public boolean canBeCanceled() {
    return true;
  }

  @Override
  public void onBeforeCollect() {
    // Collectors see the result of calling method_7972 on the stack, not the stack the event was
    // built with.
    itemStack = itemStack.method_7972();
  }

  public class_3222 player() {
    return player;
  }

  public class_1799 itemStack() {
    return itemStack;
  }

  public boolean entireStack() {
    return entireStack;
  }
}
