// Stand-in for Minecraft's ClientPlayNetworkHandler (plain): keeps the packets sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<Object> sent = new ArrayList<>();

    public void method_52787(Object packet) {
        this.sent.add(packet);
    }
}
