/*
 * Stores player experience in the stack's NBT under StoredXP, up to one million points. A normal
 * use on the server measures the player's total points with currentXp and moves up to 1000 of them
 * into the stack. A sneaking use moves up to 1000 back to the player. The stack glows while it
 * holds any points, and its tooltip shows the stored amount against the cap.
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

public class XpAmuletItem extends class_1792 {

    /**
     * Upper bound for StoredXP; a deposit is shrunk so the stored sum never passes it.
     */
    private static final int MAX_XP = 1_000_000;

    public XpAmuletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Turns level and progress bar into total points using three quadratic ranges. Level 10 gives
     * 10*10 + 6*10 = 160, and level 30 gives 2.5*900 - 40.5*30 + 360 = 1395. The progress fraction
     * times the next level's cost is added, then the result is clamped to 0..Integer.MAX_VALUE.
     */
    private static int currentXp(class_1657 player) {
        // Held as long so that level * level cannot overflow int arithmetic.
        long level = player.field_7520;
        double total;
        if (level <= 16) total = level * level + 6 * level;
        else if (level <= 31) total = 2.5 * level * level - 40.5 * level + 360;
        else total = 4.5 * level * level - 162.5 * level + 2220;
        total += (int) (player.field_7510 * player.method_7349());
        return (int) Math.min(Math.max(total, 0), Integer.MAX_VALUE);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // A missing key reads as 0, so a fresh amulet starts empty.
            int storedXp = nbt.method_10550("StoredXP");

            if (player.method_5715()) {
                // Withdraw up to 1000 XP per use
                if (storedXp > 0) {
                    int toGive = Math.min(storedXp, 1_000);
                    player.method_7255(toGive);
                    nbt.method_10569("StoredXP", storedXp - toGive);
                    player.method_7353(class_2561.method_43470("§a提取了 " + toGive + " 点经验"), true);
                    if (world instanceof class_3218 sw)
                        sw.method_14199(class_2398.field_11211,
                            player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 0.5, 0.5, 0.5, 0.05);
                } else {
                    player.method_7353(class_2561.method_43470("§c护符内没有经验"), true);
                }
            } else {
                // Deposit player XP — take up to 1000 per use
                int playerXp = currentXp(player);
                if (playerXp > 0 && storedXp < MAX_XP) {
                    // Takes the smallest of the player's points, 1000 and the room left: with
                    // 999,500 stored and 5000 player points, 500 is stored.
                    int toStore = Math.min(Math.min(playerXp, 1_000), MAX_XP - storedXp);
                    // A negative amount takes the points away from the player.
                    player.method_7255(-toStore);
                    nbt.method_10569("StoredXP", storedXp + toStore);
                    player.method_7353(class_2561.method_43470("§e存入了 " + toStore + " 点经验"), true);
                    if (world instanceof class_3218 sw)
                        sw.method_14199(class_2398.field_11215,
                            player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 0.5, 0.5, 0.5, 0.5);
                } else if (storedXp >= MAX_XP) {
                    // A full amulet reports full even when the player also has no points to give.
                    player.method_7353(class_2561.method_43470("§c护符已满"), true);
                } else {
                    player.method_7353(class_2561.method_43470("§c你没有经验可存"), true);
                }
            }
            // The sound plays on every server-side use, including the refused branches.
            world.method_8396(null, player.method_24515(), class_3417.field_14627,
                class_3419.field_15248, 0.5f, 1.0f);
        }
        // Success on both sides, with the client flag as the second argument so only the client
        // asks for a hand swing.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // Glows only when NBT exists and holds a positive StoredXP.
        return nbt != null && nbt.method_10550("StoredXP") > 0;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l经验护符"));
        class_2487 nbt = stack.method_7969();
        // Reads without creating NBT, treating an untouched stack as holding 0.
        int stored = nbt != null ? nbt.method_10550("StoredXP") : 0;
        tooltip.add(class_2561.method_43470("§7存储: §e" + stored + "§7/" + MAX_XP));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键: 存入经验"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 提取经验"));
    }
}
