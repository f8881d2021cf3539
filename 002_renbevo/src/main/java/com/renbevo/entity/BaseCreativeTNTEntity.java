/*
 * Extends class_1541 with a settable explosion power and a variant tag taken from
 * CreativeTNTBlock. Each tick it checks the method_6969() counter before anything else: once the
 * counter is at most one and field_9236 is false, it runs its own explosion at the stored power
 * and removes itself instead of running the parent tick. Otherwise it runs the parent tick and
 * then sends particles while the counter is still positive. Subclasses can override
 * spawnCustomParticles and customExplosion to change both effects.
 */
package com.renbevo.entity;

import com.renbevo.block.CreativeTNTBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * 基础创造TNT实体
 */
public class BaseCreativeTNTEntity extends class_1541 {
    /**
     * Null until setVariant is called; this class only stores it and returns it from getVariant.
     */
    private CreativeTNTBlock.TNTVariant variant = null;
    /**
     * Value passed to method_8437 in customExplosion; it stays 4.0 unless setPower changes it
     * before the counter runs out.
     */
    private float power = 4.0F;

    public BaseCreativeTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    public BaseCreativeTNTEntity(class_1937 world, double x, double y, double z, @Nullable class_1309 igniter) {
        super(world, x, y, z, igniter);
    }

    public void setVariant(CreativeTNTBlock.TNTVariant variant) {
        this.variant = variant;
    }

    public CreativeTNTBlock.TNTVariant getVariant() {
        return variant;
    }

    public void setPower(float power) {
        this.power = power;
    }

    @Override
    public void method_5773() {
        // Runs before super.method_5773(). When method_6969() is about to reach zero on the
        // server, the custom explosion fires in place of the parent's and the entity is removed.
        if (method_6969() <= 1 && !method_37908().field_9236) {
            customExplosion();
            this.method_31472();
            return;
        }

        super.method_5773();

        // Particles are sent only from a class_3218 world and only while method_6969() is still
        // above zero after the parent tick.
        if (method_37908() instanceof class_3218 serverWorld && method_6969() > 0) {
            spawnCustomParticles(serverWorld);
        }
    }

    /**
     * 引信燃烧期间生成自定义粒子效果
     */
    protected void spawnCustomParticles(class_3218 world) {
        // Sends 2 particles half a block above the entity's position, spread 0.1 on each axis,
        // with zero speed.
        world.method_14199(
                class_2398.field_11251,
                method_23317(),
                method_23318() + 0.5,
                method_23321(),
                2,
                0.1, 0.1, 0.1,
                0.0
        );
    }

    /**
     * 自定义爆炸
     */
    protected void customExplosion() {
        if (!method_37908().field_9236) {
            // The entity itself is passed as the explosion's source, and the y coordinate comes
            // from method_23323(0.0625).
            method_37908().method_8437(
                    this,
                    method_23317(),
                    method_23323(0.0625),
                    method_23321(),
                    power,
                    class_1937.class_7867.field_40891
            );
        }
    }

    @Nullable
    public class_1297 method_24921() {
        // Returns whatever the parent's method_6970() gives, which may be null, as the annotation
        // marks.
        return super.method_6970();
    }
}
