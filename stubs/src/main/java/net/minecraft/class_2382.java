// Stand-in for Minecraft's Vec3i (plain, for running the mod without the game).
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    // mutable only through BlockPos.Mutable
    protected int x, y, z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10263() { return x; }  // getX
    public int method_10264() { return y; }  // getY
    public int method_10260() { return z; }  // getZ

    public double method_10262(class_2382 o) {  // getSquaredDistance
        double dx = x - o.method_10263(), dy = y - o.method_10264(), dz = z - o.method_10260();
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean method_19771(class_2382 o, double distance) { return method_10262(o) < distance * distance; }  // isWithinDistance
    public String method_23854() { return method_10263() + ", " + method_10264() + ", " + method_10260(); }  // toShortString

    @Override public int compareTo(class_2382 o) {
        if (method_10264() != o.method_10264()) return Integer.compare(method_10264(), o.method_10264());
        if (method_10260() != o.method_10260()) return Integer.compare(method_10260(), o.method_10260());
        return Integer.compare(method_10263(), o.method_10263());
    }
    @Override public boolean equals(Object o) {
        return o instanceof class_2382 v && v.method_10263() == method_10263() && v.method_10264() == method_10264() && v.method_10260() == method_10260();
    }
    @Override public int hashCode() { return (method_10264() + method_10260() * 31) * 31 + method_10263(); }
    @Override public String toString() { return "Vec3i{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}"; }
}
