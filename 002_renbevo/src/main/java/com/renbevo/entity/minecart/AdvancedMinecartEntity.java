/*
 * Base class for the tiered carts: it holds a tier number that defaults to 1 and that each
 * subclass constructor overwrites. The five-argument constructor also calls method_5814 with x, y
 * and z. method_7518 returns class_1688.class_1689.field_7674 for every subclass.
 */
package com.renbevo.entity.minecart;

import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1695;
import net.minecraft.class_1937;

/**
 * 高级矿车基类 - 提供多阶矿车的基础功能
 */
public class AdvancedMinecartEntity extends class_1695 {

    protected int tier = 1;

    public AdvancedMinecartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public AdvancedMinecartEntity(class_1299<?> type, class_1937 world, double x, double y, double z) {
        super(type, world);
        this.method_5814(x, y, z);
    }

    public int getTier() {
        return tier;
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7674;
    }
}
