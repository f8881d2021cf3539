// Stand-in for Minecraft's HostileEntity (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26918() {  // createHostileAttributes
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }
    @Override protected class_5132.class_5133 createDefaultAttributesForStandIn() { return method_26918().method_26868(class_5134.field_23719, 0.23); }
    // the plainest hostile goals (zombie, skeleton, spider, creeper): target a player, walk to it and hit it, wander, look at players
    static void plainHostileGoals(class_1588 mob) {
        mob.field_6201.method_6277(2, new class_1366(mob, 1.0, false));
        mob.field_6201.method_6277(7, new class_1394(mob, 1.0));
        mob.field_6201.method_6277(8, new class_1361(mob, class_1657.class, 8.0f));
        mob.field_6185.method_6277(2, new class_1400<>(mob, class_1657.class, true));
    }

    /** The spawn rule of hostile mobs: not in peaceful, dark enough (light level at most a random 0-7), and on a solid block. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {  // canSpawnInDark
        if (world.method_8407() == class_1267.field_5801 || world.method_22339(pos) > random.method_43048(8)) return false;
        class_2680 below = world.method_8320(pos.method_10074());
        return below != null && !below.method_26215() && !below.method_51176();
    }
}
