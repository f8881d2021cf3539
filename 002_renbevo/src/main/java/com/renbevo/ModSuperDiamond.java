/*
 * Defines one custom tool material and one custom armor material, then registers a base item, five
 * tools and four armor pieces built on them into the item registry under the renbevo namespace.
 * All registration happens in static field initializers, which run top to bottom when the class
 * first initializes, so SUPER_DIAMOND is registered before any tool or armor piece. Both materials
 * build their class_1856 from SUPER_DIAMOND inside a method body. register() does no work of its
 * own; calling it is what forces that initialization.
 */
package com.renbevo;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

public class ModSuperDiamond {
    
    // 超级钻石工具材料（超高耐久）
    private static final class_1832 TOOL_MAT = new class_1832() {
        @Override public int method_8025() { return 5000; }  // 超高耐久
        @Override public float method_8027() { return 12.0f; } // 超高效率
        @Override public float method_8028() { return 7.0f; }  // 超高攻击
        @Override public int method_8024() { return 5; }
        @Override public int method_8026() { return 25; }
        @Override public class_1856 method_8023() { 
            // SUPER_DIAMOND is declared further down and is still null when TOOL_MAT is created;
            // this body reads it only when the method runs, so the method must not be called
            // before SUPER_DIAMOND's initializer has run.
            return class_1856.method_8091(new class_1935[]{SUPER_DIAMOND}); 
        }
    };
    
    // 超级钻石盔甲材料
    private static final class_1741 ARMOR_MAT = new class_1741() {
        private final int[] PROT = {5, 12, 10, 5};  // 超高防御
        @Override public int method_48402(class_1738.class_8051 type) { return 5000; }
        // Indexes the four-entry PROT array with the integer that type yields through two calls,
        // so that integer must be 0 to 3 or the lookup throws; an index of 1 returns 12.
        // method_48402 ignores type and gives 5000 for every piece.
        @Override public int method_48403(class_1738.class_8051 type) { return PROT[type.method_48399().method_5927()]; }
        @Override public int method_7699() { return 25; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public class_1856 method_7695() { 
            return class_1856.method_8091(new class_1935[]{SUPER_DIAMOND}); 
        }
        @Override public String method_7694() { return "renbevo:super_diamond"; }
        @Override public float method_7700() { return 6.0f; }  // 超高韧性
        @Override public float method_24355() { return 0.3f; } // 超高击退抗性
    };
    
    // 超级钻石材料
    public static final class_1792 SUPER_DIAMOND = reg("super_diamond", new class_1792(new FabricItemSettings().rarity(class_1814.field_8904).fireproof().maxCount(64)));
    
    // 超级钻石工具
    public static final class_1792 SUPER_DIAMOND_SWORD = reg("super_diamond_sword", new class_1829(TOOL_MAT, 7, -2.4f, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    /**
     * Every tool shares TOOL_MAT and differs only in class, id and the two numbers after the
     * material, here 1 and -2.8f against the sword's 7 and -2.4f; all tools and armor cap stacks
     * at 1, unlike the base item's 64.
     */
    public static final class_1792 SUPER_DIAMOND_PICKAXE = reg("super_diamond_pickaxe", new class_1810(TOOL_MAT, 1, -2.8f, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_AXE = reg("super_diamond_axe", new class_1743(TOOL_MAT, 6.0f, -3.1f, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_SHOVEL = reg("super_diamond_shovel", new class_1821(TOOL_MAT, 1.5f, -3.0f, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_HOE = reg("super_diamond_hoe", new class_1794(TOOL_MAT, -4, 0.0f, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    
    // 超级钻石盔甲
    public static final class_1792 SUPER_DIAMOND_HELMET = reg("super_diamond_helmet", new class_1738(ARMOR_MAT, class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_CHESTPLATE = reg("super_diamond_chestplate", new class_1738(ARMOR_MAT, class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_LEGGINGS = reg("super_diamond_leggings", new class_1738(ARMOR_MAT, class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SUPER_DIAMOND_BOOTS = reg("super_diamond_boots", new class_1738(ARMOR_MAT, class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    
    /**
     * Every id goes under the "renbevo" namespace, so "super_diamond_sword" becomes
     * renbevo:super_diamond_sword.
     */
    private static class_1792 reg(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", id), item);
    }
    
    /**
     * Only logs; the first call to this static method makes Java run the static initializers, so
     * every item above is in the registry before the message prints.
     */
    public static void register() { RenbeVoMod.LOGGER.info("[v1.4.8] 超级钻石系统注册完成"); }
}
