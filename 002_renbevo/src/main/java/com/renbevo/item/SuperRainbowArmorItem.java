/*
 * Armor pieces grant status effects scaled by how many SuperRainbowArmorItem pieces the player
 * wears, and the chestplate also switches flight abilities. Each server-side method_7888 call for
 * a player takes one of two paths. Non-chestplate pieces only reapply effects every 20 steps of
 * method_8510 while worn, and the chestplate path also turns flight on or off. A static map keyed
 * by player UUID records the last flight state written, so abilities change only on a transition.
 * clearPlayerState drops that record.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SuperRainbowArmorItem extends class_1738 {
    // 记录每个玩家当前是否已被设置了飞行
    private static final Map<UUID, Boolean> playerFlyingState = new HashMap<>();
    
    public SuperRainbowArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
            if (world.field_9236) return;
            
            // 如果不是胸甲，给其他部件应用效果
            if (this.field_41933 != class_1738.class_8051.field_41935) {
                // With several pieces worn, each worn piece, the chestplate included, calls
                // applySuperArmorEffects with the same count on the same step.
                if (world.method_8510() % 20 == 0) {
                    int armorPieces = countArmorPieces(player);
                    // 只有当前item在身上才应用效果
                    if (armorPieces > 0 && isThisItemEquipped(stack, player)) {
                        applySuperArmorEffects(player, armorPieces);
                    }
                }
                return;
            }
            
            // 只处理胸甲的飞行逻辑
            class_1799 chestStack = player.method_6118(class_1304.field_6174);
            // Reference check: when a SuperRainbowArmorItem is in the field_6174 slot, only that
            // stack continues to the flight logic; otherwise any carried chestplate does.
            if (stack != chestStack && chestStack.method_7909() instanceof SuperRainbowArmorItem) return;
            // 普通彩虹套胸甲不在此处理
            if (chestStack.method_7909() instanceof RainbowArmorItem) return;
            
            int armorPieces = countArmorPieces(player);
            // False here means the ticking stack is a chestplate of this class that is not in
            // field_6174. Only then can flight be disabled.
            boolean hasChestplate = chestStack.method_7909() instanceof SuperRainbowArmorItem;
            
            UUID playerId = player.method_5667();
            Boolean lastState = playerFlyingState.get(playerId);
            
            if (hasChestplate) {
                // 穿了胸甲 - 启用飞行
                if (lastState == null || !lastState) {
                    // Reached only when the record is missing or false. It sets field_7478, calls
                    // method_7248 with 0.15f and method_7355, then records true so later calls
                    // skip it.
                    player.method_31549().field_7478 = true;
                    player.method_31549().method_7248(0.15f);
                    player.method_7355();
                    playerFlyingState.put(playerId, true);
                }
            } else {
                // 没穿胸甲 - 禁用飞行
                if (!player.method_7337() && !player.method_7325()) {
                    // Players with method_7337 or method_7325 true are left alone. Otherwise
                    // field_7478 and field_7479 are cleared once, including on the first call with
                    // no record.
                    if (lastState == null || lastState) {
                        player.method_31549().field_7478 = false;
                        player.method_31549().field_7479 = false;
                        player.method_7355();
                        playerFlyingState.put(playerId, false);
                    }
                }
            }
            
            // 胸甲给自己和其他部件应用效果
            if (world.method_8510() % 20 == 0) {
                // Uses the count taken before any ability change, on the same 20-step cadence as
                // the other pieces.
                if (armorPieces > 0) {
                    applySuperArmorEffects(player, armorPieces);
                }
            }
        }
    }
    
    // 判断当前item是否在身上
    private boolean isThisItemEquipped(class_1799 stack, class_1657 player) {
        // An equal but distinct stack does not match, because each slot is compared by reference.
        return stack == player.method_6118(class_1304.field_6169) ||
               stack == player.method_6118(class_1304.field_6174) ||
               stack == player.method_6118(class_1304.field_6172) ||
               stack == player.method_6118(class_1304.field_6166);
    }
    
    // 计算穿了多少件彩虹盔甲
    private int countArmorPieces(class_1657 player) {
        // The result ranges from 0 to 4, and RainbowArmorItem pieces are not counted.
        int count = 0;
        if (player.method_6118(class_1304.field_6169).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6172).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6166).method_7909() instanceof SuperRainbowArmorItem) count++;
        return count;
    }
    
    // 清理玩家状态
    public static void clearPlayerState(UUID playerId) {
        // After removal, the next chestplate call finds no record and writes the abilities again
        // for whichever branch applies.
        playerFlyingState.remove(playerId);
    }
    
    /**
     * Tiers are cumulative, so 3 pieces apply the base effect plus the 2- and 3-piece sets.
     * Amplifiers start at 0, so 3 means level IV. Durations of 100 outlast the 20-step reapply
     * interval, so effects do not lapse while worn.
     */
    private void applySuperArmorEffects(class_1657 player, int pieces) {
        // 基本效果
        player.method_6092(new class_1293(
            class_1294.field_5924, 100, 3, false, false, false
        ));
        
        // 2件: 特殊效果
        if (pieces >= 2) {
            player.method_6092(new class_1293(
                class_1294.field_5910, 100, 4, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5904, 100, 4, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5917, 100, 3, false, false, false
            ));
        }
        
        // 3件: 强化效果
        if (pieces >= 3) {
            player.method_6092(new class_1293(
                class_1294.field_5907, 100, 4, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5918, 100, 0, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5898, 100, 4, false, false, false
            ));
        }
        
        // 4件: 完美效果
        if (pieces >= 4) {
            // field_5925 gets 300 instead of 100, the only duration that differs.
            player.method_6092(new class_1293(
                class_1294.field_5925, 300, 0, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5923, 100, 0, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5922, 100, 0, false, false, false
            ));
            player.method_6092(new class_1293(
                class_1294.field_5914, 100, 4, false, false, false
            ));
        }
    }
}
