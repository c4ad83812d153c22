// Stand-in for Minecraft's Item (plain): its id, its tags and the block it places.
package net.minecraft;

import java.util.List;

public class class_1792 {
    public final String id;
    public final class_2248 block;
    public final List<class_6862> tags;

    public class_1792(String id, class_2248 block, class_6862... tags) {
        this.id = id;
        this.block = block;
        this.tags = List.of(tags);
    }
}
