// Stand-in for the game server (a host program, not rebuilt here): a server world.
package net.minecraft;

public class class_3218 {
}
