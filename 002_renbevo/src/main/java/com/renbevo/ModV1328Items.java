/*
 * Defines two armor materials and a sword item class, plus the static fields that register chaos
 * and stellar gear and a wind charge into the item registry under the renbevo namespace. As in the
 * other item classes, registration runs in the static initializers in declaration order when the
 * class is first initialized, and register() only logs. The stellar armor material and the sword's
 * material both build ingredients from STELLAR_INGOT, which is read at call time and registered
 * above both. CHAOS_IGNITER is not registered here: it is read from ChaosRegistry, which gets
 * initialized as a side effect.
 */
package com.renbevo;

import com.renbevo.chaos.dimension.ChaosRegistry;
import com.renbevo.item.ChaosSwordItem;
import com.renbevo.item.WindChargeItem;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

/**
 * v1.3.28 Items — 混沌之剑, 混沌盔甲, 星铁系列, 传送门点火石
 */
public class ModV1328Items {

    // ── 混沌盔甲 ──
    public static class ChaosArmorMaterial implements class_1741 {
        /**
         * One shared instance is handed to all four chaos armor pieces, so a change to any value
         * below affects every piece.
         */
        public static final ChaosArmorMaterial INSTANCE = new ChaosArmorMaterial();
        private static final int[] DURABILITY = { 6000, 6000, 6000, 6000 };
        /**
         * Both arrays are indexed by method_5927 of the armor type's method_48399; for example, an
         * index of 2 yields durability 6000 and protection 11. Each array needs an entry for every
         * index that call can return, or the lookup throws ArrayIndexOutOfBoundsException.
         */
        private static final int[] PROTECTION = { 5, 9, 11, 5 };

        @Override public int method_48402(class_1738.class_8051 type) { return DURABILITY[type.method_48399().method_5927()]; }
        @Override public int method_48403(class_1738.class_8051 type) { return PROTECTION[type.method_48399().method_5927()]; }
        @Override public int method_7699() { return 15; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        /**
         * Builds a new ingredient from ChaosRegistry.CHAOS_CORE on each call, so that field only
         * has to be set by the time this is invoked, not when this class loads.
         */
        @Override public class_1856 method_7695() { return class_1856.method_8091(new class_1935[]{ ChaosRegistry.CHAOS_CORE }); }
        @Override public String method_7694() { return "renbevo:chaos"; }
        @Override public float method_7700() { return 8.0f; }
        @Override public float method_24355() { return 0.4f; }
    }

    // ── 混沌之剑 ──
    public static final class_1792 CHAOS_SWORD = registerItem("chaos_sword", new ChaosSwordItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 混沌盔甲 4 件套 ──
    public static final class_1792 CHAOS_HELMET = registerItem("chaos_helmet",
        new class_1738(ChaosArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 CHAOS_CHESTPLATE = registerItem("chaos_chestplate",
        new class_1738(ChaosArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 CHAOS_LEGGINGS = registerItem("chaos_leggings",
        new class_1738(ChaosArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 CHAOS_BOOTS = registerItem("chaos_boots",
        new class_1738(ChaosArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 星铁锭 ──
    public static final class_1792 STELLAR_INGOT = registerItem("stellar_ingot",
        new class_1792(new FabricItemSettings().rarity(class_1814.field_8903).fireproof()));

    // ── 星铁剑 ──
    public static final class_1792 STELLAR_SWORD = registerItem("stellar_sword", new StellarSwordItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 星铁盔甲 4 件套 ──
    public static class StellarArmorMaterial implements class_1741 {
        public static final StellarArmorMaterial INSTANCE = new StellarArmorMaterial();
        private static final int[] DURABILITY = { 5000, 5000, 5000, 5000 };
        /**
         * Same layout as the chaos arrays, with protection one lower at each index: index 2 gives
         * 10 here against 11 there.
         */
        private static final int[] PROTECTION = { 4, 8, 10, 4 };

        @Override public int method_48402(class_1738.class_8051 type) { return DURABILITY[type.method_48399().method_5927()]; }
        @Override public int method_48403(class_1738.class_8051 type) { return PROTECTION[type.method_48399().method_5927()]; }
        @Override public int method_7699() { return 25; }
        @Override public class_3414 method_7698() { return class_3417.field_14761; }
        /**
         * Reads STELLAR_INGOT only when called, the same way the chaos material reads its core.
         */
        @Override public class_1856 method_7695() { return class_1856.method_8091(new class_1935[]{ STELLAR_INGOT }); }
        @Override public String method_7694() { return "renbevo:stellar"; }
        @Override public float method_7700() { return 6.0f; }
        @Override public float method_24355() { return 0.2f; }
    }

    /**
     * These use the same settings as the chaos pieces; among the four stellar pieces only the type
     * constant and the registry name differ.
     */
    public static final class_1792 STELLAR_HELMET = registerItem("stellar_helmet",
        new class_1738(StellarArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 STELLAR_CHESTPLATE = registerItem("stellar_chestplate",
        new class_1738(StellarArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 STELLAR_LEGGINGS = registerItem("stellar_leggings",
        new class_1738(StellarArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 STELLAR_BOOTS = registerItem("stellar_boots",
        new class_1738(StellarArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 传送门点火石 ──
    public static final class_1792 CHAOS_IGNITER = ChaosRegistry.CHAOS_IGNITER;

    // ── 风弹 ──
    public static final class_1792 WIND_CHARGE = registerItem("wind_charge",
        new WindChargeItem(new FabricItemSettings().maxCount(64).rarity(class_1814.field_8907)));

    /**
     * Returns what method_10230 returns, so each initializer registers and assigns in one step.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    // ── 星铁之剑 ──
    public static class StellarSwordItem extends class_1829 {
        /**
         * An anonymous class_1832 with fixed values. It is created when StellarSwordItem is first
         * initialized, which happens while STELLAR_SWORD is being built, after STELLAR_INGOT has
         * been registered.
         */
        private static final class_1832 STELLAR_MATERIAL = new class_1832() {
            @Override public int method_8025() { return 5000; }
            @Override public float method_8027() { return 8.0f; }
            @Override public float method_8028() { return 19.0f; }
            @Override public int method_8024() { return 4; }
            @Override public int method_8026() { return 22; }
            @Override public class_1856 method_8023() {
                return class_1856.method_8091(new class_1935[]{ STELLAR_INGOT });
            }
        };

        public StellarSwordItem(class_1792.class_1793 settings) {
            // Passes the shared material, the fixed int 1 and the float -2.4f unchanged to the
            // class_1829 constructor.
            super(STELLAR_MATERIAL, 1, -2.4f, settings);
        }

        @Override
        public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
            // The superclass result is discarded; this override always returns true below.
            super.method_7873(stack, target, attacker);
            if (!attacker.method_37908().field_9236) {
                // The attacker receives method_6025(8.0f), the 8 shown in the tooltip, only when
                // method_43048(10) returns 0, which the tooltip presents as a 10% chance. The draw
                // is skipped entirely when the world's field_9236 is set.
                if (attacker.method_37908().field_9229.method_43048(10) == 0) {
                    attacker.method_6025(8.0f);
                    // The particle call needs a class_3218, so it is skipped for any other world
                    // type; it is placed two units above the attacker's Y.
                    if (attacker.method_37908() instanceof class_3218 sw) {
                        sw.method_14199(class_2398.field_11201,
                            attacker.method_23317(), attacker.method_23318() + 2, attacker.method_23321(),
                            5, 0.3, 0.3, 0.3, 0.1);
                    }
                }
            }
            return true;
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world,
                                List<class_2561> tooltip, class_1836 context) {
            // Both lines begin with § formatting codes. The first line is also styled with
            // field_1065 through method_27692, and the second states the hit effect coded in
            // method_7873.
            tooltip.add(class_2561.method_43470("§6凌霄幻域星铁锻造")
                .method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43470("§7命中10%概率回复§c8§7生命值"));
        }
    }

    /**
     * Logs only; the items above are registered when this class is first initialized, which this
     * call triggers.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("v1.3.28 注册新物品: 混沌之剑, 混沌盔甲, 星铁系列, 传送门点火石");
    }
}
