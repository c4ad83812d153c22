// Stand-in for Minecraft's Screen (plain): a screen that is open over the game.
package net.minecraft;

public class class_437 {
}
