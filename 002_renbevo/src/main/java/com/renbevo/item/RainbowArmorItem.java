/*
 * Armor item that acts only when it ticks for a class_1657 and field_9236 is false. It grants
 * potion effects according to how many of four equipment slots hold a RainbowArmorItem. Pieces of
 * any type other than field_41935 only refresh those effects every 20 world ticks, and only while
 * that exact stack is worn. The field_41935 piece also turns the player's field_7478 ability on or
 * off, but only when the per-player flag stored in the static playerFlyingState map differs from
 * the wanted state. clearPlayerState drops a player's entry from that map, which is shared by all
 * instances.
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
 * 彩虹套防具
 * 胸甲 - 允许飞行
 * 按穿戴件数叠加状态效果
 */
public class RainbowArmorItem extends class_1738 {

    // 追踪每个玩家的飞行状态
    private static final Map<UUID, Boolean> playerFlyingState = new HashMap<>();

    public RainbowArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Returns early for non-players and, through field_9236, for one side entirely, so all
        // state below changes only on the other side.
        if (!(entity instanceof class_1657 player)) return;
        if (world.field_9236) return;

        // 只对胸甲处理飞行
        if (this.field_41933 != class_1738.class_8051.field_41935) {
            // 其他部位：每秒刷一次效果
            if (world.method_8510() % 20L == 0L) {
                // Example: wearing two matching pieces gives armorPieces 2, which unlocks the
                // second effect tier. A copy that is only carried elsewhere in the inventory fails
                // isThisItemEquipped and adds nothing.
                int armorPieces = countArmorPieces(player);
                if (armorPieces > 0 && isThisItemEquipped(stack, player)) {
                    applyArmorEffects(player, armorPieces);
                }
            }
            // Pieces of any type other than field_41935 never reach the flight logic below.
            return;
        }

        // 胸甲处理飞行
        class_1799 equipped = player.method_6118(class_1304.field_6174);
        // This compares identity, not item type, so a second chestplate elsewhere in the inventory
        // stops here while a rainbow chestplate is worn.
        if (stack != equipped && equipped.method_7909() instanceof RainbowArmorItem) return;

        // 超级彩虹套胸甲不在此处理
        if (equipped.method_7909() instanceof SuperRainbowArmorItem) return;

        // 检查是否有普通彩虹盔甲
        int armorPieces = countArmorPieces(player);
        // Because of the earlier returns, hasChestplate can only be true here when stack is the
        // exact object in slot field_6174. When it is false, flight is switched off.
        boolean hasChestplate = equipped.method_7909() instanceof RainbowArmorItem;
        UUID playerId = player.method_5667();
        // A null entry counts as different from both true and false, so a player's first visit
        // applies whichever branch is reached.
        Boolean lastState = playerFlyingState.get(playerId);

        if (hasChestplate) {
            // Abilities are written and sent with method_7355 only on a change from null or false,
            // not on every tick. The 0.05 passed to method_7248 is set at the same moment.
            if (lastState == null || !lastState) {
                player.method_31549().field_7478 = true;
                player.method_31549().method_7248(0.05f);
                player.method_7355();
                playerFlyingState.put(playerId, true);
            }
        } else {
            // Turning flight off is skipped while method_7337 or method_7325 returns true. The
            // stored flag is then left as it was, so the check runs again on later ticks.
            if (!player.method_7337() && !player.method_7325() && (lastState == null || lastState)) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
                playerFlyingState.put(playerId, false);
            }
        }

        // 每秒刷一次套装效果
        if (world.method_8510() % 20L == 0L) {
            if (armorPieces > 0) {
                applyArmorEffects(player, armorPieces);
            }
        }
    }

    /** 检查当前物品是否已穿戴 */
    private boolean isThisItemEquipped(class_1799 stack, class_1657 player) {
        // Compares object identity, not item type, so an equal copy that is not in one of these
        // four slots does not count as worn.
        return stack == player.method_6118(class_1304.field_6169)
            || stack == player.method_6118(class_1304.field_6174)
            || stack == player.method_6118(class_1304.field_6172)
            || stack == player.method_6118(class_1304.field_6166);
    }

    /** 计算玩家穿着的彩虹盔甲件数 */
    private int countArmorPieces(class_1657 player) {
        int count = 0;
        if (player.method_6118(class_1304.field_6169).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6172).method_7909() instanceof RainbowArmorItem) count++;
        if (player.method_6118(class_1304.field_6166).method_7909() instanceof RainbowArmorItem) count++;
        return count;
    }

    /**
     * 清理玩家状态
     */
    public static void clearPlayerState(UUID playerId) {
        // Entries are only ever removed here, so without this call the static map keeps one entry
        // for each player id it has seen.
        playerFlyingState.remove(playerId);
    }

    /** 给玩家身上施加彩虹套效果 */
    private void applyArmorEffects(class_1657 player, int armorPieces) {
        // 基础效果（任意1件）
        player.method_6092(new class_1293(class_1294.field_5924, 100, 1, false, false, false));

        // The tiers add up: with 4 pieces, the base effect and all three blocks apply. Durations
        // of 100 ticks (300 for field_5925) outlast the 20-tick refresh interval, so the effects
        // do not lapse between refreshes.
        if (armorPieces >= 2) {
            player.method_6092(new class_1293(class_1294.field_5910, 100, 2, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 100, 2, false, false, false));
        }

        if (armorPieces >= 3) {
            player.method_6092(new class_1293(class_1294.field_5907, 100, 2, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 100, 0, false, false, false));
        }

        if (armorPieces >= 4) {
            // 四件齐全
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5923, 100, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5922, 100, 0, false, false, false));
        }
    }
}
