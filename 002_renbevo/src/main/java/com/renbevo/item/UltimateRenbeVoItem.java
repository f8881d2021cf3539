/*
 * Sword item whose main-hand attributes add a 2,097,151 attack bonus, and whose every hit on the
 * server zeroes the target's health and runs its death handling. While selected it gives the
 * holder seventeen effects every 10 ticks. Right-click casts the skill whose id is stored under
 * the "Skill" key of the stack's NBT, and sneaking right-click advances that id instead. One skill
 * kills every living entity nearby, one freezes every entity nearby, and one teleports behind the
 * nearest entity in a box ahead and kills it. The tooltip reads the same NBT key to show the
 * current skill.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 究极彩虹之剑 - 全能右键技能剑
 *
 * 右键 (非潜行)：释放技能
 * 潜行+右键：切换技能
 * 攻击力：2,097,151
 *
 * 技能列表（按顺序切换）：
 *   1. 虹光斩（范围攻击周围所有敌人）
 *   2. 时停（冻结周围生物10秒）
 *   3. 瞬移斩（瞬移到最近敌人背后一击必杀）
 */
public class UltimateRenbeVoItem extends class_1829 {

    /**
     * Flat bonus placed in the main-hand modifier map built in the constructor; kills do not
     * depend on it, since method_7873 sets health to zero directly.
     */
    private static final double ULTIMATE_DAMAGE = 2097151.0;
    /**
     * Immutable after construction and returned only for the main-hand slot, so one map serves
     * every stack of this item.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    /** 技能枚举 */
    public enum Skill {
        /**
         * Each id equals the constant's position in values(), which the sneak cycle (id + 1) %
         * values().length relies on; a new skill needs the next id in order.
         */
        RAINBOW_SLASH("§c§l虹光斩", "范围攻击周围所有敌人", 0),
        TIME_STOP("§e§l时停", "冻结周围所有敌人5秒", 1),
        BLINK_STRIKE("§b§l瞬移斩", "瞬移到敌人身后秒杀", 2);

        public final String name;
        public final String desc;
        public final int id;

        Skill(String name, String desc, int id) {
            this.name = name;
            this.desc = desc;
            this.id = id;
        }

        /**
         * Linear search by id; any id with no match, such as 7 or -1 read from NBT, falls back to
         * RAINBOW_SLASH.
         */
        public static Skill fromId(int id) {
            for (Skill s : values()) {
                if (s.id == id) return s;
            }
            return RAINBOW_SLASH;
        }
    }

    // ★ 持续给予的正向Buff列表
    private static final class_1293[] ALL_POSITIVE_BUFFS = {
            new class_1293(class_1294.field_5904, 60, 4, false, false, true),
            new class_1293(class_1294.field_5917, 60, 4, false, false, true),
            new class_1293(class_1294.field_5910, 60, 4, false, false, true),
            new class_1293(class_1294.field_5913, 60, 4, false, false, true),
            new class_1293(class_1294.field_5924, 60, 4, false, false, true),
            new class_1293(class_1294.field_5907, 60, 4, false, false, true),
            new class_1293(class_1294.field_5918, 60, 0, false, false, true),
            new class_1293(class_1294.field_5923, 60, 0, false, false, true),
            new class_1293(class_1294.field_5905, 60, 0, false, false, true),
            new class_1293(class_1294.field_5925, 60, 0, false, false, true),
            new class_1293(class_1294.field_5898, 60, 4, false, false, true),
            new class_1293(class_1294.field_5926, 60, 4, false, false, true),
            new class_1293(class_1294.field_5922, 60, 4, false, false, true),
            new class_1293(class_1294.field_5900, 60, 0, false, false, true),
            new class_1293(class_1294.field_5906, 60, 0, false, false, true),
            new class_1293(class_1294.field_18980, 60, 4, false, false, true),
            new class_1293(class_1294.field_5927, 60, 0, false, false, true),
    };

    public UltimateRenbeVoItem(class_1792.class_1793 settings) {
        // The base damage 0 and speed -2.0f given here do not reach the main hand, because
        // method_7844 returns the custom map for that slot instead of the superclass's.
        super(class_1834.field_22033, 0, -2.0f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Two flat modifiers under the ids inherited from the item base class: ULTIMATE_DAMAGE on
        // the first attribute and 10.0 on the second.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier",
                        ULTIMATE_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier",
                        10.0, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    // ════════════════════════════════════════
    //  主手属性
    // ════════════════════════════════════════

    /** 主手时使用自定义攻击属性 */
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    // ════════════════════════════════════════
    //  攻击（命中秒杀）
    // ════════════════════════════════════════

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236) {
            // 直接将目标血量设为0，并执行死亡处理（掉落、击杀记录）
            target.method_6033(0.0f);
            // Health goes to 0 first, then the death routine runs with a damage source built from
            // the attacker, so drops and kill credit follow the normal death path instead of a
            // damage call.
            target.method_6078(attacker.method_37908().method_48963().method_48812(attacker));
            target.field_6235 = 0;
            target.field_6254 = 0;

            // ★ 生成彩虹粒子效果
            if (attacker.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11236,
                        target.method_23317(), target.method_23318() + 1, target.method_23321(),
                        5, 0.5, 0.5, 0.5, 0.1);
                sw.method_14199(class_2398.field_11207,
                        target.method_23317(), target.method_23318() + 1, target.method_23321(),
                        30, 0.5, 1.0, 0.5, 0.1);
            }
        }
        // The superclass hit handling still runs after the kill and its result is returned; on the
        // client this is the only step.
        return super.method_7873(stack, target, attacker);
    }

    // ════════════════════════════════════════
    //  手持Buff（每10tick刷新）
    // ════════════════════════════════════════

    /**
     * 手持时每10tick给予所有正向Buff
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // Entities that are not class_3222 return here, so any other holder gets no effects.
        if (!(entity instanceof class_3222 player)) return;
        if (world.field_9236) return;
        // World time modulo 10 picks one tick in ten, so each 60-tick effect is refreshed 50 ticks
        // before it would end and lasts at most 3 s after the sword is deselected.
        if ((world.method_8510() % 10 == 0) && selected) {
            // 一次给予所有正向Buff，持续60tick
            for (class_1293 eff : ALL_POSITIVE_BUFFS) {
                // Only type and amplifier are taken from each array entry; duration is always 60
                // ticks and a new instance is built per application. Amplifier 4 is level V, 0 is
                // level I.
                player.method_6092(new class_1293(
                        eff.method_5579(), 60, eff.method_5578(), false, false, true));
            }
        }
    }

    // ════════════════════════════════════════
    //  右键技能
    // ════════════════════════════════════════

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            // 读取当前技能
            class_2487 nbt = stack.method_7948();
            // The stack's NBT is created if absent, and a missing "Skill" key reads as 0, so a new
            // sword starts on RAINBOW_SLASH.
            Skill skill = Skill.fromId(nbt.method_10550("Skill"));

            // 潜行+右键：切换技能
            if (player.method_5715()) {
                // Example: BLINK_STRIKE has id 2, so (2 + 1) % 3 = 0 selects RAINBOW_SLASH.
                // Switching writes the NBT and plays a sound but sets no cooldown.
                int newSkill = (skill.id + 1) % Skill.values().length;
                nbt.method_10569("Skill", newSkill);
                player.method_7353(class_2561.method_43470("§7技能切换: " + Skill.fromId(newSkill).name), true);
                world.method_8396(null, player.method_24515(),
                        class_3417.field_15015.comp_349(), class_3419.field_15248, 0.5f, 1.0f);
            } else {
                // 释放当前技能
                switch (skill) {
                    case RAINBOW_SLASH -> rainbowSlash(world, player);
                    case TIME_STOP -> timeStop(world, player);
                    case BLINK_STRIKE -> blinkStrike(world, player);
                }
                // The 40-tick cooldown follows every cast, even when the skill found no target.
                player.method_7357().method_7906(this, 40); // 2秒冷却
            }
        }
        // Both sides return the same kind of result; the second argument is the client flag, so
        // only that flag differs.
        return class_1271.method_29237(stack, world.field_9236);
    }

    /** 虹光斩：范围攻击周围20格所有敌人 */
    private void rainbowSlash(class_1937 world, class_1657 player) {
        // Each skill needs a class_3218 world to spawn particles and returns with no effect
        // otherwise.
        if (!(world instanceof class_3218 sw)) return;
        // Any living entity other than the player inside the cube grown by 20 is killed, with no
        // hostility check, so passive mobs and other players are included.
        class_238 box = player.method_5829().method_1014(20);
        int hit = 0;
        for (class_1309 e : world.method_8390(class_1309.class, box,
                en -> en != player && en.method_5805())) {
            // 直接将血量设为0，并执行死亡处理（掉落、击杀记录）
            e.method_6033(0.0f);
            e.method_6078(world.method_48963().method_48802(player));
            e.field_6235 = 0;
            e.field_6254 = 0;
            // 彩虹粒子
            sw.method_14199(class_2398.field_11207,
                    e.method_23317(), e.method_23318() + 1, e.method_23321(), 20, 0.5, 1.0, 0.5, 0.1);
            hit++;
        }
        // 虹光斩视觉范围效果
        for (int i = 0; i < 360; i += 5) {
            // Steps of 5 degrees give 72 ring points 15 blocks from the player, 3 particles each;
            // e.g. i = 90 puts a point 15 blocks along +Z.
            double rad = Math.toRadians(i);
            sw.method_14199(class_2398.field_11207,
                    player.method_23317() + Math.cos(rad) * 15,
                    player.method_23318() + 1,
                    player.method_23321() + Math.sin(rad) * 15,
                    3, 0.1, 0.5, 0.1, 0.02);
        }
        player.method_7353(class_2561.method_43470("§c§l✦ 虹光斩! §7秒杀 " + hit + " 个敌人"), true);
        world.method_8396(null, player.method_24515(),
                class_3417.field_14706, class_3419.field_15248, 2.0f, 0.8f);
    }

    /** 时停：冻结周围25格内所有生物 */
    private void timeStop(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        // The cube grows by 25, and the filter excludes only the player, so non-hostile and dead
        // entities in range are frozen and counted too.
        class_238 box = player.method_5829().method_1014(25);
        int frozen = 0;
        for (class_1309 e : world.method_8390(class_1309.class, box,
                en -> en != player)) {
            // 施加完全冻结效果（10秒 = 200 ticks）
            e.method_6092(new class_1293(class_1294.field_5909, 200, 255, false, false));
            // All three effects use amplifier 255 and last 200 ticks (10 s), matching the 10
            // seconds in the message below.
            e.method_6092(new class_1293(class_1294.field_5911, 200, 255, false, false));
            e.method_6092(new class_1293(class_1294.field_5901, 200, 255, false, false));
            // 粒子效果
            sw.method_14199(class_2398.field_11207,
                    e.method_23317(), e.method_23318() + 1, e.method_23321(), 20, 0.3, 0.5, 0.3, 0.01);
            frozen++;
        }
        // 时停场效果
        sw.method_14199(class_2398.field_11207,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                150, 15, 3, 15, 0.01);
        player.method_7353(class_2561.method_43470("§e§l✦ 时停! §7冻结 " + frozen + " 个目标10秒"), true);
        world.method_8396(null, player.method_24515(),
                class_3417.field_14703, class_3419.field_15248, 1.0f, 2.0f);
    }

    /** 瞬移斩：瞬移到最近敌人身后并秒杀 */
    private void blinkStrike(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        // 在视线前方15格处的区域内找最近的目标
        class_243 look = player.method_5828(1.0f);
        // The search cube is the player's box moved 15 blocks along the look vector and then grown
        // by 8; looking straight along +X from the origin, it spans roughly x 7 to 23.
        class_238 box = player.method_5829().method_997(look.method_1021(15)).method_1014(8);
        class_1309 target = null;
        double minDist = Double.MAX_VALUE;
        for (class_1309 e : world.method_8390(class_1309.class, box,
                en -> en != player && en.method_5805())) {
            // Squared distance to the player is enough to rank targets, and the strict < keeps the
            // first one found on ties.
            double d = e.method_5858(player);
            if (d < minDist) {
                minDist = d;
                target = e;
            }
        }
        if (target != null) {
            // 瞬移到目标身后2格
            sw.method_14199(class_2398.field_11214,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 1.0, 0.5, 0.1);
            // The landing point is the target's position minus twice its look vector; a target at
            // z = 10 facing +Z puts the player at z = 8.
            class_243 behind = target.method_19538().method_1019(target.method_5828(1.0f).method_1021(-2.0));
            // The player moves before the kill, so the second particle burst is drawn at the
            // landing point.
            player.method_20620(behind.field_1352, behind.field_1351, behind.field_1350);
            sw.method_14199(class_2398.field_23190,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 1.0, 0.5, 0.1);
            // 秒杀目标（并执行死亡处理：掉落、击杀记录）
            target.method_6033(0.0f);
            target.method_6078(world.method_48963().method_48802(player));
            target.field_6235 = 0;
            target.field_6254 = 0;
            sw.method_14199(class_2398.field_11236,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(), 5, 0.5, 0.5, 0.5, 0.1);
            player.method_7353(class_2561.method_43470("§b§l✦ 瞬移斩! §7秒杀 " + target.method_5477().getString()), true);
        } else {
            player.method_7353(class_2561.method_43470("§c没有找到目标"), true);
        }
        // The sound plays whether or not a target was found.
        world.method_8396(null, player.method_24515(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.5f);
    }

    // ════════════════════════════════════════
    //  Tooltip
    // ════════════════════════════════════════

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l§k||§r §c§l终§6§l极§e§l彩§a§l虹§b§l之§d§l剑 §6§l§k||§r"));
        tooltip.add(class_2561.method_43470("§c攻击力: §4§l无限 §8(秒杀一切)"));
        tooltip.add(class_2561.method_43470("§a手持效果: §7全部正向Buff ×17"));

        // 读取NBT中的技能数据
        class_2487 nbt = stack.method_7969();
        // method_7969 can return null on a stack never right-clicked, so the tooltip defaults to
        // RAINBOW_SLASH, the same skill method_7836 would read.
        Skill skill = nbt != null ? Skill.fromId(nbt.method_10550("Skill")) : Skill.RAINBOW_SLASH;
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7当前技能: " + skill.name));
        tooltip.add(class_2561.method_43470("§8" + skill.desc));
        tooltip.add(class_2561.method_43470(""));

        // 使用说明
        tooltip.add(class_2561.method_43470("§7右键: 使用技能 §8| §7Shift+右键: 切换技能"));
        tooltip.add(class_2561.method_43470("§8§o这把剑蕴含着彩虹宇宙的全部力量"));
    }

    /** 始终带附魔光效 */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returning true draws the enchantment glint on every stack, enchanted or not.
        return true;
    }
}
