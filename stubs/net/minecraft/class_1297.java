// Stand-in for the game server (a host program, not rebuilt here): an entity.
package net.minecraft;

public class class_1297 {
}
