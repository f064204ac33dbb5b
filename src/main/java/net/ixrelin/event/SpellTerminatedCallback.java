/*
 * Fabric event for a terminated spell. The combined invoker loops over each registered listener,
 * gives each the same spell, and returns nothing.
 */
package net.ixrelin.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.ixrelin.spell.Spell;

public interface SpellTerminatedCallback {
  Event<SpellTerminatedCallback> EVENT =
      EventFactory.createArrayBacked(SpellTerminatedCallback.class, listeners -> spell -> {
        for (var listener : listeners) {
          listener.onSpellTerminated(spell);
        }
      });

  void onSpellTerminated(Spell spell);
}
