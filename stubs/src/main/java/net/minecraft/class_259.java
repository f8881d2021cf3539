// Stand-in for Minecraft's VoxelShapes (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() { }
    public static class_265 method_1073() { return EMPTY; }  // empty
    public static class_265 method_1077() { return FULL; }  // fullCube
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {  // cuboid
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }
    public static class_265 method_1078(class_238 box) {  // cuboid
        return method_1081(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
    }
    public static class_265 method_1084(class_265 a, class_265 b) {  // union
        List<class_238> l = new ArrayList<>(a.method_1090());
        l.addAll(b.method_1090());
        return new class_265(l);
    }
    public static class_265 method_17786(class_265 first, class_265... others) {  // union
        class_265 r = first;
        for (class_265 s : others) r = method_1084(r, s);
        return r;
    }
}
