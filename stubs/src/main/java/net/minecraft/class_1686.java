// Stand-in for Minecraft's PotionEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

// A thrown splash potion: when it lands, living entities within 4 blocks get its effects.
public class class_1686 extends class_3857 {
    public class_1686(class_1299<? extends class_1686> type, class_1937 world) { super(type, world); }

    public class_1686(class_1937 world, class_1309 owner) { super(StandInRegistry.<class_1686>entityType("potion"), owner, world); }

    @Override protected class_1792 method_16942() { return class_1802.field_8436; }

    @Override protected void method_7488(class_239 hit) {  // onCollision
        super.method_7488(hit);
        class_1937 w = method_37908();
        if (w.field_9236) return;
        List<class_1293> effects = class_1844.method_8067(method_16943());
        double x = method_23317(), y = method_23318(), z = method_23321();
        for (class_1309 e : w.method_8390(class_1309.class, new class_238(x - 4, y - 2, z - 4, x + 4, y + 2, z + 4), e -> true)) {
            double d = e.method_5649(x, y, z);
            if (d >= 16.0) continue;
            double scale = 1.0 - Math.sqrt(d) / 4.0;
            for (class_1293 eff : effects) {
                int dur = (int) (scale * eff.method_5584() + 0.5);
                if (dur > 20) e.method_6092(new class_1293(eff.method_5579(), dur, eff.method_5578()));
            }
        }
        method_31472();
    }
}
