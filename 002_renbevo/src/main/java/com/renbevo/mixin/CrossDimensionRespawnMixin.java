/*
 * Keeps respawns out of the Sky and Lingxiao dimensions. getSpawnPointDimension reports
 * class_1937.field_25179 in place of either key, and getSpawnPointPosition reports null when the
 * stored dimension is one of them. The two hooks share readingRawSpawnDim so the position hook can
 * read the unrewritten dimension through method_26281.
 */
package com.renbevo.mixin;

import com.renbevo.sky.dimension.SkyDimension;
import com.renbevo.world.dimension.LingxiaoDimension;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class CrossDimensionRespawnMixin {
    
    /**
     * Per-instance flag that is true only while the position hook is calling method_26281.
     */
    @Unique
    private boolean readingRawSpawnDim;
    
    @Inject(method = "getSpawnPointDimension", at = @At("RETURN"), cancellable = true)
    private void fixCustomDimensionRespawn(CallbackInfoReturnable<class_5321<class_1937>> cir) {
        class_3222 player = (class_3222) (Object) this;
        class_5321<class_1937> currentDim = cir.getReturnValue();
        
        // While the flag is set, the real dimension is returned untouched, so the position hook
        // can still detect the custom keys.
        if (!readingRawSpawnDim && currentDim != null && 
            (currentDim.equals(SkyDimension.SKY_WORLD_KEY) || 
             currentDim.equals(LingxiaoDimension.LINGXIAO_WORLD_KEY))) {
            cir.setReturnValue(class_1937.field_25179);
        }
    }
    
    @Inject(method = "getSpawnPointPosition", at = @At("RETURN"), cancellable = true)
    private void fixCustomDimensionSpawnPos(CallbackInfoReturnable<class_2338> cir) {
        class_3222 player = (class_3222) (Object) this;
        class_5321<class_1937> spawnDim;
        // The finally block clears the flag even if the call throws; otherwise the dimension
        // rewrite would stay disabled for this player.
        readingRawSpawnDim = true;
        try {
            spawnDim = player.method_26281();
        } finally {
            readingRawSpawnDim = false;
        }
        
        if (spawnDim != null && 
            (spawnDim.equals(SkyDimension.SKY_WORLD_KEY) || 
             spawnDim.equals(LingxiaoDimension.LINGXIAO_WORLD_KEY))) {
            // Either custom dimension yields a null position; a spawn in any other dimension
            // passes through unchanged.
            cir.setReturnValue(null);
        }
    }
}
