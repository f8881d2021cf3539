// Stand-in for Minecraft's StatusEffects (plain, for running the mod without the game).
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5908 = register("unluck", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5906 = register("slow_falling", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5927 = register("conduit_power", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5900 = register("dolphins_grace", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_16595 = register("bad_omen", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_18980 = register("hero_of_the_village", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_38092 = register("darkness", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5904 = register("speed", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5909 = register("slowness", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5917 = register("haste", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5901 = register("mining_fatigue", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5910 = register("strength", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5915 = register("instant_health", class_1291.Category.BENEFICIAL, true);
    public static final class_1291 field_5921 = register("instant_damage", class_1291.Category.HARMFUL, true);
    public static final class_1291 field_5913 = register("jump_boost", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5916 = register("nausea", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5924 = register("regeneration", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5907 = register("resistance", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5918 = register("fire_resistance", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5923 = register("water_breathing", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5905 = register("invisibility", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5919 = register("blindness", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5925 = register("night_vision", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5903 = register("hunger", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5911 = register("weakness", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5899 = register("poison", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5920 = register("wither", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5914 = register("health_boost", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5898 = register("absorption", class_1291.Category.BENEFICIAL, false);
    public static final class_1291 field_5922 = register("saturation", class_1291.Category.BENEFICIAL, true);
    public static final class_1291 field_5912 = register("glowing", class_1291.Category.NEUTRAL, false);
    public static final class_1291 field_5902 = register("levitation", class_1291.Category.HARMFUL, false);
    public static final class_1291 field_5926 = register("luck", class_1291.Category.BENEFICIAL, false);

    /**
     * Each effect here is built from an id, a category and an instant flag, with no color, unlike
     * Minecraft, where every effect also carries a color.
     */
    private static class_1291 register(String id, class_1291.Category category, boolean instant) {
        class_1291 e = new class_1291(id, category, instant);
        StandInRegistry.STATUS_EFFECT.add(new class_2960("minecraft", id), e);
        return e;
    }
}
