// Stand-in for Minecraft's Items (plain): the items the mod uses, found by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1802 {
    private static final Map<String, class_1792> BY_ID = new HashMap<>();
    public static final class_1792 AIR = register(new class_1792("air", null));
    public static final class_1792 field_8550 = register(new class_1792("bucket", null));
    public static final class_1792 field_8705 = register(new class_1792("water_bucket", class_2246.WATER));
    public static final class_1792 field_8187 = register(new class_1792("lava_bucket", class_2246.LAVA));
    public static final class_1792 field_27876 = register(new class_1792("powder_snow_bucket", class_2246.field_27879));
    public static final class_1792 field_17528 = register(new class_1792("hay_block", class_2246.HAY_BLOCK));
    public static final class_1792 RED_BED = register(new class_1792("red_bed", class_2246.RED_BED, class_3489.field_16444));

    private static class_1792 register(class_1792 item) {
        BY_ID.put(item.id, item);
        return item;
    }

    /**
     * An unknown id gives null here; Minecraft's item registry gives air.
     */
    public static class_1792 byId(String id) {
        return BY_ID.get(id);
    }
}
