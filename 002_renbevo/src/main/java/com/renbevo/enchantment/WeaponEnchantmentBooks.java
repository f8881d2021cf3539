/*
 * Registers twenty-two fireproof enchanted-book items as static fields, each bound to one mace or
 * spear enchantment at one fixed level. The field initializers run when the class is first
 * initialized. Each one calls registerBook, which builds a
 * ModEnchantedBooks.CustomEnchantedBookItem and registers it under renbevo:<name>. The same name
 * feeds three lookups that supply the item's title and two description lines. The enchantments
 * come from MaceEnchantments and SpearEnchantments, so those classes must already provide usable
 * values when this one initializes.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 武器专属附魔书类
 */
public class WeaponEnchantmentBooks {

    // ===== 重锤附魔书（3种 × 多等级）=====
    public static final class_1792 DENSITY_BOOK_1 = registerBook("density_book_1", MaceEnchantments.DENSITY, 1, class_1814.field_8907);
    /**
     * Within a family, rarity is grouped by level: here I–II share one rarity constant, III–IV
     * another, and V a third. The rarity only sets the item's rarity; the level argument alone
     * decides the enchantment strength.
     */
    public static final class_1792 DENSITY_BOOK_2 = registerBook("density_book_2", MaceEnchantments.DENSITY, 2, class_1814.field_8907);
    public static final class_1792 DENSITY_BOOK_3 = registerBook("density_book_3", MaceEnchantments.DENSITY, 3, class_1814.field_8903);
    public static final class_1792 DENSITY_BOOK_4 = registerBook("density_book_4", MaceEnchantments.DENSITY, 4, class_1814.field_8903);
    public static final class_1792 DENSITY_BOOK_5 = registerBook("density_book_5", MaceEnchantments.DENSITY, 5, class_1814.field_8904);

    public static final class_1792 BREACH_BOOK_1 = registerBook("breach_book_1", MaceEnchantments.BREACH, 1, class_1814.field_8903);
    public static final class_1792 BREACH_BOOK_2 = registerBook("breach_book_2", MaceEnchantments.BREACH, 2, class_1814.field_8903);
    public static final class_1792 BREACH_BOOK_3 = registerBook("breach_book_3", MaceEnchantments.BREACH, 3, class_1814.field_8904);
    public static final class_1792 BREACH_BOOK_4 = registerBook("breach_book_4", MaceEnchantments.BREACH, 4, class_1814.field_8904);

    public static final class_1792 WIND_BURST_BOOK_1 = registerBook("wind_burst_book_1", MaceEnchantments.WIND_BURST, 1, class_1814.field_8903);
    public static final class_1792 WIND_BURST_BOOK_2 = registerBook("wind_burst_book_2", MaceEnchantments.WIND_BURST, 2, class_1814.field_8903);
    public static final class_1792 WIND_BURST_BOOK_3 = registerBook("wind_burst_book_3", MaceEnchantments.WIND_BURST, 3, class_1814.field_8904);

    // ===== 长矛附魔书（4种 × 多等级）=====
    public static final class_1792 SPEAR_THRUST_BOOK_1 = registerBook("spear_thrust_book_1", SpearEnchantments.SPEAR_THRUST, 1, class_1814.field_8907);
    public static final class_1792 SPEAR_THRUST_BOOK_2 = registerBook("spear_thrust_book_2", SpearEnchantments.SPEAR_THRUST, 2, class_1814.field_8903);
    public static final class_1792 SPEAR_THRUST_BOOK_3 = registerBook("spear_thrust_book_3", SpearEnchantments.SPEAR_THRUST, 3, class_1814.field_8904);

    public static final class_1792 RANGED_THRUST_BOOK_1 = registerBook("ranged_thrust_book_1", SpearEnchantments.RANGED_THRUST, 1, class_1814.field_8907);
    public static final class_1792 RANGED_THRUST_BOOK_2 = registerBook("ranged_thrust_book_2", SpearEnchantments.RANGED_THRUST, 2, class_1814.field_8903);
    public static final class_1792 RANGED_THRUST_BOOK_3 = registerBook("ranged_thrust_book_3", SpearEnchantments.RANGED_THRUST, 3, class_1814.field_8904);

    /**
     * This is the only single-level book, and its id has no level suffix. getDisplayName therefore
     * needs its own exact case for it, while both description lookups reach it through the
     * "trigger" prefix.
     */
    public static final class_1792 TRIGGER_MAIN_HAND_BOOK = registerBook("trigger_main_hand_book", SpearEnchantments.TRIGGER_MAIN_HAND, 1, class_1814.field_8904);

    public static final class_1792 PIERCE_THROUGH_BOOK_1 = registerBook("pierce_through_book_1", SpearEnchantments.PIERCE_THROUGH, 1, class_1814.field_8907);
    public static final class_1792 PIERCE_THROUGH_BOOK_2 = registerBook("pierce_through_book_2", SpearEnchantments.PIERCE_THROUGH, 2, class_1814.field_8903);
    public static final class_1792 PIERCE_THROUGH_BOOK_3 = registerBook("pierce_through_book_3", SpearEnchantments.PIERCE_THROUGH, 3, class_1814.field_8904);

    /**
     * Registers a book item under the id renbevo:<name>. The same name also selects the
     * display name and both description lines, so it must match those lookups and stay unique.
     * Stacks cap at 16 and the item is fireproof.
     */
    private static class_1792 registerBook(String name, class_1887 enchant, int level, class_1814 rarity) {
        // The registry call returns the registered item, so each static field holds the same
        // instance that sits in the registry. All three text lookups run on the same name before
        // the item is constructed.
        return class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", name),
                new ModEnchantedBooks.CustomEnchantedBookItem(
                        new FabricItemSettings()
                                .maxCount(16)
                                .rarity(rarity)
                                .fireproof(),
                        enchant,
                        level,
                        getDisplayName(name),
                        getDesc1(name),
                        getDesc2(name)
                )
        );
    }

    /**
     * Exact-match lookup of the styled title, where each string starts with § formatting codes. An
     * id with no case, such as "density_book_6", falls through to default and shows the raw,
     * unstyled id. Every new book therefore needs a case here.
     */
    private static String getDisplayName(String name) {
        switch (name) {
            case "density_book_1":    return "§6§l密度附魔书 I";
            case "density_book_2":    return "§6§l密度附魔书 II";
            case "density_book_3":    return "§6§l密度附魔书 III";
            case "density_book_4":    return "§6§l密度附魔书 IV";
            case "density_book_5":    return "§6§l密度附魔书 V";
            case "breach_book_1":     return "§5§l穿甲附魔书 I";
            case "breach_book_2":     return "§5§l穿甲附魔书 II";
            case "breach_book_3":     return "§5§l穿甲附魔书 III";
            case "breach_book_4":     return "§5§l穿甲附魔书 IV";
            case "wind_burst_book_1": return "§b§l风爆附魔书 I";
            case "wind_burst_book_2": return "§b§l风爆附魔书 II";
            case "wind_burst_book_3": return "§b§l风爆附魔书 III";
            case "spear_thrust_book_1": return "§c§l长矛突刺附魔书 I";
            case "spear_thrust_book_2": return "§c§l长矛突刺附魔书 II";
            case "spear_thrust_book_3": return "§c§l长矛突刺附魔书 III";
            case "ranged_thrust_book_1": return "§a§l远程突刺附魔书 I";
            case "ranged_thrust_book_2": return "§a§l远程突刺附魔书 II";
            case "ranged_thrust_book_3": return "§a§l远程突刺附魔书 III";
            case "trigger_main_hand_book": return "§e§l触发主手附魔书";
            case "pierce_through_book_1": return "§9§l穿透附魔书 I";
            case "pierce_through_book_2": return "§9§l穿透附魔书 II";
            case "pierce_through_book_3": return "§9§l穿透附魔书 III";
            default:                  return name;
        }
    }

    /**
     * Picks the first description line by prefix. The checks run top to bottom and return on the
     * first hit, so "breach_book_3" gets the breach line, and prefixes must not shadow one
     * another. Any id that matches no prefix gets the generic fallback.
     */
    private static String getDesc1(String name) {
        if (name.startsWith("density")) return "§7重锤专属：坠落每格额外+0.5×等级伤害";
        if (name.startsWith("breach")) return "§7重锤专属：减少目标护甲减伤15%×等级";
        if (name.startsWith("wind_burst")) return "§7重锤专属：重击后将自身弹射向上";
        if (name.startsWith("spear_thrust")) return "§7长矛专属：蓄力攻击爆发伤害+50%×等级";
        if (name.startsWith("ranged_thrust")) return "§7长矛专属：投掷距离越远额外伤害越高";
        if (name.startsWith("trigger")) return "§7长矛专属：副手持矛蓄力攻击触发主手附魔";
        if (name.startsWith("pierce")) return "§7长矛专属：攻击穿透方块命中后方多个生物";
        return "§7附魔书";
    }

    /**
     * Same prefix scheme for the line that names the target weapon. Checking only "ranged" still
     * covers every "ranged_thrust_book_*" id.
     */
    private static String getDesc2(String name) {
        if (name.startsWith("density")) return "§7适用于重锤";
        if (name.startsWith("breach")) return "§7适用于重锤";
        if (name.startsWith("wind_burst")) return "§7适用于重锤";
        if (name.startsWith("spear_thrust")) return "§7适用于各种长矛";
        if (name.startsWith("ranged")) return "§7适用于各种长矛";
        if (name.startsWith("trigger")) return "§7副手持矛时生效";
        if (name.startsWith("pierce")) return "§7适用于各种长矛";
        return "§7通用";
    }

    /**
     * Calling this static method initializes the class if that has not happened yet. That runs
     * every field initializer above, so all books are registered before the log line prints.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("武器附魔书注册完成! (重锤3种×多等级 + 长矛4种×多等级)");
    }
}
