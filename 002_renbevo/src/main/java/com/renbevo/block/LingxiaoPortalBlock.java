/*
 * Reacts when a player uses this block while holding one of two accepted items. The server side
 * counts field_22423 blocks in the 7x7x7 cube around the block, and at 10 or more it plays
 * particles and sounds, then hands the player to LingxiaoDimension.teleportPlayer. With fewer, the
 * player gets a message showing the current count out of 10. Client-side calls return before any
 * check, so counting and teleporting run only where world.field_9236 is false.
 */
package com.renbevo.block;

import com.renbevo.world.dimension.LingxiaoDimension;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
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
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 凌霄界传送门方块
 * 手持指定物品右键，且周围哭泣的黑曜石足够时，将玩家传送到凌霄界
 */
public class LingxiaoPortalBlock extends class_2248 {

    public LingxiaoPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                               class_1657 player, class_1268 hand, class_3965 hit) {
        // The client instance returns the same handled result without looking at the item or the
        // surroundings, leaving every decision to the server.
        if (world.field_9236) return class_1269.field_5812;

        class_1799 held = player.method_5998(hand);

        // 检查手持物品是否为激活所需的物品
        if (held.method_7909() == class_1802.field_8705 || held.method_7909() == class_1802.field_8550) {
            // 检查周围是否有足够的哭泣的黑曜石构成框架
            int obsidianCount = countCryingObsidian(world, pos);
            // Only the total matters, not the layout: ten matching blocks scattered anywhere in
            // the cube pass just as well as a built frame.
            if (obsidianCount >= 10) {
                // 激活传送门
                activatePortal(world, pos, (class_3222) player);
                return class_1269.field_5812;
            } else {
                // With 7 found, the message reads 7/10; the branch still returns field_5812 like
                // the success path, so the use counts as handled either way.
                player.method_7353(class_2561.method_43470("§c还需要更多哭泣的黑曜石！周围已有: §e" + obsidianCount + "/10"), false);
                return class_1269.field_5812;
            }
        }

        // Any other held item falls through to field_5811, the only result that differs from the
        // handled one.
        return class_1269.field_5811;
    }

    /**
     * Offsets run from -3 to 3 on each axis, giving 343 positions minus the centre, so 342 are
     * checked and the result lies between 0 and 342.
     */
    private int countCryingObsidian(class_1937 world, class_2338 center) {
        int count = 0;
        // 检查中心周围的哭泣的黑曜石 (7x7x7 区域，不含中心)
        for (int x = -3; x <= 3; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    // The centre is this portal block itself, so skipping it keeps the block from
                    // testing its own position.
                    if (x == 0 && y == 0 && z == 0) continue;
                    class_2338 check = center.method_10069(x, y, z);
                    if (world.method_8320(check).method_26204() == class_2246.field_22423) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private void activatePortal(class_1937 world, class_2338 pos, class_3222 player) {
        // 粒子特效
        if (world instanceof class_3218 sw) {
            // The instanceof check both guards the cast and limits particles to class_3218; the
            // bursts of 200 and 50 are centred half a block in and one block above pos.
            sw.method_14199(class_2398.field_11214,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                    200, 1.0, 1.0, 1.0, 0.5);
            sw.method_14199(class_2398.field_23114,
                    pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                    50, 0.5, 0.5, 0.5, 0.2);
        }

        // 音效
        world.method_8396(null, pos, class_3417.field_14669,
                class_3419.field_15245, 1.0f, 1.0f);
        // This sound plays together with the first, at the same volume but at pitch 0.5 instead of
        // 1.0.
        world.method_8396(null, pos, class_3417.field_14879,
                class_3419.field_15245, 1.0f, 0.5f);

        // 传送玩家到凌霄界
        LingxiaoDimension.teleportPlayer(player);
    }
}
