/*
 * Registers fifteen enchantments under the renbevo namespace through static field initialisers,
 * each a SimpleNeutralEnchantment holding a rarity, a target, one slot, a maximum level of 1 to 3,
 * and a display name and description. The fields are filled in source order the first time the
 * class is used. NeutralEnchantmentEventHandler reads the levels of STAGGER, LIFE_STEAL, EMPATHY,
 * CHAIN_STRIKE, BOUNCY, ICE_TRAIL, FIRE_TRAIL, MAGNET, MOON_STEP, SHADOW_VEIL, FROST_TOUCH and
 * LUCKY_FISH. Every instance shares the same power formula and conflict rule from the nested
 * class.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Z型魔剑 - 中性附魔注册中心
 *
 * 注册15个中性附魔：
 *
 * 动作类：
 * 1. recoil        后坐力 — 射箭时将自身向后反推
 * 2. ice_trail     冰冻足迹 — 行走时在身后留下冰块
 * 3. fire_trail    炽热足迹 — 行走时在身后留下火焰
 * 4. bouncy        弹跳靴 — 摔落时自动反弹
 * 5. stagger       摇晃 — 击中目标时给予短暂迷失方向效果
 *
 * 被动持续类：
 * 6. life_steal    吸血 — 击中时回复少量生命值
 * 7. empathy       共情 — 你造成伤害时自身也承受伤害
 * 8. gravity_lance 重力矛 — 三叉戟落地时产生微型爆炸冲击波
 * 9. magnet        磁力 — 自动吸引周围掉落物
 * 10. moon_step    月步 — 跳跃更高，同时下落更慢
 *
 * 战斗增益类：
 * 11. shadow_veil  隐身迹 — 低血量时获得短暂隐身
 * 12. chain_strike 连锁 — 攻击时对2格内的其他目标造成伤害
 * 13. lucky_fish   幸运鱼 — 增加钓鱼时获得宝藏的概率
 * 14. shrapnel     弹片 — 箭矢命中后向周围弹出碎片箭
 * 15. frost_touch  冰封之触 — 免疫火焰伤害
 */
public class NeutralEnchantments {

    // ─── 动作类 ─────────────────────────────────────────────

    /** 后坐力：射箭时将自身向后反推 */
    public static final class_1887 RECOIL =
            register("recoil", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9070,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "后坐力", "射箭时将自身向后反推"));

    /** 冰冻足迹：行走时在身后留下冰块 */
    public static final class_1887 ICE_TRAIL =
            register("ice_trail", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9079,
                    new class_1304[]{class_1304.field_6166}, 1,
                    "冰冻足迹", "行走时在身后留下冰块"));

    /** 炽热足迹：行走时脚下产生火焰 */
    public static final class_1887 FIRE_TRAIL =
            register("fire_trail", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9079,
                    new class_1304[]{class_1304.field_6166}, 1,
                    "炽热足迹", "行走时在身后留下火焰，小心烫脚"));

    /** 弹跳靴：摔落时自动向上弹跳，等级越高反弹越强 */
    public static final class_1887 BOUNCY =
            register("bouncy", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9079,
                    new class_1304[]{class_1304.field_6166}, 3,
                    "弹跳靴", "摔落时自动反弹，等级越高反弹越强"));

    /** 摇晃：攻击命中时给予短暂迷失方向效果 */
    public static final class_1887 STAGGER =
            register("stagger", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9074,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "摇晃", "击中目标时给予短暂迷失方向效果"));

    // ─── 被动持续类 ──────────────────────────────────────────

    /** 吸血：攻击命中回复少量生命值 */
    public static final class_1887 LIFE_STEAL =
            register("life_steal", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9074,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "吸血", "击中时回复少量生命值（等级×0.5心）"));

    /** 共情：你造成伤害时，你自身也承受伤害 */
    public static final class_1887 EMPATHY =
            register("empathy", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9074,
                    new class_1304[]{class_1304.field_6173}, 1,
                    "共情", "你造成多少伤害，你自身也承受同等伤害"));

    /** 重力矛：三叉戟落地时产生微型爆炸冲击 */
    public static final class_1887 GRAVITY_LANCE =
            register("gravity_lance", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9073,
                    new class_1304[]{class_1304.field_6173}, 2,
                    "重力矛", "三叉戟落地时产生微型爆炸冲击波"));

    /** 磁力：持续自动吸引周围掉落物 */
    public static final class_1887 MAGNET =
            register("magnet", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9071,
                    new class_1304[]{class_1304.field_6174}, 3,
                    "磁力", "自动吸引周围掉落物（等级×3格范围）"));

    /** 月步：跳跃更高，同时下落更慢 */
    public static final class_1887 MOON_STEP =
            register("moon_step", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9079,
                    new class_1304[]{class_1304.field_6166}, 2,
                    "月步", "跳跃高度增加（等级×0.5格），同时下落更慢"));

    // ─── 战斗增益类 ──────────────────────────────────────────

    /** 隐身迹：血量低于30%时自动获得短暂隐身 */
    public static final class_1887 SHADOW_VEIL =
            register("shadow_veil", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9080,
                    new class_1304[]{class_1304.field_6169}, 2,
                    "隐身迹", "血量低于30%时自动获得短暂隐身效果"));

    /** 连锁：攻击命中时同时对2格内的其他目标造成50%伤害 */
    public static final class_1887 CHAIN_STRIKE =
            register("chain_strike", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9088, class_1886.field_9074,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "连锁", "攻击一个目标时对2格内的敌人造成50%伤害"));

    /** 幸运鱼：钓鱼时大幅增加获得宝藏的概率 */
    public static final class_1887 LUCKY_FISH =
            register("lucky_fish", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9072,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "幸运鱼", "大幅增加钓鱼时获得宝藏的概率"));

    /** 弹片：箭矢命中后向周围弹出2-6枚碎片箭 */
    public static final class_1887 SHRAPNEL =
            register("shrapnel", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9070,
                    new class_1304[]{class_1304.field_6173}, 3,
                    "弹片", "箭矢命中后向周围弹出2-6枚碎片箭"));

    /** 冰封之触：免疫火焰伤害 */
    public static final class_1887 FROST_TOUCH =
            register("frost_touch", new SimpleNeutralEnchantment(
                    class_1887.class_1888.field_9090, class_1886.field_9071,
                    new class_1304[]{class_1304.field_6174}, 1,
                    "冰封之触", "手持冰类物品时免疫火焰伤害，适合挑战下界"));

    // ─── 工具方法 ────────────────────────────────────────────

    private static class_1887 register(String id, class_1887 e) {
        // Shares the renbevo namespace with ModEnchantments. A duplicate id across the two
        // classes would collide in the same registry.
        return class_2378.method_10230(class_7923.field_41176,
                new class_2960("renbevo", id), e);
    }

    /**
     * Only logs, but as a static method it makes Java initialise the class first, which runs every
     * register call above; it must run before anything reads the fields.
     */
    public static void register() {
        // The 15 is a literal, not a count of the fields, so it has to change by hand when a field
        // is added or removed.
        RenbeVoMod.LOGGER.info("正在注册 " + 15 + " 种中性附魔...");
        RenbeVoMod.LOGGER.info("中性附魔注册完成! (后坐力/冰冻足迹/炽热足迹/弹跳靴/摇晃/"
                + "吸血/共情/重力矛/磁力/月步/隐身迹/连锁/幸运鱼/弹片/冰封之触)");
    }

    /**
     * 通用中性附魔基类（简化样板代码）
     */
    public static class SimpleNeutralEnchantment extends class_1887 {
        /**
         * Taken from maxLevel without any check; the fields above pass 1, 2 or 3.
         */
        private final int maxLvl;
        /**
         * displayName and description are only handed back by the getters below; nothing in this
         * class passes them to the registry or to the superclass.
         */
        private final String displayName;
        private final String description;

        public SimpleNeutralEnchantment(class_1887.class_1888 rarity, class_1886 target,
                                        class_1304[] slots, int maxLevel,
                                        String displayName, String description) {
            // rarity, target and slots go straight to the class_1887 constructor; this class keeps
            // only the last three arguments.
            super(rarity, target, slots);
            this.maxLvl = maxLevel;
            this.displayName = displayName;
            this.description = description;
        }

        @Override
        public int method_8183() { return maxLvl; }

        /**
         * Rises by 15 per level: level 1 gives 10, level 2 gives 25, level 3 gives 40.
         */
        @Override
        public int method_8182(int level) { return 10 + (level - 1) * 15; }

        /**
         * Always 50 above method_8182, so level 3 spans 40 to 90.
         */
        @Override
        public int method_20742(int level) { return method_8182(level) + 50; }

        /**
         * Fixed at false for all fifteen enchantments; OreVisionEnchantment and RobberyEnchantment
         * return true here.
         */
        @Override
        public boolean method_8193() { return false; }

        /**
         * Fixed at true for all fifteen, the same as RobberyEnchantment and unlike
         * OreVisionEnchantment.
         */
        @Override
        public boolean method_25949() { return true; }

        /**
         * Returns true for any argument except this instance itself, including another instance of
         * this same class.
         */
        @Override
        public boolean method_8180(class_1887 other) { return other != this; }

        /**
         * Holds the Chinese name given to the constructor, such as the one for RECOIL.
         */
        public String getDisplayName() { return displayName; }

        /**
         * Holds the one-line description given to the constructor, unchanged.
         */
        public String getDescription() { return description; }
    }
}
