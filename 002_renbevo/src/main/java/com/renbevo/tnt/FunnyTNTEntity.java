/*
 * Defines a class_1541 subclass that acts once method_6969() is zero or less and field_9236 is
 * false. It plays two sounds, hits every class_1588 in a box reaching 10 blocks from its position,
 * and starts a chain of five sounds a second apart. Each hostile takes 2.0F through method_5643,
 * using a source built by method_48923().method_48819(this, null); it may also get an extra sound
 * and always gets 15 particles. The sound chain runs on one static daemon Timer shared by all
 * instances, with each step sent back through world.method_8503().execute.
 */
package com.renbevo.tnt;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class FunnyTNTEntity extends class_1541 {

    /**
     * Shared across instances and never cancelled; each scheduled task re-enters
     * scheduleFunnySounds once.
     */
    private static final Timer FUNNY_SOUND_TIMER = new Timer(true);

    public FunnyTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after super.method_5773(); the effect and method_31472() both need the fuse value
        // at or below zero and field_9236 false.
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeFunny();
            this.method_31472();
        }
    }

    private void explodeFunny() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放搞笑音效
        world.method_8396(null, pos, class_3417.field_19152, class_3419.field_15254, 4.0F, 1.5F);
        world.method_8396(null, pos, class_3417.field_14871, class_3419.field_15254, 2.0F, 0.5F);

        // 额外效果 - 给附近敌对生物添加有趣的效果
        class_238 box = new class_238(
                pos.method_10263() - 10, pos.method_10264() - 10, pos.method_10260() - 10,
                pos.method_10263() + 10, pos.method_10264() + 10, pos.method_10260() + 10
        );

        // Only class_1588 matches are collected, and the predicate passes every one of them.
        List<class_1588> hostiles = world.method_8390(class_1588.class, box, e -> true);
        for (class_1588 entity : hostiles) {
            entity.method_5643(this.method_48923().method_48819(this, null), 2.0F);

            // 随机播放额外音效
            if (world.field_9229.method_43056()) {
                // Played only when method_43056() returns true, at the hostile's own block
                // position with pitch 2.0.
                world.method_8396(null, entity.method_24515(), class_3417.field_14741, class_3419.field_15254, 1.0F, 2.0F);
            }

            // 添加有趣的效果
            for (int i = 0; i < 15; i++) {
                ((class_3218) world).method_14199(class_2398.field_11220,
                        entity.method_23317(),
                        entity.method_23318() + entity.method_17682() / 2,
                        entity.method_23321(), 0,
                        (world.field_9229.method_43058() - 0.5) * 0.5,
                        world.field_9229.method_43058() * 0.5,
                        (world.field_9229.method_43058() - 0.5) * 0.5, 1.0);
            }
        }

        // 定时播放搞笑音效
        this.scheduleFunnySounds(world, pos, 0);
    }

    private void scheduleFunnySounds(class_1937 world, class_2338 pos, int count) {
        // Counts 0 to 4 each play one sound and the call with 5 stops, so five sounds span about
        // four seconds.
        if (count >= 5) {
            return;
        }

        // 随机播放搞笑音效
        class_3414[] funnySounds = {
                class_3417.field_14815,
                class_3417.field_15008,
                class_3417.field_14871,
                class_3417.field_29814
        };
        // Picks one of the four sounds by index. The pitch is 0.5 plus method_43057(), so a draw
        // of 0.3 gives 0.8.
        class_3414 sound = funnySounds[world.field_9229.method_43048(funnySounds.length)];
        world.method_8396(null, pos, sound, class_3419.field_15254, 1.0F, 0.5F + world.field_9229.method_43057());

        int nextCount = count + 1;
        FUNNY_SOUND_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                world.method_8503().execute(() -> scheduleFunnySounds(world, pos, nextCount));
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
