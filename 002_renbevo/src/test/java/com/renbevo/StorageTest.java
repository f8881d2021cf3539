/*
 * Checks the storage commands. The backpack data written in one Play.lines run has to be read back
 * in a second run without reset. Organizing must keep items with different NBT apart. Inventory
 * sorting and chest transfers are checked with and without an open chest, and held items are
 * equipped into armor slots.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /box, /sbp (kept across a restart), /sortinv, /pushtochest, /pullfromchest, /equip. */
class StorageTest {
    @Test
    void boxAndSuperBackpackKeptAcrossRestart() {
        Play.fresh();
        // Three hurt probes set the damage counter that /box info later reports. The upgrade to 11
        // is over the limit of 10.
        String out = Play.lines("/box", "hurt 1", "hurt 1", "hurt 1", "/sbp upgrade 2", "/sbp upgrade 11",
            "/give Player minecraft:dirt 64", "/sbp store", "/sbp rename My Pack", "/sbp info", "stop");
        assertTrue(out.contains("当前尺寸: 8x8") && out.contains("背包扩大到 9x9"));
        assertTrue(out.contains("容量: 270格 → 324格") && out.contains("Integer must not be more than 10"));
        assertTrue(out.contains("已存储 1 个物品") && out.contains("已重命名为: My Pack"));
        // A second run without Play.fresh, so the backpack must come from what the first run saved
        // before its stop.
        out = Play.lines("/box info", "/sbp", "stop");
        assertTrue(out.contains("的背包数据: 9x9") && out.contains("的超级背包数据: Lv.2"), "loaded from the saved files");
        // 9x9 gives 81 cells. The three hurt 1 lines give the counter of 3.
        assertTrue(out.contains("背包: 9x9 (81格) | 击杀:0 受伤:3"));
        assertTrue(out.contains("My Pack") && out.contains("block.minecraft.dirt x64"));
    }

    /** Organizing keeps an enchanted sword and a plain one apart (grouped by item and NBT). */
    @Test
    void organizeKeepsDifferentNbtApart() {
        Play.fresh();
        // The first sword is enchanted by /enchant, since it is the held item. The second stays
        // plain. Both are stored, then organized.
        String out = Play.lines("/give Player minecraft:diamond_sword", "/enchant Player minecraft:sharpness 5",
            "/give Player minecraft:diamond_sword", "/sbp store", "/sbp organize", "/sbp", "stop");
        assertTrue(out.contains("整理完成"));
        assertFalse(out.contains("item.minecraft.diamond_sword x2"), "not merged into one stack");
        // Two separate one-sword entries, counted as part count minus one.
        assertEquals(2, out.split("- item.minecraft.diamond_sword x1", -1).length - 1, "two stacks of one");
    }

    @Test
    void sortChestAndEquip() {
        Play.fresh();
        // Twelve items, two of each, give the 24 items moved each way later.
        String[] give = {"oak_log", "birch_log", "coal", "apple", "bread", "bone", "arrow", "string", "flint", "stone", "iron_ingot", "dirt"};
        java.util.List<String> l = new java.util.ArrayList<>(java.util.List.of("/equip chest"));
        for (String g : give) l.add("/give Player minecraft:" + g + " 2");
        // Both chest commands run once before any chest is open, and again after use_on opens the
        // chest at 0, 65, 2. /equip chest runs first with an empty hand, and /equip foo tests a
        // bad slot name.
        l.addAll(java.util.List.of("/sortinv", "/pullfromchest", "/pushtochest", "inv", "/setblock 0 65 2 minecraft:chest", "use_on 0 65 2",
            "/pushtochest", "/pullfromchest", "slot 0", "/equip head", "/equip foo", "inv", "stop"));
        String out = Play.lines(l.toArray(new String[0]));
        // After /sortinv, main slots 9 to 11 hold these three stacks in this order. The same three
        // lines must still be next to each other at the later inv, because the refused transfers
        // moved nothing.
        assertTrue(out.contains("main 9: minecraft:dirt x2\n[inv] main 10: minecraft:iron_ingot x2\n[inv] main 11: minecraft:stone x2"));
        assertEquals(2, out.split("请先打开一个箱子", -1).length - 1, "no chest open: nothing moved, main 9-11 kept");
        assertTrue(out.contains("已转移 24 个物品到箱子") && out.contains("已转移 24 个物品到背包"));
        // Only one log goes into the helmet slot (x1), out of the two given.
        assertTrue(out.contains("已将 block.minecraft.oak_log 装备到头盔位") && out.contains("armor 39: minecraft:oak_log x1"));
        assertTrue(out.contains("用法: /equip <head|chest|legs|feet>") && out.contains("请先手持要装备的物品"));
    }
}
