// Stand-in for Fabric API's KeyBindingHelper. The stand-in game has no controls menu; the binding
// already receives its key's presses (class_304), so it is given back as it is.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
