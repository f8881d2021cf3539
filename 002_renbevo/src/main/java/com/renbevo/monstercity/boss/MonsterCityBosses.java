package com.renbevo.monstercity.boss;

// ============================================================
// 怪物之城附属Boss系统
// ============================================================

public class MonsterCityBosses {

    // ────────────────────────────────────────────────────────
    // Boss：钢铁城主 (Iron City Lord)
    // ────────────────────────────────────────────────────────
    public static net.minecraft.class_5132.class_5133 createIronCityLordAttributes() {
        // Each of these only forwards to the boss class's own createAttributes, so the stat values
        // live in one place per boss.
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
