/*
 * Implements a multi-mode item whose mode index lives in the stack tag under "mode" and advances
 * after each server-side use that passes the cooldown check, wrapping from 4 back to 0.
 * method_7836 returns early on the client and while the cooldown runs, otherwise dispatches to one
 * of five private handlers for the stored mode, then writes the next mode and starts the cooldown.
 * Each handler acts on the server level directly and reports back with a message to the player.
 * The tooltip reads the same tag key to mark the current mode.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class RainbowWandItem extends class_1792 {

    /**
     * Applied after every handler runs, including a teleport that found no landing spot.
     */
    private static final int COOLDOWN = 60; // 3 seconds

    public RainbowWandItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the client it returns method_22427 without touching the tag or the cooldown, so only
        // the server picks the mode and runs the effects.
        if (level.field_9236) return class_1271.method_22427(stack);

        // While this item's cooldown is active, the mode is not advanced and the result is
        // method_22431.
        if (player.method_7357().method_7904(this)) {
            player.method_7353(class_2561.method_43470("§b⌛ 法杖充能中..."), true);
            return class_1271.method_22431(stack);
        }

        // Cycle through modes with each use
        int mode = stack.method_7948().method_10550("mode");
        // The cast relies on the earlier field_9236 check having ruled out the client side.
        class_3218 sl = (class_3218) level;

        // A missing tag key reads as 0, so a fresh stack starts in modeHeal; a value outside 0 to
        // 4 matches no case and runs nothing.
        switch (mode) {
            case 0 -> modeHeal(player, sl);
            case 1 -> modeTeleport(player, sl, stack);
            case 2 -> modePlatform(player, sl);
            case 3 -> modeBlast(player, sl);
            case 4 -> modeLight(player, sl);
        }

        // Example: mode 4 runs modeLight and stores (4 + 1) % 5 = 0, so the next use heals again.
        stack.method_7948().method_10569("mode", (mode + 1) % 5);
        player.method_7357().method_7906(this, COOLDOWN);
        return class_1271.method_22427(stack);
    }

    /**
     * Heals 30, removes four specific effects, then applies field_5924 with arguments 100 and 2.
     */
    private void modeHeal(class_1657 player, class_3218 sl) {
        player.method_6025(30f);
        player.method_6016(class_1294.field_5899);
        player.method_6016(class_1294.field_5920);
        player.method_6016(class_1294.field_5919);
        player.method_6016(class_1294.field_5911);
        player.method_6092(new class_1293(class_1294.field_5924, 100, 2));
        sl.method_14199(class_2398.field_11201, player.method_23317(), player.method_23318() + 1, player.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
        sl.method_8396(null, player.method_24515(), class_3417.field_14709, class_3419.field_15248, 1.0f, 1.5f);
        player.method_7353(class_2561.method_43470("§a💚 治愈！回复30♥并清除负面效果"), true);
    }

    private void modeTeleport(class_1657 player, class_3218 sl, class_1799 stack) {
        // The look vector is normalised, so horizontal travel scales to 50 while vertical travel
        // only scales to 10.
        class_243 dir = player.method_5720().method_1029();
        double tx = player.method_23317() + dir.field_1352 * 50;
        double ty = player.method_23318() + dir.field_1351 * 10;
        double tz = player.method_23321() + dir.field_1350 * 50;
        class_2338 target = new class_2338((int)tx, (int)ty, (int)tz);
        // Find safe ground
        boolean safe = false;
        // Scans from 5 above the target down to 29 below for the first position that fails
        // method_26215 while the two above it pass, and sets the target to the position just above
        // it.
        for (int y = 5; y > -30; y--) {
            class_2338 check = target.method_10086(y);
            if (!sl.method_8320(check).method_26215()
                    && sl.method_8320(check.method_10084()).method_26215()
                    && sl.method_8320(check.method_10086(2)).method_26215()) {
                target = check.method_10084();
                safe = true;
                break;
            }
        }
        // With no ground found it still teleports if the raw target and the block above both pass
        // method_26215; otherwise it only sends a message, and the caller still advances the mode
        // and sets the cooldown.
        if (!safe && !(sl.method_8320(target).method_26215() && sl.method_8320(target.method_10084()).method_26215())) {
            player.method_7353(class_2561.method_43470("§9✦ 前方无安全落点！"), true);
            return;
        }
        // Adding 0.5 on x and z centres the player on the block.
        player.method_20620(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5);
        sl.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);
        sl.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§9✦ 传送至前方50格！"), true);
    }

    private void modePlatform(class_1657 player, class_3218 sl) {
        // Works on the layer one below the player's block position, over a 3x3 square, and sets a
        // block only where method_26215 passes.
        class_2338 base = player.method_24515().method_10074();
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) {
                class_2338 bp = base.method_10069(x, 0, z);
                if (sl.method_8320(bp).method_26215())
                    sl.method_8652(bp, class_2246.field_10033.method_9564(), 3);
            }
        sl.method_8396(null, player.method_24515(), class_3417.field_14843, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§b🔷 生成玻璃平台！"), true);
    }

    private void modeBlast(class_1657 player, class_3218 sl) {
        class_243 dir = player.method_5720().method_1029();
        // Affects entities inside the player's box grown by 10, skipping the player and any that
        // fail method_5805.
        class_238 box = player.method_5829().method_1014(10);
        sl.method_8390(class_1309.class, box, e -> e != player && e.method_5805()).forEach(e -> {
            // The push direction runs from the player to each entity; the look direction dir only
            // positions the particles.
            class_243 toE = e.method_19538().method_1020(player.method_19538()).method_1029();
            // Example: an entity due east gets velocity (3, 1.5, 0); the upward part is always
            // 1.5.
            e.method_18800(toE.field_1352 * 3, 1.5, toE.field_1350 * 3);
            e.field_6037 = true;
            // Each entity takes 15 from a source built on the player's method_48923.
            e.method_5643(player.method_48923().method_48830(), 15f);
        });
        sl.method_14199(class_2398.field_11236,
            player.method_23317() + dir.field_1352 * 5, player.method_23318(), player.method_23321() + dir.field_1350 * 5,
            5, 1, 1, 1, 0.1);
        sl.method_8396(null, player.method_24515(), class_3417.field_15152, class_3419.field_15248, 1.0f, 1.5f);
        player.method_7353(class_2561.method_43470("§c💥 爆破！推飞10格内所有实体！"), true);
    }

    private void modeLight(class_1657 player, class_3218 sl) {
        class_2338 center = player.method_24515();
        int placed = 0;
        // Steps by 3 from -10, so each axis visits -10, -7, -4, -1, 2, 5, 8: 49 columns, and 10 is
        // never reached.
        for (int x = -10; x <= 10; x += 3)
            for (int z = -10; z <= 10; z += 3) {
                class_2338 bp = center.method_10069(x, 0, z);
                // In each column it sets one block at the lowest height from 2 to 10 above the
                // player's level that passes method_26215 over a position that fails it, then
                // stops; placed therefore ends between 0 and 49.
                for (int y = 2; y <= 10; y++) {
                    class_2338 check = bp.method_10086(y);
                    if (sl.method_8320(check).method_26215() && !sl.method_8320(check.method_10074()).method_26215()) {
                        sl.method_8652(check, class_2246.field_10171.method_9564(), 3);
                        placed++;
                        break;
                    }
                }
            }
        sl.method_14199(class_2398.field_28479, center.method_10263(), center.method_10264() + 1, center.method_10260(), 30, 5, 2, 5, 0.05);
        sl.method_8396(null, center, class_3417.field_14703, class_3419.field_15248, 1.0f, 1.5f);
        player.method_7353(class_2561.method_43470("§e✨ 光明！放置了 " + placed + " 个萤石"), true);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        String[] modes = {"§a治愈", "§9传送", "§b平台", "§c爆破", "§e光明"};
        // A stack without a tag shows mode 0, matching what method_7836 reads from a fresh tag.
        int cur = stack.method_7985() ? stack.method_7969().method_10550("mode") : 0;
        tooltip.add(class_2561.method_43470("§b§l✦ 彩虹法杖"));
        tooltip.add(class_2561.method_43470("§7当前模式: " + modes[cur] + " §7(右键激活)"));
        // Marks the current mode with an arrow prefix and indents the others.
        for (int i = 0; i < modes.length; i++)
            tooltip.add(class_2561.method_43470((i == cur ? "§a▶ " : "§7  ") + modes[i]));
        tooltip.add(class_2561.method_43470("§8冷却: 3秒  §c无限耐久"));
    }
}
