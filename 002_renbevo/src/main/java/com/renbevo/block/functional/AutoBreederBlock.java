/*
 * Runs a server tick every 600 ticks that puts pairs of live animals within 16 blocks into love
 * mode, and answers use with a count of those animals. Placing the block starts the schedule, and
 * each scheduled tick queues the next one, so the cycle repeats every 600 ticks while the block
 * remains.
 */
package com.renbevo.block.functional;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1429;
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

public class AutoBreederBlock extends class_2248 {
    public AutoBreederBlock(class_4970.class_2251 settings) {
        super(settings
            .method_36557(2.0f)
            .method_36558(600.0f)
            .method_9631(state -> 5));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            // 600 ticks is 30 seconds at 20 ticks per second, matching the text shown on use.
            world.method_39279(pos, this, 600);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The box grows 16 blocks in every direction from the block, giving a 33-block cube.
        class_238 box = new class_238(pos).method_1014(16);
        // Only entities that are still alive are collected.
        List<class_1429> animals = world.method_8390(class_1429.class, box, class_1429::method_5805);

        int bred = 0;
        // Pairs animals by list position: entries 0 and 1, then 2 and 3. An odd last animal is
        // left out. A pair of different classes, or one where either animal is already in love, is
        // skipped rather than re-paired.
        for (int i = 0; i + 1 < animals.size(); i += 2) {
            class_1429 first = animals.get(i);
            class_1429 second = animals.get(i + 1);
            if (first.getClass() == second.getClass()
                && !first.method_6479() && !second.method_6479()) {
                
                // Put both animals into love mode
                first.method_6480(null);
                second.method_6480(null);
                bred++;
            }
        }

        if (bred > 0) {
            // The particle count scales with the number of pairs; 2 pairs give 6 particles.
            world.method_14199(class_2398.field_11201,
                pos.method_10263() + 0.5, pos.method_10264() + 1.5, pos.method_10260() + 0.5,
                bred * 3, 1.0, 0.5, 1.0, 0.05);
            world.method_8396(null, pos, class_3417.field_14815, class_3419.field_15245, 0.5f, 1.2f);
        }

        // Reschedule
        world.method_39279(pos, this, 600);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        class_238 box = new class_238(pos).method_1014(16);
        // Uses the same box and alive filter as the tick, counting animals without any pairing.
        int count = world.method_8390(class_1429.class, box, class_1429::method_5805).size();
        player.method_7353(class_2561.method_43470("§a§l🐄 自动繁殖器"), false);
        player.method_7353(class_2561.method_43470("§7范围内动物: §a" + count + " 只"), false);
        player.method_7353(class_2561.method_43470("§7每30秒自动繁殖一次"), false);
        return class_1269.field_5812;
    }
}
