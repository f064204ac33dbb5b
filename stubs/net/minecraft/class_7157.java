// Stand-in for the game server (a host program, not rebuilt here): registry access for commands.
package net.minecraft;

public record class_7157(class_5455 registries, class_7699 features) {
  public static class_7157 method_46722(class_5455 registries, class_7699 features) {
    return new class_7157(registries, features);
  }
}
