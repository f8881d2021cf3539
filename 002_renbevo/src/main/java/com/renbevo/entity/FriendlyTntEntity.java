/*
 * Replaces the parent's blast with a mob-only one. When the fuse reaches 1 or less while
 * field_9236 is false, it plays a sound, spawns one particle, damages nearby class_1588 entities
 * and removes itself, all before the parent update can run. When field_9236 is true, each update
 * adds a particle half a block above the entity.
 */
package com.renbevo.entity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FriendlyTntEntity extends class_1541 {
    
    public FriendlyTntEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    public FriendlyTntEntity(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world, x, y, z, igniter);
    }
    
    @Override
    public void method_5773() {
        // 引信将尽时先友好爆炸并移除自己：父类在引信归零时会引发原版爆炸（破坏方块、伤害玩家）
        if (this.method_6969() <= 1 && !method_37908().field_9236) {
            explodeFriendly();
            return;
        }
        // Reached only while the fuse is above 1, or on every update when field_9236 is true.
        super.method_5773();
        
        if (method_37908().field_9236) {
            method_37908().method_8406(
                class_2398.field_11211,
                method_23317(), method_23318() + 0.5, method_23321(),
                0.0, 0.0, 0.0
            );
        }
    }
    
    // Damages only hostile mobs within 8 blocks, scaled by distance; breaks no blocks
    private void explodeFriendly() {
        if (!method_37908().field_9236) {
            // The volume is 4.0. The pitch is 0.7 times one plus a fifth of the difference of two
            // random draws, so equal draws give exactly 0.7.
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_15152, class_3419.field_15245,
                4.0F, (1.0F + (method_37908().field_9229.method_43057() - method_37908().field_9229.method_43057()) * 0.2F) * 0.7F);
            
            ((class_3218) method_37908()).method_14199(
                class_2398.field_11221,
                method_23317(), method_23318(), method_23321(),
                1, 0.0, 0.0, 0.0, 0.0
            );
            
            class_238 box = new class_238(
                method_23317() - 8.0, method_23318() - 8.0, method_23321() - 8.0,
                method_23317() + 8.0, method_23318() + 8.0, method_23321() + 8.0
            );
            List<class_1297> entities = method_37908().method_8335(this, box);
            
            for (class_1297 entity : entities) {
                if (entity instanceof class_1588) {
                    double distance = entity.method_5739(this);
                    // The box is a 16-block cube, but this check trims it to a radius of 8. Damage
                    // falls linearly: 50 at the centre, 25 at 4 blocks, 12.5 at 6, and nothing
                    // from 8 on.
                    if (distance < 8.0) {
                        float damage = (float) (50.0 * (1.0 - distance / 8.0));
                        entity.method_5643(method_48923().method_48819(this, method_6970()), damage);
                    }
                }
            }
            
            // Removal comes after the damage is applied. Because super.method_5773 was skipped,
            // the entity would otherwise enter this branch again on its next update.
            this.method_31472();
        }
    }
    
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
