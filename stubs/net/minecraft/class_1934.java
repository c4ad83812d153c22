// Stand-in for Minecraft's GameMode (plain).
package net.minecraft;

public enum class_1934 {
    field_9215,
    CREATIVE
}
