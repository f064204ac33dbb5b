// Stand-in for the game server (a host program, not rebuilt here): the server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3324;
import net.minecraft.class_5219;
import net.minecraft.class_5455;
import net.minecraft.class_7157;

public class MinecraftServer {
  private final class_3324 playerManager = new class_3324();
  private final class_5455 registryManager = new class_5455();
  private final class_5219 saveProperties = new class_5219();
  private final class_2170 commandManager;

  public MinecraftServer() {
    commandManager = new class_2170(class_2170.class_5364.DEDICATED,
        class_7157.method_46722(registryManager, saveProperties.method_45560()));
  }

  public class_2170 method_3734() {
    return commandManager;
  }

  public class_3324 method_3760() {
    return playerManager;
  }

  public class_5455 method_30611() {
    return registryManager;
  }

  public class_5219 method_27728() {
    return saveProperties;
  }

  /**
   * The console: permission level 4, no entity.
   */
  public class_2168 method_3739() {
    return new class_2168(this, null, 4);
  }

  /**
   * Fires only the end-tick event, unlike the game's server tick, which also ticks its worlds and
   * fires start-tick listeners.
   */
  public void tick() {
    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
  }
}
