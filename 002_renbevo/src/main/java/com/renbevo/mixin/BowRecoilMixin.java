/*
 * Pushes the shooter after a bow shot, scaled by the stack's NeutralEnchantments.RECOIL level, by
 * adding to their current velocity.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.NeutralEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1753.class)
public class BowRecoilMixin {

    /**
     * Shift AFTER places the hook right after the spawnEntity call, so recoil applies only on
     * shots that reach that call.
     */
    @Inject(method = "onStoppedUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z", shift = At.Shift.AFTER))
    private void applyRecoil(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfo ci) {
        if (world.field_9236) return;
        // A level of zero or less means the stack has no recoil, so the enchantment lookup also
        // serves as the gate.
        int level = class_1890.method_8225(NeutralEnchantments.RECOIL, stack);
        if (level <= 0) return;
        
        // Push the shooter opposite to the look direction
        float yaw = user.method_36454();
        // The push is 0.8 per level; at yaw 0 and level 2, x is 0 and z is -1.6, with a fixed 0.2
        // added on the middle axis.
        double x = Math.sin(Math.toRadians(yaw)) * (level * 0.8);
        double z = -Math.cos(Math.toRadians(yaw)) * (level * 0.8);
        user.method_18799(user.method_18798().method_1031(x, 0.2, z));
        user.field_6037 = true;
    }
}
