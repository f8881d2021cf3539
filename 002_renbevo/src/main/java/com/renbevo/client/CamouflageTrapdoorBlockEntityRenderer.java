/*
 * Draws a camouflage trapdoor block entity as the block state it stores, by handing that state to
 * the client's block render manager between its own pose push and pop. Air states are skipped. An
 * exception while drawing is swallowed, so one bad state does not end the frame's rendering.
 */
package com.renbevo.client;

import com.renbevo.block.CamouflageTrapdoorBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_776;
import net.minecraft.class_827;

/**
 * 伪装活板门方块实体渲染器
 * 根据存储的伪装方块渲染其外观
 */
@Environment(EnvType.CLIENT)
public class CamouflageTrapdoorBlockEntityRenderer implements class_827<CamouflageTrapdoorBlockEntity> {

    private static final class_5819 RANDOM = class_5819.method_43047();

    public CamouflageTrapdoorBlockEntityRenderer(class_5614.class_5615 ctx) {
        // 无需初始化任何内容
    }

    @Override
    public void method_3569(CamouflageTrapdoorBlockEntity blockEntity,
                            float tickDelta,
                            class_4587 matrices,
                            class_4597 vertexConsumers,
                            int light,
                            int overlay) {

        class_2680 disguisedState = blockEntity.getDisguisedBlockState();
        // Air means no disguise is stored, so nothing is drawn.
        if (disguisedState.method_26215()) return;

        class_776 renderManager = class_310.method_1551().method_1541();

        matrices.method_22903(); // Push pose
        try {
            // 直接渲染方块状态
            renderManager.method_3353(disguisedState, matrices, vertexConsumers, light, overlay);
        } catch (Exception e) {
            // 渲染失败时静默忽略
        }
        // The catch above lets control always reach this pop, so the matrix stack stays balanced
        // even when rendering throws.
        matrices.method_22909(); // Pop pose
    }
}
