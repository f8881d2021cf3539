/*
 * Fused explosive entity that relies on the parent tick for fuse handling and adds its own blast
 * once the fuse reaches zero on the false branch of field_9236, after which it removes itself.
 * explodeNuke plays three sounds and scatters particles. It then breaks every non-air block within
 * a radius-30 sphere and places field_10036 on the outer shell. Finally, it damages and pushes
 * class_1588 entities within 20 blocks, with strength falling off linearly with distance.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class NukeTNTEntity extends class_1541 {
    
    public NukeTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    public void method_5773() {
        // The parent tick runs first, and the checks below read the fuse value it leaves behind.
        super.method_5773();
        
        // 特殊效果：发射核弹粒子
        if (this.method_37908().field_9236 && this.method_6969() > 0 && this.method_6969() % 10 == 0) {
            // On the true branch of field_9236, a single particle with an upward speed of 0.5
            // appears whenever the fuse is a positive multiple of 10.
            this.method_37908().method_8406(class_2398.field_11240,
                this.method_23317(), this.method_23318() + 1, this.method_23321(), 0, 0.5, 0);
        }
        
        // 爆炸时触发核弹效果
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            // explodeNuke casts the world to class_3218, which relies on this call being gated on
            // field_9236 being false.
            this.explodeNuke();
            this.method_31472();
        }
    }
    
    private void explodeNuke() {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();
        
        // 核弹音效
        world.method_8396(null, center, class_3417.field_15152, 
                       class_3419.field_15245, 10.0f, 0.5f);
        world.method_8396(null, center, class_3417.field_14792, 
                       class_3419.field_15245, 5.0f, 0.8f);
        world.method_8396(null, center, class_3417.field_14865, 
                       class_3419.field_15245, 8.0f, 0.6f);
        
        // 粒子效果
        for (int i = 0; i < 200; i++) {
            // Offsets span ±20 horizontally and 0..30 upward; each of the 200 iterations spawns
            // three particle types at the same point.
            double offsetX = (Math.random() - 0.5) * 40;
            double offsetY = Math.random() * 30;
            double offsetZ = (Math.random() - 0.5) * 40;
            
            ((class_3218) world).method_14199(class_2398.field_11221, this.method_23317() + offsetX, 
                             this.method_23318() + offsetY, this.method_23321() + offsetZ, 0, 0, 0.5, 0, 1.0);
            ((class_3218) world).method_14199(class_2398.field_11240, this.method_23317() + offsetX, 
                             this.method_23318() + offsetY, this.method_23321() + offsetZ, 0, 0, 0.1, 0, 1.0);
            ((class_3218) world).method_14199(class_2398.field_11237, this.method_23317() + offsetX, 
                             this.method_23318() + offsetY, this.method_23321() + offsetZ, 0, 0, 0.3, 0, 1.0);
        }
        
        // 破坏方块（范围30格）
        for (int x = -30; x <= 30; x++) {
            // The cube spans 61×61×61 = 226,981 offsets, and the Euclidean check keeps the sphere,
            // so (18,24,0), at distance 30, is included.
            for (int y = -30; y <= 30; y++) {
                for (int z = -30; z <= 30; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance <= 30) {
                        class_2338 pos = center.method_10069(x, y, z);
                        if (!world.method_8320(pos).method_26215()) {
                            world.method_22352(pos, true);
                        }
                        
                        // 创造陨石坑效果
                        if (distance > 25 && distance <= 30) {
                            // The loop visits y in increasing order for each x and z, so the block
                            // below was handled one step earlier and is already broken if it lies
                            // inside the sphere.
                            if (world.method_8320(pos).method_26215() && !world.method_8320(pos.method_10074()).method_26215()) {
                                world.method_8501(pos, class_2246.field_10036.method_9564());
                            }
                        }
                        
                        // 创造蘑菇云效果
                        if (Math.random() < 0.1) {
                            ((class_3218) world).method_14199(class_2398.field_17430, pos.method_10263() + 0.5, pos.method_10264() + 0.5, 
                                             pos.method_10260() + 0.5, 0, 0, 0.5, 0, 1.0);
                        }
                    }
                }
            }
        }
        
        // 对敌对生物造成大量伤害（范围20）
        class_238 damageBox = new class_238(center.method_10263() - 20, center.method_10264() - 20, center.method_10260() - 20,
                               center.method_10263() + 20, center.method_10264() + 20, center.method_10260() + 20);
        // Collects every class_1588 in a box reaching 20 blocks out on each axis; the distance
        // check below then trims this to a sphere.
        List<class_1588> hostiles = world.method_8390(class_1588.class, damageBox, e -> true);
        
        for (class_1588 entity : hostiles) {
            double distance = entity.method_5739(this);
            if (distance < 20) {
                // Damage falls off linearly from 100: an entity 5 blocks away takes 75, and one 15
                // blocks away takes 25.
                float damage = (float) (100 * (1 - distance / 20));
                entity.method_5643(this.method_48923().method_48819(this, null), damage);
                
                // 强力击退
                double knockbackX = (entity.method_23317() - this.method_23317()) / distance * 3;
                double knockbackY = 1.5;
                double knockbackZ = (entity.method_23321() - this.method_23321()) / distance * 3;
                entity.method_5762(knockbackX, knockbackY, knockbackZ);
            }
        }
    }

    /**
     * Returns whatever the superclass method_6970 returns, which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
