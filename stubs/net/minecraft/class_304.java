// Stand-in for Minecraft's KeyBinding (plain): a press of its key is queued until wasPressed takes it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    public final String translationKey;
    public final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.category = category;
        BY_KEY.put(keyCode, this);
    }

    /** The window's key callback: a press reaches the binding of that key. */
    public static void onKeyPressed(int keyCode) {
        class_304 binding = BY_KEY.get(keyCode);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) {
            return false;
        }
        this.timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
