package net.ixrelin.command.dynamic;

import java.util.List;

/**
 * The tokens of a parsed command pattern, in pattern order.
 */
public record ParseResult(List<Token> tokens) {

  /**
   * The dot-joined path of the token at index.
   */
  public String getTokenPath(int index) {
    // Throws IndexOutOfBoundsException for an index outside tokens.
    return tokens.get(index).tokenPath();
  }

  public List<String> getTokenPaths() {
    // The list is unmodifiable.
    return tokens.stream().map(Token::tokenPath).toList();
  }
}
