/*
 * Registers nine weapons, tools and staffs plus a four-piece PhoenixArmorItem set into the item
 * registry under the renbevo namespace, each through reg from a static field initializer. All of
 * it runs in declaration order when the class is first initialized. register() only writes a log
 * line, so calling it is what triggers the registration. Every item stacks to one and uses the
 * same rarity constant; the two staffs and the gauntlet are the only ones built without
 * fireproof().
 */
package com.renbevo;

import com.renbevo.item.BlackHoleSwordItem;
import com.renbevo.item.DragonSlayerSwordItem;
import com.renbevo.item.GravityGauntletItem;
import com.renbevo.item.NatureStaffItem;
import com.renbevo.item.NovaSwordItem;
import com.renbevo.item.SoulReaperItem;
import com.renbevo.item.ThunderSwordItem;
import com.renbevo.item.TimeFreezeStaffItem;
import com.renbevo.item.VolcanicPickaxeItem;
import com.renbevo.item.armor.PhoenixArmorItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * v1.4.4 Items — 新武器、工具、法杖 + 凤凰系列
 */
public class ModV144Items {

    /**
     * reg is declared further down but, being a static method, can be called from these
     * initializers; only the order of the fields sets the registration order.
     */
    public static final class_1792 BLACK_HOLE_SWORD = reg("black_hole_sword",
        new BlackHoleSwordItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 新武器 ──
    public static final class_1792 THUNDER_SWORD = reg("thunder_sword", new ThunderSwordItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 SOUL_REAPER = reg("soul_reaper", new SoulReaperItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ── 新武器 + 工具 ──
    public static final class_1792 DRAGON_SLAYER_SWORD = reg("dragon_slayer_sword", new DragonSlayerSwordItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 NOVA_SWORD = reg("nova_sword", new NovaSwordItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 VOLCANIC_PICKAXE = reg("volcanic_pickaxe", new VolcanicPickaxeItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 NATURE_STAFF = reg("nature_staff", new NatureStaffItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    public static final class_1792 TIME_FREEZE_STAFF = reg("time_freeze_staff", new TimeFreezeStaffItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    public static final class_1792 GRAVITY_GAUNTLET = reg("gravity_gauntlet", new GravityGauntletItem(
        new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    // ── 凤凰盔甲 4 件套 ──
    public static final class_1792 PHOENIX_HELMET = reg("phoenix_helmet",
        new PhoenixArmorItem(class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    /**
     * PhoenixArmorItem takes only the armor type constant and settings, so the four pieces differ
     * only in that constant and their registry name.
     */
    public static final class_1792 PHOENIX_CHESTPLATE = reg("phoenix_chestplate",
        new PhoenixArmorItem(class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 PHOENIX_LEGGINGS = reg("phoenix_leggings",
        new PhoenixArmorItem(class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 PHOENIX_BOOTS = reg("phoenix_boots",
        new PhoenixArmorItem(class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Logs only. Any first use of the class, this call included, runs the registrations above, and
     * a repeated call just logs again.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("v1.4.4 注册: 黑洞剑|雷霆剑|灵魂收割者|屠龙者|星辰爆裂 | 火山镐|自然杖|时停杖|重力手套 | 凤凰套装");
    }

    /**
     * Same helper as in the other item classes. Every name shares the renbevo namespace and
     * the item registry, so it must not repeat a name used in any of them.
     */
    private static class_1792 reg(String name, class_1792 item) {
        // Builds the id as "renbevo:<name>" and returns the registered instance so the field holds
        // it.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
}
