/*
 * When a living entity starts dying, looks up the last words registered for its entity type. If
 * the killer is a player holding the rainbow sword, it sends those words to that player's chat, on
 * the server only. Each check returns early, so a kill by a non-player, with another item, or of a
 * type with no entry sends nothing.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;
import com.renbevo.util.LastWordsRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 实体死亡Mixin
 * 处理玩家用彩虹剑击杀其他实体时的遗言显示
 */
@Mixin(class_1309.class)
public abstract class EntityDeathMixin {
    
    /**
     * 监听实体死亡事件
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onEntityDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        
        // 确保是被玩家击杀的
        class_1297 attacker = damageSource.method_5529();
        if (!(attacker instanceof class_1657 player)) {
            return;
        }
        
        // 检查玩家是否手持彩虹剑
        if (!player.method_6047().method_31574(ModItems.RAINBOW_SWORD)) {
            return;
        }
        
        // 获取遗言
        class_2561 lastWords = LastWordsRegistry.getLastWords(entity.method_5864());
        
        if (lastWords == null) {
            return; // 没有遗言，直接返回
        }
        
        // 在服务器端显示遗言给玩家
        if (!entity.method_37908().field_9236 && player instanceof class_3222 serverPlayer) {
            // false puts the text in the chat area rather than the action bar.
            serverPlayer.method_7353(lastWords, false);
        }
    }
}
