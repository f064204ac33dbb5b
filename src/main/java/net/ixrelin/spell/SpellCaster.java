package net.ixrelin.spell;

import java.util.Map;

import net.minecraft.class_2168;

/**
 * Stateless: each call builds and casts a new Spell.
 */
public class SpellCaster {

  /**
   * Runs code as a new spell of source. Returns 1 when it finished, 0 when it was terminated by
   * an error.
   */
  public int castNewSpell(class_2168 source, String code, Map<Object, Object> args) {
    return new Spell(source, code, args).cast();
  }
}
