/*
 * Turns one held item into a stack of a base material plus experience points each time the block
 * is used. method_9534 checks the held stack and asks calculateDisassembly for a
 * DisassemblyResult. It then removes one item, hands out the material and the experience, plays
 * particles and sounds, and sends a summary. The material comes from getBaseMaterial, and its
 * count comes from getBaseMaterialCount scaled by the item's remaining durability. Experience is
 * ten per enchantment level, plus a bonus keyed on the chosen material. Nothing is stored between
 * calls, so each use is computed only from the held stack.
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
 * 拆解台 - 防具和工具可以拆解返还材料和经验
 */
public class DisassemblyTableBlock extends class_2248 {

    public DisassemblyTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Everything below runs only when world.field_9236 is false. An empty hand gets two hint
     * messages, and an item that fails isDisassemblable gets a refusal. Each of these paths
     * returns field_5812 before the stack is touched, so nothing is consumed.
     */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        class_1799 heldItem = player.method_5998(hand);
        
        if (heldItem.method_7960()) {
            player.method_7353(class_2561.method_43470("§e拆解台 §7- 手持装备右键进行拆解"), true);
            player.method_7353(class_2561.method_43470("§7根据耐久返还材料，根据附魔返还经验"), false);
            return class_1269.field_5812;
        }

        class_1792 item = heldItem.method_7909();
        
        // 检查物品是否可拆解
        if (!isDisassemblable(item)) {
            player.method_7353(class_2561.method_43470("§c✦ 该物品无法拆解"), true);
            return class_1269.field_5812;
        }
        
        // 计算拆解收益
        DisassemblyResult result = calculateDisassembly(heldItem);
        
        if (result.materialCount <= 0 && result.expAmount <= 0) {
            player.method_7353(class_2561.method_43470("§c✦ 物品已完全损坏，无法拆解"), true);
            return class_1269.field_5812;
        }
        
        // 消耗物品
        heldItem.method_7934(1);
        
        // 给予材料
        if (result.material != null && result.materialCount > 0) {
            // The material stack is made only when a material and a positive count were computed.
            // If method_7270 returns false, the same stack is passed to method_9577 at
            // pos.method_10084() instead of being discarded.
            class_1799 materials = new class_1799(result.material, result.materialCount);
            if (!player.method_7270(materials)) {
                class_2248.method_9577(world, pos.method_10084(), materials);
            }
        }
        
        // 给予经验
        if (result.expAmount > 0) {
            player.method_7255(result.expAmount);
        }
        
        // 拆解特效
        if (world instanceof class_3218 serverWorld) {
            // This runs only when world is a class_3218. Both bursts start from the same point,
            // offset 0.5, 1.0 and 0.5 from pos. They differ in their trailing arguments: 20, 0.3,
            // 0.3, 0.3 and 0.02 against 30, 0.3, 0.5, 0.3 and 0.5.
            serverWorld.method_14199(class_2398.field_11251,
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                20, 0.3, 0.3, 0.3, 0.02);
            serverWorld.method_14199(class_2398.field_11215,
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                30, 0.3, 0.5, 0.3, 0.5);
        }
        
        // Two different sound events play at pos with the same category and the same first float,
        // 0.5. Their last floats differ: 1.2, then 1.0.
        world.method_8396(null, pos, class_3417.field_14559,
            class_3419.field_15245, 0.5f, 1.2f);
        world.method_8396(null, pos, class_3417.field_14627,
            class_3419.field_15245, 0.5f, 1.0f);
        
        // Each part of the message uses the same condition as the step that handed out that
        // reward, so only rewards actually given are listed. For example, an unenchanted item with
        // no bonus material gives 0 experience, so only the material part appears.
        StringBuilder msg = new StringBuilder("§a✦ 拆解成功! ");
        if (result.materialCount > 0 && result.material != null) {
            msg.append("§e获得 ").append(result.materialCount).append("x ")
               .append(result.material.method_7848().getString()).append(" ");
        }
        if (result.expAmount > 0) {
            msg.append("§b+").append(result.expAmount).append(" 经验");
        }
        player.method_7353(class_2561.method_43470(msg.toString()), true);
        
        return class_1269.field_5812;
    }
    
    /**
     * 检查物品是否可拆解
     */
    private boolean isDisassemblable(class_1792 item) {
        // This check uses instanceof against ten classes, so subclasses of any of them also pass.
        // Items accepted here that getBaseMaterial does not list still get its default material.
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
     * 拆解结果
     */
    private static class DisassemblyResult {
        /**
         * This field is filled from getBaseMaterial, which returns a non-null item on every path.
         */
        class_1792 material;
        /**
         * The count after durability scaling; calculateDisassembly never sets it below 1.
         */
        int materialCount;
        /**
         * The sum of ten per enchantment level plus any bonus for the chosen material.
         */
        int expAmount;
    }
    
    /**
     * 计算拆解收益
     */
    private DisassemblyResult calculateDisassembly(class_1799 stack) {
        // A fresh result is built for each call, so repeated uses never share values.
        DisassemblyResult result = new DisassemblyResult();
        
        class_1792 item = stack.method_7909();
        
        // 计算耐久百分比
        float durabilityRatio = 1.0f;
        // Items for which method_7963 is false keep a ratio of 1.0 and return the full base count.
        // Example: method_7936 of 250 with method_7919 of 100 gives (250 - 100) / 250 = 0.6.
        if (stack.method_7963()) {
            int maxDamage = stack.method_7936();
            int currentDamage = stack.method_7919();
            durabilityRatio = (float)(maxDamage - currentDamage) / maxDamage;
        }
        
        // 根据工具类型确定返还材料数量
        int baseMaterialCount = getBaseMaterialCount(item);
        class_1792 baseMaterial = getBaseMaterial(item);
        
        result.material = baseMaterial;
        // The cast truncates toward zero, then a floor of 1 applies. With base 8 at ratio 0.6,
        // (int) 4.8 = 4. With base 2 at ratio 0.1, (int) 0.2 = 0, which is raised to 1.
        result.materialCount = Math.max(1, (int)(baseMaterialCount * durabilityRatio));
        
        // 计算附魔经验
        Map<class_1887, Integer> enchantments = class_1890.method_8222(stack);

        // Every enchantment adds level * 10 to the total. For example, levels 3 and 1 give 40, and
        // an empty map gives 0.
        int totalEnchantExp = 0;
        for (Map.Entry<class_1887, Integer> entry : enchantments.entrySet()) {
            int level = entry.getValue();
            totalEnchantExp += level * 10;
        }

        result.expAmount = totalEnchantExp;
        
        // 特殊工具额外返还
        if (baseMaterial == class_1802.field_8477) {
            // The bonus depends on the material getBaseMaterial chose, not on the item itself.
            // Every item in the field_8477 group gets 50 on top of its enchantment total.
            result.expAmount += 50;
        } else if (baseMaterial == class_1802.field_22020) {
            result.expAmount += 100;
        }
        
        return result;
    }
    
    /**
     * 获取基础材料类型
     */
    private class_1792 getBaseMaterial(class_1792 item) {
        // 下界合金制
        if (item == class_1802.field_22022 || item == class_1802.field_22024 ||
            item == class_1802.field_22025 || item == class_1802.field_22023 ||
            item == class_1802.field_22026 || item == class_1802.field_22027 ||
            item == class_1802.field_22028 || item == class_1802.field_22029 ||
            item == class_1802.field_22030) {
            // The groups are tested in order, and the first match returns. The nine items here map
            // to field_22021.
            return class_1802.field_22021;
        }
        // 钻石制
        if (item == class_1802.field_8802 || item == class_1802.field_8377 ||
            item == class_1802.field_8556 || item == class_1802.field_8250 ||
            item == class_1802.field_8527 || item == class_1802.field_8805 ||
            item == class_1802.field_8058 || item == class_1802.field_8348 ||
            item == class_1802.field_8285) {
            // Nine items map to field_8477. This material also triggers the +50 experience bonus
            // in calculateDisassembly.
            return class_1802.field_8477;
        }
        // 铁制
        if (item == class_1802.field_8371 || item == class_1802.field_8403 ||
            item == class_1802.field_8475 || item == class_1802.field_8699 ||
            item == class_1802.field_8609 || item == class_1802.field_8743 ||
            item == class_1802.field_8523 || item == class_1802.field_8396 ||
            item == class_1802.field_8660 || item == class_1802.field_8255 ||
            item == class_1802.field_8868 || item == class_1802.field_8884) {
            // Twelve items map to field_8620.
            return class_1802.field_8620;
        }
        // 金制
        if (item == class_1802.field_8845 || item == class_1802.field_8335 ||
            item == class_1802.field_8825 || item == class_1802.field_8322 ||
            item == class_1802.field_8303 || item == class_1802.field_8862 ||
            item == class_1802.field_8678 || item == class_1802.field_8416 ||
            item == class_1802.field_8753) {
            // Nine items map to field_8695.
            return class_1802.field_8695;
        }
        // 石制
        if (item == class_1802.field_8528 || item == class_1802.field_8387 ||
            item == class_1802.field_8062 || item == class_1802.field_8776 ||
            item == class_1802.field_8431) {
            // Five items map to field_20412.
            return class_1802.field_20412;
        }
        // 木制
        if (item == class_1802.field_8091 || item == class_1802.field_8647 ||
            item == class_1802.field_8406 || item == class_1802.field_8876 ||
            item == class_1802.field_8167) {
            // Five items map to field_8600, the same item returned by the default at the end.
            return class_1802.field_8600;
        }
        // 皮革制
        if (item == class_1802.field_8267 || item == class_1802.field_8577 ||
            item == class_1802.field_8570 || item == class_1802.field_8370) {
            // Four items map to field_8745.
            return class_1802.field_8745;
        }
        // 链甲制
        if (item == class_1802.field_8283 || item == class_1802.field_8873 ||
            item == class_1802.field_8218 || item == class_1802.field_8313) {
            // Four items map to field_8675.
            return class_1802.field_8675;
        }
        // 其他可拆解物品
        if (item == class_1802.field_8102 || item == class_1802.field_8399 ||
            item == class_1802.field_8378) {
            // These three items share field_8276. The two single-item checks below each map one
            // item to its own material.
            return class_1802.field_8276;
        }
        if (item == class_1802.field_8547) {
            return class_1802.field_8662;
        }
        if (item == class_1802.field_8833) {
            return class_1802.field_8614;
        }
        
        // Any item matched by no list above falls back to field_8600. This includes items accepted
        // by isDisassemblable only through their type.
        return class_1802.field_8600; // 默认
    }
    
    /**
     * 获取基础材料数量
     */
    private int getBaseMaterialCount(class_1792 item) {
        // 胸甲 - 8个
        if (item == class_1802.field_22028 || item == class_1802.field_8058 ||
            item == class_1802.field_8523 || item == class_1802.field_8678 ||
            item == class_1802.field_8873 || item == class_1802.field_8577) return 8;
        // 护腿 - 7个
        if (item == class_1802.field_22029 || item == class_1802.field_8348 ||
            item == class_1802.field_8396 || item == class_1802.field_8416 ||
            item == class_1802.field_8218 || item == class_1802.field_8570) return 7;
        // 头盔 - 5个
        if (item == class_1802.field_22027 || item == class_1802.field_8805 ||
            item == class_1802.field_8743 || item == class_1802.field_8862 ||
            item == class_1802.field_8283 || item == class_1802.field_8267) return 5;
        // 靴子 - 4个
        if (item == class_1802.field_22030 || item == class_1802.field_8285 ||
            item == class_1802.field_8660 || item == class_1802.field_8753 ||
            item == class_1802.field_8313 || item == class_1802.field_8370) return 4;
        // 其他
        if (item.toString().contains("pickaxe") || item.toString().contains("axe")) return 3;
        // Items that match none of the four armour lists are sorted by their toString text. Any
        // text containing "axe" has already returned 3, and both this check and the fallback
        // return 2. For example, field_8058 at ratio 0.5 gives 8 * 0.5 = 4 of field_8477.
        if (item.toString().contains("sword")) return 2;
        return 2;
    }
}
