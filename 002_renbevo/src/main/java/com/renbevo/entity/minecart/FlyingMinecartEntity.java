/*
 * Runs a tier 3 cart that uses the parent update whenever the block at its position carries the
 * class_3481.field_15463 tag, and otherwise either flies under a class_1657 rider or falls.
 * method_5773 picks the mode on each call. handleFlyingMovement turns the rider's yaw, pitch,
 * movement fields, method_5715 state and jumping flag into a velocity, and the flying flag it sets
 * decides whether particles are spawned afterwards. Fuel starts at 1000, drops by one on calls
 * where field_6012 is a multiple of 5, and is refilled only through addFuel.
 */
package com.renbevo.entity.minecart;

import com.renbevo.ModEntities;
import com.renbevo.mixin.accessor.LivingEntityJumpingAccessor;

import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

/**
 * 飞行矿车 - 3阶矿车
 * - 可以飞行
 * - 需要燃料
 */
public class FlyingMinecartEntity extends AdvancedMinecartEntity {

    private boolean flying = false;
    private double flySpeed = 0.5;
    private double verticalSpeed = 0.3;
    /**
     * MAX_FUEL is a compile-time constant, so this initializer reads 1000 even though the constant
     * is declared on a later line.
     */
    private int fuel = MAX_FUEL; // 燃料值
    private static final int MAX_FUEL = 1000;

    public FlyingMinecartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.tier = 3;
        this.method_5875(false);
    }

    public FlyingMinecartEntity(class_1937 world, double x, double y, double z) {
        super(ModEntities.FLYING_MINECART, world, x, y, z);
        this.tier = 3;
        this.method_5875(false);
    }

    @Override
    public void method_5773() {
        // 检查是否在铁轨上
        class_2338 pos = this.method_24515();
        class_2680 state = this.method_37908().method_8320(pos);
        // Only the block at the cart's own position is tested, unlike OffroadMinecartEntity, which
        // also tests pos.method_10074().
        boolean onRail = state.method_26164(class_3481.field_15463);

        if (onRail) {
            // 在铁轨上，正常运动
            flying = false;
            this.method_5875(false);
            // On rail the parent update runs alone, and the return skips both the method_43391
            // call and the particle block below.
            super.method_5773();
            return;
        }

        // 不在铁轨上时的飞行控制
        if (this.method_5782() && this.method_31483() instanceof class_1657 player) {
            handleFlyingMovement(player);
        } else {
            flying = false;
            this.method_5875(false);
            // 应用重力
            if (!method_24828()) {
                // Adds 0.04 downward per call while method_24828 is false, then keeps 90% of
                // horizontal speed, so 0.5 becomes 0.45 after one call.
                this.method_18799(this.method_18798().method_1031(0, -0.04, 0));
            }
            this.method_5784(class_1313.field_6308, this.method_18798());
            class_243 vel = this.method_18798();
            this.method_18800(vel.field_1352 * 0.9, vel.field_1351, vel.field_1350 * 0.9);
        }

        // 更新位置
        this.method_43391(this.method_23317(), this.method_23318(), this.method_23321());

        // 飞行粒子效果
        if (flying && this.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() - 0.3, this.method_23321(),
                    3, 0.2, 0.1, 0.2, 0.02);
            sw.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() - 0.3, this.method_23321(),
                    2, 0.2, 0.1, 0.2, 0.01);
            // 高空时额外粒子
            if (this.method_23318() > 100) {
                sw.method_14199(class_2398.field_11204, this.method_23317(), this.method_23318() - 0.5, this.method_23321(),
                        1, 0.1, 0.05, 0.1, 0.0);
            }
        }
    }

    private void handleFlyingMovement(class_1657 player) {
        flying = true;
        this.method_5875(true);

        // 消耗燃料
        if (fuel > 0 && this.field_6012 % 5 == 0) {
            fuel--;
        }

        // Once fuel is empty, the warning is sent on every call, 0.08 downward speed is added per
        // call, and the return skips input handling and the fuel readout.
        if (fuel <= 0) {
            // 燃料耗尽，开始下落
            flying = false;
            this.method_5875(false);
            player.method_7353(class_2561.method_43470("§c§l警告: 燃料耗尽!"), true);
            this.method_18799(this.method_18798().method_1031(0, -0.08, 0));
            this.method_5784(class_1313.field_6308, this.method_18798());
            return;
        }

        // 获取玩家朝向
        float yaw = player.method_36454();
        float pitch = player.method_36455();

        double forward = 0;
        double strafe = 0;
        double vertical = 0;

        // 玩家的移动输入
        float forwardInput = player.field_6250;
        float sidewaysInput = player.field_6212;

        // Inputs collapse to -1, 0 or 1, so speed does not depend on how far an input is pushed.
        if (forwardInput > 0.01f) forward += 1;
        if (forwardInput < -0.01f) forward -= 1;
        if (sidewaysInput > 0.01f) strafe += 1;
        if (sidewaysInput < -0.01f) strafe -= 1;

        if (player.method_5715()) vertical -= 1;  // 下降
        // 空格键检测 - 通过检查是否在跳跃
        if (((LivingEntityJumpingAccessor) player).isJumping()) vertical += 1;  // 上升

        // 计算移动方向
        if (forward == 0 && strafe == 0 && vertical == 0) {
            // 无输入，悬浮
            class_243 vel = this.method_18798();
            this.method_18800(vel.field_1352 * 0.9, vel.field_1351 * 0.9, vel.field_1350 * 0.9);
        } else {
            double angle = Math.toRadians(yaw);
            // Rotates the input by yaw. At yaw 0, forward gives dx 0 and dz 0.5; at yaw 90 it
            // gives dx -0.5 and dz 0. Forward plus strafe moves about 0.71 per call.
            double dx = (-Math.sin(angle) * forward + Math.cos(angle) * strafe) * flySpeed;
            double dz = (Math.cos(angle) * forward + Math.sin(angle) * strafe) * flySpeed;
            double dy = vertical * verticalSpeed;

            // Beyond 30 degrees of pitch while moving forward, pitch 60 subtracts sin(60°)·0.25 ≈
            // 0.22 from dy and pitch -60 adds the same, because the sign of sin sets the
            // direction.
            if (forward > 0 && pitch > 30) {
                dy -= Math.sin(Math.toRadians(pitch)) * flySpeed * 0.5;
            }
            if (forward > 0 && pitch < -30) {
                dy -= Math.sin(Math.toRadians(pitch)) * flySpeed * 0.5;
            }

            class_243 velocity = new class_243(dx, dy, dz);
            this.method_18799(velocity);
        }

        // 应用速度
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_36456(yaw);

        // 在动作栏显示燃料
        if (this.field_6012 % 20 == 0) {
            // Integer division shows 999 as 99%. Above 50 uses §a, above 20 uses §e, otherwise §c.
            int fuelPercent = fuel * 100 / MAX_FUEL;
            String fuelColor = fuelPercent > 50 ? "§a" : (fuelPercent > 20 ? "§e" : "§c");
            player.method_7353(class_2561.method_43470(fuelColor + "燃料: " + fuelPercent + "%"), true);
        }
    }

    @Override
    public double method_5621() {
        return 0;
    }

    public boolean isFlying() {
        return flying;
    }

    public int getFuel() {
        return fuel;
    }

    public void addFuel(int amount) {
        // Caps the total at MAX_FUEL, so 900 plus 300 gives 1000.
        this.fuel = Math.min(MAX_FUEL, fuel + amount);
    }
}
