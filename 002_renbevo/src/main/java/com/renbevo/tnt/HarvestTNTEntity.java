/*
 * Defines a class_1541 subclass that, once method_6969() is 1 or less, calls method_31472() and
 * returns before super.method_5773(). When field_9236 is false, it first scans a flat box around
 * its position for four block types whose state passes a per-type test. For each match, it spawns
 * the drops from class_2248.method_9562 as class_1542 entities at the block centre. It then resets
 * class_2302 blocks with method_9828(0) and removes other matches with method_22352, and finally
 * adds a particle. Everything happens in one call.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3830;

import org.jetbrains.annotations.Nullable;

public class HarvestTNTEntity extends class_1541 {

    public HarvestTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // Tested against 1 before super.method_5773(), and the method returns early when it
        // passes, so the superclass tick does not run on that tick.
        if (this.method_6969() <= 1) {
            if (!this.method_37908().field_9236) {
                this.explodeHarvest();
            }
            // Runs regardless of field_9236, unlike explodeHarvest().
            this.method_31472();
            return;
        }
        super.method_5773();
    }

    private void explodeHarvest() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放收获音效
        world.method_8396(null, pos, class_3417.field_15152, class_3419.field_15245, 4.0F, 1.2F);

        // 收获范围内的作物
        for (int x = -8; x <= 8; x++) {
            // Spans 17 × 7 × 17 = 2023 positions: ±8 blocks horizontally and ±3 blocks vertically.
            for (int y = -3; y <= 3; y++) {
                for (int z = -8; z <= 8; z++) {
                    class_2338 target = pos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(target);
                    class_2248 block = state.method_26204();

                    boolean shouldHarvest = false;
                    // Only one branch applies per block. class_2302 uses its own method_9825 test,
                    // while the other three compare a state property to a fixed minimum: 2 for
                    // class_2282 and 3 for class_2421 and class_3830. Blocks of any other type
                    // leave shouldHarvest false.
                    if (block instanceof class_2302 crop) {
                        shouldHarvest = crop.method_9825(state);
                    } else if (block instanceof class_2282) {
                        shouldHarvest = state.method_11654(class_2282.field_10779) >= 2;
                    } else if (block instanceof class_2421) {
                        shouldHarvest = state.method_11654(class_2421.field_11306) >= 3;
                    } else if (block instanceof class_3830) {
                        shouldHarvest = state.method_11654(class_3830.field_17000) >= 3;
                    }

                    if (shouldHarvest) {
                        // 获取掉落物
                        List<class_1799> drops = class_2248.method_9562(state, (class_3218) world, target, null);

                        // 掉落物品
                        for (class_1799 drop : drops) {
                            // Each stack becomes its own class_1542 at the block centre.
                            class_1542 itemEntity = new class_1542(world,
                                    target.method_10263() + 0.5,
                                    target.method_10264() + 0.5,
                                    target.method_10260() + 0.5,
                                    drop);
                            world.method_8649(itemEntity);
                        }

                        // 重置作物状态（如果是作物方块），其余直接破坏
                        if (block instanceof class_2302) {
                            // 使用作物自身的生长阶段属性，兼容拥有独立阶段属性的作物
                            world.method_8501(target,
                                    ((class_2302) block).method_9828(0));
                        } else {
                            // Matches that are not class_2302 are removed with method_22352 and
                            // flag false rather than reset, so those blocks are gone after
                            // harvesting.
                            world.method_22352(target, false);
                        }

                        // 添加视觉效果
                        ((class_3218) world).method_14199(class_2398.field_11211,
                                target.method_10263() + 0.5,
                                target.method_10264() + 0.5,
                                target.method_10260() + 0.5,
                                0, 0.0, 0.1, 0.0, 1.0);
                    }
                }
            }
        }
    }

    /**
     * Returns the same value as the superclass's method_6970(), which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
