/*
 * Checks three event rules on their own. A permission check aborts once a decision is stored in
 * the AtomicReference it was given. The dropped-item event gives collectors a different stack
 * object than the one passed in. Hand-swing listeners all run in registration order with the same
 * player and hand.
 */
package net.ixrelin.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class EventRulesTest {

  @Test
  void permissionCheckAbortsOnceDecided() {
    AtomicReference<Boolean> allowed = new AtomicReference<>();
    // The event holds the same AtomicReference, so setting it later changes shouldAbort; while it
    // holds null the check is still open.
    PermissionCheckEvent event = new PermissionCheckEvent("perm", null, null, null, allowed);
    assertFalse(event.shouldAbort());
    allowed.set(false);
    assertTrue(event.shouldAbort());
  }

  @Test
  void droppedStackIsCopiedForCollectors() {
    class_1799 stack = new class_1799();
    PlayerDropSelectedItemEvent event = new PlayerDropSelectedItemEvent(null, stack, true);
    // After onBeforeCollect, itemStack must no longer be the instance passed to the constructor.
    event.onBeforeCollect();
    assertNotSame(stack, event.itemStack());
  }

  @Test
  void handSwingReachesEveryListenerInOrder() {
    class_3222 player = new class_3222(null, 0);
    class_1268 hand = new class_1268();
    List<String> calls = new ArrayList<>();
    // Each listener records its turn and whether it got the exact objects passed to the invoker.
    HandSwingCallback.EVENT.register((p, h) -> calls.add("first " + (p == player && h == hand)));
    HandSwingCallback.EVENT.register((p, h) -> calls.add("second " + (p == player && h == hand)));
    HandSwingCallback.EVENT.invoker().onHandSwing(player, hand);
    assertEquals(List.of("first true", "second true"), calls);
  }
}
