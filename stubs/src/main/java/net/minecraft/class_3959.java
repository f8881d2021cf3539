// Stand-in for Minecraft's RaycastContext (plain, for running the mod without the game).
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    final class_3960 shape;
    final class_242 fluids;
    final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end; this.shape = shapeType; this.fluids = fluidHandling; this.entity = entity;
    }

    // the face of `hit` the ray entered through: from the previous block, else against the ray's main direction
    static class_2350 sideBetween(class_2338 hit, class_2338 prev, double dx, double dy, double dz) {
        if (prev != null && !prev.equals(hit)) {
            int ox = prev.method_10263() - hit.method_10263(), oy = prev.method_10264() - hit.method_10264(), oz = prev.method_10260() - hit.method_10260();
            if (oy > 0) return class_2350.field_11036;
            if (oy < 0) return class_2350.field_11033;
            if (ox > 0) return class_2350.field_11034;
            if (ox < 0) return class_2350.field_11039;
            if (oz > 0) return class_2350.field_11035;
            if (oz < 0) return class_2350.field_11043;
        }
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ay >= ax && ay >= az) return dy > 0 ? class_2350.field_11033 : class_2350.field_11036;
        if (ax >= az) return dx > 0 ? class_2350.field_11039 : class_2350.field_11034;
        return dz > 0 ? class_2350.field_11043 : class_2350.field_11035;
    }

    public static enum class_3960 {  // ShapeType
        field_17558,  // COLLIDER
        field_17559  // OUTLINE
    }

    public static enum class_242 {  // FluidHandling
        field_1348,  // NONE
        field_1347  // ANY
    }
}
