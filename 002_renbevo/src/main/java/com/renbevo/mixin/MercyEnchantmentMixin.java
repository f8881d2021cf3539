/*
 * Makes hits from a player whose main-hand item has the MERCY enchantment deal no damage; the
 * target instead gets particles, a sound and a light knockback.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.ModEnchantments;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1309.class, priority = 900)
public class MercyEnchantmentMixin {
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (self.method_37908().field_9236) return;
        // Only damage whose source names a player as the attacker is affected; other sources pass
        // to vanilla.
        if (!(source.method_5529() instanceof class_1657)) return;
        
        class_1657 player = (class_1657)source.method_5529();
        class_1799 weapon = player.method_6047();
        // The level is read from the player's main-hand stack, whatever actually carried the hit.
        int mercyLevel = class_1890.method_8225(ModEnchantments.MERCY, weapon);
        
        if (mercyLevel <= 0) return;
        
        // Setting the return value cancels the vanilla damage, so the target takes none and false
        // is returned, while the effects below still run.
        cir.setReturnValue(false);
        
        if (self.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11201,
                self.method_23317(), self.method_23318() + self.method_17682() + 0.3,
                self.method_23321(), 5, 0.3, 0.2, 0.3, 0.02);
            serverWorld.method_14199(class_2398.field_11211,
                self.method_23317(), self.method_23318() + self.method_17682() / 2,
                self.method_23321(), 8, 0.4, 0.3, 0.4, 0.05);
            serverWorld.method_8396(null, self.method_24515(),
                class_3417.field_14627, class_3419.field_15248, 0.5f, 1.5f);
        }
        
        // The knockback direction comes from the horizontal offset between player and target;
        // strength stays 0.2 at any level.
        double knockbackX = player.method_23317() - self.method_23317();
        double knockbackZ = player.method_23321() - self.method_23321();
        self.method_6005(0.2, knockbackX, knockbackZ);
    }
}
