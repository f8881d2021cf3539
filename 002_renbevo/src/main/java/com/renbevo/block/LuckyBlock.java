/*
 * Rolls one of thirteen outcomes on the server after super.method_9576 has run. A number from 0 to
 * 99, drawn from a shared Random, selects a band: six bands act on the player directly (kill,
 * prison, confiscation, lightning, status effects, explosion), and seven drop item stacks at the
 * block through dropItem. Each outcome plays a sound and sends the player a chat message. The
 * prison outcome also schedules its own removal on a background thread, which hands the block
 * edits back to the server through method_8503().execute.
 */
package com.renbevo.block;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * 幸运方块
 * 随机触发一种效果（8%杀死/8%黑曜石监狱/8%没收物品/8%雷击/10%中毒/8%爆炸/12%黄金降临/10%钻石/8%食物大礼包/8%附魔书/6%下界之星/4%龙蛋/2%传奇大奖）
 */
public class LuckyBlock extends class_2248 {

    /**
     * One Random shared by all instances supplies both the outcome roll and every random drop
     * count.
     */
    private static final Random RANDOM = new Random();

    public LuckyBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        // Runs only when the world is not client-side and is a class_3218, because the helpers
        // need that type for particles and drops.
        if (!world.field_9236 && world instanceof class_3218 sw) {
            triggerLuck(sw, pos, player);
        }
    }

    private void triggerLuck(class_3218 world, class_2338 pos, class_1657 player) {
        // 粒子特效
        world.method_14199(class_2398.field_11220,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                50, 0.5, 0.5, 0.5, 0.5);
        world.method_14199(class_2398.field_11248,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                30, 0.3, 0.3, 0.3, 0.4);

        // nextInt(100) yields 0 to 99, and each else-if tests only an upper bound, so a band's
        // width is its chance; for example, a roll of 45 fails < 42, passes < 50 and triggers the
        // explosion.
        int roll = RANDOM.nextInt(100);

        if (roll < 8) {
            // 8% 直接杀死玩家
            triggerKill(world, pos, player);
        } else if (roll < 16) {
            // 8% 黑曜石监狱（倒计时释放）
            triggerObsidianPrison(world, pos, player);
        } else if (roll < 24) {
            // 8% 没收物品
            triggerConfiscate(world, pos, player);
        } else if (roll < 32) {
            // 8% 雷击
            triggerLightning(world, pos, player);
        } else if (roll < 42) {
            // 10% 中毒（多种负面效果）
            triggerPoison(world, pos, player);
        } else if (roll < 50) {
            // 8% 爆炸
            triggerExplosion(world, pos, player);
        } else if (roll < 62) {
            // 12% 黄金降临
            dropItem(world, pos, new class_1799(class_1802.field_8695, RANDOM.nextInt(5) + 3));
            // nextInt(30) + 10 passes 10 to 39 to method_7255, alongside a drop of 3 to 7
            // field_8695.
            player.method_7255(RANDOM.nextInt(30) + 10);
            world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 1.0f, 1.2f);
            player.method_7353(class_2561.method_43470("§e§l✨ 幸运方块: 黄金降临！"), false);
        } else if (roll < 72) {
            // 10% 钻石
            int count = RANDOM.nextInt(3) + 1;
            // The count of 1 to 3 is drawn once and reused in the message, so the text always
            // matches the drop.
            dropItem(world, pos, new class_1799(class_1802.field_8477, count));
            world.method_8396(null, pos, class_3417.field_15103, class_3419.field_15245, 1.0f, 1.0f);
            player.method_7353(class_2561.method_43470("§b§l💸 幸运方块: 钓石！x" + count), false);
        } else if (roll < 80) {
            // 8% 食物大礼包（食物+状态效果）
            dropItem(world, pos, new class_1799(class_1802.field_8463, RANDOM.nextInt(3) + 1));
            // The second stack holds 4 to 11 items, and the first 1 to 3.
            dropItem(world, pos, new class_1799(class_1802.field_8229, RANDOM.nextInt(8) + 4));
            // Effect field_5924 with duration 200 and amplifier 1.
            player.method_6092(new class_1293(class_1294.field_5924, 200, 1));
            world.method_8396(null, pos, class_3417.field_20614, class_3419.field_15245, 1.0f, 1.0f);
            player.method_7353(class_2561.method_43470("§a§l🍎 幸运方块: 食物大礼包！"), false);
        } else if (roll < 88) {
            // 8% 附魔书（附魔书+经验瓶）
            dropItem(world, pos, new class_1799(class_1802.field_8598));
            // Three to seven field_8287 drop beside a single field_8598 built with its default
            // count.
            dropItem(world, pos, new class_1799(class_1802.field_8287, RANDOM.nextInt(5) + 3));
            world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1.0f, 1.0f);
            player.method_7353(class_2561.method_43470("§d§l📚 幸运方块: 附魔书！"), false);
        } else if (roll < 94) {
            // 6% 下界之星（稀有奖励）
            dropItem(world, pos, new class_1799(class_1802.field_8137, 1));
            // Two to four field_8477 accompany the single field_8137.
            dropItem(world, pos, new class_1799(class_1802.field_8477, RANDOM.nextInt(3) + 2));
            world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15245, 1.0f, 1.0f);
            player.method_7353(class_2561.method_43470("§f§l⭐ 幸运方块: 下界之星！超级幸运！"), false);
        } else if (roll < 98) {
            // 4% 龙蛋
            dropItem(world, pos, new class_1799(class_1802.field_8840, 1));
            // Three to seven field_8477 drop with the single egg stack.
            dropItem(world, pos, new class_1799(class_1802.field_8477, RANDOM.nextInt(5) + 3));
            world.method_14199(class_2398.field_11216,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 30, 0.5, 0.5, 0.5, 0.2);
            world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15245, 1.0f, 0.8f);
            player.method_7353(class_2561.method_43470("§5§l🥚 幸运方块: 龙蛋！传说级幸运！！"), false);
        } else {
            // 2% 传奇大奖（史诗级奖励）
            dropItem(world, pos, new class_1799(class_1802.field_22020, RANDOM.nextInt(3) + 2));
            // The jackpot drops four stacks: 2 to 4 field_22020, 5 to 12 field_8477, 1 to 2
            // field_8137 and a fixed 10 field_8287.
            dropItem(world, pos, new class_1799(class_1802.field_8477, RANDOM.nextInt(8) + 5));
            dropItem(world, pos, new class_1799(class_1802.field_8137, RANDOM.nextInt(2) + 1));
            dropItem(world, pos, new class_1799(class_1802.field_8287, 10));
            // 粒子爆发
            world.method_14199(class_2398.field_11216,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 50, 0.8, 0.8, 0.8, 0.3);
            // Volume 2.0 at pitch 0.5 makes this louder and lower than the other reward sounds.
            world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15245, 2.0f, 0.5f);
            player.method_7353(class_2561.method_43470("§c§l🌟 §e§l幸运方块: §c§l传奇大奖！§e§l恭喜！！！"), false);
        }
    }

    private static void triggerKill(class_3218 world, class_2338 pos, class_1657 player) {
        // Particles appear at the player's position while the sound plays at the block; the
        // message is sent after method_5768 has been called.
        world.method_14199(class_2398.field_23114,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                30, 0.5, 0.5, 0.5, 0.2);
        world.method_8396(null, pos, class_3417.field_15136, class_3419.field_15245, 1.5f, 1.2f);
        player.method_5768();
        player.method_7353(class_2561.method_43470("§c§l☠ 幸运方块: 厨运！你被直接击杀了！"), false);
    }

    private static void triggerObsidianPrison(class_3218 world, class_2338 pos, class_1657 player) {
        // The centre is one block below the player's block position, so the floor layer at dy 0
        // lies under the player's feet.
        class_2338 center = player.method_24515().method_10074();
        // 创建黑曜石监狱
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = 0; dy <= 4; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // A cell counts as wall when it lies on any face of the 5x5x5 cube, giving a
                    // hollow shell of 125 - 27 = 98 blocks; the 3x3x3 inside is left as it is.
                    boolean isWall = dx == -2 || dx == 2 || dz == -2 || dz == 2 || dy == 0 || dy == 4;
                    if (isWall) {
                        class_2338 wallPos = center.method_10069(dx, dy, dz);
                        world.method_8652(wallPos, class_2246.field_10540.method_9564(), 3);
                    }
                }
            }
        }
        world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 2.0f, 0.5f);
        world.method_14199(class_2398.field_11251,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                20, 0.5, 0.5, 0.5, 0.05);
        player.method_7353(class_2561.method_43470("§8§l⬛ 幸运方块: 黑曜石监狱！30秒后自动释放!"), false);
        
        // 30秒后释放
        Thread releaseThread = new Thread(() -> {
            try {
                Thread.sleep(30000);
                world.method_8503().execute(() -> {
                    // 释放：移除黑曜石
                    for (int dx = -2; dx <= 2; dx++) {
                        for (int dy = 0; dy <= 4; dy++) {
                            for (int dz = -2; dz <= 2; dz++) {
                                boolean isWall = dx == -2 || dx == 2 || dz == -2 || dz == 2 || dy == 0 || dy == 4;
                                if (isWall) {
                                    class_2338 wallPos = center.method_10069(dx, dy, dz);
                                    // Only cells that still hold field_10540 are reset to
                                    // field_10124, so anything placed there in the meantime is
                                    // kept.
                                    if (world.method_8320(wallPos).method_26204() == class_2246.field_10540) {
                                        world.method_8652(wallPos, class_2246.field_10124.method_9564(), 3);
                                    }
                                }
                            }
                        }
                    }
                    // The release message is sent only if method_5805 is true when the removal
                    // runs.
                    if (player.method_5805()) {
                        player.method_7353(class_2561.method_43470("§a§l✓ 你已从黑曜石监狱中被释放！"), false);
                    }
                });
            } catch (InterruptedException e) {
                // ignore
            }
        });
        // As a daemon, the pending sleep does not keep the JVM alive; if the process ends within
        // the 30 seconds, the removal never runs and the shell stays.
        releaseThread.setDaemon(true);
        releaseThread.start();
    }

    private static void triggerConfiscate(class_3218 world, class_2338 pos, class_1657 player) {
        world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 2.0f, 0.3f);
        // 没收所有物品（丢在玩家脚下）
        int count = 0;
        // Walks every slot index below method_5439, drops a copy of each non-empty stack at the
        // player's block position rather than at pos, then empties that slot.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                dropItem(world, player.method_24515(), stack.method_7972());
                player.method_31548().method_5447(i, class_1799.field_8037);
                count++;
            }
        }
        world.method_14199(class_2398.field_11251,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                20, 0.3, 0.5, 0.3, 0.1);
        // count tallies slots, not items: three full stacks report 3.
        if (count > 0) {
            player.method_7353(class_2561.method_43470("§c§l💸 幸运方块: 没收！" + count + "格物品被丢在地上！快去捡！"), false);
        } else {
            player.method_7353(class_2561.method_43470("§7幸运方块: 没收...(你没有物品可以没收)"), false);
        }
    }

    private static void triggerLightning(class_3218 world, class_2338 pos, class_1657 player) {
        world.method_8396(null, pos, class_3417.field_14865, class_3419.field_15245, 2.0f, 1.0f);
        // method_5883 may return null; then only the sound and the message happen.
        class_1538 lightning = class_1299.field_6112.method_5883(world);
        if (lightning != null) {
            // The entity is placed at the player's coordinates, not at the block.
            lightning.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
            world.method_8649(lightning);
        }
        player.method_7353(class_2561.method_43470("§e§l⚡ 幸运方块: 雷神降临！"), false);
    }

    private static void triggerPoison(class_3218 world, class_2338 pos, class_1657 player) {
        // 四种负面状态效果
        player.method_6092(new class_1293(class_1294.field_5899, 300, 2, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5911, 400, 2, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5920, 200, 1, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5909, 300, 3, false, true, true));
        world.method_8396(null, pos, class_3417.field_14736, class_3419.field_15245, 1.0f, 0.8f);
        world.method_14199(class_2398.field_11231,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                15, 0.4, 0.5, 0.4, 0.1);
        player.method_7353(class_2561.method_43470("§2§l☠ 幸运方块: 剧毒！中毒+虚弱+调零+缓慢！"), false);
    }

    private static void triggerExplosion(class_3218 world, class_2338 pos, class_1657 player) {
        // 在玩家所在位置爆炸
        world.method_8437(player, player.method_23317(), player.method_23318(), player.method_23321(), 3.0f, class_1937.class_7867.field_40891);
        player.method_7353(class_2561.method_43470("§6§l💥 幸运方块: 爆炸！"), false);
    }

    private static void dropItem(class_3218 world, class_2338 pos, class_1799 stack) {
        // Every stack, including the confiscated copies, goes through class_2248.method_9577 at
        // the position given.
        class_2248.method_9577(world, pos, stack);
    }
}
