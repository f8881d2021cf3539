/*
 * Replaces the normal detonation once the inherited tick has run. If the fuse is at or below zero
 * on the server, explodeBoiling scans a cube around the entity and then the entity is discarded.
 * In that cube, field_10382 becomes field_10124's default state with a rising particle, and
 * field_10164 becomes field_22091 with another particle. The getter forwards to method_6970.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 烧开水TNT实体
 * 野外烧水
 */
public class BoilingTNTEntity extends class_1541 {
    
    public BoilingTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    public void method_5773() {
        // The inherited tick runs before the fuse check, while BlockSwapTNTEntity checks first and
        // skips it on the detonating tick.
        super.method_5773();
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            explodeBoiling();
            this.method_31472();
        }
    }
    
    private void explodeBoiling() {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();
        
        // 爆炸效果
        world.method_8396(null, center, class_3417.field_15102, class_3419.field_15245, 4.0F, 0.5F);
        
        // 加热周围水
        int radius = 10;
        // A radius of 10 gives 21 positions per axis, so 9261 positions. A block that isn't
        // field_10382 is read a second time for the field_10164 test.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // 将水蒸发
                    if (world.method_8320(pos).method_26204() == class_2246.field_10382) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                        // 产生蒸汽
                        world.method_8406(class_2398.field_11204, 
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            0, 0.5, 0);
                    } else if (world.method_8320(pos).method_26204() == class_2246.field_10164) {
                        // 转换岩浆
                        world.method_8501(pos, class_2246.field_22091.method_9564());
                        world.method_8406(class_2398.field_11237,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            0, 0.2, 0);
                    }
                }
            }
        }
    }
    
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
