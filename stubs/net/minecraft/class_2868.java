// Stand-in for Minecraft's UpdateSelectedSlotC2SPacket (plain).
package net.minecraft;

public record class_2868(int slot) {
}
