/*
 * Event data for a block that was broken: world, player, position, block state and a block entity
 * that may be null. It reports that it cannot be canceled.
 */
package net.ixrelin.event;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Fires after a player has broken a block.
 */
public record AfterPlayerBlockBreakEvent(class_3218 world, class_1657 player, class_2338 pos,
    class_2680 blockState, @Nullable class_2586 blockEntity) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }

  @Nullable
  public class_2586 blockEntity() {
    return blockEntity;
  }
}
