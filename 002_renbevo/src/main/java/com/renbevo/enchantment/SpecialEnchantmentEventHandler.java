/*
 * Runs the special enchantment effects on the server side. At the end of every server tick it
 * takes each player in the server's player list and checks a fixed series of enchantment ids
 * through SpecialEnchantmentBooks.playerHasEnchantment. For each id found it applies a status
 * effect, changes a player value, moves nearby experience orbs or turns water under the feet into
 * another block. After a player breaks a block it may also spawn a smelted item stack, which
 * getSmeltedDrop looks up. Nothing runs until register() hooks both listeners, and no state is
 * kept here between ticks beyond what lives on the players and the world.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * [xztx] 正反向附魔效果事件处理器
 * 
 * 处理需要每 tick 或方块破坏事件触发的附魔效果：
 * 每 tick 为拥有对应附魔的玩家施加状态效果、吸引/排斥经验球、踏水结冰；
 * 方块破坏后处理自动熔炼掉落。
 */
public class SpecialEnchantmentEventHandler {

    /**
     * An effect added with this value lasts this value plus one, so 3 ticks. The effects persist only
     * while the enchantment keeps refreshing them each tick.
     */
    private static final int EFFECT_DURATION = 2; // 每次施加效果的基础持续 tick 数

    /**
     * Each call adds a fresh pair of listeners, so calling it twice would run every effect and
     * smelted drop twice per event.
     */
    public static void register() {
        // 每 tick 处理持续效果
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The players are handled one after another and independently; one player's
            // enchantments never affect another player.
            for (class_3222 player : server.method_3760().method_14571()) {
                applySpecialEffects(player);
            }
        });

        // 方块破坏后自动熔炼处理
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.field_9236) return;
            // auto_smelt is required and anti_smelt cancels it, so a player with both enchantments
            // gets no smelted stack from this handler.
            if (!SpecialEnchantmentBooks.playerHasEnchantment(player, "auto_smelt")) return;
            if (!SpecialEnchantmentBooks.playerHasEnchantment(player, "anti_smelt")) {
                handleAutoSmelt(world, player, pos, state);
            }
        });

        RenbeVoMod.LOGGER.info("[xztx] 正反向附魔效果处理器注册完成");
    }

    /**
     * The checks run in a fixed order, and several ids share one effect type: fast_attack
     * (amplifier 10) and aqua_mining (3) both use field_5917, and slow_walk (1), aqua_slowdown (5)
     * and water_sink (10) all use field_5909. addEffect looks only at the effect type, so when two
     * of them apply in the same tick, later calls see the instance an earlier call just added.
     */
    private static void applySpecialEffects(class_3222 player) {
        class_1937 world = player.method_37908();
        // inWater is read once, before any enchantment runs, so changes made later in this tick do
        // not affect the later checks.
        boolean inWater = player.method_5869();
        boolean isNight = world.method_8594() >= 11 && !world.method_8311(player.method_24515());

        // 速攻: 急迫
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "fast_attack")) {
            addEffect(player, class_1294.field_5917, EFFECT_DURATION, 10);
        }

        // 不死之鲸：永久水下呼吸
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "infinite_breath")) {
            if (inWater) addEffect(player, class_1294.field_5923, EFFECT_DURATION, 0);
            // Whenever the value from method_5669 drops below 100, it is set back to 300. It
            // therefore never stays under 100 for more than a tick, and this runs whether or not
            // the player is in water.
            if (player.method_5669() < 100) {
                player.method_5855(300);
            }
        }

        // 水下采矿速度 + 急迫
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "aqua_mining")) {
            if (inWater) {
                addEffect(player, class_1294.field_5927, EFFECT_DURATION, 4);
                addEffect(player, class_1294.field_5917, EFFECT_DURATION, 3);
            }
        }

        // 免摔
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "no_fall")) {
            // The value is zeroed on every tick. Because this runs before heavy_fall, a player
            // with both enchantments never passes heavy_fall's check for a value above zero.
            player.field_6017 = 0f;
        }

        // 激活虫：夜视
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "night_vision")) {
            addEffect(player, class_1294.field_5925, EFFECT_DURATION, 0);
        }

        // 疾风：速度
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "speed_boost")) {
            addEffect(player, class_1294.field_5904, EFFECT_DURATION, 1);
        }

        // 永动：取消火焰
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "fire_immunity")) {
            addEffect(player, class_1294.field_5918, EFFECT_DURATION, 0);
        }

        // 蓄能：生命恢复
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "life_regen")) {
            // Each refresh cycle spans one full heal interval (50 >> amplifier), so it heals once per cycle.
            addEffect(player, class_1294.field_5924, (50 >> 2) + 2, 2);
        }

        // 跳跃之力：跳跃提升
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "jump_boost")) {
            addEffect(player, class_1294.field_5913, EFFECT_DURATION, 1);
        }

        // 集经：经验吸引
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "xp_magnet")) {
            attractExperience(player, world, 16);
        }

        // 饱食：无饥饿消耗
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "no_hunger")) {
            addEffect(player, class_1294.field_5922, EFFECT_DURATION, 0);
            // A level below 20 is raised straight to 20; a level of 20 or more is left as it is.
            if (player.method_7344().method_7586() < 20) {
                player.method_7344().method_7580(20);
            }
        }

        // 踏水：水上行走
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "water_walk")) {
            handleWaterWalk(player, world);
        }

        // === 新增正向附魔 ===
        // 力量：攻击力提升
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "strength_boost")) {
            addEffect(player, class_1294.field_5910, EFFECT_DURATION, 1);
        }

        // === 新增反向附魔效果 ===
        // 虚疾：挖掘疲劳 + 虚弱 I
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "slow_attack")) {
            addEffect(player, class_1294.field_5901, EFFECT_DURATION, 1);
            addEffect(player, class_1294.field_5911, EFFECT_DURATION, 0);
        }

        // 水下挣扎：水下凋零 + 中毒
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "aqua_suffocate")) {
            if (inWater) {
                // Each refresh cycle spans one full damage interval, so damage lands once per cycle.
                addEffect(player, class_1294.field_5920, 40 + 2, 0);
                // With addEffect's extra tick these are stored as 43 and 28. They are refreshed
                // once they fall to 3, which gives a cycle of 40 ticks for the first effect and 25
                // for the second.
                addEffect(player, class_1294.field_5899, 25 + 2, 0);
            }
        }

        // 水下拖沓：减速 + 水下挖掘减速
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "aqua_slowdown")) {
            if (inWater) {
                addEffect(player, class_1294.field_5901, EFFECT_DURATION, 255);
                addEffect(player, class_1294.field_5909, EFFECT_DURATION, 5);
            }
        }

        // 伤重：降落伤害加成（检测空中坠落）
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "heavy_fall")) {
            // The value grows only while it is already above zero and method_24828 is false. For
            // example, 20 ticks of falling add 20 × 0.1 = 2.0 on top of what the game itself adds.
            if (player.field_6017 > 0f && !player.method_24828()) {
                // 增加累计坠落距离
                player.field_6017 += 0.1f;
            }
        }

        // 暗视：黑暗不适
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "blind_night")) {
            int lightLevel = world.method_22339(player.method_24515());
            // Only levels 0 to 7 trigger the effects; at 8 or above nothing is added on this tick.
            if (lightLevel < 8) {
                // 低光照：失明 + 黑暗
                addEffect(player, class_1294.field_5919, EFFECT_DURATION, 0);
                addEffect(player, class_1294.field_38092, EFFECT_DURATION, 0);
            }
        }

        // 新增正向
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "slow_walk")) {
            addEffect(player, class_1294.field_5909, EFFECT_DURATION, 1);
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "fire_fragile")) {
            // This only extends an existing burn: nothing happens unless method_5809 already
            // reports true.
            if (player.method_5809()) {
                player.method_5639(10); // 燃蚀 - 延长灼烧
            }
        }
        // 新增反向
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "anti_regen")) {
            addEffect(player, class_1294.field_5921, EFFECT_DURATION, 0); // 瞬间伤害
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "weakness_curse")) {
            addEffect(player, class_1294.field_5911, EFFECT_DURATION, 1);
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "eternal_hunger")) {
            // The effect stops once the value reaches 0 and starts again when it rises above 0.
            if (player.method_7344().method_7586() > 0) {
                addEffect(player, class_1294.field_5903, EFFECT_DURATION, 4); // 永疲
            }
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "water_sink")) {
            if (inWater) {
                addEffect(player, class_1294.field_5909, EFFECT_DURATION, 10);
                addEffect(player, class_1294.field_5902, EFFECT_DURATION, -1); // 沉溺
            }
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "heavy_land")) {
            addEffect(player, class_1294.field_5913, EFFECT_DURATION, -2); // 沉重
        }
        if (SpecialEnchantmentBooks.playerHasEnchantment(player, "xp_repel")) {
            // This is gated on world time, so it runs on ticks where method_8510 is a multiple of
            // 10. That is every tenth tick, compared with every fifth for attraction.
            if (world.method_8510() % 10 == 0) repelExperience(player, world, 8); // 滞经
        }
    }

    /**
     * Replaces the effect only when none is present or at most 3 ticks remain. The new instance
     * gets duration + 1. With EFFECT_DURATION 2 it is created at 3, so it qualifies again on the
     * very next tick. For life_regen, (50 >> 2) + 2 = 14 is stored as 15 and replaced once it
     * falls to 3, that is every 12 ticks. The three false flags are passed the same way for every
     * effect.
     */
    private static void addEffect(class_3222 player, class_1291 effect, int duration, int amplifier) {
        class_1293 existing = player.method_6112(effect);
        // 仅在效果即将结束时刷新，避免每 tick 重复替换
        if (existing == null || existing.method_5584() <= 3) {
            player.method_6092(new class_1293(effect, duration + 1, amplifier, false, false, false));
        }
    }

    private static void attractExperience(class_3222 player, class_1937 world, double range) {
        // World time gates this, not a per-player counter, so every player with xp_magnet pulls on
        // the same ticks.
        if (world.method_8510() % 5 != 0) return; // 每 5 tick 执行一次
        class_238 box = player.method_5829().method_1014(range);
        // The predicate accepts every orb inside the box, including orbs another player may also
        // be pulling.
        List<class_1303> orbs = world.method_8390(class_1303.class, box, e -> true);
        class_243 playerPos = player.method_19538();
        for (class_1303 orb : orbs) {
            // The direction is the player position minus the orb position, normalised to length 1
            // and scaled to 0.5. It is added to the orb's current velocity, so repeated pulls
            // build up speed over successive runs.
            class_243 dir = playerPos.method_1020(orb.method_19538()).method_1029().method_1021(0.5);
            orb.method_18799(orb.method_18798().method_1019(dir));
        }
    }

    private static void repelExperience(class_3222 player, class_1937 world, double range) {
        class_238 box = player.method_5829().method_1014(range);
        List<class_1303> orbs = world.method_8390(class_1303.class, box, e -> true);
        class_243 playerPos = player.method_19538();
        for (class_1303 orb : orbs) {
            // This points from the player to the orb, the reverse of attraction, and is scaled to
            // 0.8. It replaces the orb's velocity instead of adding to it, so every run resets
            // each orb to the same speed.
            class_243 dir = orb.method_19538().method_1020(playerPos).method_1029().method_1021(0.8);
            orb.method_18799(dir);
        }
    }

    /**
     * It returns early when either method_5869 or method_5681 is true, so the block under the feet
     * changes only while the player is outside both states. Only the block directly below the
     * player's block position is checked.
     */
    private static void handleWaterWalk(class_3222 player, class_1937 world) {
        // 在脚下水方块创建冰面
        if (player.method_5869() || player.method_5681()) return;
        class_2338 below = player.method_24515().method_10074();
        // The test matches the exact block, and the replacement is that block's default state, so
        // nothing else in the block below is kept.
        if (world.method_8320(below).method_27852(class_2246.field_10382)) {
            world.method_8501(below, class_2246.field_10110.method_9564());
        }
    }

    /**
     * The stack is spawned at the centre of the broken block, 0.5 in from its corner on each axis.
     * Its count is whatever getSmeltedDrop returned.
     */
    private static void handleAutoSmelt(class_1937 world, class_1657 player,
                                        class_2338 pos, class_2680 state) {
        // 简单熔炼映射：将块转换为对应熔炼产物并直接掉落
        class_1799 smelted = getSmeltedDrop(state);
        // Blocks missing from the smelting map give an empty stack and spawn nothing. The block's
        // regular drops are held back by SmeltedDropMixin, so the smelted stack replaces them.
        if (smelted.method_7960()) return;
        // 生成掉落物
        class_1542 itemEntity = new class_1542(world,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, smelted);
        itemEntity.method_6982(0);
        world.method_8649(itemEntity);
    }

    /**
     * Compares the state's block against a fixed list and returns a new stack for the first match.
     * Most entries give a count of 1. Blocks that are not listed get class_1799.field_8037, which
     * callers test with method_7960.
     */
    public static class_1799 getSmeltedDrop(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block == class_2246.field_10212 || block == class_2246.field_29027)
            return new class_1799(class_1802.field_8620);
        if (block == class_2246.field_10571 || block == class_2246.field_29026 || block == class_2246.field_23077)
            return new class_1799(class_1802.field_8695);
        if (block == class_2246.field_27120 || block == class_2246.field_29221)
            return new class_1799(class_1802.field_27022);
        // This single block gives 9 of field_8620, the same item that field_10212 and field_29027
        // give one of.
        if (block == class_2246.field_33508)
            return new class_1799(class_1802.field_8620, 9);
        if (block == class_2246.field_33510)
            return new class_1799(class_1802.field_8695, 9);
        if (block == class_2246.field_10445 || block == class_2246.field_29031)
            return new class_1799(class_1802.field_20391);
        if (block == class_2246.field_10102)
            return new class_1799(class_1802.field_8280);
        if (block == class_2246.field_10255)
            return new class_1799(class_1802.field_8145);
        if (block == class_2246.field_10460)
            return new class_1799(class_1802.field_8621, 4);
        return class_1799.field_8037;
    }
}
