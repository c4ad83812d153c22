// Stand-in for Minecraft's PlayerMoveC2SPacket (plain).
package net.minecraft;

public class class_2828 {
    public record class_2831(float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
    }
}
