/*
 * Registers thirty book items under the "renbevo:special_ench_<id>" path in
 * class_7923.field_41178. Each book is marked positive or negative and is collected into ALL_BOOKS
 * plus one of the two split lists. The effect itself is a boolean NBT flag whose key is NBT_PREFIX
 * joined to the id. addEnchantment writes the flag, hasEnchantment reads it, and
 * playerHasEnchantment scans the main hand, the off hand and each armor stack for it. A book's
 * applyToStack sets that flag and also appends the book's display name to the target's Lore. The
 * id constants therefore serve as both the registry path suffix and the NBT key suffix.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SpecialEnchantmentBooks {

    // ===== 附魔标识常量 =====
    public static final String NBT_PREFIX = "xztx_ench_";

    // ===== 正向附魔 =====
    public static final String FAST_ATTACK = "fast_attack";
    public static final String INFINITE_BREATH = "infinite_breath";
    public static final String AQUA_MINING = "aqua_mining";
    public static final String NO_FALL = "no_fall";
    public static final String NIGHT_VISION = "night_vision";
    public static final String SPEED_BOOST = "speed_boost";
    public static final String FIRE_IMMUNITY = "fire_immunity";
    public static final String LIFE_REGEN = "life_regen";
    public static final String JUMP_BOOST = "jump_boost";
    public static final String XP_MAGNET = "xp_magnet";
    public static final String NO_HUNGER = "no_hunger";
    public static final String WATER_WALK = "water_walk";
    public static final String LAVA_WALK_PLUS = "lava_walk_plus";
    public static final String AUTO_SMELT = "auto_smelt";
    public static final String STRENGTH_BOOST = "strength_boost";

    // ===== 负向附魔 =====
    public static final String SLOW_ATTACK = "slow_attack";
    public static final String AQUA_SUFFOCATE = "aqua_suffocate";
    public static final String AQUA_SLOWDOWN = "aqua_slowdown";
    public static final String HEAVY_FALL = "heavy_fall";
    public static final String BLIND_NIGHT = "blind_night";
    public static final String SLOW_WALK = "slow_walk";
    public static final String FIRE_FRAGILE = "fire_fragile";
    public static final String ANTI_REGEN = "anti_regen";
    public static final String HEAVY_LAND = "heavy_land";
    public static final String XP_REPEL = "xp_repel";
    public static final String ETERNAL_HUNGER = "eternal_hunger";
    public static final String WATER_SINK = "water_sink";
    public static final String LAVA_MAGNET = "lava_magnet";
    public static final String ANTI_SMELT = "anti_smelt";
    public static final String WEAKNESS_CURSE = "weakness_curse";

    // ===== 物品注册 =====
    public static final List<class_1792> ALL_BOOKS = new ArrayList<>();
    public static final List<class_1792> POSITIVE_BOOKS = new ArrayList<>();
    public static final List<class_1792> NEGATIVE_BOOKS = new ArrayList<>();

    /** 注册所有附魔书物品到 ITEM 注册表 */
    public static void register() {
        // 正向附魔 (15个)
        reg(FAST_ATTACK,       "§a§l⚡ 快速攻击",  true,  "§7取消武器攻击冷却，连斩如风");
        reg(INFINITE_BREATH,   "§b§l🌊 无限呼吸",  true,  "§7水下永不缺氧，自由遨游深海");
        reg(AQUA_MINING,       "§b§l⛏ 水下挖掘",  true,  "§7水中挖掘速度提升400%");
        reg(NO_FALL,           "§a§l🪶 跌落无伤",  true,  "§7完全免疫跌落伤害");
        reg(NIGHT_VISION,      "§e§l👁 无限夜视",  true,  "§7永久夜视效果，如同白昼");
        reg(SPEED_BOOST,       "§a§l💨 疾跑强化",  true,  "§7永久速度II加成");
        reg(FIRE_IMMUNITY,     "§6§l🔥 烈焰之躯",  true,  "§7完全免疫火焰和熔岩伤害");
        reg(LIFE_REGEN,        "§c§l❤ 生命回流",  true,  "§7持续快速恢复生命值");
        reg(JUMP_BOOST,        "§a§l🌙 弹跳强化",  true,  "§7永久跳跃II加成");
        reg(XP_MAGNET,         "§6§l✨ 经验磁吸",  true,  "§7自动吸引16格内的经验球");
        reg(NO_HUNGER,         "§e§l🍖 饱腹之法",  true,  "§7完全不消耗饱食度");
        reg(WATER_WALK,        "§b§l🧊 踏水成冰",  true,  "§7行走于水面，如履平地");
        reg(LAVA_WALK_PLUS,    "§6§l🌋 踏熔岩",    true,  "§7在熔岩表面缓慢行走");
        reg(AUTO_SMELT,        "§e§l🔨 自动冶炼",  true,  "§7挖掘矿物自动获得冶炼产物");
        reg(STRENGTH_BOOST,    "§c§l💪 力量强化",  true,  "§7永久力量II加成");

        // 反向附魔 (15个)
        reg(SLOW_ATTACK,       "§4§l⏳ 迟缓攻击",  false, "§c攻击冷却时间翻倍");
        reg(AQUA_SUFFOCATE,    "§4§l💀 水中窒息",  false, "§c在水中持续受到伤害");
        reg(AQUA_SLOWDOWN,     "§4§l🐢 水下石化",  false, "§c水中无法破坏任何方块");
        reg(HEAVY_FALL,        "§4§l⬇ 重力诅咒",  false, "§c跌落伤害增加至3倍");
        reg(BLIND_NIGHT,       "§4§l🌑 夜盲诅咒",  false, "§c夜晚/黑暗中视野严重下降");
        reg(SLOW_WALK,         "§4§l🐌 蜗牛诅咒",  false, "§c永久缓慢II效果");
        reg(FIRE_FRAGILE,      "§4§l💥 易燃诅咒",  false, "§c接触火焰立即着大火");
        reg(ANTI_REGEN,        "§4§l💔 反回血",    false, "§c完全禁止自然回血");
        reg(HEAVY_LAND,        "§4§l🗿 重力脚",    false, "§c跳跃高度减少50%");
        reg(XP_REPEL,          "§4§l⚡ 经验排斥",  false, "§c经验球自动逃离你");
        reg(ETERNAL_HUNGER,    "§4§l🍽 永恒饥饿",  false, "§c极速消耗饱食度");
        reg(WATER_SINK,        "§4§l⚓ 沉没诅咒",  false, "§c水中无法游泳，直接下沉");
        reg(LAVA_MAGNET,       "§4§l🧲 熔岩磁吸",  false, "§c靠近熔岩会被吸入其中");
        reg(ANTI_SMELT,        "§4§l❌ 反冶炼",    false, "§c挖矿掉落量减少50%");
        reg(WEAKNESS_CURSE,    "§4§l👻 虚弱诅咒",  false, "§c永久虚弱II效果");

        RenbeVoMod.LOGGER.info("[xztx] 正反向附魔书注册完成 (正向15 + 反向15 = 30本)");
    }

    /**
     * The tooltips parameter is varargs so that a book can carry several description lines. Every
     * call shown here passes exactly one.
     */
    private static void reg(String id, String displayName, boolean positive, String... tooltips) {
        class_1792 book = new SpecialEnchantBook(id, displayName, positive, tooltips);
        // For example, the id fast_attack becomes "renbevo:special_ench_fast_attack".
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "special_ench_" + id), book);
        ALL_BOOKS.add(book);
        // Each book goes into exactly one of the two split lists, chosen by the same flag that
        // sets its rarity.
        if (positive) POSITIVE_BOOKS.add(book);
        else NEGATIVE_BOOKS.add(book);
    }

    /** 检查物品是否拥有指定特殊附魔 */
    public static boolean hasEnchantment(class_1799 stack, String enchId) {
        // A stack with no tag yields false here, and this read path never creates a tag.
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return false;
        return nbt.method_10577(NBT_PREFIX + enchId);
    }

    /** 给物品添加特殊附魔NBT */
    public static void addEnchantment(class_1799 stack, String enchId) {
        // Unlike the read path, this uses method_7948 without a null check and always writes true.
        // Nothing in this class clears the flag again.
        stack.method_7948().method_10556(NBT_PREFIX + enchId, true);
    }

    /** 检查玩家任一装备/手持物品是否拥有指定附魔 */
    public static boolean playerHasEnchantment(class_1657 player, String enchId) {
        // Checks the main hand first, then the off hand, then each armor stack, and returns as
        // soon as one matches.
        if (hasEnchantment(player.method_6047(), enchId)) return true;
        if (hasEnchantment(player.method_6079(), enchId)) return true;
        for (class_1799 armor : player.method_5661()) {
            if (hasEnchantment(armor, enchId)) return true;
        }
        return false;
    }

    // ===== 内部类：特殊附魔书 =====
    public static class SpecialEnchantBook extends class_1792 {
        private final String enchId;
        private final String displayName;
        private final boolean positive;
        private final String[] tooltips;

        public SpecialEnchantBook(String enchId, String displayName, boolean positive, String[] tooltips) {
            // The rarity follows the positive flag, and maxCount(1) keeps these books from
            // stacking.
            super(new FabricItemSettings()
                    .rarity(positive ? class_1814.field_8903 : class_1814.field_8904)
                    .maxCount(1));
            this.enchId = enchId;
            this.displayName = displayName;
            this.positive = positive;
            this.tooltips = tooltips;
        }

        public String getEnchId() { return enchId; }
        public boolean isPositive() { return positive; }

        @Override
        public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(displayName); }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // 在提示中显示类型与描述
            String typeLabel = positive ? "§a[正向附魔书]" : "§c[反向附魔书]";
            tooltip.add(class_2561.method_43470(typeLabel));
            for (String t : tooltips) {
                tooltip.add(class_2561.method_43470(t));
            }
            tooltip.add(class_2561.method_43470("§8在铁砧中将其附魔到物品/盔甲上"));
            if (!positive) {
                tooltip.add(class_2561.method_43470("§4⚠ 警告：此附魔会带来负面效果！"));
            }
        }

        /** 将此附魔写入目标物品的NBT */
        public void applyToStack(class_1799 target) {
            // Sets the NBT flag before touching Lore. Applying the same book twice leaves the flag
            // true but appends a second Lore line.
            addEnchantment(target, enchId);
            // 同时在Lore中写入该附魔信息
            class_2487 nbt = target.method_7948();
            // If a display tag exists, the new entry is appended to its existing Lore list.
            // Otherwise a fresh empty list is used.
            class_2499 lore = nbt.method_10545("display") ? nbt.method_10562("display").method_10554("Lore", 8) : new class_2499();
            class_2519 loreEntry = class_2519.method_23256("{\"text\":\"" + displayName.replace("§", "\\u00a7") + "\",\"italic\":false}");
            lore.add(loreEntry);
            // When the stack had no display tag, this new compound only reaches the stack through
            // the method_10566 call that follows.
            class_2487 displayTag = nbt.method_10545("display") ? nbt.method_10562("display") : new class_2487();
            displayTag.method_10566("Lore", lore);
            nbt.method_10566("display", displayTag);
        }
    }
}
