// Stand-in for Minecraft's BlockHitResult (plain): a face of a block that was hit, or a miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(pos, side, blockPos, insideBlock, false);
    }

    private class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock, boolean missed) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.missed = missed;
    }

    public static class_3965 missed(class_243 pos) {
        // A miss always faces up here; Minecraft's miss takes its face from the caller.
        return new class_3965(pos, class_2350.field_11036, class_2338.ofFloored(pos), false, true);
    }

    @Override
    public class_240 method_17783() {
        return this.missed ? class_240.field_1333 : class_240.field_1332;
    }

    public class_2350 method_17780() {
        return this.side;
    }

    public class_2338 method_17777() {
        return this.blockPos;
    }
}
