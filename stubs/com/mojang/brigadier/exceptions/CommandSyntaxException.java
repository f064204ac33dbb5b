// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/**
 * A command that could not be parsed or run. Its message is the text of the given Message.
 */
public class CommandSyntaxException extends Exception {
  public CommandSyntaxException(SimpleCommandExceptionType type, Message message) {
    super(message.getString());
  }
}
