/*
 * Defines a drinkable item whose use runs in two steps: method_7836 only starts the use, and after
 * the 32 ticks from method_7881, method_7861 applies the effects and handles consumption. The
 * effect table, trigger, sounds and chat lines run only when world.field_9236 is false and the
 * user is a class_3222. The count reduction and bottle handling depend only on the user being a
 * class_1657 whose field_7477 flag is off. giveAllEffects holds the effect table in a fixed order,
 * and method_7851 describes it with static tooltip text that no state or list links to that table.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 混乱的鸡尾酒 - Chaotic Cocktail
 * 喝下后获得所有药水效果
 * 饮用完成后返回玻璃瓶
 */
public class ChaoticCocktailItem extends class_1792 {
    
    public ChaoticCocktailItem(class_1792.class_1793 settings) {
        // 最多堆叠16个
        super(settings.method_7889(16));
    }
    
    /**
     * This only starts the use and returns the stack unchanged. Effects, consumption and the
     * bottle all come later, in method_7861.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The stack held in the given hand is wrapped in the result as is, so the hand keeps the
        // same stack while the use runs.
        class_1799 stack = player.method_5998(hand);
        
        // 开始饮用
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }
    
    /**
     * Returns the stack that replaces the held one. It is the same stack when field_7477 is set or
     * the user is not a class_1657, and a fresh bottle when the last item was used up. Otherwise
     * it is the reduced stack: a stack of 16 goes to 15, and a bottle is added to the inventory or
     * dropped.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // 饮用完成后给予所有药水效果
        if (!world.field_9236 && user instanceof class_3222 player) {
            // This branch runs only when field_9236 is false, while the consumption checks below
            // on the same user run in either case.
            giveAllEffects(player);
            
            // 触发成就或统计
            class_174.field_1198.method_8821(player, stack);
            
            // 喝酒音效
            world.method_8396(null, player.method_24515(), class_3417.field_19149, class_3419.field_15248, 1.0f, 1.0f);
            // This sound uses the same position and category as the first one, with the last
            // argument at 2.0f instead of 1.0f.
            world.method_8396(null, player.method_24515(), class_3417.field_14891, class_3419.field_15248, 1.0f, 2.0f);
            
            // The § sequences are Minecraft text formatting codes, and false is passed to
            // method_7353 for both lines.
            player.method_7353(class_2561.method_43470("§d§l§k|||§r §6§l混乱的鸡尾酒！ §d§l§k|||"), false);
            player.method_7353(class_2561.method_43470("§a✓ 获得了所有药水效果！"), false);
        }
        
        // 如果是玩家且不是创造模式，消耗物品
        if (user instanceof class_1657 player) {
            // When field_7477 is set, the count is not reduced and no bottle is handed out.
            if (!player.method_31549().field_7477) {
                // A stack of 1 becomes empty here, and the method_7960 check below then turns it
                // into a returned bottle.
                stack.method_7934(1);
            } else {
                return stack;
            }
            
            // 返回一个玻璃瓶
            class_1799 bottle = new class_1799(class_1802.field_8469);
            // An emptied stack is replaced by the bottle itself. Otherwise the bottle goes to the
            // inventory, and if method_7394 refuses it, method_7328 drops it.
            if (stack.method_7960()) {
                return bottle;
            }
            
            // 给玩家玻璃瓶
            if (!player.method_31548().method_7394(bottle)) {
                player.method_7328(bottle, false);
            }
        }
        
        // Users that are not a class_1657 get the stack back unchanged.
        return stack;
    }
    
    /**
     * 依次给予所有状态效果
     * 大多数效果持续6000tick = 5分钟
     */
    private void giveAllEffects(class_1657 player) {
        // Each call builds a new class_1293 from an effect, a tick count and a third number, and
        // the effects are applied in this order. The third number is 0 or 4, except 1 on
        // field_5915.
        player.method_6092(new class_1293(class_1294.field_5904, 6000, 4));
        player.method_6092(new class_1293(class_1294.field_5909, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5917, 6000, 4));
        player.method_6092(new class_1293(class_1294.field_5901, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5910, 6000, 4));
        // field_5915 and field_5921 get a tick count of 1, so they last a single tick rather than
        // the minutes most entries get.
        player.method_6092(new class_1293(class_1294.field_5915, 1, 1));
        player.method_6092(new class_1293(class_1294.field_5921, 1, 0));
        player.method_6092(new class_1293(class_1294.field_5913, 6000, 4));
        // 600 ticks is 30 s at 20 ticks per second, the length used for the shorter entries here
        // and below.
        player.method_6092(new class_1293(class_1294.field_5916, 600, 0));
        player.method_6092(new class_1293(class_1294.field_5924, 6000, 4));
        player.method_6092(new class_1293(class_1294.field_5907, 6000, 4));
        player.method_6092(new class_1293(class_1294.field_5918, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5923, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5905, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5919, 600, 0));
        player.method_6092(new class_1293(class_1294.field_5925, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5903, 600, 0));
        player.method_6092(new class_1293(class_1294.field_5911, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5899, 600, 0));
        // 200 ticks is 10 s at 20 ticks per second.
        player.method_6092(new class_1293(class_1294.field_5920, 200, 0));
        player.method_6092(new class_1293(class_1294.field_5914, 6000, 4));
        player.method_6092(new class_1293(class_1294.field_5898, 6000, 4));
        // 20 ticks is 1 s, the shortest entry apart from the single-tick ones.
        player.method_6092(new class_1293(class_1294.field_5922, 20, 0));
        player.method_6092(new class_1293(class_1294.field_5912, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5902, 200, 0));
        player.method_6092(new class_1293(class_1294.field_5926, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5908, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5906, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5927, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_5900, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_16595, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_18980, 6000, 0));
        player.method_6092(new class_1293(class_1294.field_38092, 600, 0));
    }
    
    @Override
    public int method_7881(class_1799 stack) {
        // The drink finishes after 32 ticks: 32 / 20 = 1.6 s.
        return 32; // 1.6秒
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        // The returned class_1839 value selects how the item is shown while the 32 ticks of use
        // run.
        return class_1839.field_8946;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tooltip lines are appended in order to the list passed in. world may be null and is
        // never read here.
        tooltip.add(class_2561.method_43470("§d§l混乱的鸡尾酒").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7喝下获得所有药水效果"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e效果:"));
        tooltip.add(class_2561.method_43470("§a+ 所有正面效果"));
        tooltip.add(class_2561.method_43470("§c+ 所有负面效果"));
        // The count in this line is fixed text. It does not follow the list in giveAllEffects, so
        // keep the two in step by hand.
        tooltip.add(class_2561.method_43470("§d+ 共32种药水效果！"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7喝完后返回玻璃瓶"));
    }
}
