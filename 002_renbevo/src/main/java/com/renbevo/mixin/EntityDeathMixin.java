/*
 * When a class_1309 dies to a class_1657 attacker holding SUPER_RAINBOW_SWORD in the method_6047
 * slot, this looks up text registered in LastWordsRegistry for entity.method_5864() and sends it
 * to that player. Every other case returns without effect, and the hook never cancels the death.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;
import com.renbevo.util.LastWordsRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class EntityDeathMixin {
    
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onEntityDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        
        class_1297 attacker = damageSource.method_5529();
        if (!(attacker instanceof class_1657 player)) {
            return;
        }
        
        class_1799 hand = player.method_6047();
        // A RAINBOW_SWORD in hand returns here, before the identity test against
        // SUPER_RAINBOW_SWORD.
        if (hand.method_31574(ModItems.RAINBOW_SWORD)) {
            return;
        }
        
        boolean isRainbowVariant = hand.method_7909() == ModItems.SUPER_RAINBOW_SWORD;
        
        if (!isRainbowVariant) {
            return;
        }
        
        // Types with no registered text yield null, and nothing is sent.
        class_2561 lastWords = LastWordsRegistry.getLastWords(entity.method_5864());
        if (lastWords == null) {
            return;
        }
        
        // The message goes only to class_3222 attackers, and only in worlds without field_9236
        // set.
        if (!entity.method_37908().field_9236 && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_7353(lastWords, false);
        }
    }
}
