/*
 * Registers a set of TNT blocks into the block registry and, for each, an item wrapping it, all
 * under the renbevo namespace. Every block is built with its own settings from createTNTSettings
 * and registered by registerTNTBlock, and every item wraps its block in class_1747 through
 * registerTNTItem under the same name, so block and item share one id. All of this runs in static
 * initializers in declaration order, blocks first, when the class first initializes. registerTNT
 * only logs, and calling it is what triggers that initialization.
 */
package com.renbevo;

import com.renbevo.block.BlockSwapTNTBlock;
import com.renbevo.block.BoilingTNTBlock;
import com.renbevo.block.BuilderTNTBlock;
import com.renbevo.block.CloneTNTBlock;
import com.renbevo.block.DanceTNTBlock;
import com.renbevo.block.DominoTNTBlock;
import com.renbevo.block.FireworkTNTBlock;
import com.renbevo.block.FreezeTNTBlock;
import com.renbevo.block.FunnyTNTBlock;
import com.renbevo.block.GrowTNTBlock;
import com.renbevo.block.HarvestTNTBlock;
import com.renbevo.block.LightingTNTBlock;
import com.renbevo.block.MiningTNT2Block;
import com.renbevo.block.MiningTNT3Block;
import com.renbevo.block.MiningTNT4Block;
import com.renbevo.block.MiningTNTBlock;
import com.renbevo.block.NukeTNTBlock;
import com.renbevo.block.PixelateTNTBlock;
import com.renbevo.block.PortalTNTBlock;
import com.renbevo.block.RainbowChainTNTBlock;
import com.renbevo.block.RewindTNTBlock;
import com.renbevo.block.SeasonCycleTNTBlock;
import com.renbevo.block.ShrinkTNTBlock;
import com.renbevo.block.SlowTimeTNTBlock;
import com.renbevo.block.SonicBoomTNTBlock;
import com.renbevo.block.TameTNTBlock;
import com.renbevo.tnt.AttractionTNTBlock;
import com.renbevo.tnt.HealingTNTBlock;
import com.renbevo.tnt.TeleportTNTBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 创意TNT注册类
 */
public class ModTNT {
    
    // 创意TNT方块
    public static final class_2248 MINING_TNT = registerTNTBlock("mining_tnt", new MiningTNTBlock(createTNTSettings()));
    /**
     * Each block line pairs a name string with a block class; the blocks come from
     * com.renbevo.block except the last three, which come from com.renbevo.tnt but use the same
     * settings factory and helper.
     */
    public static final class_2248 MINING_TNT_2 = registerTNTBlock("mining_tnt_2", new MiningTNT2Block(createTNTSettings()));
    public static final class_2248 MINING_TNT_3 = registerTNTBlock("mining_tnt_3", new MiningTNT3Block(createTNTSettings()));
    public static final class_2248 MINING_TNT_4 = registerTNTBlock("mining_tnt_4", new MiningTNT4Block(createTNTSettings()));
    public static final class_2248 HARVEST_TNT = registerTNTBlock("harvest_tnt", new HarvestTNTBlock(createTNTSettings()));
    public static final class_2248 LIGHTING_TNT = registerTNTBlock("lighting_tnt", new LightingTNTBlock(createTNTSettings()));
    public static final class_2248 FREEZE_TNT = registerTNTBlock("freeze_tnt", new FreezeTNTBlock(createTNTSettings()));
    public static final class_2248 BLOCK_SWAP_TNT = registerTNTBlock("block_swap_tnt", new BlockSwapTNTBlock(createTNTSettings()));
    public static final class_2248 FIREWORK_TNT = registerTNTBlock("firework_tnt", new FireworkTNTBlock(createTNTSettings()));
    public static final class_2248 SONIC_BOOM_TNT = registerTNTBlock("sonic_boom_tnt", new SonicBoomTNTBlock(createTNTSettings()));
    public static final class_2248 NUKE_TNT = registerTNTBlock("nuke_tnt", new NukeTNTBlock(createTNTSettings()));
    public static final class_2248 BOILING_TNT = registerTNTBlock("boiling_tnt", new BoilingTNTBlock(createTNTSettings()));
    public static final class_2248 TAME_TNT = registerTNTBlock("tame_tnt", new TameTNTBlock(createTNTSettings()));
    public static final class_2248 DANCE_TNT = registerTNTBlock("dance_tnt", new DanceTNTBlock(createTNTSettings()));
    public static final class_2248 BUILDER_TNT = registerTNTBlock("builder_tnt", new BuilderTNTBlock(createTNTSettings()));
    public static final class_2248 REWIND_TNT = registerTNTBlock("rewind_tnt", new RewindTNTBlock(createTNTSettings()));
    public static final class_2248 PORTAL_TNT = registerTNTBlock("portal_tnt", new PortalTNTBlock(createTNTSettings()));
    public static final class_2248 SLOW_TIME_TNT = registerTNTBlock("slow_time_tnt", new SlowTimeTNTBlock(createTNTSettings()));
    public static final class_2248 PIXELATE_TNT = registerTNTBlock("pixelate_tnt", new PixelateTNTBlock(createTNTSettings()));
    public static final class_2248 CLONE_TNT = registerTNTBlock("clone_tnt", new CloneTNTBlock(createTNTSettings()));
    public static final class_2248 FUNNY_TNT = registerTNTBlock("funny_tnt", new FunnyTNTBlock(createTNTSettings()));
    public static final class_2248 RAINBOW_CHAIN_TNT = registerTNTBlock("rainbow_chain_tnt", new RainbowChainTNTBlock(createTNTSettings()));
    public static final class_2248 DOMINO_TNT = registerTNTBlock("domino_tnt", new DominoTNTBlock(createTNTSettings()));
    public static final class_2248 SHRINK_TNT = registerTNTBlock("shrink_tnt", new ShrinkTNTBlock(createTNTSettings()));
    public static final class_2248 GROW_TNT = registerTNTBlock("grow_tnt", new GrowTNTBlock(createTNTSettings()));
    public static final class_2248 SEASON_CYCLE_TNT = registerTNTBlock("season_cycle_tnt", new SeasonCycleTNTBlock(createTNTSettings()));
    public static final class_2248 ATTRACTION_TNT = registerTNTBlock("attraction_tnt", new AttractionTNTBlock(createTNTSettings()));
    public static final class_2248 HEALING_TNT = registerTNTBlock("healing_tnt", new HealingTNTBlock(createTNTSettings()));
    public static final class_2248 TELEPORT_TNT = registerTNTBlock("teleport_tnt", new TeleportTNTBlock(createTNTSettings()));
    
    // 对应的TNT物品
    public static final class_1792 MINING_TNT_ITEM = registerTNTItem("mining_tnt", MINING_TNT);
    /**
     * Each item passes the same name string as its block, as with mining_tnt_2 here; nothing
     * checks this, and a different string would give the item an id that no longer matches its
     * block. Block fields must stay above item fields, because each item initializer reads a block
     * field and naming one before its declaration is an illegal forward reference that will not
     * compile.
     */
    public static final class_1792 MINING_TNT_2_ITEM = registerTNTItem("mining_tnt_2", MINING_TNT_2);
    public static final class_1792 MINING_TNT_3_ITEM = registerTNTItem("mining_tnt_3", MINING_TNT_3);
    public static final class_1792 MINING_TNT_4_ITEM = registerTNTItem("mining_tnt_4", MINING_TNT_4);
    public static final class_1792 HARVEST_TNT_ITEM = registerTNTItem("harvest_tnt", HARVEST_TNT);
    public static final class_1792 LIGHTING_TNT_ITEM = registerTNTItem("lighting_tnt", LIGHTING_TNT);
    public static final class_1792 FREEZE_TNT_ITEM = registerTNTItem("freeze_tnt", FREEZE_TNT);
    public static final class_1792 BLOCK_SWAP_TNT_ITEM = registerTNTItem("block_swap_tnt", BLOCK_SWAP_TNT);
    public static final class_1792 FIREWORK_TNT_ITEM = registerTNTItem("firework_tnt", FIREWORK_TNT);
    public static final class_1792 SONIC_BOOM_TNT_ITEM = registerTNTItem("sonic_boom_tnt", SONIC_BOOM_TNT);
    public static final class_1792 NUKE_TNT_ITEM = registerTNTItem("nuke_tnt", NUKE_TNT);
    public static final class_1792 BOILING_TNT_ITEM = registerTNTItem("boiling_tnt", BOILING_TNT);
    public static final class_1792 TAME_TNT_ITEM = registerTNTItem("tame_tnt", TAME_TNT);
    public static final class_1792 DANCE_TNT_ITEM = registerTNTItem("dance_tnt", DANCE_TNT);
    public static final class_1792 BUILDER_TNT_ITEM = registerTNTItem("builder_tnt", BUILDER_TNT);
    public static final class_1792 REWIND_TNT_ITEM = registerTNTItem("rewind_tnt", REWIND_TNT);
    public static final class_1792 PORTAL_TNT_ITEM = registerTNTItem("portal_tnt", PORTAL_TNT);
    public static final class_1792 SLOW_TIME_TNT_ITEM = registerTNTItem("slow_time_tnt", SLOW_TIME_TNT);
    public static final class_1792 PIXELATE_TNT_ITEM = registerTNTItem("pixelate_tnt", PIXELATE_TNT);
    public static final class_1792 CLONE_TNT_ITEM = registerTNTItem("clone_tnt", CLONE_TNT);
    public static final class_1792 FUNNY_TNT_ITEM = registerTNTItem("funny_tnt", FUNNY_TNT);
    public static final class_1792 RAINBOW_CHAIN_TNT_ITEM = registerTNTItem("rainbow_chain_tnt", RAINBOW_CHAIN_TNT);
    public static final class_1792 DOMINO_TNT_ITEM = registerTNTItem("domino_tnt", DOMINO_TNT);
    public static final class_1792 SHRINK_TNT_ITEM = registerTNTItem("shrink_tnt", SHRINK_TNT);
    public static final class_1792 GROW_TNT_ITEM = registerTNTItem("grow_tnt", GROW_TNT);
    public static final class_1792 SEASON_CYCLE_TNT_ITEM = registerTNTItem("season_cycle_tnt", SEASON_CYCLE_TNT);
    public static final class_1792 ATTRACTION_TNT_ITEM = registerTNTItem("attraction_tnt", ATTRACTION_TNT);
    public static final class_1792 HEALING_TNT_ITEM = registerTNTItem("healing_tnt", HEALING_TNT);
    /**
     * Adding another TNT takes three matching edits: an import for its block class, a block field
     * in the list above, and an item field here with the same name string.
     */
    public static final class_1792 TELEPORT_TNT_ITEM = registerTNTItem("teleport_tnt", TELEPORT_TNT);
    
    /**
     * Called once per block, so each block gets its own settings object instead of every block
     * sharing one builder.
     */
    private static FabricBlockSettings createTNTSettings() {
        // Strength 0.0f combined with breakInstantly leaves these blocks with no break time, and
        // class_2498.field_11535 is passed to sounds() for all of them alike.
        return FabricBlockSettings.create().strength(0.0f).sounds(class_2498.field_11535).breakInstantly();
    }
    
    /**
     * Blocks are registered into class_7923.field_41175 under the "renbevo" namespace. The
     * item for the same name goes into class_7923.field_41178, so a block and its item share one
     * id, such as renbevo:mining_tnt.
     */
    private static class_2248 registerTNTBlock(String name, class_2248 block) {
        // Returns the registry call's result, which the block field stores and its matching item
        // initializer later reads.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    
    private static class_1792 registerTNTItem(String name, class_2248 block) {
        // Each item gets a new default FabricItemSettings, so unlike the items in the other
        // registration classes these set no rarity, stack limit or fire resistance of their own.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), new class_1747(block, new FabricItemSettings()));
    }
    
    /**
     * The two log lines run back to back with nothing between them; the registration they announce
     * has already happened in the static initializers, which the first call to this method
     * triggers.
     */
    public static void registerTNT() {
        RenbeVoMod.LOGGER.info("正在注册23种创意TNT...");
        RenbeVoMod.LOGGER.info("23种创意TNT注册完成!");
    }
}
