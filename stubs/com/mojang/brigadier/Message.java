// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier;

public interface Message {
  String getString();
}
