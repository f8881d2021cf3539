/*
 * Changes an entity's velocity on contact by checking the blocks above and below. A block above
 * that fails method_26215 gives a small upward push, a block below or the world's lowest y
 * launches the entity at 1.8, and otherwise it is drawn toward the centre. method_9591 routes to
 * method_9548, so both entry points behave alike.
 */
package com.renbevo.block;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * 重力板方块
 * - 上方有方块：向上推并视为着地
 * - 地面：弹飞实体（向上弹）
 * - 悬空：水平拉向方块中心
 */
public class GravityPlateBlock extends class_2248 {

    public GravityPlateBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;

        // 判断重力板位置：检查上下方块
        class_2338 above = pos.method_10084();
        class_2338 below = pos.method_10074();
        boolean isCeiling = !world.method_8320(above).method_26215();
        boolean isFloor = !world.method_8320(below).method_26215() || pos.method_10264() == world.method_31607();

        class_243 vel = entity.method_18798();

        // The ceiling check wins over the floor check. Example: velocity (0.5, -0.4, 0.5) under a
        // ceiling becomes (0.4, 0.55, 0.4), so vertical speed is at least 0.15.
        if (isCeiling) {
            // 上方有方块：给实体向上的速度并视为着地
            entity.method_18800(vel.field_1352 * 0.8, Math.abs(vel.field_1351) + 0.15, vel.field_1350 * 0.8);
            entity.method_24830(true);
        } else if (isFloor) {
            // 地面重力板：弹上去
            entity.method_18800(vel.field_1352, 1.8, vel.field_1350);
        } else {
            // 上下都为空：水平拉向方块中心
            class_243 blockCenter = class_243.method_24953(pos);
            // The direction is normalized in 3D and scaled to 0.3, but only x and z are used, so
            // horizontal speed is at most 0.3. The y velocity keeps its value plus 0.05.
            class_243 pushDir = blockCenter.method_1020(entity.method_19538()).method_1029().method_1021(0.3);
            entity.method_18800(pushDir.field_1352, vel.field_1351 + 0.05, pushDir.field_1350);
        }
        // field_6037 is set and field_6017 is zeroed on every branch.
        entity.field_6037 = true;
        entity.field_6017 = 0;
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // 踩踏时同样执行碰撞逻辑
        method_9548(state, world, pos, entity);
    }
}
