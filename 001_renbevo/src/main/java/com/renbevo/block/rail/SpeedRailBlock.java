/*
 * Speeds up minecarts that touch this rail toward a speed given in km/h, and lets the rail hold
 * water. The constructor turns km/h into a multiplier. On each contact on the server, method_9548
 * turns that multiplier into a target speed and reshapes the cart's horizontal velocity along the
 * rail's axis. SHAPE and WATERLOGGED are both registered in method_9515, so the default state and
 * the placement state can set them.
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
 * 加速铁轨方块
 * 可以让矿车达到指定的速度（km/h）
 */
public class SpeedRailBlock extends class_2241 implements class_3737 {
    public static final class_2754<class_2768> SHAPE = class_2741.field_12542;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    
    /**
     * Box covering the full 16 by 16 footprint and 2 units high; method_9530 returns it for every
     * state and position.
     */
    protected static final class_265 SHAPE_VOXEL = class_2248.method_9541(0.0, 0.0, 0.0, 
                                                                            16.0, 2.0, 16.0);
    
    // 速度倍率
    private final double speedMultiplier;
    // 用于显示的km/h速度
    private final int speedKmh;
    
    /**
     * 创建加速铁轨
     * @param settings 方块设置
     * @param speedKmh 目标速度（km/h）
     */
    public SpeedRailBlock(class_4970.class_2251 settings, int speedKmh) {
        super(true, settings);
        this.speedKmh = speedKmh;
        
        // 将km/h换算为速度倍率
        this.speedMultiplier = speedKmh / 28.8; 
        
        // Default state uses the first rail shape and starts dry.
        this.method_9590(this.method_9564()
                .method_11657(SHAPE, class_2768.field_12665)
                .method_11657(WATERLOGGED, false));
    }
    
    @Override
    public class_2769<class_2768> method_9474() {
        return SHAPE;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SHAPE, WATERLOGGED);
    }
    
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Reads the fluid already at the placement position, so placing the rail into that fluid
        // starts it waterlogged.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        boolean isWaterlogged = fluidState.method_15772() == class_3612.field_15910;
        // The parent chooses the rail shape; if it returns null, placement is refused and the null
        // is passed back unchanged.
        class_2680 blockState = super.method_9605(ctx);
        return blockState != null ? blockState.method_11657(WATERLOGGED, isWaterlogged) : null;
    }
    
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports class_3612.field_15910's fluid; any other state defers to
        // the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE_VOXEL;
    }
    
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // 只在服务端执行加速逻辑
        if (!world.field_9236 && entity instanceof class_1688 minecart) {
            // 获取当前速度
            class_243 velocity = minecart.method_18798();
            
            // 获取铁轨形状
            class_2768 railShape = state.method_11654(SHAPE);
            
            // 直接设置目标速度
            double targetSpeed = speedMultiplier * 0.4; // 转换为Minecraft内部速度单位
            
            // 根据铁轨形状设置速度方向
            double newVx = velocity.field_1352;
            double newVz = velocity.field_1350;
            
            // 根据铁轨形状设置速度
            switch (railShape) {
                case field_12665:
                    // Along Z, each contact grows the speed by 10% plus 0.1, keeps its sign and
                    // caps it at the target. With a target of 1.0, vz 0.3 becomes 0.43 and vz -2.0
                    // is cut to -1.0. A value of exactly ±0.001 matches neither branch and is left
                    // unchanged.
                    if (Math.abs(velocity.field_1350) > 0.001) {
                        newVz = Math.signum(velocity.field_1350) * Math.min(Math.abs(velocity.field_1350) * 1.1 + 0.1, targetSpeed);
                    } else if (Math.abs(velocity.field_1350) < 0.001) {
                        // A nearly stopped cart is always started toward +Z, whichever way it
                        // faces.
                        newVz = 0.1; // 给初始动力
                    }
                    break;
                case field_12674:
                    // Same rule as the Z case, applied to the X axis.
                    if (Math.abs(velocity.field_1352) > 0.001) {
                        newVx = Math.signum(velocity.field_1352) * Math.min(Math.abs(velocity.field_1352) * 1.1 + 0.1, targetSpeed);
                    } else if (Math.abs(velocity.field_1352) < 0.001) {
                        newVx = 0.1; // 给初始动力
                    }
                    break;
                case field_12667:
                    // Each sloped shape pushes in one fixed sign and sets a floor of half the
                    // target, with no cap: with a target of 1.0, vx 0.2 becomes max(0.26, 0.5) =
                    // 0.5.
                    newVx = Math.max(velocity.field_1352 * 1.05 + 0.05, targetSpeed * 0.5);
                    break;
                case field_12666:
                    // Mirror of the previous case: the result is at most -target/2, so with a
                    // target of 1.0, vx -0.2 becomes -0.5.
                    newVx = Math.min(velocity.field_1352 * 1.05 - 0.05, -targetSpeed * 0.5);
                    break;
                case field_12670:
                    newVz = Math.min(velocity.field_1350 * 1.05 - 0.05, -targetSpeed * 0.5);
                    break;
                case field_12668:
                    newVz = Math.max(velocity.field_1350 * 1.05 + 0.05, targetSpeed * 0.5);
                    break;
                // Curved and other shapes keep their incoming velocity.
                default:
                    break;
            }
            
            // 应用新速度
            minecart.method_18800(newVx, velocity.field_1351, newVz);
        }
    }
    
    /**
     * 获取设定的速度（km/h）
     */
    public int getSpeedKmh() {
        return speedKmh;
    }
    
    /**
     * 获取速度倍率
     */
    public double getSpeedMultiplier() {
        return speedMultiplier;
    }
}
