// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A node of the command tree: a literal, or an argument when it has a type. Its children are kept
 * in the maps children, literals and arguments.
 */
public class CommandNode<S> {
  private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
  private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
  private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();

  private final String name;
  private final ArgumentType<?> type;
  private final Predicate<S> requirement;
  private Command<S> command;

  public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement,
      Command<S> command) {
    this.name = name;
    this.type = type;
    this.requirement = requirement;
    this.command = command;
  }

  public String getName() {
    return name;
  }

  /**
   * Null for a literal.
   */
  public ArgumentType<?> getType() {
    return type;
  }

  public Command<S> getCommand() {
    return command;
  }

  public boolean canUse(S source) {
    return requirement.test(source);
  }

  public CommandNode<S> getChild(String name) {
    return children.get(name);
  }

  public Collection<CommandNode<S>> getChildren() {
    return children.values();
  }

  /**
   * A child whose name is taken is merged into the existing one: that node keeps its requirement,
   * takes the new command if there is one, and gets the new node's children.
   */
  public void addChild(CommandNode<S> node) {
    CommandNode<S> existing = children.get(node.name);
    if (existing == null) {
      children.put(node.name, node);
      (node.type == null ? literals : arguments).put(node.name, node);
      return;
    }
    if (node.command != null) {
      existing.command = node.command;
    }
    for (CommandNode<S> grandchild : node.getChildren()) {
      existing.addChild(grandchild);
    }
  }
}
