/*
 * Defines a class_1541 subclass that, once method_6969() is 1 or less, calls method_31472()
 * whatever field_9236 holds. When field_9236 is false, it first applies two effects to every
 * class_1309 in a box reaching 15 blocks from its position. The check runs before
 * super.method_5773(), so the superclass tick is skipped on the tick the branch fires. Each
 * affected entity also gets 20 particles around its mid-height.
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
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class GrowTNTEntity extends class_1541 {

    public GrowTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // Tested against 1 before super.method_5773() runs. When the test passes, the method
        // returns early, so super is not called on that tick.
        if (this.method_6969() <= 1) {
            if (!this.method_37908().field_9236) {
                this.explodeGrow();
            }
            // Runs regardless of field_9236, unlike explodeGrow().
            this.method_31472();
            return;
        }
        super.method_5773();
    }

    private void explodeGrow() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放生长音效
        world.method_8396(null, pos, class_3417.field_14941, class_3419.field_15254, 4.0F, 0.5F);

        // 给予范围内生物增益效果
        class_238 box = new class_238(
                pos.method_10263() - 15, pos.method_10264() - 15, pos.method_10260() - 15,
                pos.method_10263() + 15, pos.method_10264() + 15, pos.method_10260() + 15
        );

        // The predicate passes every class_1309 inside the 15-block box.
        List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);
        // Both effects last 1200, with amplifiers 3 and 2 and a final flag of true. The particles
        // start at method_23318() plus half of method_17682().
        for (class_1309 entity : entities) {
            // 给予生物利好效果
            entity.method_6092(new class_1293(class_1294.field_5910, 1200, 3, false, false, true)); // 力量IV
            entity.method_6092(new class_1293(class_1294.field_5907, 1200, 2, false, false, true)); // 抗性提升III

            // 效果粒子
            for (int i = 0; i < 20; i++) {
                ((class_3218) world).method_14199(class_2398.field_11211,
                        entity.method_23317(),
                        entity.method_23318() + entity.method_17682() / 2,
                        entity.method_23321(),
                        0,
                        (world.field_9229.method_43058() - 0.5) * 0.5,
                        (world.field_9229.method_43058() - 0.5) * 0.5,
                        (world.field_9229.method_43058() - 0.5) * 0.5,
                        1.0);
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
