/*
 * Acts as a thin pad whose FACING comes from the clicked face at placement. On contact,
 * method_9548 pushes the entity along that facing at speed 0.6, and method_9530 outlines a
 * 0.125-thick slab on the matching side of the block space. Vertical facings keep the horizontal
 * velocity, while horizontal facings keep the cross-axis velocity and add a 0.1 lift. The push
 * runs on the server only.
 */
package com.renbevo.block;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * 重力板方块 — 放置在地面/天花板/墙壁上
 * 碰到后将实体沿朝向方向弹飞
 *
 * 放置在地面(FACING=UP)：实体向上弹飞
 * 放置在天花板(FACING=DOWN)：实体向下弹飞
 * 放置在墙壁(FACING=X/Z)：实体沿朝向方向水平弹飞
 */
public class GravityPadBlock extends class_2248 {

    /**
     * This direction property is shared by placement, the push switch and the outline switch.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12525;

    public GravityPadBlock(class_4970.class_2251 settings) {
        super(settings);
        // 默认朝上（地面模式）
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING});
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is taken directly from ctx.method_8038().
        return this.method_9564().method_11657(FACING, ctx.method_8038());
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;

        class_2350 facing = state.method_11654(FACING);
        double strength = 0.6; // 统一弹力，不因地/天花板差异

        // Example: with velocity (0.3, -0.5, 0.2), facing field_11034 gives (0.6, 0.1, 0.2), and
        // facing field_11036 gives (0.3, 0.6, 0.2).
        switch (facing) {
            case field_11036 -> entity.method_18800(entity.method_18798().field_1352, strength, entity.method_18798().field_1350);
            case field_11033 -> entity.method_18800(entity.method_18798().field_1352, -strength, entity.method_18798().field_1350);
            case field_11043 -> entity.method_18800(entity.method_18798().field_1352, 0.1, -strength);
            case field_11035 -> entity.method_18800(entity.method_18798().field_1352, 0.1, strength);
            case field_11039 -> entity.method_18800(-strength, 0.1, entity.method_18798().field_1350);
            case field_11034 -> entity.method_18800(strength, 0.1, entity.method_18798().field_1350);
        }
        entity.field_6037 = true;

        // 短暂缓降，防止跌落伤害
        if (entity instanceof class_1657 player) {
            // Only class_1657 entities receive this: class_1294.field_5906 for 20 ticks (one
            // second) at amplifier 0, with both trailing flags false.
            player.method_6092(new class_1293(class_1294.field_5906, 20, 0, false, false));
        }
        // Pitch is 0.5 for field_11033 and 1.5 for every other facing.
        world.method_8396(null, pos, class_3417.field_21074, class_3419.field_15245,
                0.4f, facing == class_2350.field_11033 ? 0.5f : 1.5f);
    }

    // 轮廓为贴在所在面上的薄板，便于视觉识别所在面
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                       class_3726 context) {
        // Boxes are in block units and span 0.875 to 1, or 0 to 0.125, along the facing's axis.
        // The default case covers field_11036 and any facing not listed.
        class_2350 facing = state.method_11654(FACING);
        class_265 shape;
        switch (facing) {
            case field_11033 -> shape = class_259.method_1081(0, 0.875, 0, 1, 1, 1); // 天花板薄板
            case field_11043 -> shape = class_259.method_1081(0, 0, 0.875, 1, 1, 1); // 朝北墙壁
            case field_11035 -> shape = class_259.method_1081(0, 0, 0, 1, 1, 0.125); // 朝南墙壁
            case field_11039 -> shape = class_259.method_1081(0.875, 0, 0, 1, 1, 1); // 朝西墙壁
            case field_11034 -> shape = class_259.method_1081(0, 0, 0, 0.125, 1, 1); // 朝东墙壁
            default -> shape = class_259.method_1081(0, 0, 0, 1, 0.125, 1); // 地面薄板
        }
        return shape;
    }
}
