// Stand-in for the game server (a host program, not rebuilt here): a server player.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
  private final class_2168 commandSource;
  private List<String> commandNames = List.of();

  public class_3222(MinecraftServer server, int permissionLevel) {
    commandSource = new class_2168(server, this, permissionLevel);
  }

  public class_2168 getCommandSource() {
    return commandSource;
  }

  /**
   * The top-level commands of the tree last sent to this player.
   */
  public List<String> getCommandNames() {
    return commandNames;
  }

  void setCommandNames(List<String> commandNames) {
    this.commandNames = commandNames;
  }
}
