/*
 * Registers a "wol startup" command whose two levels each require their own permission node, with
 * permission level 2 as the fallback, unless method_9228 on the source returns null. Running it
 * hands a source taken from the server to the injected Startup and returns Startup's result.
 */
package net.ixrelin.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Objects;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.ixrelin.startup.Startup;

public class WolStartupCommand implements CommandRegisterer, Command<class_2168> {
  private static final String WOL_PERMISSION = "ixrelin.wol";
  private static final String WOL_STARTUP_PERMISSION = "ixrelin.wol.startup";

  private final Startup startup;

  public WolStartupCommand(Startup startup) {
    this.startup = Objects.requireNonNull(startup, "startup");
  }

  @Override
  public void register(CommandDispatcher<class_2168> dispatcher,
      class_7157 registryAccess,
      class_2170.class_5364 environment) {
    // The requirement on "wol" hides the whole branch, so a source must pass both checks to reach
    // "startup".
    dispatcher.register(
        class_2170.method_9247("wol")
            .requires(source -> source.method_9228() == null
                || Permissions.check(source, WOL_PERMISSION, 2))
            .then(class_2170.method_9247("startup")
                .requires(source -> source.method_9228() == null
                    || Permissions.check(source, WOL_STARTUP_PERMISSION, 2))
                .executes(this)));
  }

  @Override
  public int run(CommandContext<class_2168> context) throws CommandSyntaxException {
    // Startup gets the source from method_3739 on the invoking source's server, not the invoking
    // source itself.
    class_2168 serverCommandSource = context.getSource().method_9211().method_3739();
    return startup.run(serverCommandSource);
  }
}
