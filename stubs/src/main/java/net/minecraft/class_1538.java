// Stand-in for Minecraft's LightningEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

// A lightning bolt: on its first server tick it sets fire where it strikes and hurts living entities within 3 blocks
// (unless cosmetic); it is gone after a few ticks.
public class class_1538 extends class_1297 {
    private boolean cosmetic;
    private int life = 2;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }  // setCosmetic

    @Override public void method_5773() {  // tick
        class_1937 w = method_37908();
        if (field_6012 == 1 && w != null && !w.field_9236) {  // the world counts the age before the tick: 1 on the first tick
            w.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14865, class_3419.field_15256, 10000.0F, 0.8F);
            if (!cosmetic) strike(w);
        }
        if (--life < 0) method_31472();
    }

    private void strike(class_1937 w) {
        class_2338 pos = method_24515();
        if (w.method_8320(pos).method_26215()) w.method_8501(pos, class_2246.field_10036.method_9564());
        double x = method_23317(), y = method_23318(), z = method_23321();
        List<class_1297> hit = w.method_8333(this, new class_238(x - 3, y - 3, z - 3, x + 3, y + 6 + 3, z + 3), e -> e.method_5805());
        for (class_1297 e : hit) e.method_5800((class_3218) w, this);
    }
}
