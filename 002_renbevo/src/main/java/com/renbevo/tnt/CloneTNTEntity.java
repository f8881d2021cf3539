/*
 * Once the inherited tick has run and the fuse is at or below zero on the server, explodeClone
 * looks for a living entity near the TNT and spawns three new entities of its type around it. The
 * entity is then discarded. Each copy is built fresh from the target's type by method_5883, and
 * the code sets only its position, yaw and pitch from the target. A failure while making one copy
 * is swallowed and the loop goes on. A burst of particles around the center follows either way.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 爆炸克隆TNT实体
 * 战场克隆
 */
public class CloneTNTEntity extends class_1541 {
    
    public CloneTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    public void method_5773() {
        // As in BoilingTNTEntity, the inherited tick runs before the fuse check.
        super.method_5773();
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            explodeClone();
            this.method_31472();
        }
    }
    
    private void explodeClone() {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();
        
        // 爆炸效果
        world.method_8396(null, center, class_3417.field_14545, class_3419.field_15254, 4.0F, 1.0F);
        
        // 在附近寻找生物进行克隆
        class_238 box = new class_238(center.method_10263() - 10, center.method_10264() - 10, center.method_10260() - 10,
                          center.method_10263() + 10, center.method_10264() + 10, center.method_10260() + 10);
        // The predicate accepts every match, so the target is simply the first entry in the order
        // method_8390 returns. Only the first entry is used, and nothing is cloned when the box is
        // empty.
        List<class_1309> entities = world.method_8390(class_1309.class, box, 
                e -> true);
        
        if (!entities.isEmpty()) {
            class_1309 target = entities.get(0);
            
            // 克隆生物
            for (int i = 0; i < 3; i++) {
                // The try is inside the loop, so one failed copy does not stop the rest. A null or
                // non-living result from method_5883 is skipped by the instanceof test.
                try {
                    class_1297 clone = target.method_5864().method_5883(world);
                    if (clone instanceof class_1309 clonedEntity) {
                        // 在周围位置生成
                        double angle = (i / 3.0) * Math.PI * 2;
                        double radius = 2.0;
                        class_243 clonePos = target.method_19538().method_1031(
                            Math.cos(angle) * radius, 0, Math.sin(angle) * radius);
                        
                        clonedEntity.method_5808(clonePos.field_1352, clonePos.field_1351, clonePos.field_1350,
                            target.method_36454(), target.method_36455());
                        
                        if (clonedEntity instanceof class_1308 mob) {
                            // Only class_1308 copies have method_5980 called, with null.
                            mob.method_5980(null);
                        }
                        
                        world.method_8649(clonedEntity);
                        
                        // 粒子效果
                        for (int j = 0; j < 20; j++) {
                            world.method_8406(class_2398.field_11249,
                                clonePos.field_1352, clonePos.field_1351 + clonedEntity.method_17682() / 2.0F, clonePos.field_1350,
                                (world.field_9229.method_43058() - 0.5) * 0.3,
                                (world.field_9229.method_43058() - 0.5) * 0.3,
                                (world.field_9229.method_43058() - 0.5) * 0.3);
                        }
                        
                        // Each copy gets its own sound at the block containing its spawn point.
                        world.method_8396(null, class_2338.method_49638(clonePos), 
                            class_3417.field_14941, class_3419.field_15254, 1.0f, 1.0f);
                    }
                } catch (Exception e) {
                    // 克隆失败，忽略
                }
            }
        }
        
        // 范围粒子效果
        for (int i = 0; i < 50; i++) {
            // 50 particles are scattered within 5 blocks of the center on each axis, each with an
            // upward speed of 0.1.
            world.method_8406(class_2398.field_11216,
                center.method_10263() + (world.field_9229.method_43058() - 0.5) * 10,
                center.method_10264() + (world.field_9229.method_43058() - 0.5) * 10,
                center.method_10260() + (world.field_9229.method_43058() - 0.5) * 10,
                0, 0.1, 0);
        }
    }
    
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
