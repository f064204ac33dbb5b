/*
 * Keeps named dynamic command definitions and rebuilds their dispatcher nodes lazily. set, remove
 * and clearAll edit the definition map and the path-to-id index and only raise the reload flag.
 * tick, called with the server, first resends command trees if the previous reload changed nodes,
 * then reloads: registered definitions are removed newest first and every definition is registered
 * again in map order. Built nodes check permissions per token path in their requirements and the
 * exact command id on execution, then pass the extracted arguments and code to SpellCaster.
 */
package net.ixrelin.command.dynamic;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;
import net.ixrelin.spell.SpellCaster;

public class DynamicCommandManager {
  /**
   * Thrown by the final node's executor when the source lacks this command's own id permission.
   */
  private static final SimpleCommandExceptionType NO_PERMISSION =
      new SimpleCommandExceptionType(class_2561.method_43470("You do not have permission to use this command"));

  private final SpellCaster spellCaster;

  private final CommandNodeRemover commandNodeRemover;

  /**
   * Insertion-ordered; put on an existing id keeps its position, so register order stays stable
   * across replacements.
   */
  private final Map<String, CommandDef> dynamicCommandsDefs = new LinkedHashMap<>();

  // command path -> command id
  private final Multimap<String, String> reachableCommands = LinkedListMultimap.create();

  // head = most recently registered, tail = oldest
  private final Deque<CommandDef> definitionOrder = new ArrayDeque<>();

  /**
   * Compared by identity; set passes it to CommandDef.check so a new definition may take over a
   * path that only dynamic commands built.
   */
  private final Set<CommandNode<class_2168>> createdNodes =
      Collections.newSetFromMap(new IdentityHashMap<>());

  private boolean needsReload = false;
  private boolean needsSync = false;

  public DynamicCommandManager(SpellCaster spellCaster) throws ReflectiveOperationException {
    this.spellCaster = Objects.requireNonNull(spellCaster, "spellCaster");
    commandNodeRemover = new CommandNodeRemover();
  }

  public Map<String, CommandDef> getAll() {
    return Collections.unmodifiableMap(dynamicCommandsDefs);
  }

  public CommandDef get(String id) {
    return dynamicCommandsDefs.get(id);
  }

  public boolean contains(String id) {
    return dynamicCommandsDefs.containsKey(id);
  }

  /**
   * Validation runs before the map is touched, so a rejected pattern leaves map and index
   * unchanged; on success the old definition's paths leave the index, the new ones enter, and
   * nodes change only at the next reload.
   */
  public void set(String commandId, String pattern, String code, class_2168 src,
      int level) {
    ParseResult parseResult = DynamicCommandParser.parse(pattern);
    CommandDef commandDef = new CommandDef(pattern, code, level, parseResult);
    commandDef.check(src.method_54310(), createdNodes);
    CommandDef oldCommandDef = dynamicCommandsDefs.put(commandId, commandDef);
    if (oldCommandDef != null) {
      for (String tokenPath : oldCommandDef.getTokenPaths()) {
        reachableCommands.remove(tokenPath, commandId);
      }
    }
    for (String tokenPath : parseResult.getTokenPaths()) {
      reachableCommands.put(tokenPath, commandId);
    }
    markForReload();
  }

  /**
   * Returns false for an unknown id; the nodes stay until the next reload, but their requirements
   * deny once the id is gone from the map.
   */
  public boolean remove(String commandId, class_2168 src) {
    CommandDef commandDef = dynamicCommandsDefs.remove(commandId);
    if (commandDef == null) {
      return false;
    }
    for (String tokenPath : commandDef.getTokenPaths()) {
      reachableCommands.remove(tokenPath, commandId);
    }
    markForReload();
    return true;
  }

  public void clearAll() {
    // With nothing stored, no reload is scheduled.
    if (dynamicCommandsDefs.isEmpty()) {
      return;
    }
    dynamicCommandsDefs.clear();
    reachableCommands.clear();
    markForReload();
  }

  public void markForReload() {
    needsReload = true;
  }

  /**
   * The sync check comes first and reload sets needsSync, so players receive the rebuilt tree on
   * the tick after the reload.
   */
  public void tick(MinecraftServer server) {
    if (needsSync) {
      needsSync = false;
      sendCommandTree(server);
    }
    if (needsReload) {
      needsReload = false;
      reload(server);
    }
  }

  /**
   * Re-sync the command tree
   */
  private void sendCommandTree(MinecraftServer server) {
    // Calls method_9241 once for each player from method_14571.
    class_2170 mgr = server.method_3734();
    for (class_3222 player : server.method_3760().method_14571()) {
      mgr.method_9241(player);
    }
  }

  private void reload(MinecraftServer server) {
    CommandDispatcher<class_2168> disp = server.method_3734().method_9235();
    class_7157 regAccess =
        class_7157.method_46722(server.method_30611(), server.method_27728().method_45560());
    reload(disp, regAccess);
  }

  /**
   * Deregistering walks definitionOrder rather than the map, so definitions removed since the last
   * reload are still taken out before the current map is registered.
   */
  public void reload(CommandDispatcher<class_2168> disp, class_7157 regAccess) {
    deregister(disp, regAccess);
    register(disp, regAccess);
  }

  /**
   * Removes the nodes of all registered commands, most recently registered first.
   */
  private void deregister(CommandDispatcher<class_2168> dispatcher,
      class_7157 registryAccess) {
    if (definitionOrder.isEmpty()) {
      return;
    }
    // Popping from the head undoes the newest registration first, the reverse of the pushes in
    // register.
    while (!definitionOrder.isEmpty()) {
      CommandDef def = definitionOrder.pop();
      def.deregister(dispatcher, commandNodeRemover);
      needsSync = true;
    }
    // Emptied after removal so check stops accepting paths whose nodes are gone, until register
    // fills it again.
    createdNodes.clear();
  }

  /**
   * Registers all dynamic command definitions with the dispatcher.
   */
  private void register(CommandDispatcher<class_2168> dispatcher,
      class_7157 registryAccess) {
    // Each definition's snapshot sees nodes made by earlier ones in this pass, so a shared prefix
    // counts as pre-existing for the later definition.
    for (var entry : dynamicCommandsDefs.entrySet()) {
      String commandId = entry.getKey();
      CommandDef commandDef = entry.getValue();

      commandDef.register(dispatcher,
          buildLiteral(commandId, commandDef, registryAccess));
      definitionOrder.push(commandDef);
      createdNodes.addAll(commandDef.getCreatedNodes());
      needsSync = true;
    }
  }

  /**
   * Makes one builder per token, adds a permission requirement to each and an executor to the
   * last, then nests them back to front; the final cast needs the first token to be a literal.
   */
  private LiteralArgumentBuilder<class_2168> buildLiteral(String commandId, CommandDef def,
      class_7157 registryAccess) {
    List<Token> tokens = def.getTokens();

    int lastPlaceholderIdx = def.findLastPlaceholderIndex();

    List<ArgumentBuilder<class_2168, ?>> builders = new ArrayList<>();
    List<Function<CommandContext<class_2168>, Object>> extractors = new ArrayList<>();
    // Key per placeholder in the args map: the token name if named, otherwise its 1-based position
    // among placeholders, e.g. a named <a> followed by an unnamed one gives keys "a" and 2.
    List<Object> luaArgNames = new ArrayList<>();
    int argCount = 0;

    for (int i = 0; i < tokens.size(); i++) {
      Token tok = tokens.get(i);
      if (!tok.isPlaceholder()) {
        builders.add(class_2170.method_9247(tok.tokenName()));
        continue;
      }

      argCount++;
      String nodeName = tok.tokenName();
      Placeholder ph = tok.placeholder();
      // Greedy consumes the rest of the input, so it is used only for the last placeholder when no
      // literal follows it.
      boolean greedy = ph == Placeholder.STRING && i == lastPlaceholderIdx && i == tokens.size() - 1;

      // The suggestions list only the options, but any string parses, so the extractor rejects
      // values outside the list at execution.
      if (ph == Placeholder.STRING && tok.enumValues() != null) {
        List<String> opts = tok.enumValues();
        RequiredArgumentBuilder<class_2168, String> argB = class_2170
            .method_9244(nodeName, greedy ? StringArgumentType.greedyString()
                : StringArgumentType.string())
            .suggests((ctx, sb) -> {
              for (String v : opts) {
                sb.suggest(v);
              }
              return sb.buildFuture();
            });
        builders.add(argB);
        extractors.add(ctx -> {
          String val = StringArgumentType.getString(ctx, nodeName);
          if (!opts.contains(val)) {
            throw new IllegalArgumentException("Unknown value \"" + val + "\"");
          }
          return val;
        });
      } else {
        builders.add(ph.createBuilder(nodeName, greedy, registryAccess));
        extractors.add(ctx -> ph.extract(ctx, nodeName, registryAccess));
      }
      luaArgNames.add(tok.isNamedPlaceholder() ? tok.tokenName() : argCount);
    }

    // Index i matches token i because every token added exactly one builder.
    for (int i = 0; i < builders.size(); i++) {
      String tokenPath = def.getTokenPath(i);
      builders.set(i, builders.get(i).requires(src -> {
        // don't ask for permission if the command has been removed
        if (!contains(commandId)) {
          return false;
        }
        // check only assigned perms
        Collection<String> commandIds = reachableCommands.get(tokenPath);
        // Sources for which method_9228 returns null pass; others need the permission of any id
        // reachable through this path, with this definition's level as the fallback.
        return src.method_9228() == null
            || commandIds.stream().anyMatch(cId -> Permissions.check(src, cId, def.getLevel()));
      }));
    }

    // Extractors run in token order; a null value leaves its key out, and an
    // IllegalArgumentException becomes a syntax error carrying its message.
    Command<class_2168> exec = ctx -> {
      class_2168 src = ctx.getSource();
      var args = new LinkedHashMap<Object, Object>();
      try {
        for (int argIndex = 0; argIndex < extractors.size(); argIndex++) {
          Object v = extractors.get(argIndex).apply(ctx);
          if (v != null) {
            args.put(luaArgNames.get(argIndex), v);
          }
        }
      } catch (IllegalArgumentException e) {
        // Extractors report invalid argument values this way
        class_2561 message = class_2561.method_30163(e.getMessage());
        throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
      }
      // The spell's return value becomes the command result.
      return spellCaster.castNewSpell(src, def.getCode(), args);
    };

    // Reached only for a definition without tokens.
    if (builders.isEmpty()) {
      throw new IllegalStateException("Unexpected state. Builders are empty.");
    }

    // Only the last node executes, and it demands this command's own id, while the requirements
    // above accept any id sharing the path.
    ArgumentBuilder<class_2168, ?> chain = builders.get(builders.size() - 1).executes(ctx -> {
      class_2168 src = ctx.getSource();
      if (src.method_9228() != null) {
        if (!Permissions.check(src, commandId, def.getLevel())) {
          throw NO_PERMISSION.create();
        }
      }
      return exec.run(ctx);
    });
    // Each builder becomes the parent of the next, e.g. [a, <x>, b] becomes a, then x under it,
    // then b under x.
    for (int j = builders.size() - 2; j >= 0; j--) {
      chain = builders.get(j).then(chain);
    }

    return (LiteralArgumentBuilder<class_2168>) chain;
  }

}
