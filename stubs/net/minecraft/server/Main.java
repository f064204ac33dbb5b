// Stand-in for the game's dedicated server start (a host program, not rebuilt here): it does the
// host's part only, loading the mod, starting the server and running console commands.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class Main {
  /**
   * Only the first string in "main" is run; Fabric Loader runs every main entrypoint, including
   * ones given as objects.
   */
  private static final Pattern MAIN_ENTRYPOINT =
      Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");

  /**
   * Loads the mod named by fabric.mod.json, starts the server, then runs each line of standard
   * input as a console command and ticks the server, until the input ends.
   */
  public static void main(String[] args) throws Exception {
    String modJson;
    try (InputStream in = Main.class.getResourceAsStream("/fabric.mod.json")) {
      if (in == null) {
        throw new IOException("fabric.mod.json is not on the class path");
      }
      modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    Matcher entrypoint = MAIN_ENTRYPOINT.matcher(modJson);
    if (!entrypoint.find()) {
      throw new IOException("fabric.mod.json names no main entrypoint");
    }
    ModInitializer mod = (ModInitializer) Class.forName(entrypoint.group(1))
        .getConstructor().newInstance();
    mod.onInitialize();

    MinecraftServer server = new MinecraftServer();
    ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);

    BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = console.readLine()) != null; ) {
      if (!line.isBlank()) {
        try {
          System.out.println("Result: " + server.method_3734().method_9235().execute(line, server.method_3739()));
        } catch (CommandSyntaxException e) {
          System.out.println("Error: " + e.getMessage());
        }
      }
      server.tick();
    }
  }
}
