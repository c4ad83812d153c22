// Stand-in for Minecraft's ItemTags (plain).
package net.minecraft;

public final class class_3489 {
    public static final class_6862 field_16444 = new class_6862("beds");
}
