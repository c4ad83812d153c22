// Stand-in for Minecraft's RaycastContext (plain): the segment, which shapes stop it and whether
// fluid sources do.
package net.minecraft;

public class class_3959 {
    public final class_243 start;
    public final class_243 end;
    public final class_3960 shapeType;
    public final class_242 fluidHandling;

    /**
     * Unlike Minecraft, this ignores the entity.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_746 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
    }

    public enum class_3960 {
        field_17558,
        OUTLINE
    }

    public enum class_242 {
        field_1348,
        SOURCE_ONLY
    }
}
