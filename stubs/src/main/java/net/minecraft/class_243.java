// Stand-in for Minecraft's Vec3d (plain, for running the mod without the game).
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);  // ZERO
    public final double field_1352;  // x
    public final double field_1351;  // y
    public final double field_1350;  // z

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); }  // of
    public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); }  // ofCenter
    public static class_243 method_1030(float pitch, float yaw) {  // fromPolar
        // Uses double-precision Math trig where the game uses its float lookup-table sine and
        // cosine, so results can differ slightly in the low digits.
        double f = Math.cos(-yaw * 0.017453292F - Math.PI), g = Math.sin(-yaw * 0.017453292F - Math.PI);
        double h = -Math.cos(-pitch * 0.017453292F), i = Math.sin(-pitch * 0.017453292F);
        return new class_243(g * h, i, f * h);
    }

    public double method_10216() { return field_1352; }  // getX
    public double method_10214() { return field_1351; }  // getY
    public double method_10215() { return field_1350; }  // getZ

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }  // add
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }  // add
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }  // subtract
    public class_243 method_1021(double m) { return method_18805(m, m, m); }  // multiply
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }  // multiply
    public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }  // dotProduct
    public double method_1027() { return method_1026(this); }  // lengthSquared
    public double method_1033() { return Math.sqrt(method_1027()); }  // length
    public double method_37267() { return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350); }  // horizontalLength
    public double method_1022(class_243 v) { return method_1020(v).method_1033(); }  // distanceTo
    public double method_1025(class_243 v) { return method_1020(v).method_1027(); }  // squaredDistanceTo
    public class_243 method_1029() {  // normalize
        double len = method_1033();
        return len < 1.0E-4 ? field_1353 : new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0 && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }
    @Override public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
