// Stand-in for Minecraft's ClientPlayerEntity (plain): a survival player that falls under gravity,
// with no spectating, flying, gliding, climbing or riding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final class_634 field_3944 = new class_634();
    public final List<String> messages = new ArrayList<>();
    public double field_6017;
    public boolean field_27857;
    public boolean field_5976;
    public double x;
    public double y;
    public double z;
    public class_243 velocity = new class_243(0.0, 0.0, 0.0);
    public class_1799 offHand = class_1799.EMPTY;
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private boolean onGround;
    private boolean touchingWater;
    private boolean inLava;
    private float yaw;
    private float pitch;
    private float headYaw;
    private float bodyYaw;

    public class_746(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** One tick of movement: the player moves by its velocity, stops on the first shape below, then gravity acts. */
    public void tick() {
        // Horizontal movement passes through blocks here; Minecraft's player collides on every
        // axis.
        this.x += this.velocity.field_1352;
        this.z += this.velocity.field_1350;
        double vy = this.velocity.field_1351;
        // Only a vertical segment from the feet is cast, so the player lands only on a shape
        // directly below its center, not anywhere under its width as in Minecraft.
        class_3965 floor = this.world.method_17742(new class_3959(new class_243(this.x, this.y, this.z), new class_243(this.x, this.y + vy, this.z),
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        this.onGround = floor.method_17783() == class_239.class_240.field_1332;
        if (this.onGround) {
            this.y = floor.method_17784().field_1351;
            vy = 0.0;
            this.velocity = new class_243(0.0, 0.0, 0.0);
        } else {
            this.y += vy;
            this.field_6017 += Math.max(0.0, -vy);
        }
        class_2338 feet = class_2338.ofFloored(new class_243(this.x, this.y, this.z));
        class_3610 fluid = this.world.method_8316(feet);
        this.touchingWater = fluid.method_39360(class_3612.field_15910);
        this.inLava = fluid.method_39360(class_3612.field_15908);
        this.field_27857 = this.world.method_8320(feet).method_27852(class_2246.field_27879);
        if (this.onGround || this.touchingWater) {
            this.field_6017 = 0.0;
        }
        this.velocity = new class_243(this.velocity.field_1352, (vy - 0.08) * 0.98, this.velocity.field_1350);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.messages.add(message.string());
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    /**
     * Does nothing here; Minecraft's client player swings the arm and sends a swing packet.
     */
    public void method_6104(class_1268 hand) {
    }

    /**
     * Always alive here; Minecraft's is false once health reaches zero.
     */
    public boolean method_5805() {
        return true;
    }

    public class_1937 method_73183() {
        return this.world;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? this.inventory.method_5438(this.inventory.method_67532()) : this.offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            this.inventory.setStack(this.inventory.method_67532(), stack);
        } else {
            this.offHand = stack;
        }
    }

    public class_1799 method_6079() {
        return this.offHand;
    }

    public boolean method_24828() {
        return this.onGround;
    }

    public boolean method_5799() {
        return this.touchingWater;
    }

    public boolean method_5771() {
        return this.inLava;
    }

    public boolean method_6101() {
        return false;
    }

    public boolean method_6128() {
        return false;
    }

    public boolean method_5765() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public class_243 method_18798() {
        return this.velocity;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public class_243 method_33571() {
        return new class_243(this.x, this.y + 1.62, this.z);
    }

    /** Where the player looks: yaw 0 faces +z, 90 faces -x; pitch 90 faces down. */
    public class_243 getRotationVector() {
        double yawRadians = Math.toRadians(this.yaw);
        double pitchRadians = Math.toRadians(this.pitch);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    /**
     * Fixed at 4.5 here; Minecraft reads a range attribute, longer in creative.
     */
    public double method_55754() {
        return 4.5;
    }

    public float method_36454() {
        return this.yaw;
    }

    public float method_36455() {
        return this.pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return this.headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public float method_73188() {
        return this.bodyYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }
}
