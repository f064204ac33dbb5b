// Stand-in for the game server (a host program, not rebuilt here): a hand.
package net.minecraft;

public class class_1268 {
}
