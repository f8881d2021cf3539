/*
 * Gives each player a fixed result for this block. A seed built from the player's id bits and the
 * block position decides, with one nextInt(2) draw, whether a use yields eight field_8477 items or
 * nothing. Sneaking shows the seed and the outcome without giving anything. No state is kept, so
 * the same player gets the same result at that position on every use.
 */
package com.renbevo.block;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class QuantumChestBlock extends class_2248 {

    public QuantumChestBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        // Deterministic per player + position seed
        long seed = player.method_5667().getMostSignificantBits() ^ (pos.method_10263() * 1234567L)
                ^ (pos.method_10264() * 7654321L) ^ (pos.method_10260() * 9999991L);
        // A new Random with the same seed always gives the same first draw, so the outcome changes
        // only if the player or the position does. At (0, 0, 0) the coordinate terms are zero, and
        // the seed equals the id's high bits alone.
        boolean hasTreasure = new Random(seed).nextInt(2) == 0;

        world.method_8396(null, pos, class_3417.field_14982, class_3419.field_15245, 1.0f, 1.0f);

        // This branch returns after the sound but before any gift, so sneaking can be repeated
        // freely to read the outcome.
        if (player.method_5715()) {
            // Shift-click: reveal the seed and the fixed outcome
            player.method_7353(class_2561.method_43470("§5⊛ 量子叠加箱: §f你的量子编号 = §e" + Long.toHexString(seed)), false);
            player.method_7353(class_2561.method_43470("§7对你而言，此箱" + (hasTreasure ? "§a永远有宝藏" : "§c永远是空的") + "§7。"), false);
            return class_1269.field_5812;
        }

        if (hasTreasure) {
            class_1799 gift = new class_1799(class_1802.field_8477, 8);
            // Insertion shrinks the stack, so only the remainder is dropped
            if (!player.method_31548().method_7394(gift)) {
                player.method_7328(gift, false);
            }
            player.method_7353(class_2561.method_43470("§5⊛ 量子叠加箱: §f坍缩！§a获得 8 个钻石！"), false);
        } else {
            player.method_7353(class_2561.method_43470("§5⊛ 量子叠加箱: §f坍缩……§7什么都没有。"), false);
        }

        // A treasure result plays one sound at pitch 1.2, and an empty result plays another at
        // 0.8.
        world.method_8396(null, pos, hasTreasure ? class_3417.field_14709 : class_3417.field_14823,
                class_3419.field_15248, 1.0f, hasTreasure ? 1.2f : 0.8f);

        return class_1269.field_5812;
    }
}
