// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * Reads a command line word by word.
 */
public class StringReader {
  private static final SimpleCommandExceptionType UNCLOSED_QUOTE =
      new SimpleCommandExceptionType(() -> "Unclosed quoted string");

  private final String input;
  private int cursor;

  public StringReader(String input) {
    this.input = input;
  }

  public int getCursor() {
    return cursor;
  }

  public void setCursor(int cursor) {
    this.cursor = cursor;
  }

  public boolean canRead() {
    return cursor < input.length();
  }

  /**
   * True when the reader stands at the end of the input or at the space after a word.
   */
  public boolean atWordEnd() {
    return !canRead() || input.charAt(cursor) == ' ';
  }

  public void skipWhitespace() {
    while (canRead() && Character.isWhitespace(input.charAt(cursor))) {
      cursor++;
    }
  }

  /**
   * Stops only at a space here; Brigadier stops at any character but letters, digits and _-.+
   */
  public String readUnquotedString() {
    int start = cursor;
    while (!atWordEnd()) {
      cursor++;
    }
    return input.substring(start, cursor);
  }

  /**
   * Reads one word, or a string in double quotes that may hold spaces.
   */
  public String readString() throws CommandSyntaxException {
    if (!canRead() || input.charAt(cursor) != '"') {
      return readUnquotedString();
    }
    int end = input.indexOf('"', cursor + 1);
    if (end < 0) {
      throw UNCLOSED_QUOTE.create();
    }
    String value = input.substring(cursor + 1, end);
    cursor = end + 1;
    return value;
  }

  public String readRemaining() {
    String rest = input.substring(cursor);
    cursor = input.length();
    return rest;
  }
}
