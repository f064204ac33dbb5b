/*
 * Cancelable event with a free-form name and an optional Rembulan table of data.
 */
package net.ixrelin.event;

import net.sandius.rembulan.Table;

import org.jetbrains.annotations.Nullable;

public record CustomEvent(String name, @Nullable Table data) implements WolEvent {
  @Override
  public boolean canBeCanceled() {
    return true;
  }

  @Nullable
  public Table data() {
    return data;
  }
}
