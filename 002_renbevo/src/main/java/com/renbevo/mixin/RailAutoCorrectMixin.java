/*
 * Passes the world and rail position to the shared MinecartCrashFixSystem instance after every
 * neighborUpdate of class_2241 returns, so the rail direction is corrected once the original
 * update has finished.
 */
package com.renbevo.mixin;

import com.renbevo.system.MinecartCrashFixSystem;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 铁轨邻居方块更新Mixin - 在方块更新时自动修正轨道方向
 * <p>
 * 当铁轨的邻居方块发生变化时, 交给 MinecartCrashFixSystem 修正该位置的轨道方向
 */
@Mixin(class_2241.class)
public class RailAutoCorrectMixin {

    @Inject(method = "neighborUpdate", at = @At("RETURN"))
    private void onNeighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify, CallbackInfo ci) {
        // Exceptions from the instance lookup or the correction are dropped, so they never
        // propagate out of the neighbour update.
        try {
            MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
            fixSystem.correctRailDirection(world, pos);
        } catch (Exception ignored) {
        }
    }
}
