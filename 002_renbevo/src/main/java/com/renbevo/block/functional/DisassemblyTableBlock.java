/*
 * A block that breaks one held piece of equipment into a base material and experience when used on
 * the server. The use handler rejects empty hands and non-equipment items, asks
 * calculateDisassembly for a DisassemblyResult, and refuses when the player's total experience
 * from getPlayerTotalExperience is below the damage fee. Only after those checks does it remove
 * one item, give or drop the material, subtract the fee, add the enchantment experience, show
 * particles and a sound, and report the numbers. calculateDisassembly scales three per-item lookup
 * tables, for material, count and fee, by remaining durability; the class keeps no state between
 * uses.
 */
package com.renbevo.block.functional;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1770;
import net.minecraft.class_1786;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1820;
import net.minecraft.class_1831;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 拆解台 - 物品回收方块
 *
 * 核心机制：
 * 1. 将装备拆解为基础材料
 * 2. 根据物品耐久度返还对应比例的材料（耐久90%→返还约90%），至少返还1个
 * 3. 附魔按等级返还经验，钻石与下界合金装备额外返还经验
 * 4. 拆解损坏的物品需要扣除经验作为拆解费，损坏越严重费用越高
 *
 * 使用方法：
 * - 空手右键拆解台查看说明
 * - 手持装备右键即可拆解
 */
public class DisassemblyTableBlock extends class_2248 {

    public DisassemblyTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The whole disassembly runs on the server; the client returns at once without reading the
        // held stack.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // The stack in the hand used for this click; it is shrunk in place further down, so the
        // player's hand changes directly.
        class_1799 heldItem = player.method_5998(hand);

        // 空手右键：显示拆解说明
        if (heldItem.method_7960()) {
            player.method_7353(class_2561.method_43470("§e拆解台 §7- 手持装备右键进行拆解"), true);
            player.method_7353(class_2561.method_43470("§7根据耐久返还材料，根据附魔返还经验"), false);
            player.method_7353(class_2561.method_43470("§c注意: 损坏的物品拆解会扣除经验!"), false);
            return class_1269.field_5812;
        }

        // 检查物品是否可拆解
        class_1792 item = heldItem.method_7909();
        // Only instances of the ten item classes tested in isDisassemblable pass, so blocks, raw
        // materials and food are refused before any calculation.
        if (!isDisassemblable(item)) {
            player.method_7353(class_2561.method_43470("§c✦ 该物品无法拆解"), true);
            return class_1269.field_5812;
        }

        // 计算拆解结果
        DisassemblyResult result = calculateDisassembly(heldItem);

        // 没有任何可返还或扣除的内容时无法拆解
        if (result.materialCount <= 0 && result.expGain <= 0 && result.expCost <= 0) {
            player.method_7353(class_2561.method_43470("§c✦ 物品已完全损坏，无法拆解"), true);
            return class_1269.field_5812;
        }

        // 检查经验是否足够（拆解损坏物品需要消耗经验）
        if (result.expCost > 0) {
            // The fee is compared with total experience, levels converted to points, before
            // anything is consumed, so a refusal leaves both the item and the experience
            // untouched.
            int playerTotalExp = getPlayerTotalExperience(player);
            if (playerTotalExp < result.expCost) {
                player.method_7353(class_2561.method_43470("§c✦ 经验不足! 拆解此损坏物品需要 §e" + result.expCost + " §c经验"), true);
                player.method_7353(class_2561.method_43470("§7(物品损坏程度: §c" + result.damagePercent + "%§7, 需要扣除经验作为拆解费)"), false);
                return class_1269.field_5812;
            }
        }

        // 执行拆解
        // 消耗物品
        heldItem.method_7934(1);

        // 给予材料，背包放不下时掉落在方块上方
        if (result.material != null && result.materialCount > 0) {
            // A new stack of the material sized to materialCount, which calculateDisassembly never
            // sets below 1.
            class_1799 materials = new class_1799(result.material, result.materialCount);
            if (!player.method_7270(materials)) {
                // When the inventory insert reports failure, the stack is dropped at the position
                // one block above the table instead.
                method_9577(world, pos.method_10084(), materials);
            }
        }

        // 经验操作：先扣除拆解费，再给予附魔经验
        if (result.expCost > 0) {
            // The fee was already compared with the player's total experience before the item was
            // taken, so this negative amount is at most what the player held.
            player.method_7255(-result.expCost);  // 扣除损坏拆解费
        }
        if (result.expGain > 0) {
            player.method_7255(result.expGain);  // 给予附魔经验
        }

        // 粒子效果
        if (world instanceof class_3218 serverWorld) {
            // These particles appear on every server-side disassembly; the two sets below are
            // added only when experience is gained or a fee is charged.
            serverWorld.method_14199(class_2398.field_11251,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                    20, 0.3, 0.3, 0.3, 0.02);
            if (result.expGain > 0) {
                serverWorld.method_14199(class_2398.field_11215,
                        pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                        30, 0.3, 0.5, 0.3, 0.5);
            }
            if (result.expCost > 0) {
                // 显示经验消耗粒子
                serverWorld.method_14199(class_2398.field_11231,
                        pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                        5, 0.3, 0.2, 0.3, 0.02);
            }
        }

        // 音效
        world.method_8396(null, pos, class_3417.field_14559,
                class_3419.field_15245, 0.5f, 1.2f);

        // 消息
        StringBuilder msg = new StringBuilder("§a✦ 拆解成功! ");
        // The message parts mirror what was applied: material, fee and gain each appear only when
        // nonzero.
        if (result.materialCount > 0 && result.material != null) {
            msg.append("§e获得 ").append(result.materialCount).append("x材料 ");
        }
        if (result.expCost > 0) {
            msg.append("§c-").append(result.expCost).append("经验(损坏费) ");
        }
        if (result.expGain > 0) {
            msg.append("§b+").append(result.expGain).append("经验(附魔) ");
        }
        int net = result.expGain - result.expCost;
        // Net is shown only when nonzero; a gain of 30 with a fee of 12 reads +18, and a fee of 5
        // with no gain shows the red prefix followed by -5, the sign coming from the number
        // itself.
        if (net != 0) {
            msg.append("§7[净").append(net > 0 ? "§a+" : "§c").append(net).append("§7经验]");
        }
        player.method_7353(class_2561.method_43470(msg.toString()), true);

        // The breakdown is shown only for damaged items; a stack without durability gets
        // damagePercent 0 from calculateDisassembly.
        if (result.damagePercent > 0) {
            player.method_7353(class_2561.method_43470("§7物品损坏: §c" + result.damagePercent
                    + "% §7→ 材料返还: §e" + result.returnPercent + "%"
                    + " §7| 经验扣除: §c" + result.expCost), false);
        }

        return class_1269.field_5812;
    }

    /**
     * 检查玩家总经验（包括等级换算）
     */
    private int getPlayerTotalExperience(class_1657 player) {
        // Converts the level to points with three quadratic pieces split at levels 16 and 31:
        // level 10 gives 100 + 60 = 160, level 20 gives 1000 - 810 + 360 = 550, level 40 gives
        // 7200 - 6500 + 2220 = 2920.
        int level = player.field_7520;
        int total = 0;
        if (level <= 16) {
            total = level * level + 6 * level;
        } else if (level <= 31) {
            total = (int)(2.5 * level * level - 40.5 * level + 360);
        } else {
            total = (int)(4.5 * level * level - 162.5 * level + 2220);
        }
        // The partial level is field_7510 times method_7349, truncated; a fraction of 0.5 with a
        // next-level requirement of 20 adds 10.
        total += (int)(player.field_7510 * player.method_7349());
        return total;
    }

    /**
     * 判断物品是否可拆解
     */
    private boolean isDisassemblable(class_1792 item) {
        // 只有工具、盔甲等装备类可以拆解，不能拆解材料、方块、消耗品
        return item instanceof class_1831
                || item instanceof class_1738
                || item instanceof class_1819
                || item instanceof class_1835
                || item instanceof class_1764
                || item instanceof class_1753
                || item instanceof class_1787
                || item instanceof class_1820
                || item instanceof class_1786
                || item instanceof class_1770;
    }

    /**
     * 计算拆解结果
     */
    private DisassemblyResult calculateDisassembly(class_1799 stack) {
        DisassemblyResult result = new DisassemblyResult();
        class_1792 item = stack.method_7909();

        // 计算剩余耐久比例 (0-1)
        float durabilityRatio = 1.0f;
        // Stacks without durability keep ratio 1 and damage 0, so they return the full base count
        // and are never charged a fee.
        int damagePercent = 0;
        if (stack.method_7963()) {
            int maxDurability = stack.method_7936();
            int currentDamage = stack.method_7919();
            // Remaining durability as a fraction: maximum 200 with damage 50 gives 150 / 200 =
            // 0.75, so damagePercent is 25 and returnPercent 75.
            durabilityRatio = (float)(maxDurability - currentDamage) / maxDurability;
            damagePercent = (int)((1.0f - durabilityRatio) * 100);
        }

        result.damagePercent = damagePercent;
        result.returnPercent = (int)(durabilityRatio * 100);

        // 根据物品类型确定基础材料数量
        int baseMaterialCount = getBaseMaterialCount(item);
        // Material, count and fee come from three separate identity lists that have to be kept in
        // step with each other; an item found in none gets field_8600 and a fee of 15, with its
        // count decided by its name text.
        class_1792 baseMaterial = getBaseMaterial(item);

        // 根据耐久返还材料
        result.material = baseMaterial;
        // Truncates the scaled count but never goes below 1: a base of 8 at ratio 0.75 gives 6,
        // and at ratio 0.1 the 0.8 truncates to 0 and is raised to 1.
        result.materialCount = Math.max(1, (int)(baseMaterialCount * durabilityRatio));

        // 计算附魔经验（从附魔中返还）
        Map<class_1887, Integer> enchantments = class_1890.method_8222(stack);
        // Every enchantment adds 10 points per level whichever enchantment it is, so levels 3 and
        // 1 give 40.
        int totalEnchantExp = 0;
        for (Map.Entry<class_1887, Integer> entry : enchantments.entrySet()) {
            int level = entry.getValue();
            // 每级附魔返还一定经验
            totalEnchantExp += level * 10;
        }

        // 稀有材料返还更多经验
        if (baseMaterial == class_1802.field_8477) {
            // This bonus is added even with no enchantments, so an undamaged item mapped to
            // field_8477 yields 50 experience and no fee.
            totalEnchantExp += 50;
        } else if (baseMaterial == class_1802.field_22020 || baseMaterial == class_1802.field_22021) {
            // Items whose material is field_22020 or field_22021 add 100 instead.
            totalEnchantExp += 100;
        }

        result.expGain = totalEnchantExp;

        // 损坏物品拆解会扣除经验（机会成本）
        // 物品损坏越严重，拆解费用越高
        float damageRatio = 1.0f - durabilityRatio;  // 损坏比例 0-1
        // Damage of 1% or less is free. Above that the fee grows with the square of the damage
        // ratio, truncated: base 30 at ratio 0.5 gives 7.5, charged as 7, and at ratio 0.25 gives
        // 1.875, charged as 1.
        if (damageRatio > 0.01f) {  // 损坏超过1%才收费
            // 拆解费 = 基础损坏费 * 损坏比例的平方
            int baseDamageCost = getBaseDamageExpCost(item);
            int expCost = (int)(baseDamageCost * damageRatio * damageRatio);
            // 损坏超过5%时至少收1点经验
            if (damageRatio > 0.05f) {
                // Above 5% damage a fee that truncated to 0 becomes 1: base 5 at ratio 0.25 gives
                // 0.3125 and is charged 1, while base 30 at ratio 0.03 gives 0.027 and stays 0
                // because 0.03 is under 5%.
                expCost = Math.max(1, expCost);
            }
            result.expCost = expCost;
        } else {
            result.expCost = 0;
        }

        return result;
    }

    /**
     * 获取物品的基础拆解经验费用
     * 不同品质的物品拆解费用不同
     */
    private int getBaseDamageExpCost(class_1792 item) {
        // 木质工具与皮革盔甲 - 拆解费用最低
        if (item == class_1802.field_8091 || item == class_1802.field_8647 || item == class_1802.field_8406
                || item == class_1802.field_8876 || item == class_1802.field_8167
                || item == class_1802.field_8267 || item == class_1802.field_8577
                || item == class_1802.field_8570 || item == class_1802.field_8370) {
            // Groups are tested top to bottom and each returns on its first match, so an item
            // placed in two lists would take the earlier fee.
            return 5;
        }
        // 石质工具
        if (item == class_1802.field_8528 || item == class_1802.field_8387 || item == class_1802.field_8062
                || item == class_1802.field_8776 || item == class_1802.field_8431) {
            return 10;
        }
        // 铁质、锁链等装备
        if (item == class_1802.field_8371 || item == class_1802.field_8403 || item == class_1802.field_8475
                || item == class_1802.field_8699 || item == class_1802.field_8609
                || item == class_1802.field_8743 || item == class_1802.field_8523
                || item == class_1802.field_8396 || item == class_1802.field_8660
                || item == class_1802.field_8283 || item == class_1802.field_8873
                || item == class_1802.field_8218 || item == class_1802.field_8313
                || item == class_1802.field_8255 || item == class_1802.field_8868
                || item == class_1802.field_8884) {
            return 30;
        }
        // 金质装备
        if (item == class_1802.field_8845 || item == class_1802.field_8335 || item == class_1802.field_8825
                || item == class_1802.field_8322 || item == class_1802.field_8303
                || item == class_1802.field_8862 || item == class_1802.field_8678
                || item == class_1802.field_8416 || item == class_1802.field_8753) {
            return 20;
        }
        // 钻石装备 - 高拆解费用
        if (item == class_1802.field_8802 || item == class_1802.field_8377 || item == class_1802.field_8556
                || item == class_1802.field_8250 || item == class_1802.field_8527
                || item == class_1802.field_8805 || item == class_1802.field_8058
                || item == class_1802.field_8348 || item == class_1802.field_8285) {
            return 80;
        }
        // 下界合金装备 - 极高拆解费用
        if (item == class_1802.field_22022 || item == class_1802.field_22024 || item == class_1802.field_22025
                || item == class_1802.field_22023 || item == class_1802.field_22026
                || item == class_1802.field_22027 || item == class_1802.field_22028
                || item == class_1802.field_22029 || item == class_1802.field_22030) {
            return 150;
        }
        // 弓、弩等
        if (item == class_1802.field_8102 || item == class_1802.field_8399 || item == class_1802.field_8378) {
            return 25;
        }
        // 特殊物品
        if (item == class_1802.field_8547) {
            return 100;
        }
        if (item == class_1802.field_8833) {
            return 200;
        }
        // 默认费用
        return 15;
    }

    /**
     * 获取物品的基础材料
     */
    private class_1792 getBaseMaterial(class_1792 item) {
        // 下界合金
        if (item == class_1802.field_22022 || item == class_1802.field_22024 || item == class_1802.field_22025
                || item == class_1802.field_22023 || item == class_1802.field_22026
                || item == class_1802.field_22027 || item == class_1802.field_22028
                || item == class_1802.field_22029 || item == class_1802.field_22030) {
            // The first matching group decides the material; unmatched items share field_8600, the
            // material of the wood group.
            return class_1802.field_22021;
        }
        // 钻石
        if (item == class_1802.field_8802 || item == class_1802.field_8377 || item == class_1802.field_8556
                || item == class_1802.field_8250 || item == class_1802.field_8527
                || item == class_1802.field_8805 || item == class_1802.field_8058
                || item == class_1802.field_8348 || item == class_1802.field_8285) {
            return class_1802.field_8477;
        }
        // 铁
        if (item == class_1802.field_8371 || item == class_1802.field_8403 || item == class_1802.field_8475
                || item == class_1802.field_8699 || item == class_1802.field_8609
                || item == class_1802.field_8743 || item == class_1802.field_8523
                || item == class_1802.field_8396 || item == class_1802.field_8660
                || item == class_1802.field_8255 || item == class_1802.field_8868
                || item == class_1802.field_8884) {
            return class_1802.field_8620;
        }
        // 金
        if (item == class_1802.field_8845 || item == class_1802.field_8335 || item == class_1802.field_8825
                || item == class_1802.field_8322 || item == class_1802.field_8303
                || item == class_1802.field_8862 || item == class_1802.field_8678
                || item == class_1802.field_8416 || item == class_1802.field_8753) {
            return class_1802.field_8695;
        }
        // 石
        if (item == class_1802.field_8528 || item == class_1802.field_8387 || item == class_1802.field_8062
                || item == class_1802.field_8776 || item == class_1802.field_8431) {
            return class_1802.field_20412;
        }
        // 木
        if (item == class_1802.field_8091 || item == class_1802.field_8647 || item == class_1802.field_8406
                || item == class_1802.field_8876 || item == class_1802.field_8167) {
            return class_1802.field_8600;
        }
        // 皮革
        if (item == class_1802.field_8267 || item == class_1802.field_8577
                || item == class_1802.field_8570 || item == class_1802.field_8370) {
            return class_1802.field_8745;
        }
        // 锁链
        if (item == class_1802.field_8283 || item == class_1802.field_8873
                || item == class_1802.field_8218 || item == class_1802.field_8313) {
            return class_1802.field_8675;
        }
        // 弓、弩等
        if (item == class_1802.field_8102 || item == class_1802.field_8399 || item == class_1802.field_8378) {
            return class_1802.field_8276;
        }
        // 特殊物品
        if (item == class_1802.field_8547) {
            return class_1802.field_8662;
        }
        if (item == class_1802.field_8833) {
            return class_1802.field_8614;
        }
        // 默认材料
        return class_1802.field_8600;
    }

    /**
     * 获取基础材料数量
     */
    private int getBaseMaterialCount(class_1792 item) {
        // 胸甲
        if (item == class_1802.field_22028 || item == class_1802.field_8058 || item == class_1802.field_8523
                || item == class_1802.field_8678 || item == class_1802.field_8873 || item == class_1802.field_8577) {
            // Armour is matched by identity, one list per slot with six items each; anything else
            // falls through to the name checks below.
            return 8;
        }
        // 护腿
        if (item == class_1802.field_22029 || item == class_1802.field_8348 || item == class_1802.field_8396
                || item == class_1802.field_8416 || item == class_1802.field_8218 || item == class_1802.field_8570) {
            return 7;
        }
        // 头盔
        if (item == class_1802.field_22027 || item == class_1802.field_8805 || item == class_1802.field_8743
                || item == class_1802.field_8862 || item == class_1802.field_8283 || item == class_1802.field_8267) {
            return 5;
        }
        // 靴子
        if (item == class_1802.field_22030 || item == class_1802.field_8285 || item == class_1802.field_8660
                || item == class_1802.field_8753 || item == class_1802.field_8313 || item == class_1802.field_8370) {
            return 4;
        }
        // 工具
        if (item.toString().contains("pickaxe") || item.toString().contains("axe")) {
            // Other items are classified by their toString text: any text containing "axe",
            // "pickaxe" included, gets 3.
            return 3;
        }
        if (item.toString().contains("sword")) {
            return 2;
        }
        // A "sword" match and the fallback both give 2, so any text matching neither check also
        // gets a base of 2.
        return 2;
    }

    // 拆解结果数据类
    private static class DisassemblyResult {
        class_1792 material;      // 返还材料
        int materialCount;  // 材料数量
        int expGain;        // 获得经验（附魔返还）
        int expCost;        // 扣除经验（损坏拆解费）
        /**
         * damagePercent and returnPercent are truncated separately from the same ratio, so they
         * need not add up to 100.
         */
        int damagePercent;  // 耐久损坏百分比
        int returnPercent;  // 材料返还百分比
    }
}
