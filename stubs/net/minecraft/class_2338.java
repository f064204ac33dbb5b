// Stand-in for the game server (a host program, not rebuilt here): a block position.
package net.minecraft;

public class class_2338 {
}
