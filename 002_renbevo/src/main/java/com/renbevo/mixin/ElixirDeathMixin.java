/*
 * On a class_3222 death this first runs PlayerContractItem's death handling. If ElixirSystem
 * flagged the player's UUID as an overdose death, it then clears the flag, broadcasts a chat line
 * naming the player, triggers class_174.field_1187 and grants the renbevo:elixir_overdose
 * advancement. Setting require = 0 lets the mixin apply even if the onDeath target is not found.
 */
package com.renbevo.mixin;

import com.renbevo.heaven.ElixirSystem;

import net.minecraft.class_1282;
import net.minecraft.class_161;
import net.minecraft.class_174;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ElixirDeathMixin {
    
    @Inject(method = "onDeath", at = @At("HEAD"), require = 0)
    private void onPlayerDeath(class_1282 source, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        // 玩家契约书：死亡时履行契约
        com.renbevo.item.PlayerContractItem.onPlayerDeath(player);
        
        if (ElixirSystem.isOverdoseDeath(player.method_5667())) {
            // The flag is cleared before the broadcast so that a later death without a new
            // overdose does not repeat it.
            ElixirSystem.clearOverdoseFlag(player.method_5667());
            
            player.method_5682().method_3760().method_43514(
                class_2561.method_43470("§c" + player.method_5477().getString() + " 被刻意地游戏设计和仙丹杀死了"), false
            );
            
            // A failure in the trigger skips the advancement grant but never stops the death.
            try {
                class_174.field_1187.method_9141(player);
                grantElixirAchievement(player);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Looks up the advancement by id and awards its overdose criterion only when the lookup is
     * non-null; the player message is sent even when it is missing, and any exception is
     * swallowed.
     */
    private static void grantElixirAchievement(class_3222 player) {
        try {
            class_161 adv = player.method_5682().method_3851().method_12896(
                new class_2960("renbevo", "elixir_overdose")
            );
            if (adv != null) {
                player.method_14236().method_12878(adv, "overdose");
            }
            player.method_7353(class_2561.method_43470("§6§l✦ 成就解锁: 我再也不贪心了 ✦"), false);
        } catch (Exception ignored) {
        }
    }
}
