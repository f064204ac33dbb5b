// Stand-in for the game server (a host program, not rebuilt here): a living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
}
