/*
 * Keeps an on/off state in each ring stack's "Active" tag and copies it onto the holder's
 * method_31549().field_7478 and field_7479 fields, only on the side where world.field_9236 is
 * false. A right-click in method_7836 flips the tag and sets or clears those fields. method_7888
 * sets field_7478 again while an active stack is carried. The static onPlayerTick, called from
 * outside this class, clears the fields once no active ring is found. The static flyingPlayers set
 * of UUIDs, shared by every instance, limits onPlayerTick to players a ring has enabled, and
 * clearAllData empties it.
 */
package com.renbevo.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 飞行戒指
 * 支持开关模式，右键切换飞行状态，拿在背包中保持飞行
 * 
 * 使用方法：
 * - 右键点击：开启/关闭飞行
 * - 拿在背包中：保持飞行能力
 */
public class FlightRingItem extends class_1792 {
    
    // 存储开启飞行的玩家
    private static final Set<UUID> flyingPlayers = new HashSet<>();
    
    public FlightRingItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The stack comes from the hand passed in, so the tag toggled below belongs to that exact
        // ring.
        class_1799 stack = player.method_5998(hand);
        
        // All tag and field changes run only when field_9236 is false; otherwise the method just
        // returns the stack.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // The new state is the inverse of the stored "Active" value and is written straight
            // back, so the state travels with the stack rather than with the player.
            boolean active = !nbt.method_10577("Active");
            nbt.method_10556("Active", active);
            
            if (active) {
                // 开启飞行
                player.method_31549().field_7478 = true;
                // onPlayerTick revokes flight, and drops the player from flyingPlayers, once no
                // active ring remains in field_7547 or the offhand.
                flyingPlayers.add(player.method_5667());
                player.method_7353(class_2561.method_43470("§b✓ 飞行已开启"), true);
                
                // 开启飞行时特效
                if (world instanceof class_3218 sw) {
                    // The instanceof pattern is needed because method_14199 is called on
                    // class_3218; on any other class_1937 the toggle still happens, just without
                    // particles.
                    sw.method_14199(class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        20, 0.5, 0.5, 0.5, 0.05);
                }
            } else {
                // 关闭飞行
                if (!player.method_7337()) {
                    // These two fields are left untouched when method_7337 is true.
                    player.method_31549().field_7478 = false;
                    player.method_31549().field_7479 = false;
                }
                // Removal happens even when method_7337 skipped the field resets above.
                flyingPlayers.remove(player.method_5667());
                player.method_7353(class_2561.method_43470("§c✗ 飞行已关闭"), true);
            }
            
            player.method_7355();
            // Pitch reflects the new state: 1.5 when switching on, 0.8 when switching off.
            world.method_8396(null, player.method_24515(), class_3417.field_15155,
                class_3419.field_15248, 0.5f, active ? 1.5f : 0.8f);
        }
        
        // field_9236 is passed as the second argument, the same flag that decided whether anything
        // was changed above.
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;
        
        // 检查戒指是否开启且在背包中
        class_2487 nbt = stack.method_7969();
        // A stack with no tag at all, one never toggled, counts as inactive.
        boolean active = nbt != null && nbt.method_10577("Active");
        
        if (active) {
            // 保持飞行能力
            if (!player.method_7337()) flyingPlayers.add(player.method_5667());
            // The write and method_7355 happen only when field_7478 is false, so repeated calls
            // with the field already set change nothing.
            if (!player.method_7337() && !player.method_31549().field_7478) {
                player.method_31549().field_7478 = true;
                player.method_7355();
            }
        }
    }
    
    /**
     * 玩家tick事件处理
     */
    public static void onPlayerTick(class_1657 player) {
        // Only players whose flight came from a ring, with method_7337 false, are checked.
        // field_7547 and the offhand are scanned, and the first active ring ends the scan.
        if (flyingPlayers.contains(player.method_5667()) && !player.method_7337()) {
            // 检查是否有激活的飞行戒指
            boolean hasActiveRing = false;
            for (class_1799 stack : player.method_31548().field_7547) {
                if (stack.method_7909() instanceof FlightRingItem) {
                    class_2487 nbt = stack.method_7969();
                    if (nbt != null && nbt.method_10577("Active")) {
                        hasActiveRing = true;
                        break;
                    }
                }
            }
            // The offhand test uses method_7886, which reads the same "Active" tag as the loop
            // above.
            class_1799 offhand = player.method_6079();
            if (offhand.method_7909() instanceof FlightRingItem ring && ring.method_7886(offhand)) hasActiveRing = true;
            
            // The entry is dropped whenever no active ring is found, but the fields are cleared
            // only if field_7478 is still true, which avoids an extra method_7355.
            if (!hasActiveRing) flyingPlayers.remove(player.method_5667());
            if (!hasActiveRing && player.method_31549().field_7478) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
            }
        }
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // 激活时有附魔光效
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("Active");
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l飞行戒指"));
        class_2487 nbt = stack.method_7969();
        boolean active = nbt != null && nbt.method_10577("Active");
        // Shows the same reading of "Active" as method_7886: 开启 when true, 关闭 when the tag is
        // absent or false.
        tooltip.add(class_2561.method_43470("§7状态: " + (active ? "§a开启" : "§c关闭")));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键切换飞行"));
        tooltip.add(class_2561.method_43470("§8放在背包中保持飞行"));
    }
    
    /**
     * 清空所有数据
     */
    public static void clearAllData() {
        // After this, onPlayerTick checks nobody until method_7888 or a right-click adds a UUID
        // again.
        flyingPlayers.clear();
    }
}
