package net.ixrelin.command.dynamic;

import com.mojang.brigadier.tree.CommandNode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2168;

/**
 * Removes nodes from the dispatcher tree. The tree offers no way to do so, so this reaches the
 * node's private child maps by reflection.
 */
public class CommandNodeRemover {
  private final List<Field> childMaps;

  public CommandNodeRemover() throws ReflectiveOperationException {
    // All three maps hold each child by name; clearing only children would leave it reachable
    // through literals or arguments.
    childMaps = List.of(childMap("children"), childMap("literals"), childMap("arguments"));
  }

  private static Field childMap(String name) throws NoSuchFieldException {
    Field field = CommandNode.class.getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }

  /**
   * Removes child, with its subtree, from parent.
   */
  public void removeChildFrom(CommandNode<class_2168> parent, CommandNode<class_2168> child) {
    try {
      // Removes by name, so any child of that name goes; a name missing from a map is ignored.
      for (Field childMap : childMaps) {
        ((Map<?, ?>) childMap.get(parent)).remove(child.getName());
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Can't remove command node " + child.getName(), e);
    }
  }
}
