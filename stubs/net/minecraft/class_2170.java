// Stand-in for the game server (a host program, not rebuilt here): the command manager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
  private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

  /**
   * Fires command registration with its dispatcher, as the mod loader does in the game.
   */
  public class_2170(class_5364 environment, class_7157 registryAccess) {
    // The tree holds only mod commands here; the game also registers its built-in commands.
    CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
  }

  public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
    return LiteralArgumentBuilder.literal(name);
  }

  public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name,
      ArgumentType<T> type) {
    return RequiredArgumentBuilder.argument(name, type);
  }

  public CommandDispatcher<class_2168> method_9235() {
    return dispatcher;
  }

  /**
   * Sends the player the top-level commands it may use.
   */
  public void method_9241(class_3222 player) {
    player.setCommandNames(dispatcher.getRoot().getChildren().stream()
        .filter(node -> node.canUse(player.getCommandSource()))
        .map(CommandNode::getName)
        .toList());
  }

  /**
   * The environment a command is registered for.
   */
  public enum class_5364 {
    DEDICATED
  }
}
