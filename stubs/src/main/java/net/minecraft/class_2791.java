// Stand-in for Minecraft's Chunk (plain, for running the mod without the game).
package net.minecraft;

// A 16 x height x 16 column of block states in 16-high sections (null section = all air).
public class class_2791 implements class_1922 {
    private final class_1923 pos;
    private final int bottomY, height;
    private final class_2680[][] sections;

    public class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.height = height;
        this.sections = new class_2680[(height + 15) >> 4][];
    }

    public class_1923 method_12004() { return pos; }  // getPos
    @Override public int method_31607() { return bottomY; }
    @Override public int method_31605() { return height; }

    private static class_2680 air() { return class_2246.field_10124.method_9564(); }

    @Override public class_2680 method_8320(class_2338 p) {  // getBlockState
        int y = p.method_10264() - bottomY;
        if (y < 0 || y >= height) return air();
        class_2680[] s = sections[y >> 4];
        if (s == null) return air();
        class_2680 st = s[index(p.method_10263(), y, p.method_10260())];
        return st == null ? air() : st;
    }

    // setBlockState: x/z are taken modulo 16, so local and world coordinates both work; returns the old state
    public class_2680 method_12010(class_2338 p, class_2680 state, boolean moved) {
        int y = p.method_10264() - bottomY;
        if (y < 0 || y >= height) return null;
        class_2680[] s = sections[y >> 4];
        if (s == null) {
            if (state == null || state.method_26215()) return air();
            s = sections[y >> 4] = new class_2680[4096];
        }
        int i = index(p.method_10263(), y, p.method_10260());
        class_2680 old = s[i] == null ? air() : s[i];
        s[i] = state;
        return old;
    }

    int sectionCount() { return sections.length; }
    boolean sectionEmpty(int i) { return sections[i] == null; }

    private static int index(int x, int y, int z) { return ((y & 15) << 8) | ((z & 15) << 4) | (x & 15); }

    @Override public class_2586 method_8321(class_2338 p) { return null; }  // getBlockEntity (kept by the world)

    // block entities the generator set; the world takes them when the chunk is made (as a proto chunk becomes a world chunk)
    private final java.util.List<class_2586> blockEntities = new java.util.ArrayList<>();
    public void method_12007(class_2586 be) { blockEntities.add(be); }  // setBlockEntity
    java.util.List<class_2586> generatedBlockEntities() { return blockEntities; }
}
