/*
 * When used on the server with a non-empty stack in the other hand, replaces that stack's
 * "Enchantments" NBT list with a fixed set of 37 enchantments, each at level 255, and sends a
 * message. The book stack is then reduced through method_7934(1), unless its own enchantment list
 * holds the id "minecraft:infinity". hasInfinityEnchantment makes that check and also picks the
 * tooltip line. On the client, method_7836 returns method_22430 and changes nothing.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

/**
 * 无尽附魔 - 副手持装备时给装备应用所有附魔
 */
public class InfiniteEnchantmentBook extends class_1792 {
    
    public InfiniteEnchantmentBook(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (world.field_9236) {
            return class_1271.method_22430(user.method_5998(hand));
        }
        
        class_1799 bookStack = user.method_5998(hand);
        // The book may be in either hand. field_5808 maps to field_5810 and any other hand maps to
        // field_5808, so the target is always the opposite hand.
        class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 targetStack = user.method_5998(otherHand);
        
        // 只对另一只手持有的物品使用
        if (!targetStack.method_7960()) {
            applyAllEnchantments(targetStack);
            user.method_7353(class_2561.method_43470("§d✨ 无尽附魔已应用!"), true);
            
            // 书本消耗（附魔了无限则不消耗）
            if (!hasInfinityEnchantment(bookStack)) {
                // The check reads the book, not the target, so enchantments just written to the
                // target never spare the book.
                bookStack.method_7934(1);
            }
            
            return class_1271.method_22427(bookStack);
        }
        
        // An empty other hand returns method_22430 and leaves both stacks unchanged.
        return class_1271.method_22430(bookStack);
    }
    
    /**
     * 检查物品是否已有无限附魔
     */
    private boolean hasInfinityEnchantment(class_1799 stack) {
        // Walks the method_7921 list entry by entry and compares each "id" string exactly, so only
        // the full namespaced form matches. An empty list returns false.
        class_2499 enchantments = stack.method_7921();
        for (int i = 0; i < enchantments.size(); i++) {
            class_2487 enchTag = enchantments.method_10602(i);
            String enchId = enchTag.method_10558("id");
            if (enchId.equals("minecraft:infinity")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 应用所有可用附魔
     */
    private void applyAllEnchantments(class_1799 stack) {
        // 要应用的附魔
        class_1887[] enchantments = {
            class_1893.field_9118,
            class_1893.field_9123,
            class_1893.field_9112,
            class_1893.field_9121,
            class_1893.field_9124,
            class_1893.field_9110,
            class_1893.field_9115,
            class_1893.field_9131,
            class_1893.field_9130,
            class_1893.field_9099,
            class_1893.field_9111,
            class_1893.field_9095,
            class_1893.field_9107,
            class_1893.field_9096,
            class_1893.field_9129,
            class_1893.field_9097,
            class_1893.field_9127,
            class_1893.field_9128,
            class_1893.field_9105,
            class_1893.field_9122,
            class_1893.field_23071,
            class_1893.field_38223,
            class_1893.field_9103,
            class_1893.field_9116,
            class_1893.field_9126,
            class_1893.field_9125,
            class_1893.field_9106,
            class_1893.field_9120,
            class_1893.field_9104,
            class_1893.field_9117,
            class_1893.field_9098,
            class_1893.field_9132,
            class_1893.field_9108,
            class_1893.field_9119,
            class_1893.field_9101,
            class_1893.field_9114,
            class_1893.field_9100
        };
        
        // 创建附魔列表
        class_2499 enchantmentList = new class_2499();
        
        // 为每个附魔设置255级
        for (class_1887 ench : enchantments) {
            // Each entry is a new compound holding the id string taken from registry field_41176
            // through method_10221, plus the level. The list therefore stores ids, not object
            // references.
            class_2487 enchTag = new class_2487();
            enchTag.method_10582("id", class_7923.field_41176.method_10221(ench).toString());
            // Every entry gets 255, with no check of the target item or of the other entries, so
            // any non-empty stack receives all 37.
            enchTag.method_10575("lvl", (short) 255);
            enchantmentList.add(enchTag);
        }
        
        // 设置物品的附魔
        class_2487 nbt = stack.method_7948();
        // The key is set to this freshly built list; nothing from an earlier list on the stack is
        // read or merged in.
        nbt.method_10566("Enchantments", enchantmentList);
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§d§l◆ 无尽附魔 ◆"));
        tooltip.add(class_2561.method_43470("§e副手持装备，右键使用"));
        
        // 检查是否已有无限附魔
        if (hasInfinityEnchantment(stack)) {
            tooltip.add(class_2561.method_43470("§a✓ 可无限使用 (已附魔无限)"));
        } else {
            tooltip.add(class_2561.method_43470("§c✗ 使用后消耗"));
        }
    }
}
