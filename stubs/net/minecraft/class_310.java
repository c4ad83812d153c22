// Stand-in for Minecraft's MinecraftClient (plain): one player in one world, and the client's tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_746 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public class_636 field_1761 = new class_636();
    public class_239 field_1765;

    public class_310(class_1937 world, class_746 player) {
        this.field_1687 = world;
        this.field_1724 = player;
    }

    /** The player moves, then the END_CLIENT_TICK listeners run. */
    public void tick() {
        this.field_1724.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
