/*
 * Registers three boss entity types as static fields when the class loads, and exposes each boss's
 * attribute builder through a public static method. The boss classes in this package are
 * package-private, so other packages reach their types and attributes only through this class. All
 * three types share one builder configuration and differ only in id and constructor.
 */
package com.renbevo.monstercity.boss;

// ============================================================
// 怪物之城附属Boss系统
// ============================================================

public class MonsterCityBosses {

    // ────────────────────────────────────────────────────────
    // Boss实体类型：钢铁城主/毒雾女王/黑暗主宰只在本包内可见，故在此注册
    // ────────────────────────────────────────────────────────
    public static final net.minecraft.class_1299<? extends net.minecraft.class_1588> IRON_CITY_LORD = registerBoss("iron_city_lord", IronCityLordBoss::new);
    public static final net.minecraft.class_1299<? extends net.minecraft.class_1588> VENOM_QUEEN = registerBoss("venom_queen", VenomQueenBoss::new);
    public static final net.minecraft.class_1299<? extends net.minecraft.class_1588> DARK_OVERLORD = registerBoss("dark_overlord", DarkOverlordBoss::new);

    /**
     * Registers under the "renbevo" namespace with spawn group field_6302, size 0.6 by 1.95 and a
     * tracking range of 8 chunks; all three bosses use these same values, and the registered type
     * is returned for the static field.
     */
    private static <T extends net.minecraft.class_1588> net.minecraft.class_1299<T> registerBoss(String id, net.minecraft.class_1299.class_4049<T> factory) {
        return net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_41177, new net.minecraft.class_2960("renbevo", id),
                net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder.create(net.minecraft.class_1311.field_6302, factory)
                        .dimensions(net.minecraft.class_4048.method_18385(0.6F, 1.95F)).trackRangeChunks(8).build());
    }

    // ────────────────────────────────────────────────────────
    // Boss：钢铁城主 (Iron City Lord)
    // ────────────────────────────────────────────────────────
    public static net.minecraft.class_5132.class_5133 createIronCityLordAttributes() {
        // Delegates to the boss class, which cannot be reached from outside this package.
        return IronCityLordBoss.createAttributes();
    }

    // ────────────────────────────────────────────────────────
    // Boss：毒雾女王 (Venom Queen)
    // ────────────────────────────────────────────────────────
    public static net.minecraft.class_5132.class_5133 createVenomQueenAttributes() {
        return VenomQueenBoss.createAttributes();
    }

    // ────────────────────────────────────────────────────────
    // Boss：黑暗主宰 (Dark Overlord)
    // ────────────────────────────────────────────────────────
    public static net.minecraft.class_5132.class_5133 createDarkOverlordAttributes() {
        return DarkOverlordBoss.createAttributes();
    }
}
