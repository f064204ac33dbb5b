/*
 * Fabric event for a player's hand swing together with the hand that was used. The array-backed
 * invoker passes the same player and hand to every registered listener in array order.
 */
package net.ixrelin.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_3222;

public interface HandSwingCallback {
  Event<HandSwingCallback> EVENT =
      EventFactory.createArrayBacked(HandSwingCallback.class, (listeners) -> (player, hand) -> {
        for (var listener : listeners)
          listener.onHandSwing(player, hand);
      });

  void onHandSwing(class_3222 player, class_1268 hand);
}
