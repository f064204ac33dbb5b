package net.ixrelin.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

/**
 * A command that registers itself. The shape matches the mod loader's command registration
 * callback, so {@code register} can be handed to it.
 */
public interface CommandRegisterer {
  /**
   * WolMod passes wolStartupCommand::register straight to CommandRegistrationCallback, so the
   * parameters must stay in this order.
   */
  void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess,
      class_2170.class_5364 environment);
}
