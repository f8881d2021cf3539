// Stand-in for Minecraft's BiomeKeys (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1972 {
    public static final class_5321<class_1959> field_9415 = key("badlands");
    public static final class_5321<class_1959> field_35115 = key("frozen_peaks");
    public static final class_5321<class_1959> field_9463 = key("frozen_river");
    public static final class_5321<class_1959> field_22077 = key("crimson_forest");
    public static final class_5321<class_1959> field_9411 = key("the_end");
    public static final class_5321<class_1959> field_35117 = key("snowy_plains");
    public static final class_5321<class_1959> field_9453 = key("ice_spikes");
    public static final class_5321<class_1959> field_9424 = key("desert");
    public static final class_5321<class_1959> field_9471 = key("swamp");
    public static final class_5321<class_1959> field_38748 = key("mangrove_swamp");
    public static final class_5321<class_1959> field_35119 = key("old_growth_pine_taiga");
    public static final class_5321<class_1959> field_35113 = key("old_growth_spruce_taiga");
    public static final class_5321<class_1959> field_9420 = key("taiga");
    public static final class_5321<class_1959> field_9454 = key("snowy_taiga");
    public static final class_5321<class_1959> field_9449 = key("savanna");
    public static final class_5321<class_1959> field_9430 = key("savanna_plateau");
    public static final class_5321<class_1959> field_35114 = key("windswept_savanna");
    public static final class_5321<class_1959> field_9417 = key("jungle");
    public static final class_5321<class_1959> field_35118 = key("sparse_jungle");
    public static final class_5321<class_1959> field_9440 = key("bamboo_jungle");
    /**
     * These two keys are private here, while Minecraft's BiomeKeys exposes the plains and
     * nether_wastes keys as public fields.
     */
    private static final class_5321<class_1959> PLAINS = key("plains");
    private static final class_5321<class_1959> NETHER_WASTES = key("nether_wastes");
    private static final Map<class_5321<class_1959>, class_6880<class_1959>> ENTRIES = new HashMap<>();

    private class_1972() { }

    private static class_5321<class_1959> key(String id) { return class_5321.method_29179(class_7924.field_41236, new class_2960("minecraft", id)); }

    // the one biome of a vanilla dimension (plains for the overworld and any other)
    public static class_5321<class_1959> forDimension(class_5321<class_1937> world) {
        if (world == class_1937.field_25180) return NETHER_WASTES;
        if (world == class_1937.field_25181) return field_9411;
        // One biome per dimension is a rule of this stub only: in Minecraft the overworld and the
        // nether each generate many biomes, and the end several.
        return PLAINS;
    }

    // the registry entry of a biome key: looked up like the mod does, else a plain entry holding the key
    public static class_6880<class_1959> entryFor(class_5321<class_1959> key) {
        return ENTRIES.computeIfAbsent(key, k -> {
            try {
                return class_7887.method_46817().method_46762(class_7924.field_41236).method_46747(k);
            } catch (RuntimeException e) {
                return class_1959.entryOf(k);
            }
        });
    }
}
