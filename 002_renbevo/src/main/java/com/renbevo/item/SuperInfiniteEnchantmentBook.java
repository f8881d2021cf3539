/*
 * Adds an item that, on the server, writes an NBT list named "Enchantments" onto the stack in the
 * player's other hand. The list holds one entry for every enchantment in `class_7923.field_41176`,
 * each at level 32868. The book itself is never changed or used up. An empty other hand ends the
 * use with `method_22431`, plus a notice on the server. `method_7851` only adds fixed text.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * 无限附魔书
 * 
 * 右键使用后，可以给另一只手上的物品附上所有附魔（等级 32868）
 * 
 * 特点：
 * - 无限使用次数
 * - 将所有附魔应用到目标物品
 * - 附魔等级为 32868
 * 
 * 使用方法：
 * 1. 在一只手拿着无限附魔书
 * 2. 在另一只手拿着要附魔的物品
 * 3. 右键使用无限附魔书
 * 4. 目标物品获得所有附魔
 */
public class SuperInfiniteEnchantmentBook extends class_1792 {

    public SuperInfiniteEnchantmentBook(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 bookStack = player.method_5998(hand);
        
        // 获取另一只手的物品
        class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 targetStack = player.method_5998(otherHand);
        
        // 检查另一只手是否有物品
        if (targetStack.method_7960()) {
            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("§c请在另一只手拿着要附魔的物品!"), true);
            }
            return class_1271.method_22431(bookStack);
        }
        
        // 给目标物品附上所有附魔
        if (!world.field_9236) {
            // 附上所有附魔，等级为 32868
            class_2499 enchantmentList = new class_2499();
            
            // Walks every registered enchantment, so the list grows with the registry's contents.
            for (class_1887 enchantment : class_7923.field_41176) {
                class_2487 enchTag = new class_2487();
                enchTag.method_10582("id", class_7923.field_41176.method_10221(enchantment).toString());
                // The same 32868 appears in the chat message and the tooltip text, so all three
                // must change together.
                enchTag.method_10569("lvl", 32868); // 超高附魔等级
                enchantmentList.add(enchTag);
            }
            
            // 添加到目标物品的 NBT
            targetStack.method_7948().method_10566("Enchantments", enchantmentList);
            
            // 播放特殊音效
            world.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.0f);
            // Both sounds play at the player's block position.
            world.method_8396(null, player.method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0f, 1.5f);
            
            // 发送消息
            player.method_7353(class_2561.method_43470("§d✦ §5超级附魔完成! §7所有附魔已升至 §d32868级§7!"), false);
        }
        
        // 无限次使用，不消耗物品
        return class_1271.method_22427(bookStack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5超级无尽附魔书").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7一键附魔所有附魔到 §d32868级§7!"));
        tooltip.add(class_2561.method_43470("§7可以给 §e任何物品§7 附魔!"));
        tooltip.add(class_2561.method_43470("§7包括: 武器、工具、盔甲、§c方块§7、图腾等"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e使用方法:"));
        tooltip.add(class_2561.method_43470("§71. 主手持此书"));
        tooltip.add(class_2561.method_43470("§72. 副手持要附魔的物品"));
        tooltip.add(class_2561.method_43470("§73. 右键使用"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c注意: 可以给图腾附魔无限!"));
    }
}
