/*
 * Event record wrapping one spell; it reports that it cannot be canceled.
 */
package net.ixrelin.event;

import net.ixrelin.spell.Spell;

public record SpellFinishEvent(Spell spell) implements WolEvent {

  @Override
  public boolean canBeCanceled() {
    return false;
  }
}
