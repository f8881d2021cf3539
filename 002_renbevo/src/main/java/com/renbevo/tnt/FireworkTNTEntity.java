/*
 * Defines a class_1541 subclass that acts when method_6969() is zero or less and field_9236 is
 * false: it plays a sound and starts a 100-step chain that launches one randomised class_1671 per
 * step. Each step builds a class_1799 of field_8639 and fills its method_7948() tag with a
 * "Fireworks" compound holding a Flight byte and one explosion entry. It then spawns the entity
 * near the block position and sets its motion. Steps are spaced 200 ms apart on one static daemon
 * Timer shared by every instance, and each run is handed back through world.method_8503().execute,
 * so a full chain takes about 20 seconds.
 */
package com.renbevo.tnt;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1671;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FireworkTNTEntity extends class_1541 {

    /**
     * Static and never cancelled, so the chains of all instances queue on one background thread.
     */
    private static final Timer FIREWORK_TIMER = new Timer("firework-tnt", true);

    public FireworkTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeFirework();
            this.method_31472();
        }
    }

    private void explodeFirework() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放烟花音效
        world.method_8396(null, pos, class_3417.field_14702, class_3419.field_15245, 4.0F, 1.0F);

        // 生成大量烟花
        this.scheduleFireworks(world, pos, 0);
    }

    private void scheduleFireworks(class_1937 world, class_2338 pos, int count) {
        // Counts 0 to 99 each launch one entity; the call with count 100 returns without
        // scheduling another.
        if (count >= 100) {
            return;
        }

        // 创建随机烟花
        class_1799 firework = new class_1799(class_1802.field_8639);
        class_2487 nbt = firework.method_7948();
        class_2487 fireworksNbt = new class_2487();
        // Stored as a byte equal to 1 plus method_43048(3).
        fireworksNbt.method_10567("Flight", (byte) (1 + world.field_9229.method_43048(3)));

        class_2499 explosions = new class_2499();
        class_2487 explosion = new class_2487();
        explosion.method_10567("Type", (byte) world.field_9229.method_43048(5));

        // 随机颜色
        int[] colors = new int[1 + world.field_9229.method_43048(3)];
        // The number of colours is 1 plus method_43048(3), and each entry is
        // method_43048(0xFFFFFF).
        for (int i = 0; i < colors.length; i++) {
            colors[i] = world.field_9229.method_43048(0xFFFFFF);
        }
        explosion.method_10539("Colors", colors);

        // 添加闪烁和轨迹效果
        if (world.field_9229.method_43056()) {
            explosion.method_10556("Flicker", true);
        }
        if (world.field_9229.method_43056()) {
            explosion.method_10556("Trail", true);
        }

        // Builds the nesting explosion, then the "Explosions" list, then the "Fireworks" compound,
        // then the item's tag, which the spawned entity receives through the class_1799.
        explosions.add(explosion);
        fireworksNbt.method_10566("Explosions", explosions);
        nbt.method_10566("Fireworks", fireworksNbt);

        // 创建烟花实体
        class_1671 fireworkEntity = new class_1671(world,
                pos.method_10263() + (world.field_9229.method_43058() - 0.5) * 10,
                pos.method_10264(),
                pos.method_10260() + (world.field_9229.method_43058() - 0.5) * 10,
                firework);

        // 设置随机运动
        fireworkEntity.method_18800(
                (world.field_9229.method_43058() - 0.5) * 0.4,
                0.5 + world.field_9229.method_43058() * 0.5,
                (world.field_9229.method_43058() - 0.5) * 0.4);

        // Spawn x and z are pos plus (r - 0.5) * 10, so r = 0.8 shifts by 3 blocks. The upward
        // speed is 0.5 plus r * 0.5, for example 0.75 for r = 0.5.
        world.method_8649(fireworkEntity);

        // 添加视觉效果
        if (world instanceof class_3218 serverWorld) {
            // Runs only when world is a class_3218; the count argument passed is 0.
            serverWorld.method_14199(class_2398.field_11248,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    0, 0.0, 1.0, 0.0, 1.0);
        }

        // 定时生成下一个烟花
        int nextCount = count + 1;
        // Nothing is cancelled here because the timer is shared; each step queues exactly one
        // follow-up.
        FIREWORK_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                world.method_8503().execute(() -> scheduleFireworks(world, pos, nextCount));
            }
        }, 200);
    }

    /**
     * Returns the same value as the superclass's method_6970(), which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
