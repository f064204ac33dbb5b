package net.ixrelin.startup;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.ixrelin.spell.SpellCaster;

/**
 * Runs the startup script, a Lua file, as a spell.
 */
public class Startup {
  private final SpellCaster spellCaster;
  private final Path script;

  public Startup(SpellCaster spellCaster, Path script) {
    this.spellCaster = Objects.requireNonNull(spellCaster, "spellCaster");
    this.script = Objects.requireNonNull(script, "script");
  }

  /**
   * Returns the spell's result, or 0 when the script can't be read.
   */
  public int run(class_2168 source) {
    String code;
    try {
      // Read on every run, so edits to the file count at the next run.
      code = Files.readString(script);
    } catch (IOException e) {
      // Shows the absolute path and only the exception's class name, not its message.
      source.method_9213(class_2561.method_43470("Can't read the startup script " + script.toAbsolutePath()
          + " (" + e.getClass().getSimpleName() + ")"));
      return 0;
    }
    return spellCaster.castNewSpell(source, code, Map.of());
  }
}
