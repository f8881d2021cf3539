/*
 * Runs a tier 1 cart that drives from a class_1657 rider's input when neither its own block nor
 * pos.method_10074() carries the class_3481.field_15463 tag; otherwise it uses the parent update.
 * method_5773 chooses the path on each call and records it in offRail, which isOffRail exposes and
 * which gates a particle puff when method_37267 of the velocity exceeds 0.1. handleOffRailMovement
 * sets only horizontal speed and keeps the vertical component. It then adds 0.04 downward when
 * method_24828 is false, moves through method_5784 and copies the rider's yaw.
 */
package com.renbevo.entity.minecart;

import com.renbevo.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

/**
 * 越野矿车 - 1阶矿车
 * - 可以脱离铁轨行驶
 */
public class OffroadMinecartEntity extends AdvancedMinecartEntity {

    private boolean offRail = false;
    private double groundSpeed = 0.3;

    public OffroadMinecartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.tier = 1;
    }

    public OffroadMinecartEntity(class_1937 world, double x, double y, double z) {
        super(ModEntities.OFFROAD_MINECART, world, x, y, z);
        this.tier = 1;
    }

    @Override
    public void method_5773() {
        // 检查是否在铁轨上
        class_2338 pos = this.method_24515();
        class_2680 state = this.method_37908().method_8320(pos);
        boolean onRail = state.method_26164(class_3481.field_15463)
                || this.method_37908().method_8320(pos.method_10074()).method_26164(class_3481.field_15463);

        // Off-rail driving needs both a missing rail tag at the cart's block and the block below
        // and a player rider; otherwise the parent tick runs.
        if (!onRail && this.method_31483() instanceof class_1657) {
            // 不在铁轨上且有玩家乘客 - 越野模式
            offRail = true;
            // offRail is set before the call, so the particle check reflects this call's mode even
            // when the rider gives no input.
            handleOffRailMovement();
        } else {
            offRail = false;
            // 在铁轨上或无玩家乘客 - 正常运动
            super.method_5773();
        }

        // 粒子效果
        if (offRail && this.method_37908() instanceof class_3218 sw) {
            class_243 vel = this.method_18798();
            if (vel.method_37267() > 0.1) {
                sw.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318(), this.method_23321(),
                        2, 0.2, 0.1, 0.2, 0.01);
            }
        }
    }

    private void handleOffRailMovement() {
        // Only called with a player rider; the check below provides the player.
        if (this.method_5782() && this.method_31483() instanceof class_1657 player) {
            float yaw = player.method_36454();
            player.method_36455();
            player.method_5720();

            // 获取移动输入
            double forward = 0;
            double strafe = 0;

            float forwardInput = player.field_6250;
            float sidewaysInput = player.field_6212;

            // Inputs collapse to -1, 0 or 1 as in the flying cart, and the speed is set, not
            // added: forward at yaw 0 gives (0, vy, 0.3).
            if (forwardInput > 0.01f) forward += 1;
            if (forwardInput < -0.01f) forward -= 1;
            if (sidewaysInput > 0.01f) strafe += 1;
            if (sidewaysInput < -0.01f) strafe -= 1;

            // 计算移动方向
            if (forward == 0 && strafe == 0) {
                // 无输入，减速停止
                class_243 vel = this.method_18798();
                // With no input, vertical speed is kept and horizontal speed keeps 90% per call,
                // so 0.3 drops to 0.27, then 0.243.
                this.method_18800(vel.field_1352 * 0.9, vel.field_1351, vel.field_1350 * 0.9);
            } else {
                double angle = Math.toRadians(yaw);
                double dx = (-Math.sin(angle) * forward + Math.cos(angle) * strafe);
                double dz = (Math.cos(angle) * forward + Math.sin(angle) * strafe);

                // Vertical speed is carried over so the downward pull below keeps building across
                // calls while driving off a ledge.
                class_243 velocity = new class_243(dx * groundSpeed, this.method_18798().field_1351, dz * groundSpeed);
                this.method_18799(velocity);
            }

            // 垂直移动（重力）
            if (!this.method_24828()) {
                // The 0.04 pull is added after the input step, so a fresh input velocity still
                // gains the same downward amount on that call.
                this.method_18799(this.method_18798().method_1031(0, -0.04, 0));
            }

            // 应用移动
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Copies the rider's yaw to the cart with method_36456, as the flying cart does.
            this.method_36456(yaw);
        }
    }

    @Override
    public double method_5621() {
        return 0.0;
    }

    public boolean isOffRail() {
        return offRail;
    }
}
