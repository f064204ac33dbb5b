// Stand-in for the permissions API, as on a server with no permissions provider installed.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_2168;

public final class Permissions {
  private Permissions() {
  }

  /**
   * With no provider the permission is never set, so the source's permission level decides.
   */
  public static boolean check(class_2168 source, String permission, int defaultRequiredLevel) {
    return source.method_9259(defaultRequiredLevel);
  }
}
