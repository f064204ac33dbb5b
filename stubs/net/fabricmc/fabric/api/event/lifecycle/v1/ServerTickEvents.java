// Stand-in for the mod loader and its API (a host, not rebuilt here): server tick events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
  public static final Event<EndTick> END_SERVER_TICK =
      EventFactory.createArrayBacked(EndTick.class, callbacks -> server -> {
        for (var callback : callbacks) {
          callback.onEndTick(server);
        }
      });

  private ServerTickEvents() {
  }

  @FunctionalInterface
  public interface EndTick {
    void onEndTick(MinecraftServer server);
  }
}
