/*
 * Three handler categories: interceptors, collectors, or both of them together.
 */
package net.ixrelin.event;

public enum EventHandlerType {
  INTERCEPTORS,
  COLLECTORS,
  BOTH,
}
