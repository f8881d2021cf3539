/*
 * Fishing rod item that always ends method_7836 by delegating to the superclass, adding its own
 * effects first. When the player's field_7513 is non-null and field_9236 is false, a 1-in-4 roll
 * calls giveRainbowBonus. That method picks a weighted item stack, inserts it into the inventory
 * or drops it, then plays particles and a sound and shows a message. When field_7513 is null and
 * the world is a class_3218, two particle bursts appear in front of and above the player. One
 * shared Random drives every roll.
 */
package com.renbevo.item;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 彩虹钓鱼竿
 * 功能: 在原版钓鱼竿基础上，有概率额外给予彩虹奖励物品
 */
public class RainbowFishingRodItem extends class_1787 {

    /**
     * Shared by all instances; it supplies both the 1-in-4 trigger and every draw in the reward
     * table.
     */
    private static final Random RANDOM = new Random();

    public RainbowFishingRodItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The returned stack is ignored; the method's result comes from the superclass call at the
        // end.
        user.method_5998(hand);

        // 如果鱼钩已经在水里，收杆时有概率给奖励
        if (user.field_7513 != null) {
            // nextInt(4) returns 0 to 3, so exactly one value in four triggers the bonus.
            if (!world.field_9236 && RANDOM.nextInt(4) == 0) {
                // 25% 概率额外给彩虹奖励
                giveRainbowBonus(world, user);
            }
        } else {
            // 抛出鱼钩时播放彩虹粒子
            if (world instanceof class_3218 serverWorld) {
                // The first burst is centered two units along the look vector from a point 0.8
                // times method_17682 above method_23318. Looking straight along +x, for example,
                // places it at x + 2.
                class_243 look = user.method_5828(1.0f);
                serverWorld.method_14199(class_2398.field_18306,
                    user.method_23317() + look.field_1352 * 2,
                    user.method_23318() + user.method_17682() * 0.8 + look.field_1351 * 2,
                    user.method_23321() + look.field_1350 * 2,
                    10, 0.2, 0.2, 0.2, 0.05);
                serverWorld.method_14199(class_2398.field_11232,
                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                    5, 0.3, 0, 0.3, 0.1);
            }
        }

        return super.method_7836(world, user, hand);
    }

    /**
     * 彩虹奖励：额外给玩家一个随机奖励物品
     */
    private void giveRainbowBonus(class_1937 world, class_1657 player) {
        if (world.field_9236) return;
        // The cast comes after the field_9236 check. It throws ClassCastException if the world is
        // not a class_3218.
        class_3218 serverWorld = (class_3218) world;

        // 随机奖励池
        int roll = RANDOM.nextInt(100);
        class_1799 bonus;

        // roll runs from 0 to 99, and each branch takes one contiguous band: 0-29 is 30%, 30-49 is
        // 20%, 50-64 is 15%, 65-77 is 13%, 78-87 is 10%, 88-94 is 7% and 95-99 is 5%.
        if (roll < 30) {
            // Stack sizes: 1-2 here, 1-3 and 2-4 in the next two bands, one item in the following
            // three bands, and 3-7 in the last band.
            bonus = new class_1799(class_1802.field_8477, RANDOM.nextInt(2) + 1);
        } else if (roll < 50) {
            bonus = new class_1799(class_1802.field_8287, RANDOM.nextInt(3) + 1);
        } else if (roll < 65) {
            bonus = new class_1799(class_1802.field_8695, RANDOM.nextInt(3) + 2);
        } else if (roll < 78) {
            bonus = new class_1799(class_1802.field_8598);
        } else if (roll < 88) {
            bonus = new class_1799(class_1802.field_8137, 1);
        } else if (roll < 95) {
            bonus = new class_1799(class_1802.field_8840, 1);
        } else {
            bonus = new class_1799(class_1802.field_8687, RANDOM.nextInt(5) + 3);
        }

        // 尝试放进背包，满了就掉落
        if (!player.method_31548().method_7394(bonus)) {
            player.method_7328(bonus, false);
        }

        // 彩虹粒子特效
        serverWorld.method_14199(class_2398.field_11220,
            player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
            20, 0.5, 0.5, 0.5, 0.3);

        serverWorld.method_8396(null, player.method_24515(),
            class_3417.field_14709,
            class_3419.field_15248, 0.5f, 1.5f);

        // 提示玩家
        player.method_7353(class_2561.method_43470("§c§l🎣 §e彩虹钓鱼竿§c额外奖励§e: §a" + bonus.method_7964().getString() + (bonus.method_7947() > 1 ? " x" + bonus.method_7947() : "")), true);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l🎣 彩虹钓鱼竿 / Rainbow Fishing Rod").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43470("§7钓鱼时有 §e25% §7概率获得额外彩虹奖励").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7奖励包括: 钻石、绿宝石、经验瓶、附魔书...").method_27692(class_124.field_1080));
        // The 5% and 7% shown here match the last two bands of the roll table but are typed as
        // literals, so edit them together with the thresholds.
        tooltip.add(class_2561.method_43470("§c§l⚠ §7稀有: §d龙蛋 §7(5%)  §b下界之星 §7(7%)").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§8合成: 彩虹宝石 + 钓鱼竿").method_27692(class_124.field_1063));
        // The superclass tooltip lines are appended after the custom ones.
        super.method_7851(stack, world, tooltip, context);
    }
}
