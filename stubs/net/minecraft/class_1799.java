// Stand-in for the game server (a host program, not rebuilt here): an item stack.
package net.minecraft;

public class class_1799 {
  /**
   * A copy of this stack.
   */
  public class_1799 method_7972() {
    return new class_1799();
  }
}
