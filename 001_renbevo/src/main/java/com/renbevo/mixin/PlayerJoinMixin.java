package com.renbevo.mixin;

import com.renbevo.util.FirstJoinHandler;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin：监听玩家加入世界事件
 */
@Mixin(class_3324.class)
public class PlayerJoinMixin {
    
    /**
     * 拦截玩家连接事件
     */
    @Inject(method = "onPlayerConnect", at = @At("TAIL"))
    private void onPlayerConnect(class_2535 connection, class_3222 player, CallbackInfo ci) {
        // 处理首次加入逻辑
        FirstJoinHandler.handlePlayerJoin(player);
    }
}
