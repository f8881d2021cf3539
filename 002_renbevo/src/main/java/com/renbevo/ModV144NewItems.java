/*
 * Registers the mod's buff bottles, four single-stack tools and three four-piece armour sets in
 * the game's item registry, each under a renbevo id. Each public field is set by passing a freshly
 * built item and its settings to reg, which returns the registered instance. The work therefore
 * happens during static initialisation, in declaration order, not inside any method. register()
 * exists only to force that initialisation: its first call loads the class, so all 28
 * registrations run before the log line prints.
 */
package com.renbevo;

import com.renbevo.item.ArmorSwitcherItem;
import com.renbevo.item.BuffBottleItem;
import com.renbevo.item.MilkingWandItem;
import com.renbevo.item.OmniToolItem;
import com.renbevo.item.RainbowWandItem;
import com.renbevo.item.armor.BuffArmorItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * v1.4.4b 注册新物品
 * Buff药水包 + 彩虹法杖 + 挤奶杖 + 装备切换器 + 全能工具 + 新装备集
 */
public class ModV144NewItems {

    // ─── Buff药水包 ──────────────────────────────────────────────────────────
    public static final class_1792 BUFF_BATTLE    = reg("buff_bottle_battle",
        new BuffBottleItem(BuffBottleItem.BuffType.BATTLE_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907)));

    /**
     * Every bottle stacks to 16, and only the rarity varies. Three bottles use field_8907, four
     * use field_8903 and one uses field_8904. The other four make no rarity call, so they keep
     * whatever default the settings object carries.
     */
    public static final class_1792 BUFF_TANK      = reg("buff_bottle_tank",
        new BuffBottleItem(BuffBottleItem.BuffType.TANK_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907)));

    /**
     * The field is named BERSERK but the registered id is buff_bottle_berserker, so any lookup by
     * id must use the longer string.
     */
    public static final class_1792 BUFF_BERSERK   = reg("buff_bottle_berserker",
        new BuffBottleItem(BuffBottleItem.BuffType.BERSERKER_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));

    public static final class_1792 BUFF_GHOST     = reg("buff_bottle_ghost",
        new BuffBottleItem(BuffBottleItem.BuffType.GHOST_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));

    /**
     * There is no rarity call here, as with the farmer, speed and nature bottles.
     */
    public static final class_1792 BUFF_MINER     = reg("buff_bottle_miner",
        new BuffBottleItem(BuffBottleItem.BuffType.MINER_BREW,
            new FabricItemSettings().maxCount(16)));

    public static final class_1792 BUFF_FARMER    = reg("buff_bottle_farmer",
        new BuffBottleItem(BuffBottleItem.BuffType.FARMER_BREW,
            new FabricItemSettings().maxCount(16)));

    public static final class_1792 BUFF_STAR      = reg("buff_bottle_star",
        new BuffBottleItem(BuffBottleItem.BuffType.STAR_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));

    /**
     * The rainbow bottle is the only bottle given field_8904, the same constant the rainbow wand
     * and omni tool use.
     */
    public static final class_1792 BUFF_RAINBOW   = reg("buff_bottle_rainbow",
        new BuffBottleItem(BuffBottleItem.BuffType.RAINBOW_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8904)));

    public static final class_1792 BUFF_IMMORTAL  = reg("buff_bottle_immortal",
        new BuffBottleItem(BuffBottleItem.BuffType.IMMORTAL_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));

    public static final class_1792 BUFF_SPEED     = reg("buff_bottle_speed",
        new BuffBottleItem(BuffBottleItem.BuffType.SPEED_BREW,
            new FabricItemSettings().maxCount(16)));

    public static final class_1792 BUFF_WISDOM    = reg("buff_bottle_wisdom",
        new BuffBottleItem(BuffBottleItem.BuffType.WISDOM_BREW,
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907)));

    public static final class_1792 BUFF_NATURE    = reg("buff_bottle_nature",
        new BuffBottleItem(BuffBottleItem.BuffType.NATURE_BREW,
            new FabricItemSettings().maxCount(16)));

    // ─── 工具/武器 ────────────────────────────────────────────────────────────
    public static final class_1792 RAINBOW_WAND = reg("rainbow_wand",
        new RainbowWandItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    /**
     * Like every tool and armour piece in this class, this item stacks to one; only the bottles
     * allow 16.
     */
    public static final class_1792 MILKING_WAND = reg("milking_wand",
        new MilkingWandItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 ARMOR_SWITCHER = reg("armor_switcher",
        new ArmorSwitcherItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * fireproof() appears on no other item in this class, so only this item gets that setting.
     */
    public static final class_1792 OMNI_TOOL    = reg("omni_tool",
        new OmniToolItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // ─── 战士套装 ──────────────────────────────────────────────────────────────
    public static final class_1792 WARRIOR_HELMET = reg("warrior_helmet",
        new BuffArmorItem(BuffArmorItem.SetType.WARRIOR, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * Each armour piece pairs a SetType with one of four slot constants from
     * class_1738.class_8051. Every set uses them in the same order: field_41934, field_41935,
     * field_41936 and field_41937 for its helmet, chestplate, leggings and boots ids. The id
     * suffix and the slot constant are chosen separately, so nothing here stops an id from being
     * paired with another slot's constant.
     */
    public static final class_1792 WARRIOR_CHESTPLATE = reg("warrior_chestplate",
        new BuffArmorItem(BuffArmorItem.SetType.WARRIOR, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 WARRIOR_LEGGINGS = reg("warrior_leggings",
        new BuffArmorItem(BuffArmorItem.SetType.WARRIOR, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 WARRIOR_BOOTS = reg("warrior_boots",
        new BuffArmorItem(BuffArmorItem.SetType.WARRIOR, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    // ─── 智者套装 ──────────────────────────────────────────────────────────────
    public static final class_1792 SAGE_HELMET = reg("sage_helmet",
        new BuffArmorItem(BuffArmorItem.SetType.SAGE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * The sage set differs from the warrior set only in SetType; slot constants, stack size and
     * rarity are the same.
     */
    public static final class_1792 SAGE_CHESTPLATE = reg("sage_chestplate",
        new BuffArmorItem(BuffArmorItem.SetType.SAGE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 SAGE_LEGGINGS = reg("sage_leggings",
        new BuffArmorItem(BuffArmorItem.SetType.SAGE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 SAGE_BOOTS = reg("sage_boots",
        new BuffArmorItem(BuffArmorItem.SetType.SAGE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    // ─── 猎人套装 ──────────────────────────────────────────────────────────────
    public static final class_1792 HUNTER_HELMET = reg("hunter_helmet",
        new BuffArmorItem(BuffArmorItem.SetType.HUNTER, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * The hunter pieces follow the same pattern, so all twelve armour items share field_8903
     * rarity and a stack size of one.
     */
    public static final class_1792 HUNTER_CHESTPLATE = reg("hunter_chestplate",
        new BuffArmorItem(BuffArmorItem.SetType.HUNTER, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 HUNTER_LEGGINGS = reg("hunter_leggings",
        new BuffArmorItem(BuffArmorItem.SetType.HUNTER, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 HUNTER_BOOTS = reg("hunter_boots",
        new BuffArmorItem(BuffArmorItem.SetType.HUNTER, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * Registers the item under renbevo:<name> and returns the same instance, so the static
     * field and the registry hold one object. Every id in this class and in ModV151Items shares
     * that namespace and must be unique.
     */
    private static class_1792 reg(String name, class_1792 item) {
        // method_10230 returns the item it was given, which is why each static field can be
        // assigned directly from this call.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Static initialisation runs at most once per class load, so calling this again only repeats
     * the log line. The first call has to come while the item registry still accepts entries,
     * during mod initialisation.
     */
    public static void register() {
        // 物品类在类加载时已注册，此方法确保类被加载
        RenbeVoMod.LOGGER.info("v1.4.4b 注册: 12种Buff药水 | 彩虹法杖 | 挤奶杖 | 装备切换器 | 全能工具 | 战士/智者/猎人套装");
    }
}
