/*
 * The entity replaces the inherited TNT explosion with block placement. method_5773 catches the
 * last fuse tick on the server, runs explodeLighting and discards the entity. explodeLighting
 * plays a sound and spawns 50 scattered particles. It then walks a lattice of 11 × 11 × 11 = 1331
 * cells spaced 2 apart within ±10 of the centre, filling empty cells according to their
 * neighbours. method_24921 simply returns the superclass's method_6970.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2555;
import net.minecraft.class_3218;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 照明TNT实体类
 * 引信结束后在周围的空气方块处放置方块并生成粒子
 */
public class LightingTNTEntity extends class_1541 {
    
    public LightingTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    public void method_5773() {
        // Fires on the tick the fuse would reach zero, on the server only, before the inherited
        // tick can run its own explosion. The entity is discarded after placing blocks so it
        // cannot fire again.
        if (this.method_6969() <= 1 && !this.method_37908().field_9236) {
            // When method_6969 is 1 or less, the custom routine runs in place of the inherited
            // tick.
            this.explodeLighting();
            this.method_31472();
            return;
        }
        super.method_5773();
    }
    
    // 爆炸逻辑：在周围放置方块并生成粒子
    private void explodeLighting() {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();
        
        // 播放音效
        world.method_8396(null, center, class_3417.field_15081, class_3419.field_15245, 4.0f, 1.5f);
        
        // 随机生成50个粒子
        for (int i = 0; i < 50; i++) {
            // Each offset is (value - 0.5) * 20; a value in [0, 1) maps to [-10, 10), so the
            // particles fill a 20-block cube around the centre.
            double offsetX = (world.field_9229.method_43058() - 0.5) * 20; // 20格范围
            double offsetY = (world.field_9229.method_43058() - 0.5) * 20;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 20;
            
            ((class_3218) world).method_14199(class_2398.field_11207,
                center.method_10263() + offsetX, center.method_10264() + offsetY, center.method_10260() + offsetZ,
                0, 0, 0.1, 0, 1.0);
        }
        
        // 在爆炸范围内每隔2格检查空气方块
        for (int x = -10; x <= 10; x += 2) {
            // Only even offsets are visited. A cell's neighbours are 1 block away and other
            // lattice cells are 2 away, so a block placed in one cell never changes the checks
            // made for another.
            for (int y = -10; y <= 10; y += 2) {
                for (int z = -10; z <= 10; z += 2) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // Only cells whose state passes method_26215 are considered; all others are
                    // left alone.
                    if (world.method_8320(pos).method_26215()) {
                        // 下方有方块时放置在地面上，否则依附于相邻的方块
                        class_2338 belowPos = pos.method_10074();
                        // Checks are tried in a fixed order: below, then method_10095,
                        // method_10072, method_10078 and method_10067. The first non-empty
                        // neighbour decides what is placed, and a cell with none of them filled
                        // stays empty.
                        if (!world.method_8320(belowPos).method_26215()) {
                            world.method_8501(pos, class_2246.field_10336.method_9564());
                            ((class_3218) world).method_14199(class_2398.field_11207,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                0, 0, 0.2, 0, 1.0);
                        } else if (!world.method_8320(pos.method_10095()).method_26215()) {
                            world.method_8501(pos, class_2246.field_10099.method_9564().method_11657(class_2555.field_11731, class_2350.field_11035));
                        } else if (!world.method_8320(pos.method_10072()).method_26215()) {
                            // This branch uses the default state of field_10099, while the other
                            // three set class_2555.field_11731 explicitly.
                            world.method_8501(pos, class_2246.field_10099.method_9564());
                        } else if (!world.method_8320(pos.method_10078()).method_26215()) {
                            world.method_8501(pos, class_2246.field_10099.method_9564().method_11657(class_2555.field_11731, class_2350.field_11039));
                        } else if (!world.method_8320(pos.method_10067()).method_26215()) {
                            world.method_8501(pos, class_2246.field_10099.method_9564().method_11657(class_2555.field_11731, class_2350.field_11034));
                        }
                    }
                }
            }
        }
        
    }
    
    @Nullable
    public class_1297 method_24921() {
        // This exposes the superclass's method_6970 result unchanged; it may be null.
        return super.method_6970();
    }
}
