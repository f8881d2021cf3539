/*
 * Makes a rail block that can hold water. Each time a class_1688 touches it, the block replaces
 * the cart's horizontal velocity so that its speed matches this instance's km/h setting. The
 * constructor sets the default state, and method_9515 registers SHAPE and WATERLOGGED. Placement
 * reads the fluid at the position to set WATERLOGGED, and method_9545 reports water from that
 * flag. method_9548 picks a velocity rule from the SHAPE value.
 */
package com.renbevo.block.rail;

import net.minecraft.class_1297;
import net.minecraft.class_1688;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2768;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

/**
 * 速度轨道：可含水，把经过的矿车设定为按 km/h 配置的目标速度
 */
public class SpeedRailBlock extends class_2241 implements class_3737 {

    public static final class_2754<class_2768> SHAPE = class_2741.field_12542;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected static final class_265 SHAPE_VOXEL =
            class_2248.method_9541(0, 0, 0, 16, 2, 16);

    // 目标速度（km/h）
    private final int speedKmh;

    public SpeedRailBlock(class_4970.class_2251 settings, int speedKmh) {
        super(true, settings);
        this.speedKmh = speedKmh;
        this.method_9590(this.method_9564()
                .method_11657(SHAPE, class_2768.field_12665)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public class_2769<class_2768> method_9474() { return SHAPE; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SHAPE, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The fluid at the placement position is read before the parent state is built, so a rail
        // placed into water starts with WATERLOGGED true; any other fluid gives false.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        boolean isWater = fluidState.method_15772() == class_3612.field_15910;
        class_2680 blockState = super.method_9605(ctx);
        // When the parent returns null, that null is passed back unchanged instead of setting the
        // flag on it.
        if (blockState != null) {
            return blockState.method_11657(WATERLOGGED, isWater);
        }
        return null;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE_VOXEL;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only acts when world.field_9236 is false and the entity is a class_1688; every other
        // touch leaves velocity untouched.
        if (world.field_9236) return;
        if (!(entity instanceof class_1688)) return;

        class_1688 minecart = (class_1688) entity;
        class_243 velocity = minecart.method_18798();

        // 根据轨道朝向，把速度方向强制对齐
        class_2768 shape = state.method_11654(SHAPE);
        // Dividing by 3.6 gives blocks per second, counting one block as a metre, and dividing by
        // 20 gives blocks per tick; for example, 72 km/h becomes 20 / 20 = 1.0 per tick.
        double targetSpeed = speedKmh / 3.6 / 20.0; // km/h → 格/tick

        double newVx = velocity.field_1352;
        double newVz = velocity.field_1350;

        switch (shape) {
            case field_12665 -> { // 南北
                // Keeps the cart's current sign along Z when its Z speed is above 0.001 and
                // otherwise picks positive, then zeroes X; for example, vz = -0.3 with target 1.0
                // gives newVz = -1.0.
                double dir = Math.abs(velocity.field_1350) > 0.001 ? Math.signum(velocity.field_1350) : 1;
                newVz = dir * targetSpeed;
                newVx = 0;
            }
            case field_12674 -> { // 东西
                double dir = Math.abs(velocity.field_1352) > 0.001 ? Math.signum(velocity.field_1352) : 1;
                newVx = dir * targetSpeed;
                newVz = 0;
            }
            // 坡道：沿固定方向以较低速度行驶
            case field_12667 -> { newVx = targetSpeed * 0.7; newVz = 0; }
            // Like the cases just above and below it, this one ignores the cart's current
            // direction: the sign is fixed per shape and the size is 70% of the target, so a 1.0
            // target gives 0.7.
            case field_12666 -> { newVx = -targetSpeed * 0.7; newVz = 0; }
            case field_12670 -> { newVz = -targetSpeed * 0.7; newVx = 0; }
            case field_12668 -> { newVz = targetSpeed * 0.7; newVx = 0; }
            default -> {
                // 其余形状保持当前水平方向，只调整速度
                double totalH = Math.sqrt(velocity.field_1352 * velocity.field_1352
                        + velocity.field_1350 * velocity.field_1350);
                // At or below 0.001 there is no direction to keep, so X and Z stay as they were;
                // otherwise both are scaled by target/current, so (0.3, 0.4), whose length is 0.5,
                // becomes (0.6, 0.8) for target 1.0.
                if (totalH > 0.001) {
                    double scale = targetSpeed / totalH;
                    newVx = velocity.field_1352 * scale;
                    newVz = velocity.field_1350 * scale;
                }
            }
        }

        minecart.method_18800(newVx, velocity.field_1351, newVz);
    }

    public int getSpeedKmh() { return speedKmh; }
}
