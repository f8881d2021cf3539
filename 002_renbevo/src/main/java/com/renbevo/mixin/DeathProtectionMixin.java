/*
 * Hooks the head of onDeath in class_1309 and, for class_1657 instances, hands the player and
 * damage source to the DeathProtectionSystem singleton before the death continues. Any Exception
 * from that call is caught and discarded, so death handling goes on. A second head hook, on
 * damage, has an empty body.
 */
package com.renbevo.mixin;

import com.renbevo.system.DeathProtectionSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class DeathProtectionMixin {
    
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void renbevo$beforeDeath(class_1282 damageSource, CallbackInfo ci) {
        try {
            class_1309 entity = (class_1309)(Object)this;
            // Non-player entities skip the system entirely.
            if (entity instanceof class_1657 player) {
                DeathProtectionSystem.getInstance().handlePlayerDeath(player, damageSource);
            }
        } catch (Exception ignored) {
        }
    }
    
    @Inject(method = "damage", at = @At("HEAD"))
    private void renbevo$beforeDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
    }
}
