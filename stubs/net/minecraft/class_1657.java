// Stand-in for the game server (a host program, not rebuilt here): a player.
package net.minecraft;

public class class_1657 extends class_1309 {
}
