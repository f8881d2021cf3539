// Stand-in for Minecraft's Stats (plain, for running the mod without the game).
package net.minecraft;

/**
 * Only three stats are defined here, and a custom stat is only registered, without Minecraft's
 * getOrCreateStat step.
 */
public class class_3468 {
    public static final class_2960 field_15368 = custom("interact_with_crafting_table");  // INTERACT_WITH_CRAFTING_TABLE
    public static final class_2960 field_15377 = custom("walk_one_cm");  // WALK_ONE_CM
    public static final class_3448<class_1792> field_15372 = type("used", StandInRegistry.ITEM);  // USED

    private static class_2960 custom(String name) {
        class_2960 id = new class_2960("minecraft", name);
        return class_2378.method_10230(StandInRegistry.CUSTOM_STAT, id, id);
    }
    private static <T> class_3448<T> type(String name, class_2378<T> registry) {
        return class_2378.method_10230(StandInRegistry.STAT_TYPE, new class_2960("minecraft", name), new class_3448<>(registry, name));
    }
}
