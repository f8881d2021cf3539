/*
 * Defines an ore block that, besides dropping 5-12 experience through its parent, reacts to being
 * broken and shows ambient particles. On break, the server side emits particles and a sound at the
 * block, sends the breaker an action-bar message and, for server players, unlocks an achievement.
 * A random display tick sometimes spawns a particle inside the block.
 */
package com.renbevo.block.celestial;

import com.renbevo.achievement.HeroAchievementManager;

import net.minecraft.class_1657;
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
 * 仙阶矿石方块
 * 被玩家破坏时释放仙气粒子、播放音效、提示玩家并解锁成就。
 */
public class CelestialOreBlock extends class_2431 {

    public CelestialOreBlock(class_4970.class_2251 settings) {
        super(settings, class_6019.method_35017(5, 12)); // 每个矿石掉 5-12 个经验
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        // super runs first; everything after it is skipped when the world is not a server world.
        if (!(world instanceof class_3218 serverWorld)) return;

        // 仙气粒子爆发
        serverWorld.method_14199(class_2398.field_11207,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                15, 0.5, 0.5, 0.5, 0.05);

        // 破坏音效
        world.method_8396(null, pos, class_3417.field_26942, class_3419.field_15245, 1.0f, 1.5f);

        // The true flag shows the message above the hotbar rather than in chat.
        player.method_7353(class_2561.method_43470("§b✦ §d仙气涌动... §b获得了仙阶矿石!"), true);
        // Unlocking needs a server player, so any other player gets only the message.
        if (player instanceof class_3222 spe) {
            HeroAchievementManager.unlockAchievement(
                    spe, "lingxiao_mine_celestial");
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // One-in-three chance per call; the particle starts at a random point inside the block and
        // drifts up at 0.05.
        if (random.method_43048(3) == 0) {
            world.method_8406(class_2398.field_11207,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + random.method_43058(),
                    pos.method_10260() + random.method_43058(),
                    0.0, 0.05, 0.0);
        }
    }
}
