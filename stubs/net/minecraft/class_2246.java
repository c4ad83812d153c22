// Stand-in for Minecraft's Blocks (plain): the blocks the mod and the example meet.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248("air", 0.0, 0.0, true, null);
    public static final class_2248 STONE = new class_2248("stone", 1.0, 1.0, false, null);
    public static final class_2248 WATER = new class_2248("water", 0.0, 0.0, true, class_3612.field_15910);
    public static final class_2248 LAVA = new class_2248("lava", 0.0, 0.0, true, class_3612.field_15908);
    /**
     * Never collides here; Minecraft's powder snow holds up an entity wearing leather boots.
     */
    public static final class_2248 field_27879 = new class_2248("powder_snow", 0.0, 1.0, true, null);
    public static final class_2248 HAY_BLOCK = new class_2248("hay_block", 1.0, 1.0, false, null);
    public static final class_2248 RED_BED = new class_2248("red_bed", 0.5625, 0.5625, false, null);
}
