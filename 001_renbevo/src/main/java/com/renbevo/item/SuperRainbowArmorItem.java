/*
 * Adds an armour item that, on each server tick for a player holding it anywhere in the inventory,
 * counts how many of the four armour slots hold this class and refreshes tiered status effects
 * every 20 ticks. Pieces other than the chestplate grant effects only when the ticking stack
 * itself is worn, compared by reference. The chestplate piece also turns the player's flight
 * abilities on or off. A static map keyed by player UUID records the last flight state written, so
 * abilities are changed and `method_7355` is called only when that state flips. `clearPlayerState`
 * drops an entry, so the next tick rewrites abilities from scratch.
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

/**
 * 超级彩虹盔甲
 * 
 * - 胸甲提供飞行能力
 * - 按穿戴的部件数量提供状态效果
 */
public class SuperRainbowArmorItem extends class_1738 {

    // 存储玩家的飞行状态
    private static final Map<UUID, Boolean> playerFlyingState = new HashMap<>();

    public SuperRainbowArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        if (world.field_9236) return; // 只在服务端处理

        // 如果不是胸甲，只给其他效果
        if (this.field_41933 != class_1738.class_8051.field_41935) {
            // 其他部件只激活其他效果，不处理飞行
            if (world.method_8510() % 20 == 0) {
                // Pieces are counted only on ticks where the world time is a multiple of 20: time
                // 40 applies, 41 skips. Each worn non-chest piece runs this check on its own, so
                // the same effects are applied once per such piece.
                int armorPieces = countArmorPieces(player);
                // Matches the stack by reference, so a spare piece kept in the inventory grants
                // nothing.
                if (armorPieces > 0 && isThisItemEquipped(stack, player)) {
                    applySuperArmorEffects(player, armorPieces);
                }
            }
            return;
        }

        // 检查这个物品是否就是当前穿戴的胸甲
        class_1799 equippedChestplate = player.method_6118(class_1304.field_6174);
        // True only when the chest slot holds this class. When it is false, this stack is a
        // chestplate that is not worn, and that stack drives the disable path below.
        boolean hasChestplate = equippedChestplate.method_7909() instanceof SuperRainbowArmorItem;
        // Identity check: while a chestplate of this class is worn, only the stack in the chest
        // slot handles flight, so a spare chestplate in the inventory skips this branch.
        if (hasChestplate && stack != equippedChestplate) return;

        // 普通彩虹胸甲的飞行交给其自身管理
        if (equippedChestplate.method_7909() instanceof RainbowArmorItem) return;

        // 计算穿戴的部件数量
        int armorPieces = countArmorPieces(player);

        // 飞行能力处理 - 只有胸甲穿戴时才激活
        UUID playerId = player.method_5667();
        // Null means the player has never been seen or was cleared. Both branches treat null as
        // needing a write, so the first tick always sets abilities.
        Boolean lastState = playerFlyingState.get(playerId);
        
        if (hasChestplate) {
            // 胸甲穿戴中，激活飞行
            if (lastState == null || !lastState) {
                // `field_7478` is set and 0.15F is passed to `method_7248`, followed by
                // `method_7355`. The map entry then blocks repeats until the state changes.
                player.method_31549().field_7478 = true;
                player.method_31549().method_7248(0.15F);
                player.method_7355();
                playerFlyingState.put(playerId, true);
            }
        } else {
            // 胸甲未穿戴，禁用飞行（除非玩家是创造/观察者模式）
            if (!player.method_7337() && !player.method_7325()) {
                if (lastState == null || lastState) {
                    player.method_31549().field_7478 = false;
                    // Only the disable path clears `field_7479` as well as `field_7478`.
                    player.method_31549().field_7479 = false;
                    player.method_7355();
                    playerFlyingState.put(playerId, false);
                }
            }
        }

        // 每秒应用一次其他效果
        if (world.method_8510() % 20 == 0 && armorPieces > 0) {
            applySuperArmorEffects(player, armorPieces);
        }
    }
    
    /**
     * 检查当前物品是否是穿戴的盔甲
     */
    private boolean isThisItemEquipped(class_1799 stack, class_1657 player) {
        // Uses reference equality: an identical but separate stack in a slot does not count.
        return stack == player.method_6118(class_1304.field_6169) ||
               stack == player.method_6118(class_1304.field_6174) ||
               stack == player.method_6118(class_1304.field_6172) ||
               stack == player.method_6118(class_1304.field_6166);
    }
    
    /**
     * 计算身上穿戴的超级彩虹盔甲部件数量
     */
    private int countArmorPieces(class_1657 player) {
        // Uses `instanceof`, so subclasses also count. The result is always between 0 and 4.
        int count = 0;
        if (player.method_6118(class_1304.field_6169).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6172).method_7909() instanceof SuperRainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6166).method_7909() instanceof SuperRainbowArmorItem) count++;
        return count;
    }
    
    /**
     * 清理玩家状态
     */
    public static void clearPlayerState(UUID playerId) {
        // After removal, the next tick takes the null path and writes abilities again.
        playerFlyingState.remove(playerId);
    }

    /**
     * 应用超级盔甲效果
     */
    private void applySuperArmorEffects(class_1657 player, int armorPieces) {
        // 单件效果
        player.method_6092(new class_1293(class_1294.field_5924, 100, 3, false, false, false));
        
        // 两件及以上的效果
        if (armorPieces >= 2) {
            // Tiers add up: two pieces give this block plus the single-piece effect, four effects
            // in all, and four pieces give 11. The duration argument is 100 or 300, longer than
            // the 20-tick refresh, so each effect is renewed before it can expire.
            player.method_6092(new class_1293(class_1294.field_5910, 100, 4, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 100, 4, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5917, 100, 3, false, false, false));
        }
        
        // 三件及以上的效果
        if (armorPieces >= 3) {
            player.method_6092(new class_1293(class_1294.field_5907, 100, 4, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 100, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5898, 100, 4, false, false, false));
        }
        
        // 四件的效果
        if (armorPieces >= 4) {
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5923, 100, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5922, 100, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5914, 100, 4, false, false, false));
        }
    }
}
