// Stand-in for Minecraft's BlockPos (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338(class_2382 v) { this(v.method_10263(), v.method_10264(), v.method_10260()); }

    // packed like the game: x 26 bits, z 26 bits, y 12 bits
    public long method_10063() {  // asLong
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL);
    }
    public static class_2338 method_10092(long l) {  // fromLong
        return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }
    public static class_2338 method_49637(double x, double y, double z) {  // ofFloored
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); }  // ofFloored

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }  // add
    public class_2338 method_10081(class_2382 v) { return method_10069(v.method_10263(), v.method_10264(), v.method_10260()); }  // add
    public class_2338 method_10059(class_2382 v) { return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260()); }  // subtract
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.offsetY() * n, d.method_10165() * n); }  // offset
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }  // offset
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }  // up
    public class_2338 method_10084() { return method_10086(1); }  // up
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }  // down
    public class_2338 method_10074() { return method_10087(1); }  // down
    public class_2338 method_10095() { return method_10069(0, 0, -1); }  // north
    public class_2338 method_10072() { return method_10069(0, 0, 1); }  // south
    public class_2338 method_10067() { return method_10069(-1, 0, 0); }  // west
    public class_2338 method_10078() { return method_10069(1, 0, 0); }  // east
    public class_2338 method_10062() { return this; }  // toImmutable

    // every position in the box spanned by a and b (x fastest, then y, then z)
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {  // iterate
        int x0 = Math.min(a.method_10263(), b.method_10263()), y0 = Math.min(a.method_10264(), b.method_10264()), z0 = Math.min(a.method_10260(), b.method_10260());
        int x1 = Math.max(a.method_10263(), b.method_10263()), y1 = Math.max(a.method_10264(), b.method_10264()), z1 = Math.max(a.method_10260(), b.method_10260());
        long total = (long) (x1 - x0 + 1) * (y1 - y0 + 1) * (z1 - z0 + 1);
        // Unlike the game, whose iterator hands out one reused mutable position, each step here
        // builds a new position, so callers may keep the returned objects without copying them.
        return () -> new Iterator<class_2338>() {
            long i = 0;
            public boolean hasNext() { return i < total; }
            public class_2338 next() {
                if (i >= total) throw new NoSuchElementException();
                long sx = x1 - x0 + 1, sy = y1 - y0 + 1;
                int x = (int) (i % sx), y = (int) (i / sx % sy), z = (int) (i / sx / sy);
                i++;
                return new class_2338(x0 + x, y0 + y, z0 + z);
            }
        };
    }
    // positions around center within the ranges, nearest (manhattan) first
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) {  // iterateOutwards
        // Unlike the game's lazy iterator over one reused mutable position, this builds and sorts
        // every position up front as new objects, and positions at equal distance stay in dx, dy,
        // dz loop order because List.sort is stable.
        List<class_2338> list = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++) for (int dy = -ry; dy <= ry; dy++) for (int dz = -rz; dz <= rz; dz++)
            list.add(c.method_10069(dx, dy, dz));
        list.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263() - c.method_10263()) + Math.abs(p.method_10264() - c.method_10264()) + Math.abs(p.method_10260() - c.method_10260())));
        return list;
    }

    @Override public String toString() { return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}"; }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2339(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }  // set
        public class_2339 method_33098(int y) { this.y = y; return this; }  // setY
        @Override public class_2338 method_10062() { return new class_2338(x, y, z); }  // toImmutable
    }
}
