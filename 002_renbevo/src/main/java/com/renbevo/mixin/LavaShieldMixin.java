/*
 * On the server, tells LavaShieldItem when a player holding up its shield is hit by a living
 * attacker.
 */
package com.renbevo.mixin;

import com.renbevo.item.LavaShieldItem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class LavaShieldMixin {
    /**
     * Runs at HEAD and never cancels, so vanilla still handles the damage afterwards; the call
     * happens whether or not the block actually stops this hit.
     */
    @Inject(method = "damage", at = @At("HEAD"))
    private void onPlayerDamaged(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657)(Object)this;
        if (player.method_37908().field_9236) return;
        if (!player.method_6039()) return;
        class_1799 activeItem = player.method_6030();
        if (activeItem != null && activeItem.method_7909() instanceof LavaShieldItem) {
            // Damage with no attacker, or a non-living one, is ignored.
            if (source.method_5529() instanceof class_1309) {
                class_1309 attacker = (class_1309)source.method_5529();
                LavaShieldItem.onBlockAttack(player, attacker);
            }
        }
    }
}
