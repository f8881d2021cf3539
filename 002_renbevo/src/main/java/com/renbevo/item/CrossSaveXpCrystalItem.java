/*
 * Moves a player's experience between the player and a file keyed by UUID, so the stored amount
 * belongs to the player rather than to a crystal stack. Sneak-use withdraws everything and zeroes
 * the file. A normal use converts level and progress to points, adds them to the stored amount,
 * and clears the player only after the write succeeds. The stack name only displays the total.
 */
package com.renbevo.item;

import com.renbevo.RenbeVoMod;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class CrossSaveXpCrystalItem extends class_1792 {

    private static final String SAVE_DIR = "crosssave";

    public CrossSaveXpCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));

        UUID uuid = player.method_5667();
        class_1799 stack = player.method_5998(hand);

        if (player.method_5715()) {
            // 取出经验
            int stored = getStoredXp(uuid);
            if (stored <= 0) {
                player.method_7353(class_2561.method_43470("§c水晶是空的！"), true);
                return class_1271.method_22431(stack);
            }
            // The whole stored amount is handed over before the file is reset to 0.
            player.method_7255(stored);
            saveXp(uuid, 0);
            updateCrystalName(stack, 0);
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14627, class_3419.field_15248, 1, 1.2f);
            player.method_7353(class_2561.method_43470("§a§l✦ 取出 §e" + stored + " §a点经验！"), false);
        } else {
            // 存入经验：把玩家当前所有经验转移进来
            int currentXp = getTotalXp(player);
            if (currentXp <= 0) {
                player.method_7353(class_2561.method_43470("§c你没有经验值！"), true);
                return class_1271.method_22431(stack);
            }
            // Adds to the amount already stored. An unreadable file stops the deposit.
            int existingStored = getStoredXp(uuid);
            if (existingStored < 0) {
                player.method_7353(class_2561.method_43470("§c无法读取水晶数据！"), true);
                return class_1271.method_22431(stack);
            }
            // For example, 100 already stored plus a current total of 63 writes 163.
            int newTotal = existingStored + currentXp;

            // Writing before clearing means a failed write leaves the player's experience
            // untouched.
            if (!writeXp(uuid, newTotal)) {
                player.method_7353(class_2561.method_43470("§c无法保存经验！"), true);
                return class_1271.method_22431(stack);
            }

            // 清空玩家经验
            player.field_7520 = 0;
            player.field_7510 = 0;
            player.field_7495 = 0;

            updateCrystalName(stack, newTotal);
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14627, class_3419.field_15248, 1, 0.8f);
            player.method_7353(class_2561.method_43470("§b§l✦ 存入 §e" + currentXp +
                    " §b点经验！§7（共存储: §e" + newTotal + "§7）"), false);
        }
        return class_1271.method_22427(stack);
    }

    private static int getTotalXp(class_1657 player) {
        // 总经验 = 当前等级的累计经验 + 本级进度
        int level = player.field_7520;
        float progress = player.field_7510;
        int xpFromLevels = levelToXp(level);
        int xpToNext = getXpToNextLevel(level);
        // For example, level 5 with progress 0.5: levelToXp gives 25 + 30 = 55, the next level
        // needs 2 × 5 + 7 = 17, and half of that truncates to 8, for a total of 63.
        return xpFromLevels + (int)(xpToNext * progress);
    }

    // 从0级升到该级总共需要的经验
    private static int levelToXp(int level) {
        // The three pieces join up. Level 16 gives 352, and adding the 42 needed at 16 gives 394,
        // which the second piece returns for 17. Likewise, 1507 at 31 plus 121 gives 1628 for
        // level 32.
        if (level <= 0) return 0;
        if (level <= 16) return level * level + 6 * level;
        if (level <= 31) return (int)(2.5 * level * level - 40.5 * level + 360);
        return (int)(4.5 * level * level - 162.5 * level + 2220);
    }

    // 本级升下一级需要的经验
    private static int getXpToNextLevel(int level) {
        // Level 0 needs 7. The breakpoints 15 and 30 sit one below those in levelToXp, since this
        // is the cost of leaving a level.
        if (level <= 15) return 2 * level + 7;
        if (level <= 30) return 5 * level - 38;
        return 9 * level - 158;
    }

    private static int getStoredXp(UUID uuid) {
        File file = getSaveFile(uuid);
        // A missing file reads as 0 and an unreadable one as -1, so a withdrawal reports the crystal as empty.
        if (!file.exists()) return 0;
        try {
            class_2487 nbt = class_2507.method_30613(file);
            return nbt.method_10550("stored_xp");
        } catch (IOException e) { return -1; }
    }

    private static void saveXp(UUID uuid, int amount) {
        writeXp(uuid, amount);
    }

    /**
     * Replaces the file with a compound holding only stored_xp, and logs and returns false on an
     * I/O error.
     */
    private static boolean writeXp(UUID uuid, int amount) {
        File dir = new File(SAVE_DIR);
        if (!dir.exists()) dir.mkdirs();
        class_2487 nbt = new class_2487();
        nbt.method_10569("stored_xp", amount);
        try { class_2507.method_30614(nbt, getSaveFile(uuid)); return true; }
        catch (IOException e) { RenbeVoMod.LOGGER.error("无法保存跨存档经验", e); return false; }
    }

    private static File getSaveFile(UUID uuid) {
        // The _xpcrystal.dat suffix keeps this file apart from the backpack file in the same
        // directory.
        return new File(SAVE_DIR + "/" + uuid + "_xpcrystal.dat");
    }

    private void updateCrystalName(class_1799 stack, int xp) {
        // Zero or less shows the empty label.
        if (xp <= 0) {
            stack.method_7977(class_2561.method_43470("§b跨存档经验水晶 §7[空]"));
        } else {
            stack.method_7977(class_2561.method_43470("§b跨存档经验水晶 §a[" + xp + "经验]"));
        }
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e右键: §7将经验存入水晶（跨存档保存）"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7取出经验给玩家"));
        tooltip.add(class_2561.method_43470("§7数据保存在 crosssave/ 目录，不随存档丢失"));
    }
}
