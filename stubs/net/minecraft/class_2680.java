// Stand-in for Minecraft's BlockState (plain): a block with no properties.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_45474() {
        return this.block.replaceable;
    }

    /** A face is solid and full only on a full cube. */
    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 direction) {
        return this.block.collisionHeight == 1.0;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }
}
