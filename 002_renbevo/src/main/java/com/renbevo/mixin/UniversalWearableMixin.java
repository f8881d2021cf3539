/*
 * At the head of each player tick, for class_3222 instances whose world has field_9236 false,
 * applies every effect that UniversalItemBuffSystem.getBuffsForItem returns for each non-empty
 * stack in the four slots read by method_7372. The work is throttled by a parity test on the tick
 * counter plus the entity id.
 */
package com.renbevo.mixin;

import com.renbevo.system.UniversalItemBuffSystem;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class UniversalWearableMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void onPlayerTick(CallbackInfo ci) {
        class_1657 self = (class_1657)(Object) this;
        if (self.method_37908().field_9236) return;
        if (!(self instanceof class_3222 player)) return;
        // Only run every other tick, staggered by entity id
        if ((self.field_6012 + self.method_5628()) % 2 != 0) return;

        for (int i = 0; i < 4; i++) {
            class_1799 armorStack = self.method_31548().method_7372(i);
            if (armorStack.method_7960()) continue;

            try {
                // Each returned effect goes to method_6092 on the same player; an exception from
                // one slot is dropped and the loop continues with the next slot.
                List<class_1293> buffs = UniversalItemBuffSystem.getBuffsForItem(armorStack);
                for (class_1293 effect : buffs) {
                    player.method_6092(effect);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
