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
 * 铁轨方块 Mixin
 * 
 * 在铁轨的邻居方块更新后触发铁轨方向修正
 */
@Mixin(class_2241.class)
public class RailAutoCorrectMixin {
    
    /**
     * Hook into the rail's neighborUpdate method to trigger rail direction correction
     */
    @Inject(method = "neighborUpdate", at = @At("RETURN"))
    private void onNeighborUpdate(class_2680 state, 
                                   class_1937 world, 
                                   class_2338 pos, 
                                   class_2248 sourceBlock, 
                                   class_2338 sourcePos, 
                                   boolean notify,
                                   CallbackInfo ci) {
        // Get the fix system instance and trigger rail correction logic
        MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
        
        // 传递 world 参数以启用修正逻辑
        fixSystem.correctRailDirection(world, pos);
    }
}
