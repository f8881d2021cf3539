/*
 * Registers a use-block callback that, on the server and for the main hand only, turns a click
 * with ChaosRegistry.CHAOS_IGNITER into a two-way teleport. ChaosDimension.isInChaosRealm picks
 * the direction. Inside, the click needs 10 blocks of one type within a 9x9x9 cube around the
 * clicked position and sends the player to the overworld. Outside, it needs 10 blocks of another
 * type and sends the player in. On success the handler plays effects, uses up one igniter unless
 * method_7337 is true, teleports and returns field_5812. Otherwise it reports the current count
 * and returns field_5811.
 */
package com.renbevo.event;

import com.renbevo.chaos.dimension.ChaosDimension;
import com.renbevo.chaos.dimension.ChaosRegistry;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 混沌裂界传送门交互处理器
 *
 * 逻辑：
 * 1. 不在混沌裂界时：使用混沌点火石点击方块，周围4格内需要10个下界合金方块
 *    成功后玩家传送至混沌裂界
 * 2. 在混沌裂界时：使用混沌点火石点击方块，周围4格内需要10个黑石
 *    成功后玩家传送回主世界
 */
public class ChaosPortalHandler {

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, blockHitResult) -> {
            // 仅服务端处理
            if (world.field_9236) return class_1269.field_5811;

            // 仅主手生效
            if (hand != class_1268.field_5808) return class_1269.field_5811;

            // The stack is read for the hand that fired the event, which the check above limits to
            // field_5808.
            class_1799 heldItem = player.method_5998(hand);

            // 必须手持混沌点火石
            try {
                // Only an exact item match continues; any other held item passes the click on.
                if (heldItem.method_7909() != ChaosRegistry.CHAOS_IGNITER) {
                    return class_1269.field_5811;
                }
            } catch (Exception e) {
                // Any exception raised during the check is handled like holding another item, and
                // the click passes.
                return class_1269.field_5811;
            }

            class_2338 clickedPos = blockHitResult.method_17777();
            // The cast is reached only after the early return on world.field_9236; the
            // ChaosDimension calls below take this type.
            class_3222 serverPlayer = (class_3222) player;

            // ====== 判断是否在混沌裂界 ======
            if (ChaosDimension.isInChaosRealm(serverPlayer)) {
                // 在裂界中：需要黑石框架，成功后回主世界
                int blackstoneCount = countBlocks(world, clickedPos, class_2246.field_23869);
                // The threshold equals countBlocks' cut-off, so a met frame returns exactly 10.
                if (blackstoneCount >= 10) {
                    // Effects play at the clicked block in the current world, before the player is
                    // moved.
                    spawnChaosPortalEffect(world, clickedPos);

                    // One igniter is used up per activation unless method_7337 returns true.
                    if (!player.method_7337()) {
                        heldItem.method_7934(1);
                    }

                    ChaosDimension.teleportToOverworld(serverPlayer);
                    return class_1269.field_5812;
                } else {
                    // The message shows the count found, e.g. 7/10 when only seven matching blocks
                    // lie in the cube.
                    player.method_7353(
                            class_2561.method_43470("§5【混沌传送门】§7需要10个黑石围成框架 + 混沌点火石激活（在混沌裂界内）\n§7当前检测到: §e" + blackstoneCount + "§7/§e10"),
                            false
                    );
                    // The failure path returns the same value as the early exits above.
                    return class_1269.field_5811;
                }
            } else {
                // 不在裂界中：需要下界合金方块框架，成功后进入裂界
                int netheriteCount = countBlocks(world, clickedPos, class_2246.field_22108);
                // Same rule as inside the realm, but with the other block type and the opposite
                // destination.
                if (netheriteCount >= 10) {
                    spawnChaosPortalEffect(world, clickedPos);

                    if (!player.method_7337()) {
                        heldItem.method_7934(1);
                    }

                    ChaosDimension.teleportPlayer(serverPlayer);
                    return class_1269.field_5812;
                } else {
                    player.method_7353(
                            class_2561.method_43470("§5【混沌裂界传送门】§7需要10个下界合金方块围成框架 + 混沌点火石激活\n§7当前检测到: §e" + netheriteCount + "§7/§e10"),
                            false
                    );
                    return class_1269.field_5811;
                }
            }
        });
    }

    /**
     * 激活效果：生成粒子爆发并播放音效
     */
    private static void spawnChaosPortalEffect(class_1937 world, class_2338 pos) {
        // Particles go only through the server world type; the sounds below play on the plain
        // world either way.
        if (world instanceof class_3218 serverWorld) {
            // Three bursts share the same centre at +0.5, +1, +0.5 and shrink from one to the
            // next: 250, 100 and 80 with spreads 2.0, 1.5, 1.0 and last arguments 0.8, 0.5, 0.3.
            serverWorld.method_14199(
                    class_2398.field_11214,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                    250,
                    2.0, 2.0, 2.0,
                    0.8
            );
            serverWorld.method_14199(
                    class_2398.field_23114,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                    100, 1.5, 1.5, 1.5, 0.5
            );
            serverWorld.method_14199(
                    class_2398.field_23190,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                    80, 1.0, 1.0, 1.0, 0.3
            );
        }
        // 音效
        world.method_8396(null, pos, class_3417.field_14669, class_3419.field_15245, 2.0f, 0.3f);
        // The second sound plays louder-lower first, then at volume 1.0 and pitch 0.5, both with a
        // null player argument.
        world.method_8396(null, pos, class_3417.field_14792, class_3419.field_15245, 1.0f, 0.5f);
    }

    /**
     * 统计周围4格范围内指定类型方块数量（达到10个即停止）
     */
    private static int countBlocks(class_1937 world, class_2338 center, class_2248 blockType) {
        // Offsets run from -4 to 4 on all three axes, 9x9x9 = 729 positions, and the clicked block
        // itself is counted.
        int count = 0;
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    if (world.method_8320(checkPos).method_26204() == blockType) {
                        count++;
                        // The tenth match stops the scan, so callers never see more than 10.
                        if (count >= 10) return count; // 提前返回
                    }
                }
            }
        }
        return count;
    }
}
