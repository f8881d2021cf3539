// Stand-in for Minecraft's FireworkRocketEntity (plain, for running the mod without the game).
package net.minecraft;

// A firework rocket: rises, accelerating, and bursts when its life (from the Flight of its stack) is over.
public class class_1671 extends class_1676 {
    private class_1799 stack = class_1799.field_8037;
    private int life;
    private int lifeTime;

    public class_1671(class_1299<? extends class_1671> type, class_1937 world) { super(type, world); method_5875(true); }

    public class_1671(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(StandInRegistry.<class_1671>entityType("firework_rocket"), world);
        method_5814(x, y, z);
        this.stack = stack.method_7972();
        int flight = 1;
        class_2487 n = stack.method_7969();
        if (n != null) flight += n.method_10562("Fireworks").method_10571("Flight");
        method_18800((world.field_9229.method_43058() - 0.5) * 0.002 * 2, 0.05, (world.field_9229.method_43058() - 0.5) * 0.002 * 2);
        lifeTime = 10 * flight + world.field_9229.method_43048(6) + world.field_9229.method_43048(7);
    }

    @Override public void method_5773() {
        class_243 v = method_18798();
        method_18800(v.field_1352 * 1.15, v.field_1351 + 0.04, v.field_1350 * 1.15);
        super.method_5773();
        if (!method_37908().field_9236 && ++life > lifeTime) method_31472();
    }

    @Override protected void method_7488(class_239 hit) {  // onCollision: bursts
        super.method_7488(hit);
        if (!method_37908().field_9236) method_31472();
    }
}
