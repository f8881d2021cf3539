// Stand-in for Minecraft's EntityAttributes (plain, for running the mod without the game).
package net.minecraft;

public class class_5134 {
    /**
     * Each attribute is added to StandInRegistry.ATTRIBUTE under the minecraft namespace, not to
     * the game's own built-in attribute registry.
     */
    public static final class_1320 field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);  // MAX_HEALTH
    public static final class_1320 field_23717 = register("generic.follow_range", 32.0, 0.0, 2048.0);  // FOLLOW_RANGE
    public static final class_1320 field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);  // KNOCKBACK_RESISTANCE
    public static final class_1320 field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);  // MOVEMENT_SPEED
    public static final class_1320 field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);  // ATTACK_DAMAGE
    public static final class_1320 field_23723 = register("generic.attack_speed", 4.0, 0.0, 1024.0);  // ATTACK_SPEED
    public static final class_1320 field_23724 = register("generic.armor", 0.0, 0.0, 30.0);  // ARMOR
    public static final class_1320 field_23725 = register("generic.armor_toughness", 0.0, 0.0, 20.0);  // ARMOR_TOUGHNESS

    private static class_1320 register(String id, double fallback, double min, double max) {
        class_1320 a = new class_1320("attribute.name." + id, fallback, min, max);
        StandInRegistry.ATTRIBUTE.add(new class_2960("minecraft", id), a);
        return a;
    }
}
