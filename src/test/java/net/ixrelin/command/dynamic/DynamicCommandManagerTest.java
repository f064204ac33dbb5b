/*
 * Exercises the dynamic command manager against one shared server. A defined command reaches the
 * dispatcher only after the next tick and players' command lists a tick later. It runs its Lua
 * spell with the parsed arguments and returns the spell's result. It disappears after removal
 * without harming nodes that existed before. The tests also cover unnamed placeholders, choice
 * lists, required levels, refusal of patterns that already exist, and patterns the parser rejects.
 */
package net.ixrelin.command.dynamic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.ixrelin.WolMod;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DynamicCommandManagerTest {
  /**
   * Shared by every test, so each must leave no definitions or players behind; clear() sees to
   * that after each one.
   */
  private static MinecraftServer server;
  private static DynamicCommandManager manager;
  private static class_2168 console;

  @BeforeAll
  static void start() {
    WolMod mod = new WolMod();
    mod.onInitialize();
    server = new MinecraftServer();
    manager = mod.getDynamicCommandManager();
    console = server.method_3739();
  }

  @AfterEach
  void clear() {
    // The tests below show that set and remove take effect only on a tick, so a tick follows
    // clearAll, and the list the tests add players to is emptied.
    manager.clearAll();
    server.tick();
    server.method_3760().method_14571().clear();
  }

  /**
   * Sends input through the dispatcher as source. A spell's 1 or 0 comes back as the result, and
   * an unknown command throws.
   */
  private static int run(String input, class_2168 source) throws CommandSyntaxException {
    return server.method_3734().method_9235().execute(input, source);
  }

  @Test
  void definedCommandAppearsRunsItsSpellAndGoesAfterRemove() throws Exception {
    class_3222 player = new class_3222(server, 0);
    server.method_3760().method_14571().add(player);
    // "greet name:%s" gives a literal greet with a string argument called name, which Lua sees as
    // args.name.
    manager.set("greet", "greet name:%s", "local args = ... assert(args.name == 'Bob')", console, 0);
    // set only schedules the change: until the next tick the dispatcher doesn't know greet.
    assertThrows(CommandSyntaxException.class, () -> run("greet Bob", console));

    server.tick();
    assertEquals(1, run("greet Bob", console));
    // The Lua assert fails for Alice, so the spell is terminated and the command returns 0 instead
    // of throwing.
    assertEquals(0, run("greet Alice", console));
    // After one tick the dispatcher has greet but the player's list does not; the name appears
    // there only after a second tick.
    assertFalse(player.getCommandNames().contains("greet"));
    server.tick();
    assertTrue(player.getCommandNames().contains("greet"));

    assertTrue(manager.remove("greet", console));
    server.tick();
    assertThrows(CommandSyntaxException.class, () -> run("greet Bob", console));
  }

  @Test
  void unnamedPlaceholdersAreNumberedAndTheLastTakesTheRest() throws Exception {
    // Two unnamed placeholders become args[1] and args[2]. The last one is greedy, so "x y z"
    // gives "x" and "y z".
    manager.set("add", "add %s %s", "local a = ... assert(a[1] == 'x' and a[2] == 'y z')", console, 0);
    server.tick();
    assertEquals(1, run("add x y z", console));
    // Here the placeholder is followed by a literal, so it takes just one word.
    manager.set("tell", "tell %s now", "local a = ... assert(a[1] == 'x')", console, 0);
    server.tick();
    assertEquals(1, run("tell x now", console));
  }

  @Test
  void existingCommandIsRefusedButOwnCommandRedefined() throws Exception {
    IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
        () -> manager.set("mine", "wol startup", "", console, 0));
    assertTrue(refused.getMessage().contains("wol startup"));
    assertTrue(manager.getAll().isEmpty());

    manager.set("greet", "greet", "", console, 0);
    server.tick();
    // Redefining a name the manager already owns replaces its spell; the new spell raises an
    // error, so the result is 0.
    manager.set("greet", "greet", "error('new')", console, 0);
    server.tick();
    assertEquals(0, run("greet", console));
  }

  @Test
  void valueOutsideTheChoicesIsASyntaxError() throws Exception {
    // The bracketed list limits %s to red or green; any other word fails parsing with the message
    // checked below.
    manager.set("color", "color %s[red|green]", "", console, 0);
    server.tick();
    assertEquals(1, run("color red", console));
    CommandSyntaxException e =
        assertThrows(CommandSyntaxException.class, () -> run("color blue", console));
    assertEquals("Unknown value \"blue\"", e.getMessage());
  }

  @Test
  void playerBelowTheLevelCanNotSeeOrRunTheCommand() throws Exception {
    class_3222 low = new class_3222(server, 2);
    class_3222 high = new class_3222(server, 3);
    server.method_3760().method_14571().add(low);
    server.method_3760().method_14571().add(high);
    // With 3 as the last argument, the player built with 2 can neither see nor run the command,
    // and the one built with 3 can.
    manager.set("secret", "secret", "", console, 3);
    server.tick();
    // The second tick is what brings the new name into players' lists.
    server.tick();
    assertFalse(low.getCommandNames().contains("secret"));
    assertTrue(high.getCommandNames().contains("secret"));
    assertThrows(CommandSyntaxException.class, () -> run("secret", low.getCommandSource()));
    assertEquals(1, run("secret", high.getCommandSource()));
  }

  @Test
  void removalKeepsTheNodesThatExistedBefore() throws Exception {
    // The pattern starts with the existing literal wol, so extra is added under that node.
    manager.set("extra", "wol extra", "", console, 0);
    server.tick();
    assertEquals(1, run("wol extra", console));
    manager.remove("extra", console);
    server.tick();
    assertThrows(CommandSyntaxException.class, () -> run("wol extra", console));
    // Removing extra must take only its own node; startup, which was under wol before, stays.
    assertNotNull(server.method_3734().method_9235().getRoot().getChild("wol").getChild("startup"));
  }

  @Test
  void parserRejectsBadPatterns() {
    // Each must fail: a blank pattern, a colon with no name before it, a named placeholder
    // followed by an unnamed one, and an unknown type whose message must quote %q.
    assertThrows(IllegalArgumentException.class, () -> DynamicCommandParser.parse(" "));
    assertThrows(IllegalArgumentException.class, () -> DynamicCommandParser.parse("x :%s"));
    assertThrows(IllegalArgumentException.class, () -> DynamicCommandParser.parse("x a:%s %s"));
    IllegalArgumentException unknown =
        assertThrows(IllegalArgumentException.class, () -> DynamicCommandParser.parse("x %q"));
    assertTrue(unknown.getMessage().contains("%q"));
  }
}
