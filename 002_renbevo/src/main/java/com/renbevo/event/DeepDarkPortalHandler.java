/*
 * Registers a server-side use-block callback that sends a player to the dimension keyed
 * renbevo:deep_dark_realm. A click goes through three checks in order: the clicked block's state,
 * the held item, and isNearAncientCity. Only after all three does it use up one item unless
 * method_7337 is true. For a class_3222 player it then looks the dimension up on the server. If
 * the dimension is missing it reports this; otherwise it plays sound and particles at the frame
 * and calls teleportToDeepDark, which picks a landing height by scanning down a fixed column.
 */
package com.renbevo.event;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * 深暗之域传送门激活处理器
 *
 * 玩家在远古城附近的传送门框架方块上使用指定物品，
 * 即可激活传送门并传送到深暗之域维度。
 */
public class DeepDarkPortalHandler {

    // 深暗之域维度 Key
    private static final class_5321<class_1937> DEEP_DARK_WORLD = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("renbevo", "deep_dark_realm")
    );

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) return class_1269.field_5811;

            class_2338 pos = hitResult.method_17777();
            // The state is read from the world at the hit position rather than taken from the hit
            // result.
            class_2680 state = world.method_8320(pos);

            // 检查是否点击到传送门框架方块
            if (!state.method_27852(class_2246.field_38420)) {
                return class_1269.field_5811;
            }

            // 检查手持物品
            class_1799 heldItem = player.method_5998(hand);
            // Only the single item type checked here activates the frame; any other held stack
            // passes the click on.
            if (!heldItem.method_31574(class_1802.field_27063)) {
                return class_1269.field_5811;
            }

            // 检查是否在远古城附近
            if (!isNearAncientCity(world, pos)) {
                // Only a class_3222 player gets the hint; the click passes either way.
                if (player instanceof class_3222 sp) {
                    sp.method_7353(class_2561.method_43470("§7[深暗之域] §c此处并非远古城市的传送门框架..."), true);
                }
                return class_1269.field_5811;
            }

            // 消耗手持物品
            if (!player.method_7337()) {
                // Exactly one item is used up per activation, and none while method_7337 returns
                // true.
                heldItem.method_7934(1);
            }

            // 打开传送门并传送玩家
            if (player instanceof class_3222 serverPlayer) {
                // Looked up on the player's server by DEEP_DARK_WORLD; null means no world is
                // loaded under that key.
                class_3218 deepDark =
                        serverPlayer.method_5682().method_3847(DEEP_DARK_WORLD);

                if (deepDark == null) {
                    serverPlayer.method_7353(class_2561.method_43470("§c[深暗之域] 深暗世界未加载！"), false);
                    // Returns the same value as a full activation, not the pass value used by the
                    // checks above.
                    return class_1269.field_5812;
                }

                // 传送门激活音效
                world.method_8396(null, pos,
                        class_3417.field_28081,
                        class_3419.field_15245, 2.0f, 0.5f);

                // 传送门粒子效果
                if (world instanceof class_3218 sw) {
                    // Both particle bursts centre on the frame, the first 30 at 1.2 above it and
                    // the second 60 at 1.0 above it.
                    sw.method_14199(
                            class_2398.field_38002,
                            pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                            30, 0.5, 0.5, 0.5, 0.2);
                    sw.method_14199(
                            class_2398.field_11214,
                            pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                            60, 1, 1, 1, 0.3);
                }

                serverPlayer.method_7353(class_2561.method_43470(
                        "§8[§5深暗之域§8] §d远古传送门已激活——深渊等待着你..."), false);

                // 传送到深暗之域
                teleportToDeepDark(serverPlayer, deepDark);
            }

            // Also reached by a player that is not a class_3222, which then gets no teleport.
            return class_1269.field_5812;
        });

        RenbeVoMod.LOGGER.info("深暗之域传送门处理器已注册");
    }

    /**
     * 检查是否在远古城附近（通过地形特征判断）
     */
    private static boolean isNearAncientCity(class_1937 world, class_2338 portalPos) {
        // Any frame below Y 0 skips the scan, e.g. a frame at Y -20 passes at once.
        if (portalPos.method_10264() < 0) return true; // Y < 0 即视为远古城附近

        // 每隔3格扫描周围区域，找到至少2个标志方块即视为远古城附近
        int sculkCount = 0;
        // Steps of 3 give x and z 11 values each from -15 to 15 and y 6 values from -8 to 7, so at
        // most 11 * 6 * 11 = 726 block reads.
        for (int dx = -15; dx <= 15; dx += 3) {
            for (int dy = -8; dy <= 8; dy += 3) {
                for (int dz = -15; dz <= 15; dz += 3) {
                    class_2338 check = portalPos.method_10069(dx, dy, dz);
                    class_2680 cs = world.method_8320(check);
                    if (cs.method_27852(class_2246.field_37570) || cs.method_27852(class_2246.field_37571)
                            || cs.method_27852(class_2246.field_28108)) {
                        sculkCount++;
                        // The second match ends the scan; a single match is not enough.
                        if (sculkCount >= 2) return true;
                    }
                }
            }
        }
        // Reached when the whole sampled area yields fewer than two matches.
        return false;
    }

    /**
     * 将玩家传送到深暗之域安全位置
     */
    private static void teleportToDeepDark(class_3222 player,
                                            class_3218 deepDark) {
        // 默认落点
        double spawnX = 0.5;
        // Y 82 is kept if the scan below finds no landing spot.
        double spawnY = 82.0;
        double spawnZ = 0.5;

        // 向下找安全落点
        for (int y = 120; y > 5; y--) {
            // The int casts turn 0.5 into 0, so the column scanned is x 0, z 0 from Y 120 down to
            // 6.
            class_2338 checkPos =
                    new class_2338((int) spawnX, y, (int) spawnZ);
            var s = deepDark.method_8320(checkPos);
            // The first block, going down, whose state fails method_26215 while the one above
            // passes it is taken as ground.
            if (!s.method_26215() && deepDark.method_8320(checkPos.method_10084()).method_26215()) {
                // The player lands one above the ground block, e.g. ground at Y 64 gives spawnY
                // 65.
                spawnY = y + 1;
                break;
            }
        }

        // Moves the player into deepDark at (0.5, spawnY, 0.5), passing the player's own
        // method_36454 and method_36455 values.
        player.method_14251(deepDark, spawnX, spawnY, spawnZ,
                player.method_36454(), player.method_36455());

        // 进入通知
        player.method_7353(class_2561.method_43470(
                "§8[§5深暗之域§8] 你进入了深暗之域！\n" +
                "§8  ● §5深渊守望者§8 (HP 600) — §7失明+隐身突袭\n" +
                "§8  ● §3幽匿议长§8 (HP 1000) — §7幽匿扩张+回声冲击\n" +
                "§c§l  [警告] 深暗之域极度危险，做好充分准备！"), false);

        // The sound plays at the int-cast landing position in the target world, e.g. (0, 65, 0)
        // for spawnY 65.
        deepDark.method_43128(null, (int) spawnX, (int) spawnY, (int) spawnZ,
                class_3417.field_38067,
                class_3419.field_15256, 3.0f, 0.5f);
    }
}
