/*
 * Keeps a boolean FRIENDLY in the block state, flips it on right-click, and reads it in
 * method_9514 to act on entities around the block. When FRIENDLY is true, which is the default,
 * every class_1588 in range has its targets cleared. When it is false, each class_1429 or
 * class_1646 in range gets a class_1293 effect. The mode lives only in the state, so each placed
 * block keeps its own.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 信息素方块
 *
 * 功能：放置后范围内生物行为改变
 * - 友好模式（默认）：清除范围内敌对生物的目标
 * - 敌意模式（右键切换）：范围内动物和村民获得速度效果
 *
 * 使用方法：右键切换模式
 */
public class PheromoneBlock extends class_2248 {

    /** 方块状态：true=友好模式，false=敌意模式 */
    public static final class_2746 FRIENDLY = class_2746.method_11825("friendly");

    private static final int RANGE = 16; // 作用范围

    public PheromoneBlock(class_4970.class_2251 settings) {
        super(settings);
        // FRIENDLY is registered in method_9515 and set true here, so a newly placed block starts
        // in the first mode.
        method_9590(method_9595().method_11664().method_11657(FRIENDLY, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FRIENDLY);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        // When field_9236 is true nothing changes; the toggle, the message and the sound happen
        // only where the flag is false.
        if (world.field_9236) return class_1269.field_5812;

        boolean newMode = !state.method_11654(FRIENDLY);
        // Writing the new state back is what makes the switch last, because method_9514 reads
        // FRIENDLY from the state it is handed.
        world.method_8501(pos, state.method_11657(FRIENDLY, newMode));

        if (newMode) {
            player.method_7353(class_2561.method_43470(
                    "§a🌿 信息素方块: §f友好模式 — 范围内敌对生物不攻击"
            ), false);
            world.method_8396(null, pos, class_3417.field_14653,
                    class_3419.field_15245, 1.0f, 1.2f);
        } else {
            player.method_7353(class_2561.method_43470(
                    "§c🔴 信息素方块: §f敌意模式 — 激怒范围内所有生物"
            ), false);
            world.method_8396(null, pos, class_3417.field_14792,
                    class_3419.field_15245, 0.5f, 2.0f);
        }

        return class_1269.field_5812;
    }

    // ==================== 随机刻施加效果 ====================

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // This is the block's unit cube grown by RANGE on every side. For pos (0, 64, 0) the box
        // runs from (-16, 48, -16) to (17, 81, 17), 33 blocks each way.
        class_238 box = new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1)
                .method_1014(RANGE);

        boolean friendly = state.method_11654(FRIENDLY);

        // Each call acts only on entities inside the box at that moment. The effect in the else
        // branch is built with 60 and 2, so it keeps going only while later calls reapply it.
        if (friendly) {
            // 友好模式：清除范围内敌对生物的仇恨
            world.method_8390(class_1588.class, box, e -> true)
                    .forEach(mob -> {
                        mob.method_5980(null);
                        mob.method_6015(null);
                    });
        } else {
            // 敌意模式：给范围内动物和村民施加速度效果
            world.method_8390(class_1309.class, box,
                            e -> e instanceof class_1429 || e instanceof class_1646)
                    .forEach(mob -> mob.method_6092(new class_1293(class_1294.field_5904, 60, 2)));
        }
    }

}
