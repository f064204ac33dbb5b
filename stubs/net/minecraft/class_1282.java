// Stand-in for the game server (a host program, not rebuilt here): a damage source.
package net.minecraft;

public class class_1282 {
}
