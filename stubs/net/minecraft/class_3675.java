// Stand-in for Minecraft's InputUtil (plain): only the kind of key code.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
