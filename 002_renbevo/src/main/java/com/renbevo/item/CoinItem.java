/*
 * Coin items of five denominations that all feed one balance per player UUID. A sneak-use, when
 * world.field_9236 is false, adds the held stack's worth (count × denomination value) to a static
 * HashMap shared by every CoinItem instance; a plain use prints the balance. Static helpers read,
 * set, add, remove and format balances. Because the map lives in a static field, balances exist
 * only in memory and clearAllData wipes all of them at once.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 简化金钱系统
 * 使用内存中的玩家余额表存储货币数值
 * 支持多种货币等级
 */
public class CoinItem extends class_1792 {
    
    // 货币类型定义
    public enum CoinType {
        /**
         * Each tier is worth ten times the one before it. The color prefix is reused in chat
         * messages, and name already carries its own color code.
         */
        COPPER(1, "§c铜币", "§c"),
        SILVER(10, "§7银币", "§7"),
        GOLD(100, "§6金币", "§6"),
        DIAMOND(1000, "§b钻石币", "§b"),
        RAINBOW(10000, "§d彩虹币", "§d");
        
        public final int value;
        public final String name;
        public final String color;
        
        CoinType(int value, String name, String color) {
            this.value = value;
            this.name = name;
            this.color = color;
        }
    }
    
    /**
     * Fixed per item instance; it decides both the deposit value and the tooltip.
     */
    private final CoinType coinType;
    
    // 玩家金钱数据 - UUID -> 总金额
    private static final Map<UUID, Long> playerBalance = new HashMap<>();
    
    public CoinItem(CoinType type, class_1792.class_1793 settings) {
        super(settings);
        this.coinType = type;
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236) {
            if (player.method_5715()) {
                // 潜行右键 - 存入所有货币
                int count = stack.method_7947();
                // The cast to long comes before the multiply; for example, 64 RAINBOW coins add 64
                // × 10000 = 640000.
                long total = (long) count * coinType.value;
                addBalance(player, total);
                
                player.method_7353(class_2561.method_43470("§a§l✓ 存入 " + coinType.color + count + "个" + coinType.name + " §a(+" + formatMoney(total) + ")"), false);
                player.method_7353(class_2561.method_43470("§7当前余额: §e" + formatMoney(getBalance(player))), false);
                
                // 消耗所有货币
                if (!player.method_31549().field_7477) {
                    // Setting the count to 0 empties the stack after its full value has been
                    // credited.
                    stack.method_7939(0);
                }
            } else {
                // 右键 - 显示余额
                player.method_7353(class_2561.method_43470("§e§l═══ 钱包 ═══"), false);
                player.method_7353(class_2561.method_43470("§7余额: §e" + formatMoney(getBalance(player))), false);
                player.method_7353(class_2561.method_43470("§7手持货币: " + coinType.color + coinType.name + " x" + stack.method_7947()), false);
                player.method_7353(class_2561.method_43470("§8Shift+右键存入货币"), false);
            }
            
            // The sound plays after either branch, but only when world.field_9236 is false.
            world.method_8396(null, player.method_24515(), class_3417.field_14627, class_3419.field_15248, 0.5f, 1.5f);
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(coinType.color + "§l" + coinType.name));
        tooltip.add(class_2561.method_43470("§7价值: §e" + coinType.value));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键查看余额"));
        tooltip.add(class_2561.method_43470("§7Shift+右键存入全部"));
    }
    
    // ========== 静态方法：管理余额 ==========
    
    public static long getBalance(class_1657 player) {
        // A UUID that was never recorded reads as 0.
        return playerBalance.getOrDefault(player.method_5667(), 0L);
    }
    
    public static void setBalance(class_1657 player, long amount) {
        // Negative results are clamped to 0, so a balance stored here is never below zero.
        playerBalance.put(player.method_5667(), Math.max(0, amount));
    }
    
    public static void addBalance(class_1657 player, long amount) {
        // The sum is computed in long; a total past Long.MAX_VALUE wraps negative and is then
        // stored as 0 by setBalance.
        setBalance(player, getBalance(player) + amount);
    }
    
    public static boolean removeBalance(class_1657 player, long amount) {
        long current = getBalance(player);
        // All-or-nothing: a shortfall returns false and leaves the balance untouched.
        if (current >= amount) {
            setBalance(player, current - amount);
            return true;
        }
        return false;
    }
    
    /**
     * 格式化金额显示
     */
    public static String formatMoney(long amount) {
        // Picks the largest matching unit and shows two decimals, for example 1234567 becomes
        // "1.23M" and 999 stays "999". Negative amounts fall through to the plain number, and
        // String.format uses the default locale.
        if (amount >= 1_000_000_000) {
            return String.format("%.2fB", amount / 1_000_000_000.0);
        } else if (amount >= 1_000_000) {
            return String.format("%.2fM", amount / 1_000_000.0);
        } else if (amount >= 1_000) {
            return String.format("%.2fK", amount / 1_000.0);
        }
        return String.valueOf(amount);
    }
    
    /**
     * 清除所有数据
     */
    public static void clearAllData() {
        playerBalance.clear();
    }
}
