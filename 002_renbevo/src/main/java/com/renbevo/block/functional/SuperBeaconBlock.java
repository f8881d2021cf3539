/*
 * Gives players near the block a set of status effects on a self-renewing 80-tick schedule, with
 * the set chosen by a mode kept outside the block state. Placement starts the schedule. Each
 * method_9588 run reads the mode from SuperBeaconManager, applies effects to players in a box,
 * schedules the next run and draws a particle column. Right-click advances the mode through the
 * four-entry MODES array and stores it back, so clicks and ticks share that static map.
 */
package com.renbevo.block.functional;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
 * 超级信标
 *
 * 特点：
 * - 效果范围 60 格
 * - 无需金字塔，单方块即可生效
 *
 * 使用方法：
 * - 右键切换模式（战斗/挖掘/治疗/全能）
 */
public class SuperBeaconBlock extends class_2248 {

    /** 信标效果模式 */
    private static final String[] MODES = {"战斗", "挖掘", "治疗", "全能"};
    private static final int RADIUS = 60;   // 效果范围

    public SuperBeaconBlock(class_4970.class_2251 settings) {
        // The caller's settings are changed here: method_36557 gets 3.0, method_36558 gets
        // 6000000.0, and method_9631 returns 15 for every state.
        super(settings.method_36557(3.0f)
                .method_36558(6000000.0f)
                .method_9631(state -> 15));     // 满亮度
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // This first schedule starts the chain; method_9588 then reschedules itself on every run.
        if (!world.field_9236 && world instanceof class_3218 sw) {
            sw.method_39279(pos, this, 80); // 每 4 秒激活
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int mode = SuperBeaconManager.getMode(pos);
        applyEffects(world, pos, mode);
        // The delay is 80 while d is 100, so each effect outlasts the gap by 20 and is renewed
        // before it runs out.
        world.method_39279(pos, this, 80);

        // 信标光束粒子
        for (int y = 1; y <= 15; y++) {
            world.method_14199(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + y, pos.method_10260() + 0.5,
                    1, 0.1, 0.0, 0.1, 0.02);
        }
    }

    // ==================== 效果引擎 ====================

    private void applyEffects(class_3218 world, class_2338 pos, int mode) {
        // The unit cube at pos grown by 60 each way is 121 blocks across: for x 0 it covers x from
        // -60 to 61.
        class_238 box = new class_238(pos).method_1014(RADIUS);

        // Only class_1657 entities passing method_5805 are affected, in every mode.
        world.method_8390(class_1657.class, box, e -> e.method_5805()).forEach(p -> {
            int d = 100;   // 持续时间
            switch (mode) {
                case 0 -> { // 战斗
                    p.method_6092(new class_1293(
                            class_1294.field_5910, d, 2, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5904, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5907, d, 1, false, false));
                }
                case 1 -> { // 挖掘
                    p.method_6092(new class_1293(
                            class_1294.field_5917, d, 2, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5922, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5925, d, 0, false, false));
                }
                case 2 -> { // 治疗
                    p.method_6092(new class_1293(
                            class_1294.field_5924, d, 2, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5898, d, 2, false, false));
                }
                case 3 -> { // 全能
                    p.method_6092(new class_1293(
                            class_1294.field_5910, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5904, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5917, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5907, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5924, d, 1, false, false));
                    p.method_6092(new class_1293(
                            class_1294.field_5926, d, 1, false, false));
                }
                // A mode outside 0 to 3 applies nothing; on-use stores only results of the modulo,
                // so stored modes stay in range.
                default -> {}
            }
        });
    }

    // ==================== 交互 ====================

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        int mode = SuperBeaconManager.getMode(pos);
        // Going modulo MODES.length (4) wraps 3 back to 0. A position never clicked reads 0, so
        // its first click sets 1.
        mode = (mode + 1) % MODES.length;
        SuperBeaconManager.setMode(pos, mode);
        player.method_7353(class_2561.method_43470(
                "§e§l✦ 超级信标 — 模式: §6" + MODES[mode]), true);
        world.method_8396(null, pos, class_3417.field_14703,
                class_3419.field_15245, 1.0f, 1.0f);
        return class_1269.field_5812;
    }

    /** 简单的服务端模式存储 */
    public static class SuperBeaconManager {
        /**
         * Inside this nested class MODES names this map, hiding the outer String array. The map is
         * static and keyed by position alone, so blocks at equal coordinates in different worlds
         * share one mode, and nothing here removes entries.
         */
        private static final Map<class_2338, Integer> MODES = new HashMap<>();
        public static int getMode(class_2338 pos) { return MODES.getOrDefault(pos, 0); }
        public static void setMode(class_2338 pos, int mode) { MODES.put(pos, mode); }
    }
}
