/*
 * Fabric event for a finished spell. The array-backed invoker hands the spell to each registered
 * listener in turn and returns nothing.
 */
package net.ixrelin.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.ixrelin.spell.Spell;

public interface SpellFinishCallback {
  Event<SpellFinishCallback> EVENT =
      EventFactory.createArrayBacked(SpellFinishCallback.class, listeners -> spell -> {
        for (var listener : listeners) {
          listener.onSpellFinish(spell);
        }
      });

  void onSpellFinish(Spell spell);
}
