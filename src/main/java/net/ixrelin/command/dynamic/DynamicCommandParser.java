/*
 * Splits a command pattern on whitespace and turns each word into a Token: a plain literal, an
 * unnamed placeholder written "%code", or a named placeholder written "name:%code". A code may
 * carry enum values as code[a|b], which are split on "|" before the remaining code is resolved
 * through Placeholder.byCode. Every token gets a dotted path built from its own node name and
 * those of all earlier tokens. Naming is all-or-none, and a mix is rejected only after every word
 * has been read.
 */
package net.ixrelin.command.dynamic;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicCommandParser {

  /**
   * Requires a letters-only code followed by a non-empty bracketed list, so "x[a|b]" yields group
   * 1 "x" and group 2 "a|b"; any other shape is kept whole as the code.
   */
  private static final Pattern ENUM_PATTERN = Pattern.compile("^([a-zA-Z]+)\\[(.+)]$");

  public static ParseResult parse(String pattern) {
    Preconditions.checkArgument(pattern != null && !pattern.isBlank(), "pattern is missing");
    var parts = pattern.trim().split("\\s+");
    List<Token> tokens = new ArrayList<>(parts.length);

    if (parts.length == 0) {
      throw new IllegalArgumentException("No tokens in pattern found!");
    }

    int totalPlaceholders = 0;
    int namedPlaceholders = 0;
    String tokenPath = "";

    for (int i = 0; i < parts.length; i++) {
      var raw = parts[i];

      // This branch is tested first, so a word such as "%a:%b" is treated as unnamed even though
      // it also contains ":%".
      if (raw.startsWith("%")) {
        // unnamed placeholder - its node name is its position among the placeholders
        totalPlaceholders++;
        var placeholderCode = raw.substring(1);
        // For "give %p %i", "%p" gets node name "1" and "%i" gets "2", so their paths are "give.1"
        // and "give.1.2".
        var nodeName = String.valueOf(totalPlaceholders);
        List<String> enumValues = null;

        Matcher m = ENUM_PATTERN.matcher(placeholderCode);

        if (m.matches()) {
          placeholderCode = m.group(1);
          enumValues = List.of(m.group(2).split("\\|"));
        }

        var ph = Placeholder.byCode(placeholderCode);
        tokenPath = tokenPath + (tokenPath.isEmpty() ? nodeName : "." + nodeName);
        tokens.add(new Token(raw, tokenPath, nodeName, true, null, ph, enumValues));
      } else if (raw.contains(":%")) {
        totalPlaceholders++;
        namedPlaceholders++;
        // Only the first ":%" separates the name from the code; everything after it, including any
        // later ":%", becomes the code.
        int idx = raw.indexOf(":%");
        var placeholderName = raw.substring(0, idx);

        if (placeholderName.isEmpty()) {
          throw new IllegalArgumentException(
              "Placeholder missing name before ':%' in '" + raw + "'");
        }

        var nodeName = placeholderName;
        var placeholderCode = raw.substring(idx + 2);
        List<String> enumValues = null;

        Matcher m = ENUM_PATTERN.matcher(placeholderCode);

        if (m.matches()) {
          placeholderCode = m.group(1);
          enumValues = List.of(m.group(2).split("\\|"));
        }

        var ph = Placeholder.byCode(placeholderCode);
        tokenPath = tokenPath + (tokenPath.isEmpty() ? nodeName : "." + nodeName);
        tokens.add(new Token(raw, tokenPath, nodeName, true, placeholderName, ph, enumValues));
      } else {
        var nodeName = raw;
        tokenPath = tokenPath + (tokenPath.isEmpty() ? nodeName : "." + nodeName);
        tokens.add(new Token(raw, tokenPath, nodeName, false, null, null, null));
      }
    }

    // For "%a n:%b" the count is 2 total and 1 named, so it throws; zero named or all named
    // passes.
    if (namedPlaceholders > 0 && namedPlaceholders < totalPlaceholders) {
      throw new IllegalArgumentException(
          "Invalid command pattern. Either name all placeholders or none of them.");
    }

    return new ParseResult(tokens);
  }
}
