/*
 * Ore block whose break handling, in a server world, spawns particles, plays a sound, sends an
 * action-bar message, drops chaos cores and tries to unlock an achievement for the player. On
 * display ticks it sometimes adds a single rising particle inside the block.
 */
package com.renbevo.chaos.dimension;

import com.renbevo.achievement.HeroAchievementManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2431;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6019;

/**
 * 混沌矿石方块（被破坏时掉落混沌核心）
 */
public class ChaosOreBlock extends class_2431 {

    public ChaosOreBlock(class_4970.class_2251 settings) {
        // Passes an experience range of 8 to 20 to the parent ore class.
        super(settings, class_6019.method_35017(8, 20));
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Parent handling runs first on both sides; the extra effects below happen only in a
        // server world.
        super.method_9576(world, pos, state, player);

        // 仅在服务端生成效果与掉落
        if (world instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11214, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 20, 0.5, 0.5, 0.5, 0.3);
            sw.method_14199(class_2398.field_23114, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 8, 0.3, 0.3, 0.3, 0.1);

            // 播放混沌之力涌动音效
            world.method_8396(null, pos, class_3417.field_26942, class_3419.field_15245, 1.0f, 0.5f);

            // 发送提示消息
            player.method_7353(class_2561.method_43470("§5✦ §d混沌之力涌动... §5获得了混沌核心!"), true);

            // 掉落 1~2 个混沌核心
            int dropCount = (player.method_7337() || !player.method_7305(state)) ? 0 : 1 + sw.field_9229.method_43048(2);
            for (int i = 0; i < dropCount; i++) {
                // Each core is dropped as its own one-item stack at the block position.
                method_9577(world, pos, new class_1799(ChaosRegistry.CHAOS_CORE));
            }

            // 解锁成就
            if (player instanceof class_3222 spe) {
                // Failures from the achievement unlock are swallowed, so they cannot interrupt the
                // break handling.
                try {
                    HeroAchievementManager.unlockAchievement(spe, "chaos_mine_ore");
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // 持续粒子效果
        if (random.method_43048(4) == 0) {
            world.method_8406(class_2398.field_11214, 
                pos.method_10263() + random.method_43058(), 
                pos.method_10264() + random.method_43058(), 
                pos.method_10260() + random.method_43058(),
                0.0, 0.02, 0.0);
        }
    }
}
