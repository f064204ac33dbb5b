/*
 * Checks both outcomes of a spell. A command defined through the manager runs its Lua with the
 * parsed argument and fires SpellFinishCallback. Runtime and syntax errors both return 0, fire
 * SpellTerminatedCallback and send the error text to the source.
 */
package net.ixrelin.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ixrelin.WolMod;
import net.ixrelin.event.SpellFinishCallback;
import net.ixrelin.event.SpellTerminatedCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class SpellTest {

  @Test
  void commandSpellFinishesWithItsArguments() throws Exception {
    List<Spell> finished = new ArrayList<>();
    // The listener stays registered after this test; its list collects every spell that finishes
    // from here on.
    SpellFinishCallback.EVENT.register(finished::add);
    WolMod mod = new WolMod();
    mod.onInitialize();
    MinecraftServer server = new MinecraftServer();
    mod.getDynamicCommandManager().set("hello", "hello who:%s",
        "local args = ... assert(args.who == 'world')", server.method_3739(), 0);
    // The tick makes the new hello command reachable in the dispatcher.
    server.tick();
    assertEquals(1, server.method_3734().method_9235().execute("hello world", server.method_3739()));
    assertEquals(1, finished.size());
  }

  @Test
  void failingSpellIsShownAndTerminated() {
    List<Spell> terminated = new ArrayList<>();
    SpellTerminatedCallback.EVENT.register(terminated::add);
    List<String> shown = new ArrayList<>();
    class_2168 source = new class_2168(null, null, 4) {
      @Override
      public void method_9213(class_2561 message) {
        shown.add(message.getString());
      }
    };
    assertEquals(0, new SpellCaster().castNewSpell(source, "error('broken')", Map.of()));
    // Bad syntax already fails while loading, inside the same try, so it is shown and terminated
    // just like a runtime error.
    assertEquals(0, new SpellCaster().castNewSpell(source, "this is not lua", Map.of()));
    assertEquals(2, terminated.size());
    // The first message is the Lua error text, which contains the string passed to error.
    assertTrue(shown.get(0).contains("broken"), shown.toString());
  }
}
