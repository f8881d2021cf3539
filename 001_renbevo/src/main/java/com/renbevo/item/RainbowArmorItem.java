/*
 * Armor item that applies potion effects, scaled by how many rainbow pieces the player wears, and
 * whose chestplate type grants or removes flight. Non-chest pieces apply effects every 20 ticks
 * while equipped. The chestplate path runs each tick and compares whether a RainbowArmorItem is in
 * the chest slot with the last state stored per player id in a static map. It changes flight
 * abilities only when that state differs. clearPlayerState drops a player's entry, so the next
 * tick treats them as unknown.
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
 * 彩虹盔甲
 * 提供状态效果加成和飞行能力
 */
public class RainbowArmorItem extends class_1738 {

    // 玩家飞行状态追踪（用于识别飞行盔甲开启/卸下）
    private static final Map<UUID, Boolean> playerFlyingState = new HashMap<>();

    public RainbowArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Skips the client side and any holder that is not a player.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;

        if (this.field_41933 != class_1738.class_8051.field_41935) {
            // 非胸甲：仅应用盔甲效果
            if (world.method_8510() % 20 == 0) {
                int armorPieces = countArmorPieces(player);
                // isThisItemEquipped stops copies kept in the inventory from applying effects.
                if (armorPieces > 0 && isThisItemEquipped(stack, player)) {
                    applyArmorEffects(player, armorPieces);
                }
            }
            return;
        }

        // === 胸甲：飞行管理 ===
        class_1799 equippedChestplate = player.method_6118(class_1304.field_6174);

        // 只处理装备在身上的胸甲实例，避免背包中的胸甲也触发飞行
        // 卸下的彩虹胸甲仍在背包中时继续处理，以便禁用飞行
        if (stack != equippedChestplate && equippedChestplate.method_7909() instanceof RainbowArmorItem) return;

        // 超级彩虹胸甲的飞行交给其自身管理
        if (equippedChestplate.method_7909() instanceof SuperRainbowArmorItem) return;

        // armorPieces counts all four slots, the chestplate included.
        int armorPieces = countArmorPieces(player);
        boolean hasChestplate = equippedChestplate.method_7909() instanceof RainbowArmorItem;

        // 获取之前的状态
        UUID playerId = player.method_5667();
        // null means no recorded state, and both branches treat it as needing an update.
        Boolean lastFlyingState = playerFlyingState.get(playerId);

        if (hasChestplate) {
            // 装备彩虹胸甲：允许飞行，只在第一次时启用飞行模式
            if (lastFlyingState == null || !lastFlyingState) {
                // Allows flight and sets fly speed 0.05, then calls method_7355 after the ability
                // changes.
                player.method_31549().field_7478 = true;
                player.method_31549().method_7248(0.05f);
                player.method_7355();

                playerFlyingState.put(playerId, true);
            }
        } else {
            // 卸下胸甲：禁用飞行（创造/观察者模式下不移除飞行）
            if (!player.method_7337() && !player.method_7325() && (lastFlyingState == null || lastFlyingState)) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();

                playerFlyingState.put(playerId, false);
            }
        }

        // 每20tick（1秒）应用一次效果
        if (world.method_8510() % 20 == 0 && armorPieces > 0 && hasChestplate) {
            applyArmorEffects(player, armorPieces);
        }
    }

    /**
     * 检查当前物品是否真的装备在玩家身上
     */
    private boolean isThisItemEquipped(class_1799 stack, class_1657 player) {
        // Compares by reference, so an equal but separate stack in the inventory does not count.
        return stack == player.method_6118(class_1304.field_6169) ||
               stack == player.method_6118(class_1304.field_6174) ||
               stack == player.method_6118(class_1304.field_6172) ||
               stack == player.method_6118(class_1304.field_6166);
    }

    /**
     * 统计玩家穿戴的彩虹盔甲数量
     */
    private int countArmorPieces(class_1657 player) {
        int count = 0;
        // instanceof also matches any subclass of RainbowArmorItem.
        if (player.method_6118(class_1304.field_6169).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6172).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6166).method_7909() instanceof RainbowArmorItem) count++;
        return count;
    }

    /**
     * 清除玩家状态
     */
    public static void clearPlayerState(UUID playerId) {
        // After removal, the next chestplate tick sees null and grants or revokes flight again.
        playerFlyingState.remove(playerId);
    }

    /**
     * 应用盔甲效果（根据穿戴数量）
     */
    private void applyArmorEffects(class_1657 player, int armorPieces) {
        // 任意1件
        player.method_6092(new class_1293(
            class_1294.field_5924, 100, 1, false, false, false));

        // 任意2件
        if (armorPieces >= 2) {
            // Effects last 100 ticks and are refreshed every 20, so they hold while worn;
            // amplifier 2 is level III, and the three false flags are the same for every effect.
            player.method_6092(new class_1293(
                class_1294.field_5910, 100, 2, false, false, false));
            player.method_6092(new class_1293(
                class_1294.field_5904, 100, 2, false, false, false));
        }

        // 任意3件
        if (armorPieces >= 3) {
            player.method_6092(new class_1293(
                class_1294.field_5907, 100, 2, false, false, false));
            player.method_6092(new class_1293(
                class_1294.field_5918, 100, 0, false, false, false));
        }

        // 4件套（全部齐全）
        if (armorPieces >= 4) {
            // This one lasts 300 ticks instead of 100.
            player.method_6092(new class_1293(
                class_1294.field_5925, 300, 0, false, false, false));
            player.method_6092(new class_1293(
                class_1294.field_5923, 100, 0, false, false, false));
            player.method_6092(new class_1293(
                class_1294.field_5922, 100, 0, false, false, false));
        }
    }

}
