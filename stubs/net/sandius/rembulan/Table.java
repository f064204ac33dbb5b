// Stand-in for the Lua VM's table type (not served by any registry here): a type only.
package net.sandius.rembulan;

public abstract class Table {
}
