/*
 * Lets a rainbow sword or super rainbow sword held in either hand act as a reusable totem
 * substitute when a player takes lethal damage. The hook runs before the original totem check.
 * When it applies, it sets a true result, which cancels the original method, so no real totem is
 * consumed and the sword is not used up either. Damage sources carrying one tag are excluded, and
 * non-players always fall through to the normal check.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 彩虹之剑 - 图腾不死替代品 Mixin
 * 
 * 当玩家持有彩虹之剑且受到致命伤害时，
 * 触发类似图腾不死的效果：
 * - 恢复生命值
 * - 获得多种增益效果
 * - 播放图腾动画和音效
 */
@Mixin(class_1309.class)
public class RenbeVoTotemMixin {
    
    /**
     * 拦截不死图腾触发逻辑
     * 
     * @param source 伤害来源
     * @param cir 回调信息
     */
    @Inject(
        method = "tryUseTotem",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onTryUseTotem(
        class_1282 source,
        CallbackInfoReturnable<Boolean> cir
    ) {
        class_1309 entity = (class_1309) (Object) this;
        
        if (entity instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            class_1799 offHand = player.method_5998(class_1268.field_5810);
            
            // 检查是否持有彩虹之剑或超级彩虹之剑
            boolean hasRenbeVo = mainHand.method_7909() == ModItems.RAINBOW_SWORD ||
                                      offHand.method_7909() == ModItems.RAINBOW_SWORD ||
                                      mainHand.method_7909() == ModItems.SUPER_RAINBOW_SWORD ||
                                      offHand.method_7909() == ModItems.SUPER_RAINBOW_SWORD;
            
            // When either condition fails, no result is set and the original method runs as usual.
            if (hasRenbeVo && !source.method_48789(class_8103.field_42242)) {
                // 触发类似不死图腾的效果
                player.method_6033(1.0f);
                player.method_6012();
                
                // 获得与不死图腾类似的效果
                player.method_6092(new class_1293(
                    class_1294.field_5924, 45 * 20, 1));
                // Durations are in ticks at 20 per second: 45*20 = 900 for the first effect, 5*20
                // = 100 for this one and 40*20 = 800 for the last. An amplifier of 1 means level
                // II, and 0 means level I.
                player.method_6092(new class_1293(
                    class_1294.field_5898, 5 * 20, 1));
                player.method_6092(new class_1293(
                    class_1294.field_5918, 40 * 20, 0));
                
                // 播放图腾动画和音效（视觉效果）
                player.method_37908().method_8421(player, (byte) 35);
                
                // 增加统计数据
                player.method_7259(class_3468.field_15372.method_14956(class_1802.field_8288));
                
                // 播放音效
                player.method_5783(class_3417.field_14931, 1.0f, 1.0f);
                
                // 发送消息
                player.method_7353(class_2561.method_43470("§6✦ §e彩虹之剑 §6守护了你!"), true);
                
                // 返回true表示成功触发
                cir.setReturnValue(true);
            }
        }
    }
}
