// Stand-in for Minecraft's World (plain): block states by cell, air where none is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps block states in a map and raycasts by sampling the segment at 16 points per block length,
 * testing each newly reached cell against a box from its floor up to the block's shape height;
 * Minecraft's raycast steps through every cell crossed, so a segment merely clipping a corner may
 * miss here.
 */
public class class_1937 {
    private static final class_2350[] ENTERED_FACES = {
        class_2350.field_11039, class_2350.field_11034,
        class_2350.field_11033, class_2350.field_11036,
        class_2350.field_11043, class_2350.field_11035
    };
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(method_8320(pos).block().fluid);
    }

    public void setBlockState(class_2338 pos, class_2248 block) {
        this.blocks.put(pos, block.getDefaultState());
    }

    public Map<class_2338, class_2680> blocks() {
        return new HashMap<>(this.blocks);
    }

    /** Walks the segment cell by cell: the first shape met, with the face it is entered by, or a miss. */
    public class_3965 method_17742(class_3959 context) {
        class_243 delta = context.end.method_1020(context.start);
        int steps = (int) Math.ceil(Math.sqrt(context.end.method_1025(context.start)) * 16.0);
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0.0 : (double) i / steps;
            class_2338 cell = class_2338.ofFloored(context.start.method_1031(delta.field_1352 * t, delta.field_1351 * t, delta.field_1350 * t));
            class_3965 hit = cell.equals(last) ? null : hitCell(context, delta, cell);
            if (hit != null) {
                return hit;
            }
            last = cell;
        }
        return class_3965.missed(context.end);
    }

    private class_3965 hitCell(class_3959 context, class_243 delta, class_2338 cell) {
        class_2248 block = method_8320(cell).block();
        double height = context.shapeType == class_3959.class_3960.OUTLINE ? block.outlineHeight : block.collisionHeight;
        if (context.fluidHandling == class_3959.class_242.SOURCE_ONLY && method_8316(cell).method_15771()) {
            height = 1.0;
        }
        if (height == 0.0) {
            return null;
        }
        class_243 start = context.start;
        double[] origin = {start.field_1352, start.field_1351, start.field_1350};
        double[] direction = {delta.field_1352, delta.field_1351, delta.field_1350};
        double[] low = {cell.x(), cell.y(), cell.z()};
        double[] high = {cell.x() + 1.0, cell.y() + height, cell.z() + 1.0};
        double enter = 0.0;
        double exit = 1.0;
        class_2350 side = null;
        for (int axis = 0; axis < 3; axis++) {
            if (direction[axis] == 0.0) {
                if (origin[axis] < low[axis] || origin[axis] > high[axis]) {
                    return null;
                }
                continue;
            }
            double toLow = (low[axis] - origin[axis]) / direction[axis];
            double toHigh = (high[axis] - origin[axis]) / direction[axis];
            if (Math.min(toLow, toHigh) >= enter) {
                enter = Math.min(toLow, toHigh);
                side = ENTERED_FACES[axis * 2 + (direction[axis] > 0.0 ? 0 : 1)];
            }
            exit = Math.min(exit, Math.max(toLow, toHigh));
        }
        if (side == null || enter > exit) {
            return null;
        }
        return new class_3965(start.method_1031(delta.field_1352 * enter, delta.field_1351 * enter, delta.field_1350 * enter), side, cell, false);
    }
}
