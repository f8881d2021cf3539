/*
 * Creates the mod's fourteen functional blocks and one block item for each, registering every one
 * under the "renbevo" namespace while the class's static fields are initialized. Each block starts
 * from a copy of an existing block's settings and then overrides strength and, for some blocks,
 * light level; one block's light follows its powered state. Each item wraps its block and sets a
 * rarity. Registration is a side effect of class initialization, so the first use of the class,
 * such as a call to register(), performs it once, and the rest of the mod then reads the fields as
 * shared constants.
 */
package com.renbevo;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Static fields are initialized top to bottom, which is why every block field sits above the item
 * fields. An item built before its block would receive null, because a static final field that is
 * not yet initialized reads as null during class initialization.
 */
public class ModFunctionalBlocks {
    
    // 注册功能方块
    public static final class_2248 ELEVATOR_BLOCK = registerBlock("elevator_block",
        new com.renbevo.block.functional.ElevatorBlock(FabricBlockSettings.copyOf(class_2246.field_10446).strength(0.8f)));
    
    /**
     * copyOf takes over the source block's settings, and strength(3.0f) then replaces both
     * hardness and blast resistance with that one value.
     */
    public static final class_2248 ITEM_COLLECTOR = registerBlock("item_collector",
        new com.renbevo.block.functional.ItemCollectorBlock(FabricBlockSettings.copyOf(class_2246.field_10312).strength(3.0f)));
    
    /**
     * luminance(7) overrides whatever light level the copied settings carried and gives a fixed
     * level on the 0 to 15 scale for every state of this block.
     */
    public static final class_2248 EXPERIENCE_STORAGE = registerBlock("experience_storage", 
        new com.renbevo.block.functional.ExperienceStorageBlock(FabricBlockSettings.copyOf(class_2246.field_10234).strength(5.0f).luminance(7)));

    public static final class_2248 AUTO_FURNACE = registerBlock("auto_furnace", 
        new com.renbevo.block.functional.AutoFurnaceBlock(FabricBlockSettings.copyOf(class_2246.field_10181).strength(3.5f).luminance(13)));

    /**
     * There is no luminance call here, so this block keeps the light level it inherits from the
     * copied settings.
     */
    public static final class_2248 AUTO_CRAFTING_TABLE = registerBlock("auto_crafting_table", 
        new com.renbevo.block.functional.AutoCraftingTableBlock(FabricBlockSettings.copyOf(class_2246.field_9980).strength(2.5f)));

    public static final class_2248 INFINITE_WATER_SOURCE = registerBlock("infinite_water_source",
        new com.renbevo.block.functional.InfiniteWaterSourceBlock(FabricBlockSettings.copyOf(class_2246.field_10384).strength(2.8f).luminance(3)));

    /**
     * luminance(15) is the top of the 0 to 15 light scale, so this block gives full light whatever
     * the copied block emitted.
     */
    public static final class_2248 INFINITE_LAVA_SOURCE = registerBlock("infinite_lava_source", 
        new com.renbevo.block.functional.InfiniteLavaSourceBlock(FabricBlockSettings.copyOf(class_2246.field_10092).strength(2.8f).luminance(15)));
    
    public static final class_2248 WEATHER_CONTROLLER = registerBlock("weather_controller",
        new com.renbevo.block.functional.WeatherControllerBlock(FabricBlockSettings.copyOf(class_2246.field_10429).strength(2.0f)));

    public static final class_2248 TIME_CONTROLLER = registerBlock("time_controller",
        new com.renbevo.block.functional.TimeControllerBlock(FabricBlockSettings.copyOf(class_2246.field_10205).strength(3.0f).luminance(7)));
    
    public static final class_2248 TELEPORT_BEACON = registerBlock("teleport_beacon",
        new com.renbevo.block.functional.TeleportBeaconBlock(FabricBlockSettings.copyOf(class_2246.field_10327).strength(3.0f).luminance(15)));
    
    public static final class_2248 DISASSEMBLY_TABLE = registerBlock("disassembly_table",
        new com.renbevo.block.functional.DisassemblyTableBlock(FabricBlockSettings.copyOf(class_2246.field_16337).strength(2.0f)));
    
    /**
     * 0.3f is the lowest strength set anywhere in this class, so this block takes the least effort
     * to break of the group.
     */
    public static final class_2248 PEACE_LAMP = registerBlock("peace_lamp",
        new com.renbevo.block.functional.PeaceLampBlock(FabricBlockSettings.copyOf(class_2246.field_10174).strength(0.3f).luminance(15)));
    
    public static final class_2248 CHUNK_LOADER = registerBlock("chunk_loader",
        new com.renbevo.block.functional.ChunkLoaderBlock(FabricBlockSettings.copyOf(class_2246.field_10471).strength(5.0f).luminance(10)));
    
    // 通电时发光
    public static final class_2248 REMOTE_REDSTONE_BLOCK = registerBlock("remote_redstone_block",
        new com.renbevo.block.functional.RemoteRedstoneBlock(FabricBlockSettings.copyOf(class_2246.field_10002).strength(2.0f)
            .luminance(state -> state.method_11654(com.renbevo.block.functional.RemoteRedstoneBlock.POWERED) ? 15 : 0)));
    
    // 注册BlockItem
    public static final class_1792 ELEVATOR_BLOCK_ITEM = registerBlockItem("elevator_block",
        new class_1747(ELEVATOR_BLOCK, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    /**
     * Each item wraps the block field declared above it, which is already registered by the time
     * this initializer runs, and the item is then written to the item registry through
     * registerBlockItem.
     */
    public static final class_1792 ITEM_COLLECTOR_ITEM = registerBlockItem("item_collector",
        new class_1747(ITEM_COLLECTOR, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    public static final class_1792 EXPERIENCE_STORAGE_ITEM = registerBlockItem("experience_storage", 
        new class_1747(EXPERIENCE_STORAGE, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 AUTO_FURNACE_ITEM = registerBlockItem("auto_furnace", 
        new class_1747(AUTO_FURNACE, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 AUTO_CRAFTING_TABLE_ITEM = registerBlockItem("auto_crafting_table", 
        new class_1747(AUTO_CRAFTING_TABLE, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 INFINITE_WATER_SOURCE_ITEM = registerBlockItem("infinite_water_source",
        new class_1747(INFINITE_WATER_SOURCE, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 INFINITE_LAVA_SOURCE_ITEM = registerBlockItem("infinite_lava_source", 
        new class_1747(INFINITE_LAVA_SOURCE, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    public static final class_1792 WEATHER_CONTROLLER_ITEM = registerBlockItem("weather_controller",
        new class_1747(WEATHER_CONTROLLER, new FabricItemSettings().rarity(class_1814.field_8904)));

    public static final class_1792 TIME_CONTROLLER_ITEM = registerBlockItem("time_controller",
        new class_1747(TIME_CONTROLLER, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    public static final class_1792 TELEPORT_BEACON_ITEM = registerBlockItem("teleport_beacon",
        new class_1747(TELEPORT_BEACON, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    public static final class_1792 DISASSEMBLY_TABLE_ITEM = registerBlockItem("disassembly_table",
        new class_1747(DISASSEMBLY_TABLE, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    public static final class_1792 PEACE_LAMP_ITEM = registerBlockItem("peace_lamp",
        new class_1747(PEACE_LAMP, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    public static final class_1792 CHUNK_LOADER_ITEM = registerBlockItem("chunk_loader",
        new class_1747(CHUNK_LOADER, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    /**
     * Each block item reuses its block's name, so a block and its item share the same
     * "renbevo" id in their separate registries.
     */
    public static final class_1792 REMOTE_REDSTONE_BLOCK_ITEM = registerBlockItem("remote_redstone_block",
        new class_1747(REMOTE_REDSTONE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    /**
     * Ids go under the "renbevo" namespace, so "peace_lamp" becomes renbevo:peace_lamp.
     * The result of the registry call is returned so each field can be assigned in one expression.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    
    /**
     * Uses the same id scheme as registerBlock but writes into the item registry, and returns the
     * registered item so the field can be assigned directly.
     */
    private static class_1792 registerBlockItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    /**
     * Performs no registration itself. A call makes the JVM initialize this class if it has not
     * been initialized already, which runs all the field initializers above. Later calls only log
     * the two messages again.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("正在注册功能方块...");
        // The count in this message is a fixed literal that matches the fourteen block fields, so
        // it has to be edited by hand whenever a block is added or removed.
        RenbeVoMod.LOGGER.info("功能方块注册完成! (14个)");
    }
}
