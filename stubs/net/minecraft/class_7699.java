// Stand-in for the game server (a host program, not rebuilt here): a feature set.
package net.minecraft;

public class class_7699 {
}
