// Stand-in for the game server (a host program, not rebuilt here): an entity hit result.
package net.minecraft;

public class class_3966 {
}
