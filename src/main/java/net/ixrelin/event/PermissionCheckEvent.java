package net.ixrelin.event;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.ixrelin.spell.Spell;

import org.jetbrains.annotations.Nullable;

/**
 * Fires when a certain permission is checked.
 * <p>
 * This event can't be canceled, but instead {@code allowed} can be set to {@code true} or
 * {@code false}. Once it is set, no further handlers are called.
 */
public record PermissionCheckEvent(String permission, @Nullable class_3218 world, @Nullable class_1297 entity, @Nullable Spell spell,
                                   AtomicReference<Boolean> allowed) implements WolEvent {

  /**
   * Handlers decide by setting allowed instead of canceling.
   */
  @Override
  public boolean canBeCanceled() {
    return false;
  }

  /**
   * Null in allowed means undecided. The first handler to set a value stops further handlers from
   * being called.
   */
  @Override
  public boolean shouldAbort() {
    return allowed().get() != null;
  }

  @Nullable
  public class_3218 world() {
    return world;
  }

  @Nullable
  public class_1297 entity() {
    return entity;
  }

  @Nullable
  public Spell spell() {
    return spell;
  }
}
