/*
 * Cancelable event carrying the player, world, hand, target entity and a hit result that may be
 * null.
 */
package net.ixrelin.event;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * Fires when a player uses an entity.
 * Always cancelable.
 */
public record PlayerUseEntityEvent(class_3222 player, class_3218 world, class_1268 hand, class_1297 entity, @Nullable class_3966 hitResult) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return true;
  }

  @Nullable
  public class_3966 hitResult() {
    return hitResult;
  }
}
