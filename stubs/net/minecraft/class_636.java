// Stand-in for Minecraft's ClientPlayerInteractionManager (plain): using the held item on a block
// places a block item in the cell on the hit face; using it on the air pours or takes back a fluid
// along the look. Each answers SUCCESS when it changed the world.
package net.minecraft;

public class class_636 {
    public class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_2920() {
        return this.gameMode;
    }

    /** Hay bales, beds (the head toward the player's yaw) and powder snow, which leaves the bucket empty. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        // No packet goes to the server here, unlike Minecraft's manager.
        class_1799 stack = player.method_5998(hand);
        class_1937 world = player.method_73183();
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        boolean powderSnow = stack.method_31574(class_1802.field_27876);
        if (!(powderSnow || stack.method_31574(class_1802.field_17528) || stack.method_31573(class_3489.field_16444)) || !world.method_8320(pos).method_45474()) {
            return class_1269.PASS;
        }
        if (stack.method_31573(class_3489.field_16444)) {
            class_243 look = player.getRotationVector();
            class_2338 head = pos.method_10093(Math.abs(look.field_1352) > Math.abs(look.field_1350)
                ? (look.field_1352 > 0.0 ? class_2350.field_11034 : class_2350.field_11039)
                : (look.field_1350 > 0.0 ? class_2350.field_11035 : class_2350.field_11043));
            if (!world.method_8320(head).method_45474()) {
                return class_1269.PASS;
            }
            world.setBlockState(head, stack.item().block);
        }
        world.setBlockState(pos, stack.item().block);
        // The stack is spent even in creative here; Minecraft keeps it there.
        player.setStackInHand(hand, powderSnow ? new class_1799(class_1802.field_8550) : class_1799.EMPTY);
        return class_1269.SUCCESS;
    }

    /** A water or lava bucket pours in front of the first solid face along the look, within reach; an
     * empty bucket takes back the first fluid source or powder snow there. */
    public class_1269 method_2919(class_746 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_1937 world = player.method_73183();
        boolean empty = stack.method_31574(class_1802.field_8550);
        if (!empty && !stack.method_31574(class_1802.field_8705) && !stack.method_31574(class_1802.field_8187)) {
            return class_1269.PASS;
        }
        class_243 eyes = player.method_33571();
        class_243 look = player.getRotationVector();
        double reach = player.method_55754();
        class_3965 hit = world.method_17742(new class_3959(eyes, eyes.method_1031(look.field_1352 * reach, look.field_1351 * reach, look.field_1350 * reach),
            empty ? class_3959.class_3960.OUTLINE : class_3959.class_3960.field_17558,
            empty ? class_3959.class_242.SOURCE_ONLY : class_3959.class_242.field_1348, player));
        if (hit.method_17783() == class_239.class_240.field_1333) {
            return class_1269.PASS;
        }
        if (empty) {
            class_2248 block = world.method_8320(hit.method_17777()).block();
            for (class_1792 filled : new class_1792[]{class_1802.field_8705, class_1802.field_8187, class_1802.field_27876}) {
                if (filled.block == block) {
                    world.setBlockState(hit.method_17777(), class_2246.AIR);
                    player.setStackInHand(hand, new class_1799(filled));
                    return class_1269.SUCCESS;
                }
            }
            return class_1269.PASS;
        }
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        if (!world.method_8320(pos).method_45474()) {
            return class_1269.PASS;
        }
        world.setBlockState(pos, stack.item().block);
        // The bucket is swapped even in creative here, unlike Minecraft.
        player.setStackInHand(hand, new class_1799(class_1802.field_8550));
        return class_1269.SUCCESS;
    }
}
