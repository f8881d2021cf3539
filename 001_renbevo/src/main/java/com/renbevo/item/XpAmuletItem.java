/*
 * Stores player experience inside the item's own NBT under the "StoredXP" key and hands it back on
 * request. A right-click on the server either moves up to 1000 points from the player into the
 * item or, while sneaking, moves up to 1000 back, then shows the result on the action bar and
 * plays a sound. currentXp turns the player's level and progress into a point total so the deposit
 * never takes more than the player has. The glint and the tooltip both read the same key and treat
 * a missing compound as zero.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 经验护符
 * 右键存入玩家经验, Shift+右键提取
 * 存储上限: 1,000,000 经验 (NBT存储, 永不溢出)
 * 单次存入/提取最大: 1000 经验
 */
public class XpAmuletItem extends class_1792 {

    /**
     * Cap on the stored total, enforced by clamping each deposit in the use handler; the tooltip
     * shows it as the denominator.
     */
    private static final int MAX_XP = 1_000_000;

    public XpAmuletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Converts level plus progress bar into total points using three quadratic bands: level 16
     * gives 256 + 96 = 352, level 17 gives 722.5 - 688.5 + 360 = 394, level 32 gives 4608 - 5200 +
     * 2220 = 1628. The partial level adds the floored fraction of the next level's cost, and the
     * result is clamped to 0..Integer.MAX_VALUE before the cast.
     */
    private static int currentXp(class_1657 player) {
        double level = player.field_7520;
        double points;
        if (level <= 16) {
            points = level * level + 6 * level;
        } else if (level <= 31) {
            points = 2.5 * level * level - 40.5 * level + 360;
        } else {
            points = 4.5 * level * level - 162.5 * level + 2220;
        }
        points += Math.floor(player.field_7510 * player.method_7349());
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, points));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // All stored-value changes happen only on the server; the client just gets the success
        // result returned at the end.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // Reads 0 when the key is absent, so a fresh amulet starts empty without extra setup.
            int storedXp = nbt.method_10550("StoredXP");

            if (player.method_5715()) {
                if (storedXp > 0) {
                    int toGive = Math.min(storedXp, 1000);
                    player.method_7255(toGive);
                    nbt.method_10569("StoredXP", storedXp - toGive);
                    player.method_7353(class_2561.method_43470("§a提取了 " + toGive + " 点经验"), true);

                    if (world instanceof class_3218 sw) {
                        sw.method_14199(class_2398.field_11211,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            20, 0.5, 0.5, 0.5, 0.05);
                    }
                } else {
                    player.method_7353(class_2561.method_43470("§c护符内没有经验"), true);
                }
            } else {
                int playerXp = currentXp(player);
                if (playerXp > 0 && storedXp < MAX_XP) {
                    int toStore = Math.min(playerXp, 1000);
                    // Second clamp keeps the total at the cap: with 999500 stored and 3000
                    // available, the first min gives 1000 and this one gives 500, ending at
                    // exactly 1000000.
                    toStore = Math.min(toStore, MAX_XP - storedXp);
                    // Passing a negative amount removes points from the player; it is never more
                    // than currentXp reported, so the player cannot go below zero through this
                    // path.
                    player.method_7255(-toStore);
                    nbt.method_10569("StoredXP", storedXp + toStore);
                    player.method_7353(class_2561.method_43470("§e存入了 " + toStore + " 点经验"), true);

                    if (world instanceof class_3218 sw) {
                        sw.method_14199(class_2398.field_11215,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            20, 0.5, 0.5, 0.5, 0.5);
                    }
                } else if (storedXp >= MAX_XP) {
                    player.method_7353(class_2561.method_43470("§c护符已满"), true);
                } else {
                    player.method_7353(class_2561.method_43470("§c你没有经验可存"), true);
                }
            }

            // Plays on every server-side use, including the failure branches that only send a
            // message.
            world.method_8396(null, player.method_24515(), class_3417.field_14627, class_3419.field_15248, 0.5f, 1.0f);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // May be null for a stack that never had NBT written, hence the check before reading.
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10550("StoredXP") > 0;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l经验护符"));
        class_2487 nbt = stack.method_7969();
        int stored = nbt != null ? nbt.method_10550("StoredXP") : 0;
        tooltip.add(class_2561.method_43470("§7存储: §e" + stored + "§7/" + MAX_XP));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键: 存入经验"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 提取经验"));
    }
}
