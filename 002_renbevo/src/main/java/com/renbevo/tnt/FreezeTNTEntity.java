/*
 * Defines a class_1541 subclass that acts once method_6969() is zero or less and field_9236 is
 * false. It swaps blocks in a cube around its position, then applies effects to every class_1309
 * in a box of the same reach. Blocks equal to field_10382 become field_10295 and blocks equal to
 * field_10164 become field_10540; all other blocks stay as they are. The work is done in a single
 * call with no timers.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FreezeTNTEntity extends class_1541 {

    public FreezeTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after super.method_5773(). explodeFreeze() and method_31472() both need the fuse
        // value at or below zero and field_9236 false.
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeFreeze();
            this.method_31472();
        }
    }

    private void explodeFreeze() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放冰冻音效
        world.method_8396(null, pos, class_3417.field_15081, class_3419.field_15245, 4.0F, 0.8F);

        // 冻结范围内的液体和方块
        for (int x = -8; x <= 8; x++) {
            // The cube spans -8 to 8 on each axis, which is 17 × 17 × 17 = 4913 positions. Each
            // position gets one particle whether or not its block changed.
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    class_2338 target = pos.method_10069(x, y, z);
                    // method_8320 is read again in the else branch, so a position is tested
                    // against field_10382 first and against field_10164 only if that fails.
                    if (world.method_8320(target).method_26204() == class_2246.field_10382) {
                        world.method_8501(target, class_2246.field_10295.method_9564());
                    } else if (world.method_8320(target).method_26204() == class_2246.field_10164) {
                        world.method_8501(target, class_2246.field_10540.method_9564());
                    }

                    // 添加冰冻粒子效果
                    ((class_3218) world).method_14199(class_2398.field_28013,
                            target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
                            1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }

        // 冻结范围内的实体
        class_238 box = new class_238(
                pos.method_10263() - 8, pos.method_10264() - 8, pos.method_10260() - 8,
                pos.method_10263() + 8, pos.method_10264() + 8, pos.method_10260() + 8
        );

        // The box reaches 8 blocks each way, matching the block loop, and the predicate passes
        // every class_1309.
        List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);
        // Each entity gets 200 both as the effect duration and as the method_32317 argument.
        for (class_1309 entity : entities) {
            // 冻结效果 - 使用缓慢和冰冻时间
            entity.method_6092(new class_1293(class_1294.field_5909, 200, 4)); // 缓慢V
            entity.method_32317(200); // 设置为冰冻状态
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
