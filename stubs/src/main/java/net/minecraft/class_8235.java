// Stand-in for Minecraft's RedstoneView (plain, for running the mod without the game).
package net.minecraft;

public interface class_8235 extends class_1922 {
    // emitted power of the block at pos towards direction
    default int method_49808(class_2338 pos, class_2350 direction) {  // getEmittedRedstonePower
        class_2680 st = method_8320(pos);
        return st.method_26204().method_9524(st, this, pos, direction);
    }
    default int method_49804(class_2338 pos) {  // getReceivedRedstonePower
        int max = 0;
        for (class_2350 d : new class_2350[]{class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            class_2338 n = pos.method_10093(d);
            class_2680 st = method_8320(n);
            int p = Math.max(st.method_26204().method_9524(st, this, n, d), st.method_26204().method_9603(st, this, n, d));
            if (p > max) max = p;
        }
        return max;
    }
    default boolean method_49803(class_2338 pos) { return method_49804(pos) > 0; }  // isReceivingRedstonePower
}
