// Stand-in for the game server (a host program, not rebuilt here): a block hit result.
package net.minecraft;

public class class_3965 {
}
