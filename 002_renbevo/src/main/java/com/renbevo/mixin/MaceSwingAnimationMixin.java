/*
 * Tilts the first-person main-hand MaceSword while the player falls. The HEAD hook pushes the
 * matrix stack and rotates it by an angle that grows with fall speed, and the RETURN hook pops it,
 * using maceSwingPushed to pair the two within one render call.
 */
package com.renbevo.mixin;

import com.renbevo.item.MaceSword;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class MaceSwingAnimationMixin {
    
    /**
     * True only between a push at HEAD and its pop at RETURN; it keeps the pop from running for
     * calls that pushed nothing, which would unbalance the stack.
     */
    @Unique
    private boolean maceSwingPushed = false;
    
    /**
     * 拦截第一人称物品渲染，实现下落时向上摆动的动画
     */
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"))
    private void applyMaceSwingTransform(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // 只在主手且持有锤刀时应用
        if (hand != class_1268.field_5808) return;
        if (!(item.method_7909() instanceof MaceSword)) return;
        
        // 获取玩家的垂直速度
        double verticalSpeed = player.method_18798().field_1351;
        
        // Standing still or rising leaves the matrices untouched and pushes nothing.
        if (verticalSpeed >= 0) return; // 没有向下移动时不生效
        
        // Example: vertical speed -2.0 gives fallSpeed 2.0, a 30° upward tilt and a 15° side tilt;
        // at -0.3 the tilt is 4.5° and no side tilt is added. The 60° cap is reached at fallSpeed
        // 4.
        float fallSpeed = (float) Math.abs(verticalSpeed);
        
        // 倾斜角度（度）
        float lookDownAmount = Math.min(fallSpeed * 15.0f, 60.0f); // 最多倾斜60度
        
        // 根据降落速度调整向上摆动的角度
        // 降落越快，向上摆动的幅度越大
        float upwardSwingAngle = lookDownAmount;
        
        // === 关键：向上摆动动画 ===
        // 物品向上偏移（模拟手臂向上举起）
        matrices.method_22903();
        maceSwingPushed = true;
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-upwardSwingAngle)); // 绕X轴旋转，向上摆
        
        // 下落较快时添加侧向摆动，模拟准备攻击地面的动作
        if (fallSpeed > 0.5f) {
            // The side tilt reaches its 15° cap at fallSpeed 2.0.
            float sideSwing = Math.min((fallSpeed - 0.5f) * 10.0f, 15.0f);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-sideSwing)); // 绕Z轴旋转，侧向摆
        }
    }
    
    @Inject(method = "renderFirstPersonItem", at = @At("RETURN"))
    private void restoreMaceSwingTransform(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        if (!maceSwingPushed) return;
        maceSwingPushed = false;
        matrices.method_22909();
    }
}
