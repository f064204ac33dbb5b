// Stand-in for the game server (a host program, not rebuilt here): the registry manager.
package net.minecraft;

public class class_5455 {
}
