// Stand-in for the game server (a host program, not rebuilt here): a text.
package net.minecraft;

import com.mojang.brigadier.Message;

public class class_2561 implements Message {
  private final String text;

  private class_2561(String text) {
    this.text = text;
  }

  /**
   * A literal text.
   */
  public static class_2561 method_43470(String text) {
    return new class_2561(text);
  }

  /**
   * A text of a plain string.
   */
  public static class_2561 method_30163(String text) {
    return new class_2561(text);
  }

  @Override
  public String getString() {
    return text;
  }
}
