// Stand-in for Minecraft's TntBlock (plain, for running the mod without the game).
package net.minecraft;

// Lit by redstone power, flint and steel / fire charge, or an explosion: becomes a primed TntEntity.
public class class_2530 extends class_2248 {
    /**
     * Minecraft primes unstable TNT when a player breaks it; this stub only keeps the flag.
     */
    public static final class_2746 UNSTABLE = class_2746.method_11825("unstable");

    public class_2530(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(UNSTABLE, false)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(UNSTABLE); }

    public static void method_10738(class_1937 world, class_2338 pos) { primeTnt(world, pos, null); }  // primeTnt
    /**
     * Unlike Minecraft, priming here plays no sound and emits no game event; it only spawns the
     * entity.
     */
    private static void primeTnt(class_1937 world, class_2338 pos, class_1309 igniter) {
        if (world.method_8608()) return;
        class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, igniter);
        world.method_8649(tnt);
    }
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 old, boolean notify) {  // onBlockAdded
        if (!old.method_27852(state.method_26204()) && world.method_49803(pos)) { method_10738(world, pos); world.method_8650(pos, false); }
    }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) {  // neighborUpdate
        if (world.method_49803(pos)) { method_10738(world, pos); world.method_8650(pos, false); }
    }
    // an explosion primes it with a short random fuse
    @Override public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {  // onDestroyedByExplosion
        if (world.method_8608()) return;
        class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, null);
        int fuse = tnt.method_6969();
        tnt.method_6967(world.field_9229.method_43048(fuse / 4) + fuse / 8);
        world.method_8649(tnt);
    }
    @Override public boolean method_9533(class_1927 explosion) { return false; }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {  // onUse
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) return class_1269.field_5811;
        primeTnt(world, pos, player);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        if (!player.method_7337()) {
            if (stack.method_31574(class_1802.field_8884)) stack.method_7956(1, player, p -> { });
            else stack.method_7934(1);
        }
        return class_1269.method_29236(world.method_8608());
    }
}
