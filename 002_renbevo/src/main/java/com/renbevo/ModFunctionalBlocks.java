/*
 * Creates and registers the mod's functional blocks and their block items entirely in static field
 * initializers. Each block field passes an id and a block built from copied class_2246 settings to
 * registerBlock. Each item field wraps an already registered block in a class_1747 with a rarity
 * constant and passes the same id to registerBlockItem. Java runs static initializers top to
 * bottom on first use of the class, so a block must be declared above the item that references it.
 * register() itself only logs, but calling it is what forces the class to initialize and so
 * performs every registration.
 */
package com.renbevo;

import com.renbevo.block.TradingPostBlock;
import com.renbevo.block.functional.AutoBreederBlock;
import com.renbevo.block.functional.AutoCraftingTableBlock;
import com.renbevo.block.functional.AutoFurnaceBlock;
import com.renbevo.block.functional.CausalChainBlock;
import com.renbevo.block.functional.ChunkLoaderBlock;
import com.renbevo.block.functional.DisassemblyTableBlock;
import com.renbevo.block.functional.ElevatorBlock;
import com.renbevo.block.functional.ExperienceStorageBlock;
import com.renbevo.block.functional.InfiniteLavaSourceBlock;
import com.renbevo.block.functional.InfiniteWaterSourceBlock;
import com.renbevo.block.functional.ItemCollectorBlock;
import com.renbevo.block.functional.MobFarmBoosterBlock;
import com.renbevo.block.functional.PeaceLampBlock;
import com.renbevo.block.functional.PeaceLanternBlock;
import com.renbevo.block.functional.PheromoneBlock;
import com.renbevo.block.functional.RemoteRedstoneBlock;
import com.renbevo.block.functional.ReverseFurnaceBlock;
import com.renbevo.block.functional.SuperBeaconBlock;
import com.renbevo.block.functional.TeleportBeaconBlock;
import com.renbevo.block.functional.TimeControllerBlock;
import com.renbevo.block.functional.WeatherControllerBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * All state lives in the static final fields below: 22 block fields and 22 item fields, paired by
 * identical id strings.
 */
public class ModFunctionalBlocks {

    // 注册电梯方块
    public static final class_2248 ELEVATOR_BLOCK = registerBlock(
            "elevator_block",
            new ElevatorBlock(FabricBlockSettings.copyOf(class_2246.field_10446).strength(0.8f))
    );
    
    // 注册物品收集器方块
    public static final class_2248 ITEM_COLLECTOR = registerBlock(
            "item_collector",
            new ItemCollectorBlock(FabricBlockSettings.copyOf(class_2246.field_10312).strength(3.0f))
    );
    
    // 注册经验蓄能塔方块
    public static final class_2248 EXPERIENCE_STORAGE = registerBlock(
            "experience_storage",
            new ExperienceStorageBlock(FabricBlockSettings.copyOf(class_2246.field_10234).strength(5.0f).luminance(7))
    );
    
    // 注册自动熔炉方块
    public static final class_2248 AUTO_FURNACE = registerBlock(
            "auto_furnace",
            new AutoFurnaceBlock(FabricBlockSettings.copyOf(class_2246.field_10181).strength(3.5f).luminance(13))
    );
    
    // 注册自动工作台方块
    public static final class_2248 AUTO_CRAFTING_TABLE = registerBlock(
            "auto_crafting_table",
            new AutoCraftingTableBlock(FabricBlockSettings.copyOf(class_2246.field_9980).strength(2.5f))
    );
    
    // 注册无限水源方块
    public static final class_2248 INFINITE_WATER_SOURCE = registerBlock(
            "infinite_water_source",
            new InfiniteWaterSourceBlock(FabricBlockSettings.copyOf(class_2246.field_10384).strength(2.8f).luminance(3))
    );
    
    // 注册无限岩浆源方块
    public static final class_2248 INFINITE_LAVA_SOURCE = registerBlock(
            "infinite_lava_source",
            new InfiniteLavaSourceBlock(FabricBlockSettings.copyOf(class_2246.field_10092).strength(2.8f).luminance(15))
    );
    
    // 注册天气控制器方块
    public static final class_2248 WEATHER_CONTROLLER = registerBlock(
            "weather_controller",
            new WeatherControllerBlock(FabricBlockSettings.copyOf(class_2246.field_10429).strength(2.0f))
    );
    
    // 注册时间控制器方块
    public static final class_2248 TIME_CONTROLLER = registerBlock(
            "time_controller",
            new TimeControllerBlock(FabricBlockSettings.copyOf(class_2246.field_10205).strength(3.0f).luminance(7))
    );
    
    // 注册传送信标方块
    public static final class_2248 TELEPORT_BEACON = registerBlock(
            "teleport_beacon",
            new TeleportBeaconBlock(FabricBlockSettings.copyOf(class_2246.field_10327).strength(3.0f).luminance(15))
    );
    
    // ===== 注册拆解台方块 =====
    public static final class_2248 DISASSEMBLY_TABLE = registerBlock(
            "disassembly_table",
            new DisassemblyTableBlock(FabricBlockSettings.copyOf(class_2246.field_16337).strength(2.0f))
    );
    
    // 注册和平提灯方块
    public static final class_2248 PEACE_LAMP = registerBlock(
            "peace_lamp",
            new PeaceLampBlock(FabricBlockSettings.copyOf(class_2246.field_10174).strength(0.3f).luminance(15))
    );
    
    // 注册区块加载器方块
    public static final class_2248 CHUNK_LOADER = registerBlock(
            "chunk_loader",
            new ChunkLoaderBlock(FabricBlockSettings.copyOf(class_2246.field_10471).strength(5.0f).luminance(10))
    );
    
    // === 遥控红石方块 ===
    // 通电时发光
    public static final class_2248 REMOTE_REDSTONE_BLOCK = registerBlock(
            "remote_redstone_block",
            new RemoteRedstoneBlock(FabricBlockSettings.copyOf(class_2246.field_10002).strength(2.0f)
                    .luminance(state -> state.method_11654(RemoteRedstoneBlock.POWERED) ? 15 : 0))
    );
    
    // 注册方块物品
    public static final class_1792 ELEVATOR_BLOCK_ITEM = registerBlockItem(
            "elevator_block",
            new class_1747(ELEVATOR_BLOCK, new FabricItemSettings().rarity(class_1814.field_8907))
    );
    
    /**
     * The item reuses the id "item_collector" exactly, so the block and its item share one id in
     * their separate registries. ITEM_COLLECTOR is already non-null here because its field is
     * initialized earlier in the class.
     */
    public static final class_1792 ITEM_COLLECTOR_ITEM = registerBlockItem(
            "item_collector",
            new class_1747(ITEM_COLLECTOR, new FabricItemSettings().rarity(class_1814.field_8907))
    );
    
    /**
     * Rarity varies between items: this one uses field_8903, while the elevator and collector
     * items use field_8907. The constant only changes the settings handed to the item.
     */
    public static final class_1792 EXPERIENCE_STORAGE_ITEM = registerBlockItem(
            "experience_storage",
            new class_1747(EXPERIENCE_STORAGE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * The id must match the block's string exactly; a different string would register the item
     * under an id that no block here has.
     */
    public static final class_1792 AUTO_FURNACE_ITEM = registerBlockItem(
            "auto_furnace",
            new class_1747(AUTO_FURNACE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * These item settings set only the rarity. Stack size is left at the FabricItemSettings
     * default, unlike the armor pieces and most misc items, which call maxCount(1).
     */
    public static final class_1792 AUTO_CRAFTING_TABLE_ITEM = registerBlockItem(
            "auto_crafting_table",
            new class_1747(AUTO_CRAFTING_TABLE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * The water and lava source items share the field_8903 rarity. Their blocks differ in the
     * copied settings and in luminance (3 versus 15), which lives on the block and not on the
     * item.
     */
    public static final class_1792 INFINITE_WATER_SOURCE_ITEM = registerBlockItem(
            "infinite_water_source",
            new class_1747(INFINITE_WATER_SOURCE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * References INFINITE_LAVA_SOURCE, which was initialized earlier with the first group of block
     * fields.
     */
    public static final class_1792 INFINITE_LAVA_SOURCE_ITEM = registerBlockItem(
            "infinite_lava_source",
            new class_1747(INFINITE_LAVA_SOURCE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * From here through the teleport beacon, items use field_8904, the same rarity constant as the
     * armor pieces.
     */
    public static final class_1792 WEATHER_CONTROLLER_ITEM = registerBlockItem(
            "weather_controller",
            new class_1747(WEATHER_CONTROLLER, new FabricItemSettings().rarity(class_1814.field_8904))
    );
    
    /**
     * References TIME_CONTROLLER, which was declared with the first group of block fields.
     */
    public static final class_1792 TIME_CONTROLLER_ITEM = registerBlockItem(
            "time_controller",
            new class_1747(TIME_CONTROLLER, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    /**
     * Like every item here, it is built with its own new settings object rather than a shared
     * instance.
     */
    public static final class_1792 TELEPORT_BEACON_ITEM = registerBlockItem(
            "teleport_beacon",
            new class_1747(TELEPORT_BEACON, new FabricItemSettings().rarity(class_1814.field_8904))
    );
    
    /**
     * The disassembly table item goes back to field_8907, the rarity used by the elevator and
     * collector items.
     */
    public static final class_1792 DISASSEMBLY_TABLE_ITEM = registerBlockItem(
            "disassembly_table",
            new class_1747(DISASSEMBLY_TABLE, new FabricItemSettings().rarity(class_1814.field_8907))
    );

    /**
     * The peace lamp's strength of 0.3 and luminance of 15 are set on the block only; the item
     * carries just its rarity.
     */
    public static final class_1792 PEACE_LAMP_ITEM = registerBlockItem(
            "peace_lamp",
            new class_1747(PEACE_LAMP, new FabricItemSettings().rarity(class_1814.field_8904))
    );
    // 区块加载器物品
    public static final class_1792 CHUNK_LOADER_ITEM = registerBlockItem(
            "chunk_loader",
            new class_1747(CHUNK_LOADER, new FabricItemSettings().rarity(class_1814.field_8904))
    );
    
    // 遥控红石方块物品
    public static final class_1792 REMOTE_REDSTONE_BLOCK_ITEM = registerBlockItem(
            "remote_redstone_block",
            new class_1747(REMOTE_REDSTONE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 交易所方块与物品 =====
    public static final class_2248 TRADING_POST_BLOCK = registerBlock(
            "trading_post",
            new TradingPostBlock(class_4970.class_2251.method_9630(class_2246.field_9980).method_9632(3.5f).method_29292().method_9631(s -> 4))
    );
    /**
     * The first fourteen blocks are all declared before any of their items, but from the trading
     * post on, each block is followed directly by its item. Both layouts work because every item
     * still comes after its block. The trading post block's luminance lambda ignores its state
     * argument and always returns 4.
     */
    public static final class_1792 TRADING_POST_ITEM = registerBlockItem(
            "trading_post",
            new class_1747(TRADING_POST_BLOCK, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 刷怪笼加速器方块 =====
    public static final class_2248 MOB_FARM_BOOSTER = registerBlock(
            "mob_farm_booster",
            new MobFarmBoosterBlock(class_4970.class_2251.method_9630(class_2246.field_10327).method_9632(3.0f).method_9631(s -> 7))
    );
    /**
     * The block above builds its settings with the class_4970.class_2251 chain starting from
     * method_9630 instead of FabricBlockSettings.copyOf. The item side follows the same pattern as
     * the others.
     */
    public static final class_1792 MOB_FARM_BOOSTER_ITEM = registerBlockItem(
            "mob_farm_booster",
            new class_1747(MOB_FARM_BOOSTER, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    // ===== 至尊信标方块 =====
    public static final class_2248 SUPER_BEACON = registerBlock(
            "super_beacon",
            new SuperBeaconBlock(class_4970.class_2251.method_9630(class_2246.field_10327).method_9632(3.0f).method_36558(6000000.0f).method_9631(s -> 15))
    );
    /**
     * Besides method_9632(3.0f), the block above passes 6000000.0f to method_36558, and its
     * luminance lambda returns 15 for every state.
     */
    public static final class_1792 SUPER_BEACON_ITEM = registerBlockItem(
            "super_beacon",
            new class_1747(SUPER_BEACON, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    // ===== 自动繁殖核心方块 =====
    public static final class_2248 AUTO_BREEDER = registerBlock(
            "auto_breeder",
            new AutoBreederBlock(class_4970.class_2251.method_9630(class_2246.field_10359).method_9632(2.0f).method_9631(s -> 5))
    );
    /**
     * The auto breeder block copies class_2246.field_10359 settings and has a constant luminance
     * of 5 whatever its state.
     */
    public static final class_1792 AUTO_BREEDER_ITEM = registerBlockItem(
            "auto_breeder",
            new class_1747(AUTO_BREEDER, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 因果链方块 =====
    public static final class_2248 CAUSAL_CHAIN = registerBlock(
            "causal_chain",
            new CausalChainBlock(FabricBlockSettings.copyOf(class_2246.field_10002).strength(2.0f))
    );
    /**
     * The causal chain copies the same class_2246.field_10002 settings as the remote redstone
     * block but sets no luminance function. Only the remote redstone block changes its light with
     * its POWERED property.
     */
    public static final class_1792 CAUSAL_CHAIN_ITEM = registerBlockItem(
            "causal_chain",
            new class_1747(CAUSAL_CHAIN, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 信息素方块（随机刻施加效果） =====
    public static final class_2248 PHEROMONE_BLOCK = registerBlock(
            "pheromone_block",
            new PheromoneBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f).method_9640())
    );
    /**
     * The pheromone block's settings add a method_9640() call after strength, which none of the
     * other blocks here use.
     */
    public static final class_1792 PHEROMONE_BLOCK_ITEM = registerBlockItem(
            "pheromone_block",
            new class_1747(PHEROMONE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 逆时针熔炉 =====
    public static final class_2248 REVERSE_FURNACE = registerBlock(
            "reverse_furnace",
            new ReverseFurnaceBlock(FabricBlockSettings.copyOf(class_2246.field_10181).strength(3.5f))
    );
    /**
     * The reverse furnace copies class_2246.field_10181 like AUTO_FURNACE but leaves out the
     * luminance(13) call.
     */
    public static final class_1792 REVERSE_FURNACE_ITEM = registerBlockItem(
            "reverse_furnace",
            new class_1747(REVERSE_FURNACE, new FabricItemSettings().rarity(class_1814.field_8903))
    );

    // ===== 和平灯（和平灯笼，推开敌对生物） =====
    public static final class_2248 PEACE_LANTERN = registerBlock(
            "peace_lantern",
            new PeaceLanternBlock(FabricBlockSettings.copyOf(class_2246.field_10174).strength(0.3f))
    );
    /**
     * The peace lantern and peace lamp are separate blocks built from the same
     * class_2246.field_10174 settings and strength 0.3; only the lamp sets a luminance.
     */
    public static final class_1792 PEACE_LANTERN_ITEM = registerBlockItem(
            "peace_lantern",
            new class_1747(PEACE_LANTERN, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    // 注册方块
    private static class_2248 registerBlock(String name, class_2248 block) {
        // Every block id sits under the "renbevo" namespace with name as its path. The value
        // returned by the registration call is what ends up in the static field.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    
    // 注册方块物品
    private static class_1792 registerBlockItem(String name, class_1792 item) {
        // Mirrors registerBlock but targets class_7923.field_41178, the field ModExtraArmor and
        // ModMiscItems also use for items. Returning the registered value lets each field be
        // assigned in a single expression.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    // 初始化所有功能方块
    public static void register() {
        // By the time this body runs, every block and item above is already registered, because
        // invoking a static method first initializes the class and runs all the field
        // initializers.
        RenbeVoMod.LOGGER.info("正在注册功能方块...");
        // The count in this message is a fixed string; it is not computed from the fields declared
        // above.
        RenbeVoMod.LOGGER.info("功能方块注册完成! (14个)");
    }
}
