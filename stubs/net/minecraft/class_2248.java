// Stand-in for Minecraft's Block (plain): the heights of its collision and outline shapes (0 for
// none), whether it can be replaced, and the fluid it holds.
package net.minecraft;

public class class_2248 {
    public final String id;
    public final double collisionHeight;
    public final double outlineHeight;
    public final boolean replaceable;
    public final class_3611 fluid;

    public class_2248(String id, double collisionHeight, double outlineHeight, boolean replaceable, class_3611 fluid) {
        this.id = id;
        this.collisionHeight = collisionHeight;
        this.outlineHeight = outlineHeight;
        this.replaceable = replaceable;
        this.fluid = fluid;
    }

    public class_2680 getDefaultState() {
        return new class_2680(this);
    }
}
