/*
 * Hooks two Fabric server events that apply the neutral enchantments from the fields of
 * NeutralEnchantments to players' gear. On each damage event whose source entity is a player
 * holding a non-empty item, stagger, life steal, empathy and chain strike run in that order, and
 * the damage is always let through. At the end of every server tick each player of each world is
 * visited. Bounce runs every tick using the fall kept in LAST_FALL, and the remaining gear effects
 * run only when the player's field_6012 is a multiple of 10. LAST_FALL is the only state carried
 * between ticks.
 */
package com.renbevo.enchantment;

import java.util.Map;
import java.util.WeakHashMap;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Z型魔剑 - 中性附魔事件处理器
 *
 * 统一管理中性附魔的事件监听逻辑。
 */
public class NeutralEnchantmentEventHandler {

    /** 每个玩家上一tick的摔落距离（落地时摔落距离已被清零） */
    private static final Map<class_1657, Float> LAST_FALL = new WeakHashMap<>();

    /**
     * Each call adds another damage listener and another tick listener, so calling it twice would
     * apply every effect twice.
     */
    public static void register() {
        // 攻击命中时触发的中性附魔效果
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            class_1297 sourceEntity = source.method_5529();
            // Only hits whose source entity is a player go further; any other hit returns true at
            // once and is left untouched.
            if (!(sourceEntity instanceof class_1657 attacker)) return true;

            class_1799 weapon = attacker.method_6047();
            // An empty weapon stack skips all four hit effects, even though none of them would
            // find a level on it.
            if (weapon.method_7960()) return true;

            class_1937 world = attacker.method_37908();
            // The effects below all scale from this amount as it was passed to the hook.
            float damageTaken = amount;

            // ── 摇晃 (Stagger) ──────────────────────────────────
            int staggerLvl = class_1890.method_8225(NeutralEnchantments.STAGGER, weapon);
            // Level 3 gives 40 + 3 × 20 = 100 ticks; the amplifier stays 0 at every level, and the
            // effect goes on the entity being hit.
            if (staggerLvl > 0) {
                // 短暂反胃效果
                entity.method_6092(new class_1293(
                        class_1294.field_5916, 40 + staggerLvl * 20, 0));
            }

            // ── 吸血 (Life Steal) ────────────────────────────────
            int lifeStealLvl = class_1890.method_8225(NeutralEnchantments.LIFE_STEAL, weapon);
            if (lifeStealLvl > 0 && damageTaken > 0) {
                // Level 3 heals 1.5; the particles appear only when the world is a class_3218, 2
                // blocks above the attacker.
                float heal = lifeStealLvl * 0.5f; // 每级0.5点生命值
                attacker.method_6025(heal);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11201,
                            attacker.method_23317(), attacker.method_23318() + 2, attacker.method_23321(),
                            3, 0.3, 0.3, 0.3, 0.1);
                }
            }

            // ── 共情 (Empathy) ───────────────────────────────────
            int empathyLvl = class_1890.method_8225(NeutralEnchantments.EMPATHY, weapon);
            if (empathyLvl > 0 && damageTaken > 0) {
                // Deals 80% of the hit back to the attacker whatever the level, so a 10-damage hit
                // costs the attacker 8; a hit of 0 or less skips it.
                attacker.method_5643(world.method_48963().method_48831(), damageTaken * 0.8f);
            }

            // ── 连锁打击 (Chain Strike) ──────────────────────────
            int chainLvl = class_1890.method_8225(NeutralEnchantments.CHAIN_STRIKE, weapon);
            if (chainLvl > 0) {
                float chainRadius = 2.0f;
                float chainDmg = damageTaken * 0.5f;
                // The box is the hit entity's box grown by 2 on every side, excluding the attacker
                // and the hit entity. limit keeps the first chainLvl + 1 matches in the order
                // method_8333 lists them, so level 2 reaches up to 3 others, each taking half of
                // the hit (5 from a 10-damage hit).
                world.method_8333(attacker, entity.method_5829().method_1014(chainRadius),
                                e -> e instanceof class_1309 && e != entity)
                        .stream().limit(chainLvl + 1)
                        .forEach(e -> {
                            if (e instanceof class_1309 le) {
                                le.method_5643(world.method_48963().method_48831(), chainDmg);
                            }
                        });
            }

            // Every path returns true, so no neutral enchantment ever cancels the original damage.
            return true;
        });

        // 玩家tick触发的中性附魔效果
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                for (class_1657 player : world.method_18456()) {
                    class_1799 boots = player.method_6118(class_1304.field_6166);

                    // ── 弹跳靴 ──────────────────────────────────
                    // Checked every tick. Landing resets field_6017 before this hook runs, so the
                    // fall is the one kept from the tick before; drops of 1.5 or less never bounce.
                    // A sneaking player lands without a bounce (as on a slime block), so the
                    // bouncing can be stopped.
                    float fell = LAST_FALL.getOrDefault(player, 0f);
                    // The current value is stored before the bounce check so the next tick reads
                    // it; with weak keys, a player object referenced nowhere else drops out of the
                    // map.
                    LAST_FALL.put(player, player.field_6017);
                    int bouncyLvl = class_1890.method_8225(NeutralEnchantments.BOUNCY, boots);
                    if (bouncyLvl > 0 && player.method_24828() && fell > 1.5f && !player.method_5715()) {
                        // With a fall of 10 and level 1, the result is min(6, 1.5) = 1.5,
                        // giving an upward speed of 0.45. Horizontal speed is kept.
                        float bounce = Math.min(fell * 0.6f, bouncyLvl * 1.5f);
                        // Only the vertical speed is replaced, and field_6037 is set alongside, as
                        // in the moon step branch.
                        player.method_18800(player.method_18798().field_1352, bounce * 0.3, player.method_18798().field_1350);
                        player.field_6037 = true;
                        world.method_8396(null, player.method_24515(),
                                class_3417.field_14640, class_3419.field_15248, 1.0f, 1.2f);
                    }

                    // 每10tick执行一次
                    if (player.field_6012 % 10 != 0) continue;

                    // These stacks are read only on the 10-tick pass; boots alone are read every
                    // tick for the bounce.
                    class_1799 chest = player.method_6118(class_1304.field_6174);
                    class_1799 helmet = player.method_6118(class_1304.field_6169);
                    class_1799 mainHand = player.method_6047();

                    // ── 冰冻足迹 ────────────────────────────────
                    if (class_1890.method_8225(NeutralEnchantments.ICE_TRAIL, boots) > 0) {
                        if (player.method_24828()) {
                            class_2338 below = player.method_24515().method_10074();
                            // The block under the player's position is replaced only when it
                            // passes method_26215 or is class_2246.field_10219; any other block is
                            // left alone.
                            if (world.method_8320(below).method_26215() ||
                                    world.method_8320(below).method_26204() == class_2246.field_10219) {
                                world.method_8501(below, class_2246.field_10295.method_9564());
                            }
                        }
                    }

                    // ── 炽热足迹 ────────────────────────────────
                    if (class_1890.method_8225(NeutralEnchantments.FIRE_TRAIL, boots) > 0) {
                        if (player.method_24828()) {
                            class_2338 pos = player.method_24515();
                            // 在脚下放火
                            if (world.method_8320(pos).method_26215()) {
                                // Unlike the ice trail, this targets the player's own block
                                // position, not the one below, and only when that position passes
                                // method_26215.
                                world.method_8501(pos, class_2246.field_10036.method_9564());
                            }
                        }
                    }

                    // ── 磁力 ────────────────────────────────────
                    int magnetLvl = class_1890.method_8225(NeutralEnchantments.MAGNET, chest);
                    if (magnetLvl > 0) {
                        // Level 3 reaches 9 blocks out from each side of the player's box; only
                        // items with method_31481 false are moved.
                        double range = magnetLvl * 3.0;
                        // Every matching item in range is moved to the player's position, and
                        // this repeats every 10 ticks.
                        world.method_8390(class_1542.class,
                                        player.method_5829().method_1014(range),
                                        e -> !e.method_31481())
                                .forEach(item -> item.method_5814(
                                        player.method_23317(), player.method_23318(), player.method_23321()));
                    }

                    // ── 月步 ────────────────────────────────────
                    int moonStepLvl = class_1890.method_8225(NeutralEnchantments.MOON_STEP, boots);
                    if (moonStepLvl > 0) {
                        class_243 vel = player.method_18798();
                        if (vel.field_1351 < -0.1 && !player.method_24828()) {
                            // Level 2 adds 0.08 to a downward speed, so -0.5 becomes -0.42. It
                            // applies only while the speed is below -0.1 and method_24828 is
                            // false, and only on the 10-tick pass.
                            double reducedFall = vel.field_1351 + (moonStepLvl * 0.04);
                            if (reducedFall > vel.field_1351) {
                                player.method_18800(vel.field_1352, reducedFall, vel.field_1350);
                                player.field_6037 = true;
                            }
                        }
                    }

                    // ── 隐身迹 ──────────────────────────────────
                    int shadowVeilLvl = class_1890.method_8225(NeutralEnchantments.SHADOW_VEIL, helmet);
                    if (shadowVeilLvl > 0) {
                        // With 5 of 20 health the fraction is 0.25, under the 0.3 limit, and level
                        // 2 gives 60 + 2 × 40 = 140 ticks.
                        float healthFraction = player.method_6032() / player.method_6063();
                        // The effect is not given while already active, so the sound plays once
                        // for each activation, not on every pass.
                        if (healthFraction < 0.3f && !player.method_6059(class_1294.field_5905)) {
                            int duration = 60 + shadowVeilLvl * 40;
                            player.method_6092(new class_1293(
                                    class_1294.field_5905, duration, 0));
                            world.method_8396(null, player.method_24515(),
                                    class_3417.field_14967, class_3419.field_15248, 0.5f, 2.0f);
                        }
                    }

                    // ── 冰封之触 ────────────────────────────────
                    int frostTouchLvl = class_1890.method_8225(NeutralEnchantments.FROST_TOUCH, chest);
                    // The 40-tick effect is given only when absent, so it is renewed on the first
                    // 10-tick pass after it runs out.
                    if (frostTouchLvl > 0 && !player.method_6059(class_1294.field_5918)) {
                        // 持续抵御火焰伤害
                        player.method_6092(new class_1293(
                                class_1294.field_5918, 40, 0, false, false));
                    }

                    // ── 幸运鱼 ──────────────────────────────────
                    int luckyFishLvl = class_1890.method_8225(NeutralEnchantments.LUCKY_FISH, mainHand);
                    // Only works when the main-hand stack matches class_1802.field_8378; the
                    // amplifier is level - 1, so level 1 gives 0 and level 3 gives 2, each lasting
                    // 100 ticks.
                    if (luckyFishLvl > 0 && mainHand.method_31574(class_1802.field_8378)) {
                        if (!player.method_6059(class_1294.field_5926)) {
                            player.method_6092(new class_1293(
                                    class_1294.field_5926, 100, luckyFishLvl - 1, false, false));
                        }
                    }
                }
            }
        });

        // Logged after both listeners are attached, not when either one fires.
        RenbeVoMod.LOGGER.info("中性附魔事件处理器注册完成");
    }
}
