/*
 * Holds one dynamic command's pattern, code, level and parsed tokens, and tracks how it changes
 * the dispatcher tree. check walks down from the root along the token names and rejects a pattern
 * that fully matches an existing path, unless its end node is in the allowed set. register records
 * which token paths already exist, registers the built literal, then collects the new nodes.
 * deregister uses that record to remove this command's first new node, then clears the record, so
 * it relies on a register having run before it.
 */
package net.ixrelin.command.dynamic;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2168;

public class CommandDef {

  private final String pattern;
  private final String code;

  private final int level;

  private final ParseResult parseResult;

  /**
   * Token paths present before the last register; deregister uses it to leave shared nodes in
   * place.
   */
  private Set<String> oldNodes = new HashSet<>();

  /**
   * Nodes that appeared during register for paths absent beforehand; the manager collects them so
   * later definitions may reuse these paths.
   */
  private Set<CommandNode<class_2168>> createdNodes = new HashSet<>();

  public CommandDef(String pattern, String code, int level, ParseResult parseResult) {
    this.pattern = pattern;
    this.code = code;
    this.level = level;
    this.parseResult = parseResult;
  }

  public int getLevel() {
    return level;
  }

  public String getCode() {
    return code;
  }

  public List<Token> getTokens() {
    return parseResult.tokens();
  }

  public String getPattern() {
    return pattern;
  }

  public String getTokenPath(int index) {
    return parseResult.getTokenPath(index);
  }

  /**
   * Returns -1 when no token is a placeholder; e.g. tokens [a, <x>, b] give 1.
   */
  public int findLastPlaceholderIndex() {
    int last = -1;
    for (int i = 0; i < getTokens().size(); i++) {
      if (getTokens().get(i).isPlaceholder()) {
        last = i;
      }
    }
    return last;
  }

  public Collection<String> getTokenPaths() {
    return parseResult.getTokenPaths();
  }

  public Set<CommandNode<class_2168>> getCreatedNodes() {
    return createdNodes;
  }

  /**
   * Registering over a fully existing path would replace that command, so this is allowed only
   * when the deepest matched node is in allowedNodes, the set of nodes that dynamic commands
   * created.
   */
  public void check(CommandDispatcher<class_2168> dispatcher,
      Set<CommandNode<class_2168>> allowedNodes) {
    CommandNode<class_2168> root = dispatcher.getRoot();
    Set<Token> matchedTokens = new HashSet<>();
    for (Token tok : getTokens()) {
      String nodeName = tok.tokenName();
      CommandNode<class_2168> child = root.getChild(nodeName);
      if (child == null) {
        break;
      }
      matchedTokens.add(tok);
      root = child;
    }
    if (matchedTokens.size() != getTokens().size()) {
      // All good. At least one token is new.
      return;
    }
    if (!allowedNodes.contains(root)) {
      throw new IllegalArgumentException(
          "It's not allowed to replace an existing command: " + getPattern());
    }
  }

  public void register(CommandDispatcher<class_2168> dispatcher,
      LiteralArgumentBuilder<class_2168> command) {
    ///////////////////////////////////////////////////
    // 1) snapshot all the *existing* nodes for this path
    oldNodes.clear();
    CommandNode<class_2168> root = dispatcher.getRoot();
    for (Token tok : getTokens()) {
      String nodeName = tok.tokenName();
      CommandNode<class_2168> child = root.getChild(nodeName);
      if (child == null) {
        // this token isn't yet in the tree → all further are "new"
        break;
      } else {
        oldNodes.add(tok.tokenPath());
        root = child;
      }
    }

    // 2) Now register the command
    dispatcher.register(command);

    ///////////////////////////////////////////////////
    // 3) re-walk the tree to find which ones got created
    CommandNode<class_2168> newRoot = dispatcher.getRoot();
    for (Token tok : getTokens()) {
      String nodeName = tok.tokenName();
      CommandNode<class_2168> child = newRoot.getChild(nodeName);
      // A token whose path was absent before must exist now; otherwise the given literal did not
      // build this pattern's path.
      if (!oldNodes.contains(tok.tokenPath())) {
        if (child == null) {
          throw new IllegalStateException("child==null!");
        } else {
          createdNodes.add(child);
        }
      }
      // Descends for every token, pre-existing ones too, so each lookup starts from the right
      // parent.
      newRoot = child;
    }
  }

  /**
   * Walks through pre-existing nodes and removes only the first one this command created, which
   * detaches everything below it; if every node pre-existed, or a node is already gone, nothing is
   * removed.
   */
  public void deregister(CommandDispatcher<class_2168> dispatcher,
      CommandNodeRemover commandNodeRemover) {
    // Unregister the command
    CommandNode<class_2168> root = dispatcher.getRoot();
    for (Token tok : getTokens()) {
      String nodeName = tok.tokenName();
      CommandNode<class_2168> child = root.getChild(nodeName);
      if (child == null) {
        break;
      }
      if (!oldNodes.contains(tok.tokenPath())) {
        // We can remove the new node
        commandNodeRemover.removeChildFrom(root, child);
        break;
      }

      root = child;
    }
    oldNodes.clear();
  }

}
