// Stand-in for Minecraft's FluidState (plain): the stand-in's fluids are all sources; null is none.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public boolean method_15771() {
        return this.fluid != null;
    }

    public boolean method_39360(class_3611 fluid) {
        return this.fluid == fluid;
    }

    public boolean method_15769() {
        return this.fluid == null;
    }
}
