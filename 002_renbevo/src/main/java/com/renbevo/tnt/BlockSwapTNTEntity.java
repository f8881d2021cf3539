/*
 * Replaces the inherited detonation with a block transformation. On the server, once the fuse
 * would run out, explodeSwap rewrites blocks in a cube around the entity, and the entity is
 * discarded instead of finishing the tick. Each matching block is swapped by a fixed table; one
 * case picks a random block from six candidates. Every position in the cube also gets one particle
 * call. method_24921 forwards to the inherited method_6970.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 爆炸交换TNT实体
 * 交换世界形象
 */
public class BlockSwapTNTEntity extends class_1541 {
    
    public BlockSwapTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    public void method_5773() {
        // Runs only on the server on the tick where the fuse would reach 0, before the inherited tick
        // can fire the normal blast. method_31472 then removes the entity so the swap happens once.
        if (this.method_6969() <= 1 && !this.method_37908().field_9236) {
            explodeSwap();
            this.method_31472();
            return;
        }
        super.method_5773();
    }
    
    private void explodeSwap() {
        class_1937 world = this.method_37908();
        // The cube is centered on the entity's block position, not its exact coordinates.
        class_2338 center = this.method_24515();
        
        // 爆炸效果
        world.method_8396(null, center, class_3417.field_14879, class_3419.field_15245, 4.0F, 1.0F);
        
        // 交换周围8格内的方块
        int radius = 8;
        // -8 to 8 gives 17 positions per axis, so 17 * 17 * 17 = 4913 positions are read on each
        // detonation.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    class_2248 currentBlock = state.method_26204();
                    
                    // 简单的方块替换规则
                    if (currentBlock == class_2246.field_10340) {
                        world.method_8501(pos, class_2246.field_10033.method_9564());
                    } else if (currentBlock == class_2246.field_10219) {
                        // 随机生成花
                        class_2248[] flowers = {
                            class_2246.field_10449, class_2246.field_10182, class_2246.field_10086,
                            class_2246.field_10226, class_2246.field_10573, class_2246.field_10554
                        };
                        // method_43048(6) gives an index from 0 to 5, so each of the six
                        // candidates can be chosen.
                        class_2248 randomFlower = flowers[world.field_9229.method_43048(flowers.length)];
                        world.method_8501(pos, randomFlower.method_9564());
                    } else if (currentBlock == class_2246.field_10566) {
                        world.method_8501(pos, class_2246.field_10102.method_9564());
                    } else if (currentBlock == class_2246.field_10445) {
                        world.method_8501(pos, class_2246.field_9989.method_9564());
                    } else if (currentBlock == class_2246.field_10102) {
                        world.method_8501(pos, class_2246.field_9979.method_9564());
                    } else if (currentBlock == class_2246.field_10255) {
                        world.method_8501(pos, class_2246.field_10460.method_9564());
                    } else if (currentBlock == class_2246.field_10515) {
                        world.method_8501(pos, class_2246.field_10266.method_9564());
                    }
                    
                    // 粒子效果
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11214, 
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            0,
                            (world.field_9229.method_43058() - 0.5) * 0.5,
                            (world.field_9229.method_43058() - 0.5) * 0.5,
                            (world.field_9229.method_43058() - 0.5) * 0.5,
                            1.0);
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
