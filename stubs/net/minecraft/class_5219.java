// Stand-in for the game server (a host program, not rebuilt here): the save properties.
package net.minecraft;

public class class_5219 {
  private final class_7699 features = new class_7699();

  /**
   * The enabled features.
   */
  public class_7699 method_45560() {
    return features;
  }
}
