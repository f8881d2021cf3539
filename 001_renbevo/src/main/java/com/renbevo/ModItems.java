/*
 * Creates the mod's items, registers each one under the "renbevo" namespace, and builds one item
 * group that lists them together with items held by other mod classes. Each static item field is
 * filled by registerItem while the class initializes, top to bottom, so the items are registered
 * when the class is loaded. registerModItems then adds the prebuilt group to its registry under
 * the RAINBOW_SWORD_GROUP key. The group's entry list is a lambda that reads ModCompressedWood,
 * ModExtraArmor, ModBlocks, ModTNT, ModFunctionalBlocks, ModNewItems, ModV1210Items and ModRails
 * only when it runs, while ModEntities is read during initialization by the spawn egg field.
 */
package com.renbevo;

import com.renbevo.item.AutoWaterBucketItem;
import com.renbevo.item.ChaoticCocktailItem;
import com.renbevo.item.CompressedStickTier1Item;
import com.renbevo.item.CompressedStickTier2Item;
import com.renbevo.item.CompressedStickTier3Item;
import com.renbevo.item.HoleFiller;
import com.renbevo.item.InfiniteEnchantmentBook;
import com.renbevo.item.ItemDestroyerItem;
import com.renbevo.item.PhotoItem;
import com.renbevo.item.PrimitiveRenbeVoItem;
import com.renbevo.item.RainbowArmorItem;
import com.renbevo.item.RainbowArmorMaterial;
import com.renbevo.item.RenbeVoItem;
import com.renbevo.item.StrongholdFinder;
import com.renbevo.item.SuperInfiniteEnchantmentBook;
import com.renbevo.item.SuperRainbowArmorItem;
import com.renbevo.item.SuperRainbowArmorMaterial;
import com.renbevo.item.SuperRenbeVoItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1738;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Each item is a public static final field, so other classes use the exact instance that was
 * registered. Static fields initialize in declaration order, so an initializer that reads a field
 * declared further down would see null; the group's lambdas are exempt because they run later.
 */
public class ModItems {

    /**
     * The three tiers differ only in item class and rarity constant, and each gets its own id.
     */
    public static final class_1792 COMPRESSED_STICK_TIER1 = registerItem("compressed_stick_tier1",
        new CompressedStickTier1Item(new FabricItemSettings().rarity(class_1814.field_8906)));

    public static final class_1792 COMPRESSED_STICK_TIER2 = registerItem("compressed_stick_tier2",
        new CompressedStickTier2Item(new FabricItemSettings().rarity(class_1814.field_8907)));

    public static final class_1792 COMPRESSED_STICK_TIER3 = registerItem("compressed_stick_tier3",
        new CompressedStickTier3Item(new FabricItemSettings().rarity(class_1814.field_8903)));

    /**
     * An alias for the first tier, not a separate registration. It holds the same instance, so no
     * "compressed_stick" id exists, and code that compares against either field matches the same
     * item.
     */
    public static final class_1792 COMPRESSED_STICK = COMPRESSED_STICK_TIER1;

    /**
     * maxCount(1) stops the sword from stacking, and fireproof() marks it fire resistant. Most of
     * the unique items below reuse this combination with the top rarity constant.
     */
    public static final class_1792 RAINBOW_SWORD = registerItem("rainbow_sword",
        new RenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * The settings are identical to RAINBOW_SWORD; only the item class differs.
     */
    public static final class_1792 SUPER_RAINBOW_SWORD = registerItem("super_rainbow_sword",
        new SuperRenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * This item stacks to one but is not fireproof, and it uses the rarity constant shared by the
     * photo and hole filler items.
     */
    public static final class_1792 ITEM_DESTROYER = registerItem("item_destroyer",
        new ItemDestroyerItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * Unlike the other one-of-a-kind items, this book stacks to 16.
     * SUPER_INFINITE_ENCHANTMENT_BOOK copies these settings exactly.
     */
    public static final class_1792 INFINITE_ENCHANTMENT_BOOK = registerItem("infinite_enchantment_book",
        new InfiniteEnchantmentBook(new FabricItemSettings().maxCount(16).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 PHOTO_ITEM = registerItem("photo_item",
        new PhotoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 HOLE_FILLER = registerItem("hole_filler",
        new HoleFiller(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * Reading ModEntities.MINER here makes ModEntities initialize while this class is still
     * initializing, so the entity type must already exist at that point. The egg is declared
     * mid-class, but it is listed last in the group.
     */
    public static final class_1792 MINER_SPAWN_EGG = registerItem("miner_spawn_egg",
        new class_1826(ModEntities.MINER, 0x8B4513, 0xFFD700, new FabricItemSettings().rarity(class_1814.field_8907)));

    public static final class_1792 SUPER_INFINITE_ENCHANTMENT_BOOK = registerItem("super_infinite_enchantment_book",
        new SuperInfiniteEnchantmentBook(new FabricItemSettings().maxCount(16).rarity(class_1814.field_8904).fireproof()));

    /**
     * The item gets a durability of 16 through maxDamage rather than a stack limit. In the game's
     * item settings, setting max damage also limits the stack to one.
     */
    public static final class_1792 STRONGHOLD_FINDER = registerItem("stronghold_finder",
        new StrongholdFinder(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8904)));

    /**
     * All four rainbow armor pieces share RainbowArmorMaterial.INSTANCE and differ only in the
     * slot constant taken from class_1738.class_8051. The four constants run field_41934 to
     * field_41937 in helmet, chestplate, leggings, boots order.
     */
    public static final class_1792 RAINBOW_HELMET = registerItem("rainbow_helmet",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 RAINBOW_CHESTPLATE = registerItem("rainbow_chestplate",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 RAINBOW_LEGGINGS = registerItem("rainbow_leggings",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 RAINBOW_BOOTS = registerItem("rainbow_boots",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * The super set mirrors the rainbow set piece for piece, swapping in SuperRainbowArmorItem and
     * SuperRainbowArmorMaterial.INSTANCE with the same settings.
     */
    public static final class_1792 SUPER_RAINBOW_HELMET = registerItem("super_rainbow_helmet",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 SUPER_RAINBOW_CHESTPLATE = registerItem("super_rainbow_chestplate",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 SUPER_RAINBOW_LEGGINGS = registerItem("super_rainbow_leggings",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 SUPER_RAINBOW_BOOTS = registerItem("super_rainbow_boots",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * No maxCount is set, so the cocktail keeps the default stack size.
     */
    public static final class_1792 CHAOTIC_COCKTAIL = registerItem("chaotic_cocktail",
        new ChaoticCocktailItem(new FabricItemSettings().rarity(class_1814.field_8904)));

    /**
     * Like STRONGHOLD_FINDER, this item is limited by durability, here 64 uses, instead of a stack
     * count.
     */
    public static final class_1792 AUTO_WATER_BUCKET = registerItem("auto_water_bucket",
        new AutoWaterBucketItem(new FabricItemSettings().maxDamage(64).rarity(class_1814.field_8903)));

    /**
     * Unlike the other two swords, this one is not fireproof and uses the lower rarity constant.
     */
    public static final class_1792 PRIMITIVE_RAINBOW_SWORD = registerItem("primitive_rainbow_sword",
        new PrimitiveRenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    /**
     * The key is built from the same "renbevo" namespace with the path "general". registerModItems
     * stores RAINBOW_SWORD_ITEM_GROUP under it, so renaming the key changes the group's registry
     * id.
     */
    public static final class_5321<class_1761> RAINBOW_SWORD_GROUP =
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "general"));
    
    /**
     * The group is built once during class initialization by the closing method_47324 call. The
     * supplier given to method_47320 makes a new class_1799 from RAINBOW_SWORD each time it is
     * called, and the text given to method_47321 is a fixed string in code.
     */
    public static final class_1761 RAINBOW_SWORD_ITEM_GROUP = FabricItemGroup.builder()
        .method_47320(() -> new class_1799(ModItems.RAINBOW_SWORD))
        .method_47321(class_2561.method_43470("exampleuser的奇思妙想"))
        .method_47317((context, entries) -> {
            // Entries appear in the group in the order of these calls, so moving a line moves that
            // item. This lambda runs only when the group collects its entries, so the other
            // classes named below need to be initialized only by then, not when ModItems loads.
            entries.method_45421(COMPRESSED_STICK_TIER1);
            entries.method_45421(COMPRESSED_STICK_TIER2);
            entries.method_45421(COMPRESSED_STICK_TIER3);
            entries.method_45421(RAINBOW_SWORD);
            entries.method_45421(SUPER_RAINBOW_SWORD);
            entries.method_45421(ITEM_DESTROYER);
            entries.method_45421(INFINITE_ENCHANTMENT_BOOK);
            entries.method_45421(SUPER_INFINITE_ENCHANTMENT_BOOK);
            entries.method_45421(STRONGHOLD_FINDER);
            entries.method_45421(PHOTO_ITEM);
            entries.method_45421(HOLE_FILLER);
            entries.method_45421(CHAOTIC_COCKTAIL);
            entries.method_45421(AUTO_WATER_BUCKET);
            entries.method_45421(PRIMITIVE_RAINBOW_SWORD);
            // The bound is fixed at indices 0 to 9 of SWORDS. An array shorter than 10 throws
            // ArrayIndexOutOfBoundsException when the entries are collected, and any element past
            // index 9 is left out.
            for (int i = 0; i < 10; i++) {
                entries.method_45421(ModCompressedWood.SWORDS[i]);
            }
            // The two peach wood swords come between the sword array and the stick array, so they
            // are listed right after the tenth sword.
            entries.method_45421(ModCompressedWood.PEACH_WOOD_SWORD);
            entries.method_45421(ModCompressedWood.ULTIMATE_PEACH_WOOD_SWORD);
            // STICKS and PLANKS use the same fixed bound of 10 as SWORDS, with the same
            // out-of-range behavior. Each array is listed in full before the next one starts.
            for (int i = 0; i < 10; i++) {
                entries.method_45421(ModCompressedWood.STICKS[i]);
            }
            for (int i = 0; i < 10; i++) {
                entries.method_45421(ModCompressedWood.PLANKS[i]);
            }
            // Armor is grouped by set, and within each set it runs helmet to boots, matching the
            // slot order in the field declarations.
            entries.method_45421(RAINBOW_HELMET);
            entries.method_45421(RAINBOW_CHESTPLATE);
            entries.method_45421(RAINBOW_LEGGINGS);
            entries.method_45421(RAINBOW_BOOTS);
            entries.method_45421(SUPER_RAINBOW_HELMET);
            entries.method_45421(SUPER_RAINBOW_CHESTPLATE);
            entries.method_45421(SUPER_RAINBOW_LEGGINGS);
            entries.method_45421(SUPER_RAINBOW_BOOTS);
            entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_HELMET);
            entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_CHESTPLATE);
            entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_LEGGINGS);
            entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_BOOTS);
            // Block items come from several holder classes. Each holder's field is read only here
            // inside the lambda, never during this class's own initialization.
            entries.method_45421(ModBlocks.JUMP_PAD_ITEM);
            entries.method_45421(ModBlocks.TELEPORT_PAD_ITEM);
            entries.method_45421(ModBlocks.DISGUISE_BLOCK_ITEM);
            entries.method_45421(ModBlocks.FRIENDLY_TNT_ITEM);
            // The TNT items are listed in the order written here, and that order is the only place
            // this list is kept. Adding a TNT item elsewhere does not show it in this group until
            // a call is added.
            entries.method_45421(ModTNT.MINING_TNT_ITEM);
            entries.method_45421(ModTNT.HARVEST_TNT_ITEM);
            entries.method_45421(ModTNT.LIGHTING_TNT_ITEM);
            entries.method_45421(ModTNT.FREEZE_TNT_ITEM);
            entries.method_45421(ModTNT.BLOCK_SWAP_TNT_ITEM);
            entries.method_45421(ModTNT.FIREWORK_TNT_ITEM);
            entries.method_45421(ModTNT.SONIC_BOOM_TNT_ITEM);
            entries.method_45421(ModTNT.NUKE_TNT_ITEM);
            entries.method_45421(ModTNT.BOILING_TNT_ITEM);
            entries.method_45421(ModTNT.TAME_TNT_ITEM);
            entries.method_45421(ModTNT.DANCE_TNT_ITEM);
            entries.method_45421(ModTNT.BUILDER_TNT_ITEM);
            entries.method_45421(ModTNT.REWIND_TNT_ITEM);
            entries.method_45421(ModTNT.PORTAL_TNT_ITEM);
            entries.method_45421(ModTNT.SLOW_TIME_TNT_ITEM);
            entries.method_45421(ModTNT.PIXELATE_TNT_ITEM);
            entries.method_45421(ModTNT.CLONE_TNT_ITEM);
            entries.method_45421(ModTNT.FUNNY_TNT_ITEM);
            entries.method_45421(ModTNT.RAINBOW_CHAIN_TNT_ITEM);
            entries.method_45421(ModTNT.DOMINO_TNT_ITEM);
            entries.method_45421(ModTNT.SHRINK_TNT_ITEM);
            entries.method_45421(ModTNT.GROW_TNT_ITEM);
            entries.method_45421(ModTNT.SEASON_CYCLE_TNT_ITEM);
            entries.method_45421(ModFunctionalBlocks.ELEVATOR_BLOCK_ITEM);
            entries.method_45421(ModFunctionalBlocks.ITEM_COLLECTOR_ITEM);
            entries.method_45421(ModFunctionalBlocks.EXPERIENCE_STORAGE_ITEM);
            entries.method_45421(ModFunctionalBlocks.AUTO_FURNACE_ITEM);
            entries.method_45421(ModFunctionalBlocks.AUTO_CRAFTING_TABLE_ITEM);
            entries.method_45421(ModFunctionalBlocks.INFINITE_WATER_SOURCE_ITEM);
            entries.method_45421(ModFunctionalBlocks.INFINITE_LAVA_SOURCE_ITEM);
            entries.method_45421(ModFunctionalBlocks.WEATHER_CONTROLLER_ITEM);
            entries.method_45421(ModFunctionalBlocks.TIME_CONTROLLER_ITEM);
            entries.method_45421(ModFunctionalBlocks.TELEPORT_BEACON_ITEM);
            entries.method_45421(ModFunctionalBlocks.DISASSEMBLY_TABLE_ITEM);
            entries.method_45421(ModFunctionalBlocks.PEACE_LAMP_ITEM);
            // The coins run from COPPER_COIN to RAINBOW_COIN, and the three titles follow, each in
            // the order written.
            entries.method_45421(ModNewItems.COPPER_COIN);
            entries.method_45421(ModNewItems.SILVER_COIN);
            entries.method_45421(ModNewItems.GOLD_COIN);
            entries.method_45421(ModNewItems.DIAMOND_COIN);
            entries.method_45421(ModNewItems.RAINBOW_COIN);
            entries.method_45421(ModNewItems.TITLE_WARRIOR);
            entries.method_45421(ModNewItems.TITLE_LEGEND);
            entries.method_45421(ModNewItems.TITLE_RAINBOW);
            entries.method_45421(ModNewItems.SUPER_BACKPACK);
            // Each armor set from ModNewItems is listed as a block of four pieces in helmet to
            // boots order, one set after another.
            entries.method_45421(ModNewItems.ENDER_HELMET);
            entries.method_45421(ModNewItems.ENDER_CHESTPLATE);
            entries.method_45421(ModNewItems.ENDER_LEGGINGS);
            entries.method_45421(ModNewItems.ENDER_BOOTS);
            entries.method_45421(ModNewItems.BLAZE_HELMET);
            entries.method_45421(ModNewItems.BLAZE_CHESTPLATE);
            entries.method_45421(ModNewItems.BLAZE_LEGGINGS);
            entries.method_45421(ModNewItems.BLAZE_BOOTS);
            entries.method_45421(ModNewItems.OCEAN_HELMET);
            entries.method_45421(ModNewItems.OCEAN_CHESTPLATE);
            entries.method_45421(ModNewItems.OCEAN_LEGGINGS);
            entries.method_45421(ModNewItems.OCEAN_BOOTS);
            entries.method_45421(ModNewItems.GHOST_HELMET);
            entries.method_45421(ModNewItems.GHOST_CHESTPLATE);
            entries.method_45421(ModNewItems.GHOST_LEGGINGS);
            entries.method_45421(ModNewItems.GHOST_BOOTS);
            entries.method_45421(ModNewItems.TITAN_HELMET);
            entries.method_45421(ModNewItems.TITAN_CHESTPLATE);
            entries.method_45421(ModNewItems.TITAN_LEGGINGS);
            entries.method_45421(ModNewItems.TITAN_BOOTS);
            entries.method_45421(ModNewItems.VOID_BLADE);
            entries.method_45421(ModNewItems.THOR_HAMMER);
            entries.method_45421(ModNewItems.FROST_HEART);
            entries.method_45421(ModNewItems.BLAZE_STAFF);
            entries.method_45421(ModNewItems.TIME_HOURGLASS);
            entries.method_45421(ModNewItems.GRAVITY_GLOVE);
            entries.method_45421(ModNewItems.LIFE_STAFF);
            entries.method_45421(ModNewItems.LUCKY_CLOVER);
            entries.method_45421(ModNewItems.CHAOS_ORB);
            entries.method_45421(ModNewItems.BUILDER_STAFF);
            entries.method_45421(ModNewItems.MINER_DREAM);
            entries.method_45421(ModNewItems.FARMER_FRIEND);
            entries.method_45421(ModNewItems.TIME_PAUSER);
            entries.method_45421(ModNewItems.REGRET_PILL);
            // Items from ModV1210Items, ModFunctionalBlocks and ModNewItems are interleaved here,
            // so this section is not grouped by holder class.
            entries.method_45421(ModV1210Items.RAINBOW_WORKBENCH_ITEM);
            entries.method_45421(ModFunctionalBlocks.CHUNK_LOADER_ITEM);
            entries.method_45421(ModNewItems.TNT_REMOTE);
            entries.method_45421(ModV1210Items.ORGANIZER);
            entries.method_45421(ModNewItems.WRENCH);
            entries.method_45421(ModV1210Items.MAGNET);
            entries.method_45421(ModV1210Items.FLIGHT_RING);
            entries.method_45421(ModV1210Items.INFINITE_WATER_BUCKET);
            entries.method_45421(ModV1210Items.INFINITE_LAVA_BUCKET);
            entries.method_45421(ModV1210Items.LIFE_AMULET);
            entries.method_45421(ModV1210Items.XP_AMULET);
            entries.method_45421(ModV1210Items.ULTIMATE_RAINBOW_SWORD);
            entries.method_45421(ModNewItems.REDSTONE_REMOTE);
            entries.method_45421(ModFunctionalBlocks.REMOTE_REDSTONE_BLOCK_ITEM);
            // The speed rails are listed in ascending order of the number in their names, followed
            // by the three minecart items.
            entries.method_45421(ModRails.SPEED_RAIL_60_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_80_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_100_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_200_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_300_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_350_ITEM);
            entries.method_45421(ModRails.SPEED_RAIL_800_ITEM);
            entries.method_45421(ModRails.OFFROAD_MINECART_ITEM);
            entries.method_45421(ModRails.MULTISEAT_MINECART_ITEM);
            entries.method_45421(ModRails.FLYING_MINECART_ITEM);
            // The spawn egg's position here alone decides where it appears in the group.
            entries.method_45421(MINER_SPAWN_EGG);
        })
        .method_47324();

    /**
     * Every id goes into the "renbevo" namespace, the same one the group key uses. The
     * registered item is returned, so each field holds the same instance the registry stores.
     * Nothing here guards against passing the same name twice.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Calling this static method first initializes ModItems if nothing else has, so every item
     * field above is registered before the body runs. The body itself only registers the group.
     */
    public static void registerModItems() {
        // Because class initialization has already run by this point, every item is registered
        // before this message is logged.
        RenbeVoMod.LOGGER.info("正在注册物品...");

        // The group enters its registry only here, not in its field initializer. It is stored
        // under RAINBOW_SWORD_GROUP in class_7923.field_44687, while the key itself names
        // class_7924.field_44688.
        class_2378.method_39197(class_7923.field_44687, RAINBOW_SWORD_GROUP, RAINBOW_SWORD_ITEM_GROUP);

        // Nothing is registered between the two messages except the item group.
        RenbeVoMod.LOGGER.info("物品注册完成!");
    }
}
