package net.ixrelin.spell;

import java.util.Map;

import net.ixrelin.event.SpellFinishCallback;
import net.ixrelin.event.SpellTerminatedCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * Lua code run for a command source. The chunk gets one argument, a table of the arguments.
 */
public class Spell {
  private final class_2168 source;
  private final String code;
  private final Map<Object, Object> args;

  public Spell(class_2168 source, String code, Map<Object, Object> args) {
    this.source = source;
    this.code = code;
    this.args = args;
  }

  /**
   * A Lua error, a syntax error included, is shown to the source and terminates the spell.
   */
  public int cast() {
    LuaTable luaArgs = new LuaTable();
    // Keys and values are coerced one by one: key "name" reads as args.name, Integer key 1 as
    // args[1].
    args.forEach((key, value) -> luaArgs.set(CoerceJavaToLua.coerce(key), CoerceJavaToLua.coerce(value)));
    // Only LuaError is caught; any other exception escapes without either callback firing.
    try {
      // New globals on each cast, so nothing a spell sets survives into the next.
      JsePlatform.standardGlobals().load(code, "spell").call(luaArgs);
    } catch (LuaError e) {
      source.method_9213(class_2561.method_43470(e.getMessage()));
      SpellTerminatedCallback.EVENT.invoker().onSpellTerminated(this);
      return 0;
    }
    SpellFinishCallback.EVENT.invoker().onSpellFinish(this);
    return 1;
  }
}
