// Stand-in for the mod loader and its API (a host, not rebuilt here): an event that listeners register with.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
  private final Class<T> type;
  private final Function<T[], T> invokerFactory;
  private final List<T> listeners = new ArrayList<>();
  private T invoker;

  Event(Class<T> type, Function<T[], T> invokerFactory) {
    this.type = type;
    this.invokerFactory = invokerFactory;
    rebuildInvoker();
  }

  public void register(T listener) {
    // A null listener is accepted here, unlike Fabric, which throws.
    listeners.add(listener);
    rebuildInvoker();
  }

  /**
   * Calls the listeners registered so far, in registration order.
   */
  public T invoker() {
    return invoker;
  }

  @SuppressWarnings("unchecked")
  private void rebuildInvoker() {
    invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
  }
}
