/*
 * Checks the startup wiring end to end. The script runs when the server starts and again on the
 * wol startup command. A missing script gives 0 and a message naming its absolute path. The wol
 * command is hidden from, and refused to, the lower of two players.
 */
package net.ixrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.ixrelin.spell.SpellCaster;
import net.ixrelin.startup.Startup;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class WolModTest {

  /**
   * The tests run in target/, the stand-in server's directory.
   */
  @Test
  void startupScriptRunsAtStartAndOnWolStartup() throws Exception {
    // Same relative path as WolMod's STARTUP_SCRIPT, so the server finds this file.
    Path script = Path.of("config", "ixrelin", "startup.lua");
    Files.createDirectories(script.getParent());
    Files.writeString(script, "print('started')");
    // The real streams are kept so the finally block can restore them even if main throws.
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      // Read as console input, so after starting, the server runs wol startup a second time.
      System.setIn(new ByteArrayInputStream("wol startup\n".getBytes(StandardCharsets.UTF_8)));
      System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
      Main.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
      // Removed so the script does not stay in the working directory after the test.
      Files.delete(script);
    }
    String output = printed.toString(StandardCharsets.UTF_8);
    // The first "started" comes from the run at server start. The last comes from the wol startup
    // line, followed by that command's result of 1.
    assertTrue(output.startsWith("started"), output);
    assertTrue(output.endsWith("started\nResult: 1\n"), output);
  }

  @Test
  void startupWithoutScriptNamesThePath() {
    List<String> shown = new ArrayList<>();
    // An anonymous subclass that collects the text of each message passed to method_9213.
    class_2168 console = new class_2168(null, null, 4) {
      @Override
      public void method_9213(class_2561 message) {
        shown.add(message.getString());
      }
    };
    Path missing = Path.of("no-such-dir", "startup.lua");
    // Startup returns 0 without casting anything when the file can't be read.
    assertEquals(0, new Startup(new SpellCaster(), missing).run(console));
    assertTrue(shown.get(0).contains(missing.toAbsolutePath().toString()), shown.toString());
  }

  @Test
  void playerBelowLevelTwoCanNotSeeWol() {
    new WolMod().onInitialize();
    MinecraftServer server = new MinecraftServer();
    // With 1 and 2 as the second argument, the test expects the first player to lack wol and the
    // second to have it.
    class_3222 player = new class_3222(server, 1);
    class_3222 operator = new class_3222(server, 2);
    server.method_3734().method_9241(player);
    server.method_3734().method_9241(operator);
    assertFalse(player.getCommandNames().contains("wol"));
    assertTrue(operator.getCommandNames().contains("wol"));
    // Hiding is not enough: running the command as that player must also fail to parse.
    assertThrows(CommandSyntaxException.class, () -> server.method_3734().method_9235()
        .execute("wol startup", player.getCommandSource()));
  }
}
