// Stand-in for the game server (a host program, not rebuilt here): an item entity.
package net.minecraft;

public class class_1542 extends class_1297 {
}
