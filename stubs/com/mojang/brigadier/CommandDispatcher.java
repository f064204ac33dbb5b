// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
  private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
      new SimpleCommandExceptionType(() -> "Unknown or incomplete command");

  private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

  public CommandNode<S> getRoot() {
    return root;
  }

  /**
   * Adds the literal to the root. A literal that already exists is merged into the existing node.
   */
  public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
    CommandNode<S> node = command.build();
    root.addChild(node);
    // Returns the merged node under the root; Brigadier returns the node just built, even when
    // merged.
    return root.getChild(node.getName());
  }

  /**
   * Walks the input down the tree through the nodes the source may use, and runs the command of
   * the node it ends on.
   */
  public int execute(String input, S source) throws CommandSyntaxException {
    StringReader reader = new StringReader(input.trim());
    Map<String, Object> arguments = new HashMap<>();
    CommandNode<S> node = root;
    while (reader.canRead()) {
      node = parseChild(node, reader, source, arguments);
      reader.skipWhitespace();
    }
    if (node.getCommand() == null) {
      throw UNKNOWN_COMMAND.create();
    }
    return node.getCommand().run(new CommandContext<>(source, arguments));
  }

  private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, S source,
      Map<String, Object> arguments) throws CommandSyntaxException {
    int start = reader.getCursor();
    CommandNode<S> literal = node.getChild(reader.readUnquotedString());
    if (literal != null && literal.getType() == null && literal.canUse(source)) {
      return literal;
    }
    for (CommandNode<S> child : node.getChildren()) {
      if (child.getType() == null || !child.canUse(source)) {
        continue;
      }
      reader.setCursor(start);
      try {
        Object value = child.getType().parse(reader);
        if (reader.atWordEnd()) {
          arguments.put(child.getName(), value);
          return child;
        }
      } catch (CommandSyntaxException e) {
        // try the next argument
      }
    }
    throw UNKNOWN_COMMAND.create();
  }
}
