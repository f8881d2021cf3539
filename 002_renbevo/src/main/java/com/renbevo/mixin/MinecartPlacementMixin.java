package com.renbevo.mixin;

import com.renbevo.system.MinecartCrashFixSystem;

import net.minecraft.class_1269;
import net.minecraft.class_1808;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 矿车放置修复 Mixin
 *
 * 此 Mixin 在矿车物品使用时添加铁轨位置修正逻辑。
 */
@Mixin(class_1808.class)
abstract class MinecartPlacementMixin {

    /**
     * 矿车放置完成后触发铁轨修正
     */
    @Inject(method = "useOnBlock", at = @At("RETURN"))
    private void onMinecartPlaced(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // 只在放置结果为成功时处理
        if (cir.getReturnValue().method_23665()) {
            // Any accepted result triggers the correction, on client and server. pos is the clicked block,
            // so rails are corrected around where the cart went. Placed carts are corrected again
            // by MinecartSpawnRailFixMixin.
            MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
            class_2338 pos = context.method_8037();
            class_1937 world = context.method_8045();

            fixSystem.correctSurroundingRails(world, pos);
        }
    }
}
