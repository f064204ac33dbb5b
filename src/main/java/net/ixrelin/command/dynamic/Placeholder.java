/*
 * Maps the letter after % in a pattern to an argument type. byCode looks the code up,
 * createBuilder makes the argument node for the placeholder, and extract reads the parsed value
 * back under the same node name. STRING is the only constant, so any other code is rejected.
 */
package net.ixrelin.command.dynamic;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

/**
 * The placeholder types a pattern names after {@code %}, e.g. {@code %s}.
 */
public enum Placeholder {
  STRING("s") {
    @Override
    public ArgumentBuilder<class_2168, ?> createBuilder(String nodeName, boolean greedy,
        class_7157 registryAccess) {
      // A greedy string takes the rest of the line; DynamicCommandManagerTest shows "add %s %s"
      // handing "y z" to the last one. Otherwise it takes one word or a quoted string.
      return class_2170.method_9244(nodeName,
          greedy ? StringArgumentType.greedyString() : StringArgumentType.string());
    }

    @Override
    public Object extract(CommandContext<class_2168> ctx, String nodeName,
        class_7157 registryAccess) {
      // nodeName must match the name given to createBuilder, or the lookup finds no argument.
      return StringArgumentType.getString(ctx, nodeName);
    }
  };

  private final String code;

  Placeholder(String code) {
    this.code = code;
  }

  public static Placeholder byCode(String code) {
    for (Placeholder placeholder : values()) {
      if (placeholder.code.equals(code)) {
        return placeholder;
      }
    }
    // The message quotes the % and the code, e.g. "Unknown placeholder type: %q", which the parser
    // test checks.
    throw new IllegalArgumentException("Unknown placeholder type: %" + code);
  }

  /**
   * A greedy builder takes the rest of the input.
   */
  public abstract ArgumentBuilder<class_2168, ?> createBuilder(String nodeName, boolean greedy,
      class_7157 registryAccess);

  public abstract Object extract(CommandContext<class_2168> ctx, String nodeName,
      class_7157 registryAccess);
}
