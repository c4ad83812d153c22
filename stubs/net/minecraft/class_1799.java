// Stand-in for Minecraft's ItemStack (plain): one item.
package net.minecraft;

/**
 * Equal by item, unlike Minecraft's stacks.
 */
public record class_1799(class_1792 item) {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR);

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_31573(class_6862 tag) {
        return this.item.tags.contains(tag);
    }
}
