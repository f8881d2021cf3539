/*
 * Registers twenty-three explosive block types, each paired with an item under the same id, and
 * keeps the resulting blocks as public constants. Every constant is produced by registerTNTBlock
 * while the class initializes. Nothing is registered until ModTNT is first used, and then all
 * entries are added in declaration order. Each entry supplies a lambda from a world to a new
 * entity of its own kind, which ModTNTBlock keeps. registerTNT has no body, so calling it only
 * forces the class to initialize.
 */
package com.renbevo.block;

import com.renbevo.ModEntities;
import com.renbevo.tnt.BlockSwapTNTEntity;
import com.renbevo.tnt.BoilingTNTEntity;
import com.renbevo.tnt.BuilderTNTEntity;
import com.renbevo.tnt.CloneTNTEntity;
import com.renbevo.tnt.DanceTNTEntity;
import com.renbevo.tnt.DominoTNTEntity;
import com.renbevo.tnt.FireworkTNTEntity;
import com.renbevo.tnt.FreezeTNTEntity;
import com.renbevo.tnt.FunnyTNTEntity;
import com.renbevo.tnt.GrowTNTEntity;
import com.renbevo.tnt.HarvestTNTEntity;
import com.renbevo.tnt.LightingTNTEntity;
import com.renbevo.tnt.MiningTNTEntity;
import com.renbevo.tnt.NukeTNTEntity;
import com.renbevo.tnt.PixelateTNTEntity;
import com.renbevo.tnt.PortalTNTEntity;
import com.renbevo.tnt.RainbowChainTNTEntity;
import com.renbevo.tnt.RewindTNTEntity;
import com.renbevo.tnt.SeasonCycleTNTEntity;
import com.renbevo.tnt.ShrinkTNTEntity;
import com.renbevo.tnt.SlowTimeTNTEntity;
import com.renbevo.tnt.SonicBoomTNTEntity;
import com.renbevo.tnt.TameTNTEntity;

import java.util.function.Function;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1541;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * All custom TNT block types, registered under 'renbevo' namespace.
 * Each TNT is a special explosive entity with unique behavior.
 */
public class ModTNT {

    // ─── Action TNT ───
    public static final class_2248 MINING_TNT = registerTNTBlock("mining_tnt",
        world -> new MiningTNTEntity(ModEntities.MINING_TNT_ENTITY, world));

    /**
     * The constant holds the block returned by class_2378.method_10230 for harvest_tnt, so code
     * that reads HARVEST_TNT gets the instance that was put into class_7923.field_41175.
     */
    public static final class_2248 HARVEST_TNT = registerTNTBlock("harvest_tnt",
        world -> new HarvestTNTEntity(ModEntities.HARVEST_TNT_ENTITY, world));

    /**
     * The id is taken exactly as written, lighting_tnt, and is used for both the block and its
     * item, so renaming it changes both registry keys together.
     */
    public static final class_2248 LIGHTING_TNT = registerTNTBlock("lighting_tnt",
        world -> new LightingTNTEntity(ModEntities.LIGHTING_TNT_ENTITY, world));

    public static final class_2248 BUILDER_TNT = registerTNTBlock("builder_tnt",
        world -> new BuilderTNTEntity(ModEntities.BUILDER_TNT_ENTITY, world));

    // ─── Environment Control TNT ───
    public static final class_2248 FREEZE_TNT = registerTNTBlock("freeze_tnt",
        world -> new FreezeTNTEntity(ModEntities.FREEZE_TNT_ENTITY, world));

    /**
     * The groups exist only in the comments; every entry goes through the same registerTNTBlock
     * call with the same copied settings, and only the id and the factory differ.
     */
    public static final class_2248 BOILING_TNT = registerTNTBlock("boiling_tnt",
        world -> new BoilingTNTEntity(ModEntities.BOILING_TNT_ENTITY, world));

    public static final class_2248 BLOCK_SWAP_TNT = registerTNTBlock("block_swap_tnt",
        world -> new BlockSwapTNTEntity(ModEntities.BLOCK_SWAP_TNT_ENTITY, world));

    public static final class_2248 SEASON_CYCLE_TNT = registerTNTBlock("season_cycle_tnt",
        world -> new SeasonCycleTNTEntity(ModEntities.SEASON_CYCLE_TNT_ENTITY, world));

    // ─── Entity Interaction TNT ───
    public static final class_2248 TAME_TNT = registerTNTBlock("tame_tnt",
        world -> new TameTNTEntity(ModEntities.TAME_TNT_ENTITY, world));

    public static final class_2248 DANCE_TNT = registerTNTBlock("dance_tnt",
        world -> new DanceTNTEntity(ModEntities.DANCE_TNT_ENTITY, world));

    /**
     * Each call of this lambda returns a new ShrinkTNTEntity for the world it is given; nothing is
     * cached or shared between calls here.
     */
    public static final class_2248 SHRINK_TNT = registerTNTBlock("shrink_tnt",
        world -> new ShrinkTNTEntity(ModEntities.SHRINK_TNT_ENTITY, world));

    public static final class_2248 GROW_TNT = registerTNTBlock("grow_tnt",
        world -> new GrowTNTEntity(ModEntities.GROW_TNT_ENTITY, world));

    // ─── Fun/Spectacle TNT ───
    public static final class_2248 FIREWORK_TNT = registerTNTBlock("firework_tnt",
        world -> new FireworkTNTEntity(ModEntities.FIREWORK_TNT_ENTITY, world));

    public static final class_2248 SONIC_BOOM_TNT = registerTNTBlock("sonic_boom_tnt",
        world -> new SonicBoomTNTEntity(ModEntities.SONIC_BOOM_TNT_ENTITY, world));

    public static final class_2248 FUNNY_TNT = registerTNTBlock("funny_tnt",
        world -> new FunnyTNTEntity(ModEntities.FUNNY_TNT_ENTITY, world));

    public static final class_2248 PIXELATE_TNT = registerTNTBlock("pixelate_tnt",
        world -> new PixelateTNTEntity(ModEntities.PIXELATE_TNT_ENTITY, world));

    // ─── Chaos Effects TNT ───
    public static final class_2248 CLONE_TNT = registerTNTBlock("clone_tnt",
        world -> new CloneTNTEntity(ModEntities.CLONE_TNT_ENTITY, world));

    public static final class_2248 REWIND_TNT = registerTNTBlock("rewind_tnt",
        world -> new RewindTNTEntity(ModEntities.REWIND_TNT_ENTITY, world));

    public static final class_2248 PORTAL_TNT = registerTNTBlock("portal_tnt",
        world -> new PortalTNTEntity(ModEntities.PORTAL_TNT_ENTITY, world));

    public static final class_2248 SLOW_TIME_TNT = registerTNTBlock("slow_time_tnt",
        world -> new SlowTimeTNTEntity(ModEntities.SLOW_TIME_TNT_ENTITY, world));

    // ─── Other Advanced TNT ───
    public static final class_2248 RAINBOW_CHAIN_TNT = registerTNTBlock("rainbow_chain_tnt",
            world -> new RainbowChainTNTEntity(ModEntities.RAINBOW_CHAIN_TNT_ENTITY, world));

    public static final class_2248 DOMINO_TNT = registerTNTBlock("domino_tnt",
            world -> new DominoTNTEntity(ModEntities.DOMINO_TNT_ENTITY, world));

    /**
     * nuke_tnt is the last field, so it is the last block and item to be registered when the class
     * initializes.
     */
    public static final class_2248 NUKE_TNT = registerTNTBlock("nuke_tnt",
            world -> new NukeTNTEntity(ModEntities.NUKE_TNT_ENTITY, world));

    /**
     * Registers a ModTNTBlock and a matching class_1747 under the same "renbevo" id, so every
     * name passed in must be unique. The factory is only passed to ModTNTBlock, never called here,
     * so the ModEntities fields it reads are looked up when it runs, not when this class loads.
     */
    private static class_2248 registerTNTBlock(String name, Function<class_1937, class_1541> entityFactory) {
        // The block's settings are copied from class_2246.field_10375, so all twenty-three blocks
        // start from the same base properties and differ only in the entity factory passed to
        // ModTNTBlock.
        class_2248 block = class_2378.method_10230(
                class_7923.field_41175,
                new class_2960("renbevo", name),
                new ModTNTBlock(
                        FabricBlockSettings.copyOf(class_2246.field_10375),
                        entityFactory
                )
        );
        // The item is created after the block is registered and wraps the block returned by that
        // call, so the item and the block registry refer to the same instance.
        class_2378.method_10230(class_7923.field_41178,
                new class_2960("renbevo", name),
                new class_1747(block, new FabricItemSettings()));
        // Returning the block lets each static field be assigned the registered instance in a
        // single expression.
        return block;
    }

    /**
     * Calling any static method first initializes the class, which runs every field initializer
     * above once; later calls to this method register nothing more.
     */
    public static void registerTNT() {
        // TNT blocks registered via static initializers above
    }
}
