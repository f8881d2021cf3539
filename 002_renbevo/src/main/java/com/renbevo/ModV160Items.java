/*
 * Builds and registers this set of items while the class's static fields initialize. Each constant
 * passes a new item object through reg, which registers it under a renbevo id and stores the
 * result. Field initializers run in declaration order, so items enter the registry from the
 * backpack down to the endless boots. register() does no registering itself. Calling it forces the
 * class to initialize, which guarantees that every constant has been created and registered at
 * that point in mod setup.
 */
package com.renbevo;

import com.renbevo.item.CrossSaveBackpackItem;
import com.renbevo.item.CrossSaveXpCrystalItem;
import com.renbevo.item.CrystalSwordItem;
import com.renbevo.item.EndlessSwordItem;
import com.renbevo.item.MobMilkItem;
import com.renbevo.item.armor.CrystalArmorItem;
import com.renbevo.item.armor.EndlessArmorItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * If any reg call throws while the fields initialize, the exception escapes the static
 * initializer. The class then cannot be used, and the constants after the failing one are never
 * registered.
 */
public class ModV160Items {
    // ===== 跨存档背包 =====
    public static final class_1792 CROSS_SAVE_BACKPACK = reg("cross_save_backpack",
        new CrossSaveBackpackItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    /**
     * The backpack and this crystal have identical settings: a stack limit of 1 and rarity
     * class_1814.field_8904.
     */
    public static final class_1792 CROSS_SAVE_XP_CRYSTAL = reg("cross_save_xp_crystal",
        new CrossSaveXpCrystalItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    // ===== 生物奶 =====
    public static final class_1792 MOB_MILK_COW = reg("mob_milk_cow", new MobMilkItem(MobMilkItem.MilkType.COW, new FabricItemSettings().maxCount(16)));
    /**
     * All twelve milk items, from the cow milk above to the fox milk below, stack to 16 and differ
     * by their MilkType. Most keep the default rarity. Enderman, phantom, blaze and iron golem
     * milk use class_1814.field_8903, and cat and fox milk use class_1814.field_8907.
     */
    public static final class_1792 MOB_MILK_MUSHROOM = reg("mob_milk_mushroom", new MobMilkItem(MobMilkItem.MilkType.MUSHROOM, new FabricItemSettings().maxCount(16)));
    public static final class_1792 MOB_MILK_GOAT = reg("mob_milk_goat", new MobMilkItem(MobMilkItem.MilkType.GOAT, new FabricItemSettings().maxCount(16)));
    public static final class_1792 MOB_MILK_PIG = reg("mob_milk_pig", new MobMilkItem(MobMilkItem.MilkType.PIG, new FabricItemSettings().maxCount(16)));
    public static final class_1792 MOB_MILK_ENDERMAN = reg("mob_milk_enderman", new MobMilkItem(MobMilkItem.MilkType.ENDERMAN, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));
    public static final class_1792 MOB_MILK_SPIDER = reg("mob_milk_spider", new MobMilkItem(MobMilkItem.MilkType.SPIDER, new FabricItemSettings().maxCount(16)));
    public static final class_1792 MOB_MILK_PHANTOM = reg("mob_milk_phantom", new MobMilkItem(MobMilkItem.MilkType.PHANTOM, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));
    public static final class_1792 MOB_MILK_BLAZE = reg("mob_milk_blaze", new MobMilkItem(MobMilkItem.MilkType.BLAZE, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));
    public static final class_1792 MOB_MILK_SNOW_GOLEM = reg("mob_milk_snow_golem", new MobMilkItem(MobMilkItem.MilkType.SNOW_GOLEM, new FabricItemSettings().maxCount(16)));
    public static final class_1792 MOB_MILK_IRON_GOLEM = reg("mob_milk_iron_golem", new MobMilkItem(MobMilkItem.MilkType.IRON_GOLEM, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903)));
    public static final class_1792 MOB_MILK_CAT = reg("mob_milk_cat", new MobMilkItem(MobMilkItem.MilkType.CAT, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907)));
    public static final class_1792 MOB_MILK_FOX = reg("mob_milk_fox", new MobMilkItem(MobMilkItem.MilkType.FOX, new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907)));

    // ===== 水晶套装 =====
    public static final class_1792 CRYSTAL_SWORD = reg("crystal_sword", new CrystalSwordItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    /**
     * Each armor piece gets its slot as a class_1738.class_8051 constant. Here field_41934 through
     * field_41937 go to helmet, chestplate, leggings and boots in that order, and the endless set
     * below pairs the same four constants with the same pieces.
     */
    public static final class_1792 CRYSTAL_HELMET = reg("crystal_helmet", new CrystalArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    public static final class_1792 CRYSTAL_CHESTPLATE = reg("crystal_chestplate", new CrystalArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    public static final class_1792 CRYSTAL_LEGGINGS = reg("crystal_leggings", new CrystalArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));
    public static final class_1792 CRYSTAL_BOOTS = reg("crystal_boots", new CrystalArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    // ===== 无尽套装 =====
    public static final class_1792 ENDLESS_SWORD = reg("endless_sword", new EndlessSwordItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    /**
     * The endless set keeps the crystal set's stack limit and rarity but adds fireproof() to every
     * piece, including the sword above.
     */
    public static final class_1792 ENDLESS_HELMET = reg("endless_helmet", new EndlessArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 ENDLESS_CHESTPLATE = reg("endless_chestplate", new EndlessArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 ENDLESS_LEGGINGS = reg("endless_leggings", new EndlessArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 ENDLESS_BOOTS = reg("endless_boots", new EndlessArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static void register() {
        // The message is fixed text and does not reflect the registrations. Those already finished
        // during class initialization, which completes before this method body can run.
        RenbeVoMod.LOGGER.info("v1.6.0 注册完成: 跨存档背包/经验水晶 | 12种生物奶 | 水晶套装 | 无尽套装");
    }

    /**
     * The item id is the renbevo namespace plus the given path, so "crystal_boots" becomes
     * renbevo:crystal_boots. The constant holds whatever method_10230 returns.
     */
    private static class_1792 reg(String name, class_1792 item) {
        // The name is not checked here, so two constants given the same path would reach
        // method_10230 with the same id.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
}
