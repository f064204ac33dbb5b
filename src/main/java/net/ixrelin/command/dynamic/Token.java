package net.ixrelin.command.dynamic;

import java.util.List;

/**
 * A single whitespace-separated token of a command pattern. For placeholders, the optional name,
 * the placeholder type and the optional enum values are stored.
 */
public record Token(String raw, String tokenPath, String tokenName, boolean isPlaceholder, String placeholderName,
                    Placeholder placeholder, List<String> enumValues) {

  /**
   * Literal tokens and unnamed placeholders both have a null placeholderName, so this is false for
   * them.
   */
  public boolean isNamedPlaceholder() {
    return isPlaceholder && placeholderName != null;
  }
}
