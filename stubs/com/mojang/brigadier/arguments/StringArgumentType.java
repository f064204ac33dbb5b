// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
  private final boolean greedy;

  private StringArgumentType(boolean greedy) {
    this.greedy = greedy;
  }

  /**
   * One word or a quoted string.
   */
  public static StringArgumentType string() {
    return new StringArgumentType(false);
  }

  /**
   * The rest of the input.
   */
  public static StringArgumentType greedyString() {
    return new StringArgumentType(true);
  }

  public static String getString(CommandContext<?> context, String name) {
    return context.getArgument(name, String.class);
  }

  @Override
  public String parse(StringReader reader) throws CommandSyntaxException {
    return greedy ? reader.readRemaining() : reader.readString();
  }
}
