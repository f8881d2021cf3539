// Stand-in for Minecraft's Enchantments (plain, for running the mod without the game).
package net.minecraft;

public class class_1893 {
    private static final class_1304[] ARMOR_SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    private static final class_1304[] MAIN = {class_1304.field_6173};
    private static final class_1304[] ALL = {class_1304.field_6173, class_1304.field_6171, class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    private static final class_1304[] FEET = {class_1304.field_6166};
    private static final class_1304[] LEGS = {class_1304.field_6172};

    public static final class_1887 field_9111 = register("protection", new Vanilla(class_1887.class_1888.field_9087, class_1886.field_9068, ARMOR_SLOTS, 4, "prot", false, false, true));
    public static final class_1887 field_9095 = register("fire_protection", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9068, ARMOR_SLOTS, 4, "prot", false, false, true));
    public static final class_1887 field_9129 = register("feather_falling", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9079, ARMOR_SLOTS, 4, null, false, false, true));
    public static final class_1887 field_9107 = register("blast_protection", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9068, ARMOR_SLOTS, 4, "prot", false, false, true));
    public static final class_1887 field_9096 = register("projectile_protection", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9068, ARMOR_SLOTS, 4, "prot", false, false, true));
    public static final class_1887 field_9127 = register("respiration", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9080, ARMOR_SLOTS, 3, null, false, false, true));
    public static final class_1887 field_9105 = register("aqua_affinity", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9080, ARMOR_SLOTS, 1, null, false, false, true));
    /**
     * The game accepts thorns on any armor piece, not just the chestplates this target allows.
     */
    public static final class_1887 field_9097 = register("thorns", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9071, ARMOR_SLOTS, 3, null, false, false, true));
    public static final class_1887 field_9128 = register("depth_strider", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9079, ARMOR_SLOTS, 3, "boots", false, false, true));
    public static final class_1887 field_9122 = register("frost_walker", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9079, ARMOR_SLOTS, 2, "boots", true, false, true));
    public static final class_1887 field_9113 = register("binding_curse", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9078, ARMOR_SLOTS, 1, null, true, true, true));
    public static final class_1887 field_23071 = register("soul_speed", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9079, FEET, 3, null, true, false, false));
    public static final class_1887 field_38223 = register("swift_sneak", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9076, LEGS, 3, null, true, false, false));
    /**
     * In the game axes also accept sharpness, smite and bane of arthropods; here only what the
     * weapon target matches is accepted.
     */
    public static final class_1887 field_9118 = register("sharpness", new Vanilla(class_1887.class_1888.field_9087, class_1886.field_9074, MAIN, 5, "damage", false, false, true));
    public static final class_1887 field_9123 = register("smite", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9074, MAIN, 5, "damage", false, false, true));
    public static final class_1887 field_9112 = register("bane_of_arthropods", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9074, MAIN, 5, "damage", false, false, true));
    public static final class_1887 field_9121 = register("knockback", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9074, MAIN, 2, null, false, false, true));
    public static final class_1887 field_9124 = register("fire_aspect", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9074, MAIN, 2, null, false, false, true));
    /**
     * Here looting, fortune and silk touch exclude one another and luck of the sea excludes
     * nothing; in the game looting, fortune and luck of the sea each exclude silk touch but
     * combine with each other.
     */
    public static final class_1887 field_9110 = register("looting", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9074, MAIN, 3, "luck", false, false, true));
    public static final class_1887 field_9115 = register("sweeping", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9074, MAIN, 3, null, false, false, true));
    /**
     * The game also accepts efficiency on shears through a check this stub lacks.
     */
    public static final class_1887 field_9131 = register("efficiency", new Vanilla(class_1887.class_1888.field_9087, class_1886.field_9069, MAIN, 5, null, false, false, true));
    public static final class_1887 field_9099 = register("silk_touch", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9069, MAIN, 1, "luck", false, false, true));
    public static final class_1887 field_9119 = register("unbreaking", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9082, MAIN, 3, null, false, false, true));
    public static final class_1887 field_9130 = register("fortune", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9069, MAIN, 3, "luck", false, false, true));
    public static final class_1887 field_9103 = register("power", new Vanilla(class_1887.class_1888.field_9087, class_1886.field_9070, MAIN, 5, null, false, false, true));
    public static final class_1887 field_9116 = register("punch", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9070, MAIN, 2, null, false, false, true));
    public static final class_1887 field_9126 = register("flame", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9070, MAIN, 1, null, false, false, true));
    public static final class_1887 field_9125 = register("infinity", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9070, MAIN, 1, "infinity", false, false, true));
    public static final class_1887 field_9114 = register("luck_of_the_sea", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9072, MAIN, 3, null, false, false, true));
    public static final class_1887 field_9100 = register("lure", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9072, MAIN, 3, null, false, false, true));
    public static final class_1887 field_9120 = register("loyalty", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9073, MAIN, 3, "riptide", false, false, true));
    public static final class_1887 field_9106 = register("impaling", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9073, MAIN, 5, null, false, false, true));
    public static final class_1887 field_9104 = register("riptide", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9073, MAIN, 3, "riptide", false, false, true));
    public static final class_1887 field_9117 = register("channeling", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_9073, MAIN, 1, "riptide", false, false, true));
    public static final class_1887 field_9108 = register("multishot", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9081, MAIN, 1, "pierce", false, false, true));
    public static final class_1887 field_9098 = register("quick_charge", new Vanilla(class_1887.class_1888.field_9090, class_1886.field_9081, MAIN, 3, null, false, false, true));
    public static final class_1887 field_9132 = register("piercing", new Vanilla(class_1887.class_1888.field_9087, class_1886.field_9081, MAIN, 4, "pierce", false, false, true));
    public static final class_1887 field_9101 = register("mending", new Vanilla(class_1887.class_1888.field_9088, class_1886.field_9082, ALL, 1, "infinity", true, false, true));
    public static final class_1887 field_9109 = register("vanishing_curse", new Vanilla(class_1887.class_1888.field_9091, class_1886.field_23747, ALL, 1, null, true, true, true));

    private static class_1887 register(String id, class_1887 enchantment) {
        class_2378.method_10230(class_7923.field_41176, new class_2960(id), enchantment);
        return enchantment;
    }

    // a vanilla enchantment: its max level, exclusivity group, treasure/curse flags
    private static final class Vanilla extends class_1887 {
        private final int maxLevel;
        private final String group;
        private final boolean treasure, curse, offered;

        Vanilla(class_1887.class_1888 rarity, class_1886 target, class_1304[] slots, int maxLevel, String group, boolean treasure, boolean curse, boolean offered) {
            super(rarity, target, slots);
            this.maxLevel = maxLevel;
            this.group = group;
            this.treasure = treasure;
            this.curse = curse;
            this.offered = offered;
        }

        /**
         * Power ranges are not overridden, so every enchantment keeps the base 1 + level * 10 up
         * to 5 more, whereas the game sets one per enchantment; for protection level 2 the minimum
         * is 21 here but 1 + (2 - 1) * 11 = 12 in the game.
         */
        @Override public int method_8183() { return maxLevel; }
        @Override public boolean method_8193() { return treasure; }
        @Override public boolean method_8195() { return curse; }
        @Override public boolean method_25949() { return offered; }
        @Override public boolean method_25950() { return offered; }

        @Override
        protected boolean method_8180(class_1887 other) {
            if (!super.method_8180(other)) return false;
            if (group == null || !(other instanceof Vanilla v) || !group.equals(v.group)) return true;
            // loyalty and channeling go together; only riptide excludes them
            if (group.equals("riptide")) return this != class_1893.field_9104 && other != class_1893.field_9104;
            return false;
        }
    }
}
