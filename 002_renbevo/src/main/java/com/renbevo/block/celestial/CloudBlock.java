/*
 * Defines a cloud block whose outline is the lower 14/16 of the block but which has no collision,
 * so entities sink into it. While an entity inside has built up fall distance, that distance is
 * reset to zero and its vertical speed is halved. Random display ticks sometimes emit particles at
 * the top face.
 */
package com.renbevo.block.celestial;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 云块
 *
 * 特性：
 *  - 形状只有 14/16 高
 *  - 实体在其中下落时清除摔落距离并减缓下落
 *  - 顶部会飘出云雾粒子
 */
public class CloudBlock extends class_2248 {

    // 形状：只占下 14/16
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 14, 16);

    public CloudBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The empty collision shape lets entities enter the block, which is what makes the contact
        // callback below fire.
        return class_259.method_1077();
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // 清除摔落距离，竖直速度减半
        if (entity.field_6017 > 0) {
            // Acts only once some fall distance has built up; for example, a vertical speed of
            // -0.8 becomes -0.4 while the horizontal components are kept.
            entity.field_6017 = 0;
            entity.method_18800(entity.method_18798().field_1352, entity.method_18798().field_1351 * 0.5, entity.method_18798().field_1350);
        }
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // 云层浮动粒子
        if (random.method_43048(5) == 0) {
            // One-in-five chance per call; the particle spawns on the top face (y + 1) at a random
            // x and z.
            world.method_8406(class_2398.field_11204,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + 1.0,
                    pos.method_10260() + random.method_43058(),
                    0.0, 0.02, 0.0);
        }
    }
}
