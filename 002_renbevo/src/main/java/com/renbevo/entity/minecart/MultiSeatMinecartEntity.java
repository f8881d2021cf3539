/*
 * Runs a tier 2 cart that carries up to MAX_PASSENGERS riders and seats them at four corners.
 * method_5818 and method_5688 both compare the size of method_5685 with MAX_PASSENGERS. Where
 * field_9236 is false, method_5688 also reports a full cart or the new count to the player.
 * method_5865 places each passenger by its list index, rotated by the cart's yaw. method_5773 adds
 * a particle every 10 values of field_6012 while more than one rider is aboard.
 */
package com.renbevo.entity.minecart;

import com.renbevo.ModEntities;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

/**
 * 多座矿车 - 2阶矿车
 * - 可乘坐多个玩家
 */
public class MultiSeatMinecartEntity extends AdvancedMinecartEntity {

    public static final int MAX_PASSENGERS = 4;

    public MultiSeatMinecartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.tier = 2;
    }

    public MultiSeatMinecartEntity(class_1937 world, double x, double y, double z) {
        super(ModEntities.MULTISEAT_MINECART, world, x, y, z);
        this.tier = 2;
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        return this.method_5685().size() < MAX_PASSENGERS;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // A player for whom method_21823 is true gets field_5811 and no boarding attempt.
        if (player.method_21823()) {
            return class_1269.field_5811;
        }

        // Boarding and messages run only where field_9236 is false; the final return passes
        // field_9236 to method_29236, so both sides get a result.
        if (!this.method_37908().field_9236) {
            // 检查是否可以添加更多乘客
            if (this.method_5685().size() >= MAX_PASSENGERS) {
                player.method_7353(class_2561.method_43470("§c矿车已满! (最多" + MAX_PASSENGERS + "人)"), true);
                return class_1269.field_5814;
            }

            // If method_5804 fails, field_5811 is returned and no count is shown.
            if (!player.method_5804(this)) {
                return class_1269.field_5811;
            }

            // 显示当前乘客数量
            int currentPassengers = this.method_5685().size();
            player.method_7353(class_2561.method_43470("§a乘客: " + currentPassengers + "/" + MAX_PASSENGERS), true);
        }

        return class_1269.method_29236(this.method_37908().field_9236);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // 多名乘客时显示粒子
        if (this.method_5685().size() > 1 && this.method_37908() instanceof class_3218 sw) {
            if (this.field_6012 % 10 == 0) {
                sw.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318() + 1, this.method_23321(),
                        1, 0.3, 0.2, 0.3, 0.0);
            }
        }
    }

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (this.method_5626(passenger)) {
            // 根据乘客索引计算偏移
            List<class_1297> passengers = this.method_5685();
            // The index follows the order of method_5685. A passenger missing from the list gives
            // -1, which, like any index past 3, leaves the offset at 0, 0, the cart's centre.
            int index = passengers.indexOf(passenger);

            double offsetX = 0;
            double offsetZ = 0;

            switch (index) {
                case 0 -> { offsetX = -0.2; offsetZ = 0.2; }   // 前左
                case 1 -> { offsetX = 0.2; offsetZ = 0.2; }    // 前右
                case 2 -> { offsetX = -0.2; offsetZ = -0.2; }  // 后左
                case 3 -> { offsetX = 0.2; offsetZ = -0.2; }   // 后右
            }

            // method_5621 returns 0 here, so the height comes from the passenger's method_5678
            // alone.
            double yOffset = this.method_5621() + passenger.method_5678();
            float yaw = this.method_36454();

            // 根据矿车旋转调整偏移
            double cos = Math.cos(Math.toRadians(yaw));
            double sin = Math.sin(Math.toRadians(yaw));
            // Rotates the offset by yaw: at yaw 90, seat 0's offset (-0.2, 0.2) becomes (-0.2,
            // -0.2).
            double rotatedX = offsetX * cos - offsetZ * sin;
            double rotatedZ = offsetX * sin + offsetZ * cos;

            positionUpdater.accept(passenger,
                    this.method_23317() + rotatedX,
                    this.method_23318() + yOffset,
                    this.method_23321() + rotatedZ);
        }
    }

    @Override
    public double method_5621() {
        return 0;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // The same 1.2f and 0.7f values are returned whatever pose is passed.
        return class_4048.method_18385(1.2f, 0.7f);
    }

    public int getPassengerCount() {
        return this.method_5685().size();
    }
}
