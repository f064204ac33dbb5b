package net.ixrelin.event;

public interface WolEvent {

  boolean canBeCanceled();

  /**
   * Returning true stops delivery to further handlers. By default all handlers run.
   */
  default boolean shouldAbort() {
    return false;
  }

  /**
   * Called before the event is sent to the collectors. The default implementation does nothing.
   */
  default void onBeforeCollect() {

  }
}
