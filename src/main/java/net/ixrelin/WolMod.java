/*
 * Wires the mod into the server when it initializes. One SpellCaster is shared by the dynamic
 * command manager and the startup runner. The wol startup command joins each command registration,
 * and the manager is ticked at the end of every server tick. The startup script runs when the
 * server has started, as the source method_3739 returns.
 */
package net.ixrelin;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.ixrelin.command.WolStartupCommand;
import net.ixrelin.command.dynamic.DynamicCommandManager;
import net.ixrelin.spell.SpellCaster;
import net.ixrelin.startup.Startup;

/**
 * The mod's entrypoint. It creates the mod's parts and connects them to the server.
 */
public class WolMod implements ModInitializer {
  /**
   * This is a relative path, so it resolves against the process's working directory; WolModTest
   * writes its script there.
   */
  private static final Path STARTUP_SCRIPT = Path.of("config", "ixrelin", "startup.lua");

  /**
   * Set by onInitialize, so getDynamicCommandManager gives null before that.
   */
  private DynamicCommandManager dynamicCommandManager;

  @Override
  public void onInitialize() {
    SpellCaster spellCaster = new SpellCaster();
    try {
      dynamicCommandManager = new DynamicCommandManager(spellCaster);
    } catch (ReflectiveOperationException e) {
      // Failing to reach the tree by reflection aborts initialization rather than leaving the
      // manager null.
      throw new IllegalStateException("Can't reach the command tree", e);
    }
    Startup startup = new Startup(spellCaster, STARTUP_SCRIPT);
    WolStartupCommand wolStartupCommand = new WolStartupCommand(startup);

    CommandRegistrationCallback.EVENT.register(wolStartupCommand::register);
    ServerTickEvents.END_SERVER_TICK.register(dynamicCommandManager::tick);
    // The script's result is dropped here; read and Lua errors reach that source through Startup
    // and Spell.
    ServerLifecycleEvents.SERVER_STARTED.register(server -> startup.run(server.method_3739()));
  }

  public DynamicCommandManager getDynamicCommandManager() {
    return dynamicCommandManager;
  }
}
