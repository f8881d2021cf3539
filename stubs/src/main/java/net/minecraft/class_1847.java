// Stand-in for Minecraft's Potions (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only these potions exist in this stub, so ids the game also registers, such as awkward or the
 * long_ variants, resolve to empty here.
 */
public class class_1847 {
    private static final Map<String, class_1842> BY_ID = new HashMap<>();

    public static final class_1842 field_8984 = register("empty", new class_1842("empty"));  // EMPTY
    public static final class_1842 field_8991 = register("water", new class_1842("water"));  // WATER
    public static final class_1842 field_8968 = register("night_vision", new class_1842("night_vision", new class_1293(class_1294.field_5925, 3600, 0)));
    public static final class_1842 field_8997 = register("invisibility", new class_1842("invisibility", new class_1293(class_1294.field_5905, 3600, 0)));
    public static final class_1842 field_8987 = register("fire_resistance", new class_1842("fire_resistance", new class_1293(class_1294.field_5918, 3600, 0)));
    public static final class_1842 field_9005 = register("swiftness", new class_1842("swiftness", new class_1293(class_1294.field_5904, 3600, 0)));
    public static final class_1842 field_8994 = register("water_breathing", new class_1842("water_breathing", new class_1293(class_1294.field_5923, 3600, 0)));
    public static final class_1842 field_8963 = register("healing", new class_1842("healing", new class_1293(class_1294.field_5915, 1, 0)));
    public static final class_1842 field_8972 = register("strong_poison", new class_1842("poison", new class_1293(class_1294.field_5899, 432, 1)));
    public static final class_1842 field_8986 = register("regeneration", new class_1842("regeneration", new class_1293(class_1294.field_5924, 900, 0)));
    public static final class_1842 field_8978 = register("strength", new class_1842("strength", new class_1293(class_1294.field_5910, 3600, 0)));
    public static final class_1842 field_8974 = register("slow_falling", new class_1842("slow_falling", new class_1293(class_1294.field_5906, 1800, 0)));

    private static class_1842 register(String id, class_1842 potion) {
        BY_ID.put(id, potion);
        return potion;
    }

    // the potion registered under an id path (EMPTY when unknown)
    static class_1842 byId(String path) { return BY_ID.getOrDefault(path, field_8984); }

    static String idOf(class_1842 potion) {
        for (Map.Entry<String, class_1842> e : BY_ID.entrySet()) if (e.getValue() == potion) return "minecraft:" + e.getKey();
        return "minecraft:empty";
    }
}
