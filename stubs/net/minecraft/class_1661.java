// Stand-in for Minecraft's PlayerInventory (plain): slots 0 to 8 are the hotbar.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    private int selectedSlot;

    public class_1661() {
        Arrays.fill(this.main, class_1799.EMPTY);
    }

    public int method_67532() {
        return this.selectedSlot;
    }

    /**
     * Unlike Minecraft's, takes any slot without a hotbar range check.
     */
    public void method_61496(int slot) {
        this.selectedSlot = slot;
    }

    public class_1799 method_5438(int slot) {
        return this.main[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        this.main[slot] = stack;
    }
}
