/*
 * Defines a class_1541 subclass that acts once method_6969() has dropped to zero or below and the
 * world's field_9236 flag is false: it runs a one-off burst and then calls method_31472(). The
 * burst plays a sound at the block position and touches every class_1309 in a box reaching 20
 * blocks from that position on each axis. It then starts a chain in scheduleDanceEffects that
 * repeats once a second for 15 steps. Each step is re-entered from a timer thread through
 * world.method_8503().execute, so the world work goes back through the executor that call returns
 * rather than running on the timer thread.
 */
package com.renbevo.tnt;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class DanceTNTEntity extends class_1541 {

    public DanceTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Checked after super.method_5773() so it sees the value that the superclass tick left.
        // Both explodeDance() and method_31472() are skipped while field_9236 is true.
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeDance();
            this.method_31472();
        }
    }

    private void explodeDance() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放舞曲音效
        world.method_8396(null, pos, class_3417.field_14744, class_3419.field_15247, 4.0F, 1.0F);

        // 创建舞蹈效果
        class_238 box = new class_238(
                pos.method_10263() - 20, pos.method_10264() - 20, pos.method_10260() - 20,
                pos.method_10263() + 20, pos.method_10264() + 20, pos.method_10260() + 20
        );

        // The predicate accepts every match, so the only filters are the class_1309 type and the
        // box.
        List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);
        for (class_1309 entity : entities) {
            // Only class_1308 instances get method_5980 and method_29505 called with null; other
            // class_1309 matches just receive the three effects below.
            if (entity instanceof class_1308 mob) {
                mob.method_5980(null);
                mob.method_29505(null);
            }

            // 给予跳舞效果（缓慢、跳跃提升和发光）
            entity.method_6092(new class_1293(class_1294.field_5909, 300, 1, false, false, false));
            // All three effects last 300 and use amplifiers 1, 2 and 0, with every boolean flag
            // false.
            entity.method_6092(new class_1293(class_1294.field_5913, 300, 2, false, false, false));
            entity.method_6092(new class_1293(class_1294.field_5912, 300, 0, false, false, false));

            // 添加音符粒子效果
            world.method_8406(class_2398.field_11224, entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.5, entity.method_23321(), world.field_9229.method_43058(), 0.0, 0.0);
        }

        // 设置舞蹈粒子效果
        this.scheduleDanceEffects(world, pos, 0);
    }

    private void scheduleDanceEffects(class_1937 world, class_2338 pos, int second) {
        // Steps 0 to 14 each draw a ring; step 15 only plays the closing sound and ends the chain,
        // so the 16 calls span about 15 seconds.
        if (second >= 15) {
            // 15秒后播放结束音效
            world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15254, 2.0F, 1.5F);
            return;
        }

        // 生成音符粒子环
        for (int i = 0; i < 20; i++) {
            // Twenty points are spaced 2π/20 apart. The radius grows half a block per step, from
            // 5.0 at step 0 to 12.0 at step 14. The height swings with sin(second * 0.5) * 2, so
            // step 3 sits about 3 blocks above pos.
            double angle = (double) i / 20.0 * Math.PI * 2;
            double radius = 5.0 + second * 0.5;
            world.method_8406(class_2398.field_11224,
                    pos.method_10263() + Math.cos(angle) * radius,
                    pos.method_10264() + 1 + Math.sin(second * 0.5) * 2.0,
                    pos.method_10260() + Math.sin(angle) * radius,
                    world.field_9229.method_43058(), 0.0, 0.0);
        }

        // 播放循环舞曲音效
        if (second % 3 == 0) {
            // Reached on steps 0, 3, 6, 9 and 12, with the pitch rising 0.1 per step: 1.0, 1.3,
            // 1.6, 1.9 and 2.2.
            world.method_8396(null, pos, class_3417.field_15114.comp_349(), class_3419.field_15247, 2.0F, 1.0F + second * 0.1F);
        }

        // 定时任务
        int nextSecond = second + 1;
        // Each step creates its own daemon Timer, which hands the next call back to the server
        // thread, outside method_5773.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside run lets this single-use Timer's daemon thread end after its
                // one task.
                timer.cancel();
                world.method_8503().execute(() -> scheduleDanceEffects(world, pos, nextSecond));
            }
        }, 1000);
    }

    /**
     * Returns the same value as the superclass's method_6970(), which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
