// Stand-in for Minecraft's Fluid (plain).
package net.minecraft;

public class class_3611 {
}
