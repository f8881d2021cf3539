/*
 * A light-emitting block that weakens monsters around it: on every random tick and on each
 * scheduled tick it gives each living class_1588 entity within 20 blocks three status effects
 * lasting 220 ticks. Placement schedules the first tick in method_9615 and each scheduled tick
 * queues the next 200 ticks later, so the effects are renewed 20 ticks before they run out. Using
 * the block only counts the same entities and reports them.
 */
package com.renbevo.block.functional;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 刷怪场增效器 - 削弱周围怪物的方块
 *
 * 效果：
 * - 周围怪物获得虚弱III
 * - 周围怪物获得缓慢IV
 * - 周围怪物获得挖掘疲劳III
 *
 * 实现方式：
 * 1. 随机刻与每10秒的计划刻时检测周围怪物
 * 2. 将效果直接应用到范围内存活的怪物身上
 */
public class MobFarmBoosterBlock extends class_2248 {
    private static int tickCounter = 0;

    /**
     * Replaces the strength values of the passed settings and sets light level 7 for every state
     * of this block.
     */
    public MobFarmBoosterBlock(class_4970.class_2251 settings) {
        super(settings.method_36557(2.5f)
                .method_36558(1200.0f)
                .method_9631((state) -> 7));  // 发光7级
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Random ticks run the same boost between scheduled runs; they add applications on top of
        // the schedule rather than replace it.
        applyBoost(world, pos);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Without the reschedule below, the block would boost once after placement and afterwards
        // only on random ticks.
        applyBoost(world, pos);
        // 下次触发：每10秒
        world.method_39279(pos, this, 200);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Starts the scheduled chain on the server only; the cast gives access to the scheduling
        // call.
        if (!world.field_9236 && world instanceof class_3218 sw) {
            sw.method_39279(pos, this, 200);
        }
    }

    /**
     * 应用刷怪增效效果
     */
    private void applyBoost(class_3218 world, class_2338 pos) {
        // 范围：方块向各方向扩展20格
        class_238 range = new class_238(pos).method_1014(20.0);

        // 搜索范围内所有活着的怪物
        List<class_1588> mobs = world.method_8390(class_1588.class, range, (e) -> e.method_5805());

        // 给每个怪物施加虚弱/缓慢/疲劳效果
        for (class_1588 mob : mobs) {
            // 虚弱III，持续220 ticks (11秒)
            mob.method_6092(new class_1293(class_1294.field_5911, 220, 2, false, false));

            // 缓慢IV，持续220 ticks
            mob.method_6092(new class_1293(class_1294.field_5909, 220, 3, false, false));

            // 挖掘疲劳III，持续220 ticks
            mob.method_6092(new class_1293(class_1294.field_5901, 220, 2, false, false));
        }

        // 在方块上方显示粒子效果
        world.method_14199(class_2398.field_29642,
                pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                4, 0.3, 0.3, 0.3, 0.05);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Uses the same 20-block box and liveness filter as applyBoost, so the count matches the
        // entities the boost reaches; the block's one-block cube grown by 20 on each side spans 41
        // blocks along each axis.
        List<class_1588> mobsInRange = world.method_8390(class_1588.class,
                new class_238(pos).method_1014(20.0), (e) -> e.method_5805());

        player.method_7353(class_2561.method_43470("§c§l⚡ 刷怪场增效器"), false);
        player.method_7353(class_2561.method_43470("§7范围内怪物: §c" + mobsInRange.size() + " 个"), false);
        player.method_7353(class_2561.method_43470("§7效果: §c虚弱III + 缓慢IV + 疲劳III"), false);

        world.method_8396(null, pos, class_3417.field_15045,
                class_3419.field_15245, 0.5f, 1.5f);

        return class_1269.field_5812;
    }
}
