/*
 * Grants two renbevo advancements to a server player. grantElixirDeath calls grantAdvancement for
 * elixir_death and then for no_more_greedy. grantAdvancement finds the advancement by id through
 * the player's server and awards each criterion name that method_731 returns from the player's
 * progress.
 */
package com.renbevo.achievement;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_161;
import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3222;

public class ModAchievements {

    public static final class_2960 ELIXIR_DEATH_ADV = new class_2960("renbevo", "elixir_death");
    public static final class_2960 NO_MORE_GREEDY_ADV = new class_2960("renbevo", "no_more_greedy");

    /**
     * 直接给予玩家成就（通过 grant criteria 方式）
     */
    public static void grantElixirDeath(class_3222 player) {
        grantAdvancement(player, ELIXIR_DEATH_ADV);
        // 同时也授予 No More Greedy
        grantAdvancement(player, NO_MORE_GREEDY_ADV);
    }

    public static void grantAdvancement(class_3222 player, class_2960 id) {
        try {
            class_2989 manager = player.field_13995.method_3851();
            class_161 adv = manager.method_12896(id);
            // An id with no loaded entry returns quietly, so grantElixirDeath still tries the
            // second id.
            if (adv == null) return;

            class_167 progress = player.method_14236().method_12882(adv);
            // Every listed criterion is awarded in turn, so the advancement completes whatever its
            // criteria are named.
            for (String criterion : progress.method_731()) {
                player.method_14236().method_12878(adv, criterion);
            }
        } catch (Exception e) {
            // Exceptions are logged with the id rather than thrown, so a failure on the first id
            // doesn't stop the second.
            RenbeVoMod.LOGGER.warn("Failed to grant advancement {}: {}", id, e.getMessage());
        }
    }
}
