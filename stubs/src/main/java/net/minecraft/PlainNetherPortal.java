// Stand-in for Minecraft's NetherPortal frame logic (plain, for running the mod without the game).
package net.minecraft;

// Lighting an obsidian frame fills it with nether_portal blocks; travelling finds a portal near the target or builds one.
final class PlainNetherPortal {
    private PlainNetherPortal() { }

    private static boolean obsidian(class_1937 w, class_2338 p) { return w.method_8320(p).method_27852(class_2246.field_10540); }
    private static boolean open(class_1937 w, class_2338 p) { class_2680 s = w.method_8320(p); return s.method_26215() || s.method_27852(class_2246.field_10036); }

    /** Fire at pos inside an obsidian rectangle (inside 2..21 wide, 3..21 high, along x or z): fills the inside with portal blocks. */
    static boolean light(class_1937 w, class_2338 pos) {
        for (class_2350 side : new class_2350[]{class_2350.field_11034, class_2350.field_11035}) {
            class_2338 corner = pos;
            for (int i = 0; i < 21 && open(w, corner.method_10074()); i++) corner = corner.method_10074();
            class_2350 back = class_2248.opposite(side);
            for (int i = 0; i < 21 && open(w, corner.method_10093(back)); i++) corner = corner.method_10093(back);
            int width = 0, height = 0;
            while (width <= 21 && open(w, corner.method_10079(side, width))) width++;
            while (height <= 21 && open(w, corner.method_10086(height))) height++;
            if (width < 2 || width > 21 || height < 3 || height > 21) continue;
            boolean ok = true;
            for (int dx = -1; dx <= width && ok; dx++) for (int dy = -1; dy <= height && ok; dy++) {
                boolean edgeX = dx == -1 || dx == width, edgeY = dy == -1 || dy == height;
                if (edgeX && edgeY) continue;  // the frame's corners do not matter
                class_2338 p = corner.method_10079(side, dx).method_10086(dy);
                ok = edgeX || edgeY ? obsidian(w, p) : open(w, p);
            }
            if (!ok) continue;
            for (int dx = 0; dx < width; dx++) for (int dy = 0; dy < height; dy++)
                w.method_8652(corner.method_10079(side, dx).method_10086(dy), class_2246.field_10316.method_9564(), 18);
            return true;
        }
        return false;
    }

    /** The lower block of a portal within 16 blocks of x,z (around the surface), else of a new 2x3 portal in an obsidian frame there. */
    static class_2338 findOrCreate(class_3218 w, int x, int z) {
        int y = w.method_8624(class_2902.class_2903.field_13197, x, z);
        for (int dx = -16; dx <= 16; dx++) for (int dz = -16; dz <= 16; dz++) for (int dy = -16; dy <= 16; dy++) {
            class_2338 p = new class_2338(x + dx, y + dy, z + dz);
            if (w.method_8320(p).method_27852(class_2246.field_10316) && !w.method_8320(p.method_10074()).method_27852(class_2246.field_10316)) return p;
        }
        class_2338 base = new class_2338(x, y, z);
        for (int dx = -1; dx <= 2; dx++) for (int dy = -1; dy <= 3; dy++) {
            boolean edge = dx == -1 || dx == 2 || dy == -1 || dy == 3;
            w.method_8652(base.method_10069(dx, dy, 0), (edge ? class_2246.field_10540 : class_2246.field_10316).method_9564(), 18);
        }
        return base;
    }
}
