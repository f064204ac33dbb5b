// Stand-in for the game server (a host program, not rebuilt here): a direction.
package net.minecraft;

public class class_2350 {
}
