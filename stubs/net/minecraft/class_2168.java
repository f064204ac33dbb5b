// Stand-in for the game server (a host program, not rebuilt here): a command source.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
  private final MinecraftServer server;
  private final class_1297 entity;
  private final int permissionLevel;

  public class_2168(MinecraftServer server, class_1297 entity, int permissionLevel) {
    this.server = server;
    this.entity = entity;
    this.permissionLevel = permissionLevel;
  }

  /**
   * The entity, null for the console.
   */
  public class_1297 method_9228() {
    return entity;
  }

  public MinecraftServer method_9211() {
    return server;
  }

  public CommandDispatcher<class_2168> method_54310() {
    return server.method_3734().method_9235();
  }

  /**
   * Whether the source has at least that permission level.
   */
  public boolean method_9259(int level) {
    return permissionLevel >= level;
  }

  /**
   * Shows an error to the source: printed.
   */
  public void method_9213(class_2561 message) {
    System.out.println(message.getString());
  }
}
