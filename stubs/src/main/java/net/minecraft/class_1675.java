// Stand-in for Minecraft's ProjectileUtil (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    // getCollision: what the entity hits moving by its velocity this tick: the first solid block, or an entity
    // (matching the predicate) whose box the path crosses before that block; a missed block result otherwise.
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538(), v = entity.method_18798();
        double len = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
        int steps = Math.max(1, (int) Math.ceil(len / 0.2));
        class_2338 prev = entity.method_24515();
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 p = new class_243(start.field_1352 + v.field_1352 * t, start.field_1351 + v.field_1351 * t, start.field_1350 + v.field_1350 * t);
            for (class_1297 e : world.method_8333(entity, new class_238(p.field_1352 - 0.3, p.field_1351 - 0.3, p.field_1350 - 0.3, p.field_1352 + 0.3, p.field_1351 + 0.3, p.field_1350 + 0.3), predicate))
                return new class_3966(e, p);
            class_2338 bp = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            class_2680 s = world.method_8320(bp);
            if (s != null && !s.method_26215() && s.method_51367()) return new class_3965(p, sideHit(prev, bp, v), bp, false);
            prev = bp;
        }
        class_243 end = new class_243(start.field_1352 + v.field_1352, start.field_1351 + v.field_1351, start.field_1350 + v.field_1350);
        return class_3965.method_17778(end, sideHit(prev, prev, v), new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350)));
    }

    // raycast: the nearest entity (matching the predicate, within box) whose bounding box the segment min -> max
    // crosses, within the squared distance maxDistance of min; null when there is none
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_3966 nearest = null;
        double nearestDistance = maxDistance;
        for (class_1297 e : entity.method_37908().method_8333(entity, box, predicate)) {
            java.util.Optional<class_243> at = e.method_5829().method_992(min, max);
            if (at.isEmpty()) continue;
            double d = min.method_1025(at.get());
            if (d < nearestDistance) { nearest = new class_3966(e, at.get()); nearestDistance = d; }
        }
        return nearest;
    }

    // the face of the block entered from the previous cell (or facing the motion's main axis)
    private static class_2350 sideHit(class_2338 from, class_2338 to, class_243 v) {
        if (from.method_10264() < to.method_10264()) return class_2350.field_11033;
        if (from.method_10264() > to.method_10264()) return class_2350.field_11036;
        if (from.method_10263() < to.method_10263()) return class_2350.field_11039;
        if (from.method_10263() > to.method_10263()) return class_2350.field_11034;
        if (from.method_10260() < to.method_10260()) return class_2350.field_11043;
        if (from.method_10260() > to.method_10260()) return class_2350.field_11035;
        double ax = Math.abs(v.field_1352), ay = Math.abs(v.field_1351), az = Math.abs(v.field_1350);
        if (ay >= ax && ay >= az) return v.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036;
        if (ax >= az) return v.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034;
        return v.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035;
    }
}
