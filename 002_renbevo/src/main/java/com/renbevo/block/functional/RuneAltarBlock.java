/*
 * Moves enchantments between items and books held in mainHand and offHand, charging experience
 * levels for each move. On-use picks a branch from the pair of stacks. An enchanted non-field_8598
 * item with field_8529, or field_8598 with field_8529, goes to extractEnchantment. field_8598 with
 * any other non-empty stack goes to applyEnchantment. Anything else prints help.
 * extractEnchantment builds the new book's StoredEnchantments NBT by hand, and applyEnchantment
 * parses that same id/lvl layout, so the two must stay in step. Neither method caps levels or
 * checks which items an enchantment fits.
 */
package com.renbevo.block.functional;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * 符文雕刻台
 *
 * 功能：
 * 1. 提取附魔：右键带附魔物品 + 空白书 → 消耗等级 → 获得附魔书 + 物品移除该附魔
 * 2. 应用附魔：右键附魔书 + 目标装备 → 消耗等级 → 应用附魔（无等级上限限制）
 *
 * 可以不限等级叠加附魔，打破原版限制。
 */
public class RuneAltarBlock extends class_2248 {

    /**
     * Takes no settings argument: strength, light level 7 for every state and method_29292 are
     * fixed here.
     */
    public RuneAltarBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(5.0f, 1200.0f)
                .method_9626(class_2498.field_27197)
                .method_9631(state -> 7)
                .method_29292());
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        class_1799 mainHand = player.method_6047();
        // The checks run in order. Any enchanted item in mainHand with three field_8529 in offHand
        // takes the first branch. field_8598 with a tool takes the second, and field_8598 with
        // field_8529 takes the third. field_8598 with an empty offHand, or an enchanted item with
        // anything but field_8529, reaches the help text.
        class_1799 offHand = player.method_5998(class_1268.field_5810);

        // ==================== 功能1：提取附魔 ====================
        // 主手：带附魔的物品（非附魔书）+ 副手：空白书 × 1
        if (hasEnchantments(mainHand) && !mainHand.method_31574(class_1802.field_8598)
                && offHand.method_31574(class_1802.field_8529) && offHand.method_7947() > 0) {
            // Enchanted books are excluded here, so an enchanted book in the main hand falls
            // through to the branches below.
            return extractEnchantment(world, pos, player, mainHand, offHand);
        }

        // ==================== 功能2：应用附魔 ====================
        // 主手：附魔书 + 副手：目标装备（无需书有附魔，只需主手是附魔书即可）
        if (mainHand.method_31574(class_1802.field_8598) && !offHand.method_7960()
                && !offHand.method_31574(class_1802.field_8529)) {
            // Any non-empty off-hand stack other than a plain book is taken as the target. Whether
            // the book actually stores an enchantment is checked inside.
            return applyEnchantment(world, pos, player, mainHand, offHand);
        }

        // 主手附魔书 + 副手空白书 → 提取
        if (mainHand.method_31574(class_1802.field_8598) && offHand.method_31574(class_1802.field_8529)) {
            return extractEnchantment(world, pos, player, mainHand, offHand);
        }

        // ==================== 提示信息 ====================
        player.method_7353(class_2561.method_43470(""), false);
        // The help text is sent only when no branch matched; its first line is empty.
        player.method_7353(class_2561.method_43470(
                "§6§l✦ 符文雕刻台 / Rune Altar ✦"
        ).method_27692(class_124.field_1065), false);
        player.method_7353(class_2561.method_43470(
                "§e提取附魔: §7主手持附魔物品 + 副手持空白书"
        ), false);
        player.method_7353(class_2561.method_43470(
                "§e应用附魔: §7主手持附魔书 + 副手持装备"
        ), false);
        player.method_7353(class_2561.method_43470(
                "§c注意: §7提取/应用都消耗经验等级"
        ), false);
        player.method_7353(class_2561.method_43470(
                "§a特点: §7无附魔限制!可叠加任意附魔!"
        ), false);

        return class_1269.field_5812;
    }

    /**
     * 提取附魔：从物品中提取第一个附魔到附魔书
     */
    private class_1269 extractEnchantment(class_1937 world, class_2338 pos,
                                          class_1657 player, class_1799 source, class_1799 bookStack) {
        Map<class_1887, Integer> enchantments = class_1890.method_8222(source);
        if (enchantments.isEmpty()) {
            player.method_7353(class_2561.method_43470(
                    "§c该物品没有附魔!"
            ), true);
            // This point is reachable only from the third branch, because the first one already
            // required hasEnchantments. Nothing is charged or consumed.
            return class_1269.field_5814;
        }

        // 提取第一个附魔（如果有多个）
        Map.Entry<class_1887, Integer> first = enchantments.entrySet().iterator().next();
        // The iteration order of the map from method_8222 decides which enchantment is taken; only
        // that one entry moves per click.
        class_1887 enchantment = first.getKey();
        int level = first.getValue();

        // 消耗经验
        int expCost = 5 + level * 3;
        // Cost is 5 plus 3 per level, so level 1 costs 8 and level 4 costs 17. method_7337 skips
        // both this check and the charge.
        if (player.field_7520 < expCost && !player.method_7337()) {
            player.method_7353(class_2561.method_43470(
                    "§c需要 " + expCost + " 级经验! 当前: " + player.field_7520 + " 级"
            ), true);
            return class_1269.field_5814;
        }
        // The blank book further down is still decremented when method_7337 is true; only the
        // level charge is skipped.
        if (!player.method_7337()) {
            player.method_7316(-expCost);
        }

        // 移除附魔
        enchantments.remove(enchantment);
        // method_8214 only adds to a book's StoredEnchantments, so a book's list is cleared first.
        // Writing the reduced map back means the source loses only this one enchantment.
        if (source.method_31574(class_1802.field_8598)) {
            source.method_7969().method_10551("StoredEnchantments");
        }
        class_1890.method_8214(enchantments, source);

        // 创建附魔书
        class_1799 enchantedBook = new class_1799(class_1802.field_8598);
        class_2487 nbt = enchantedBook.method_7948();
        class_2499 storedList = new class_2499();
        class_2487 enchNbt = new class_2487();

        class_2960 enchId = class_7923.field_41176.method_10221(enchantment);
        enchNbt.method_10582("id", enchId != null ? enchId.toString() : "");
        // The level is narrowed to short, so values above 32767 do not survive as written: 40000
        // is stored as -25536.
        enchNbt.method_10575("lvl", (short) level);
        storedList.add(enchNbt);
        // The list holds exactly one id/lvl compound, which is the shape applyEnchantment reads
        // back.
        nbt.method_10566("StoredEnchantments", storedList);

        // 消耗空白书
        bookStack.method_7934(1);

        // 给玩家附魔书
        if (!player.method_31548().method_7394(enchantedBook)) {
            player.method_7328(enchantedBook, false);
        }

        // 粒子效果
        class_3218 serverWorld = (class_3218) world;
        // The cast relies on onUse having returned early whenever field_9236 was true.
        serverWorld.method_14199(class_2398.field_11215,
                pos.method_10263() + 0.5, pos.method_10264() + 1.5, pos.method_10260() + 0.5,
                30, 0.5, 1.0, 0.5, 0.1);
        serverWorld.method_14199(class_2398.field_11249,
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                15, 0.3, 0.5, 0.3, 0.02);

        world.method_8396(null, pos,
                class_3417.field_15119,
                class_3419.field_15245, 1.0f, 1.2f);

        String enchName = enchantment.method_8179(level).getString();
        player.method_7353(class_2561.method_43470(
                "§a§l✦ §e成功提取: §f" + enchName + " §7(消耗 " + expCost + " 级经验)"
        ), false);

        return class_1269.field_5812;
    }

    /**
     * 应用附魔：将附魔书上的附魔添加到目标装备（无等级上限）
     */
    private class_1269 applyEnchantment(class_1937 world, class_2338 pos,
                                        class_1657 player, class_1799 book, class_1799 target) {
        // 读取附魔书上的 StoredEnchantments
        class_2487 bookNbt = book.method_7969();
        // A missing tag and a missing StoredEnchantments key give the same message and field_5814,
        // before any level is charged.
        if (bookNbt == null || !bookNbt.method_10545("StoredEnchantments")) {
            player.method_7353(class_2561.method_43470(
                    "§c这本附魔书没有附魔!"
            ), true);
            return class_1269.field_5814;
        }

        class_2499 storedList = bookNbt.method_10554("StoredEnchantments", 10);
        if (storedList.isEmpty()) {
            player.method_7353(class_2561.method_43470(
                    "§c这本附魔书没有附魔!"
            ), true);
            return class_1269.field_5814;
        }

        // 读取第一个附魔
        class_2487 enchNbt = storedList.method_10602(0);
        // Only entry 0 is read, so a book that stores several enchantments applies just its first
        // one, and the whole book is used up.
        String enchIdStr = enchNbt.method_10558("id");
        int level = enchNbt.method_10568("lvl");

        class_1887 enchantment = class_7923.field_41176
                .method_10223(new class_2960(enchIdStr));
        // If method_10223 finds no entry for the id, the call stops here and nothing is charged.
        if (enchantment == null) {
            player.method_7353(class_2561.method_43470(
                    "§c无效的附魔!"
            ), true);
            return class_1269.field_5814;
        }

        // 消耗经验（应用比提取便宜）
        int expCost = 3 + level * 2;
        // Applying costs 3 plus 2 per level: level 3 costs 9 here, against 14 to extract the same
        // level.
        if (player.field_7520 < expCost && !player.method_7337()) {
            player.method_7353(class_2561.method_43470(
                    "§c需要 " + expCost + " 级经验!"
            ), true);
            return class_1269.field_5814;
        }
        if (!player.method_7337()) {
            player.method_7316(-expCost);
        }

        // 应用附魔（不限等级！可叠加超限！）
        Map<class_1887, Integer> targetEnchantments = class_1890.method_8222(target);
        Integer existingLevel = targetEnchantments.get(enchantment);
        // Merge rule with a book at level 3: a target without it gets 3, at 2 gets 3, at 3 gets 4,
        // and at 7 gets 8. Using the same book again keeps raising the level by one.
        if (existingLevel != null && existingLevel >= level) {
            // 已有更高或相等等级 → 提升一级
            targetEnchantments.put(enchantment, existingLevel + 1);
        } else {
            // 添加/替换为书上的等级
            targetEnchantments.put(enchantment, level);
        }
        // method_8214 rewrites the target's enchantments from the merged map. The book is then
        // decremented by one even when method_7337 is true.
        class_1890.method_8214(targetEnchantments, target);

        // 消耗书
        book.method_7934(1);

        // 粒子和音效
        class_3218 serverWorld = (class_3218) world;
        serverWorld.method_14199(class_2398.field_11208,
                pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                20, 0.4, 0.6, 0.4, 0.1);

        world.method_8396(null, pos,
                class_3417.field_14559,
                class_3419.field_15245, 0.8f, 1.3f);

        // The message shows the book's level, which differs from the stored level whenever the
        // existing-level branch added one.
        String enchName = enchantment.method_8179(level).getString();
        player.method_7353(class_2561.method_43470(
                "§a§l✦ §e成功附魔: §f" + enchName + " §7→ " + target.method_7964().getString()
                        + " §7(消耗 " + expCost + " 级经验)"
        ), false);

        return class_1269.field_5812;
    }

    private boolean hasEnchantments(class_1799 stack) {
        return !class_1890.method_8222(stack).isEmpty();
    }
}
