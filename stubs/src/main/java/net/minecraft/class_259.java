// Stand-in for Minecraft's VoxelShapes (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() { }
    public static class_265 method_1073() { return EMPTY; }  // empty
    public static class_265 method_1077() { return FULL; }  // fullCube
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {  // cuboid
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        // Minecraft treats sizes under 1.0E-7 as empty; here only an exact zero does.
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }
}
