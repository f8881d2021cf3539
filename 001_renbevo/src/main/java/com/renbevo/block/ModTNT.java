/*
 * Builds and registers a set of TNT blocks, each with a block item, under the renbevo namespace.
 * Each public static field is set by registerTNTBlock during class initialization, so the
 * registrations run in field declaration order the first time ModTNT is initialized. registerTNT
 * has an empty body; calling it from outside is enough to make the JVM initialize the class and
 * run those field initializers. Every block is a ModTNTBlock holding a Function from class_1937 to
 * class_1541, and each lambda builds the matching entity class with its ModEntities constant.
 * Those ModEntities fields are read only when a lambda is invoked, not when the block is
 * registered.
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
 * 注册所有创意TNT方块与物品。
 */
public class ModTNT {

    /**
     * MINING_TNT is the first registration to run. Its factory passes the world it receives
     * straight to the entity constructor. Every field below repeats this shape and differs only in
     * the id string, the entity class and the ModEntities constant.
     */
    public static final class_2248 MINING_TNT = registerTNTBlock("mining_tnt",
            world -> new MiningTNTEntity(ModEntities.MINING_TNT_ENTITY, world));

    public static final class_2248 HARVEST_TNT = registerTNTBlock("harvest_tnt",
            world -> new HarvestTNTEntity(ModEntities.HARVEST_TNT_ENTITY, world));

    public static final class_2248 LIGHTING_TNT = registerTNTBlock("lighting_tnt",
            world -> new LightingTNTEntity(ModEntities.LIGHTING_TNT_ENTITY, world));

    public static final class_2248 BUILDER_TNT = registerTNTBlock("builder_tnt",
            world -> new BuilderTNTEntity(ModEntities.BUILDER_TNT_ENTITY, world));

    public static final class_2248 FREEZE_TNT = registerTNTBlock("freeze_tnt",
            world -> new FreezeTNTEntity(ModEntities.FREEZE_TNT_ENTITY, world));

    public static final class_2248 BOILING_TNT = registerTNTBlock("boiling_tnt",
            world -> new BoilingTNTEntity(ModEntities.BOILING_TNT_ENTITY, world));

    public static final class_2248 BLOCK_SWAP_TNT = registerTNTBlock("block_swap_tnt",
            world -> new BlockSwapTNTEntity(ModEntities.BLOCK_SWAP_TNT_ENTITY, world));

    public static final class_2248 SEASON_CYCLE_TNT = registerTNTBlock("season_cycle_tnt",
            world -> new SeasonCycleTNTEntity(ModEntities.SEASON_CYCLE_TNT_ENTITY, world));

    public static final class_2248 TAME_TNT = registerTNTBlock("tame_tnt",
            world -> new TameTNTEntity(ModEntities.TAME_TNT_ENTITY, world));

    public static final class_2248 DANCE_TNT = registerTNTBlock("dance_tnt",
            world -> new DanceTNTEntity(ModEntities.DANCE_TNT_ENTITY, world));

    public static final class_2248 SHRINK_TNT = registerTNTBlock("shrink_tnt",
            world -> new ShrinkTNTEntity(ModEntities.SHRINK_TNT_ENTITY, world));

    public static final class_2248 GROW_TNT = registerTNTBlock("grow_tnt",
            world -> new GrowTNTEntity(ModEntities.GROW_TNT_ENTITY, world));

    public static final class_2248 FIREWORK_TNT = registerTNTBlock("firework_tnt",
            world -> new FireworkTNTEntity(ModEntities.FIREWORK_TNT_ENTITY, world));

    public static final class_2248 SONIC_BOOM_TNT = registerTNTBlock("sonic_boom_tnt",
            world -> new SonicBoomTNTEntity(ModEntities.SONIC_BOOM_TNT_ENTITY, world));

    public static final class_2248 FUNNY_TNT = registerTNTBlock("funny_tnt",
            world -> new FunnyTNTEntity(ModEntities.FUNNY_TNT_ENTITY, world));

    public static final class_2248 PIXELATE_TNT = registerTNTBlock("pixelate_tnt",
            world -> new PixelateTNTEntity(ModEntities.PIXELATE_TNT_ENTITY, world));

    public static final class_2248 CLONE_TNT = registerTNTBlock("clone_tnt",
            world -> new CloneTNTEntity(ModEntities.CLONE_TNT_ENTITY, world));

    public static final class_2248 REWIND_TNT = registerTNTBlock("rewind_tnt",
            world -> new RewindTNTEntity(ModEntities.REWIND_TNT_ENTITY, world));

    public static final class_2248 PORTAL_TNT = registerTNTBlock("portal_tnt",
            world -> new PortalTNTEntity(ModEntities.PORTAL_TNT_ENTITY, world));

    public static final class_2248 SLOW_TIME_TNT = registerTNTBlock("slow_time_tnt",
            world -> new SlowTimeTNTEntity(ModEntities.SLOW_TIME_TNT_ENTITY, world));

    public static final class_2248 RAINBOW_CHAIN_TNT = registerTNTBlock("rainbow_chain_tnt",
            world -> new RainbowChainTNTEntity(ModEntities.RAINBOW_CHAIN_TNT_ENTITY, world));

    public static final class_2248 DOMINO_TNT = registerTNTBlock("domino_tnt",
            world -> new DominoTNTEntity(ModEntities.DOMINO_TNT_ENTITY, world));

    /**
     * NUKE_TNT is the last field, so its block and item are the last of these registrations to
     * run.
     */
    public static final class_2248 NUKE_TNT = registerTNTBlock("nuke_tnt",
            world -> new NukeTNTEntity(ModEntities.NUKE_TNT_ENTITY, world));

    /**
     * Registers a block and its block item under one id, renbevo:name, in the block and item
     * registries. A name must therefore be used only once. The block copies the settings of
     * vanilla TNT and keeps the entity factory.
     */
    private static class_2248 registerTNTBlock(String name, Function<class_1937, class_1541> entityFactory) {
        // The value returned by method_10230 is kept and used for the item below, so the item
        // wraps the instance that method_10230 hands back. The ModTNTBlock gets a settings copy
        // from FabricBlockSettings.copyOf and the factory passed in by the field initializer.
        class_2248 block = class_2378.method_10230(
                class_7923.field_41175,
                new class_2960("renbevo", name),
                new ModTNTBlock(FabricBlockSettings.copyOf(class_2246.field_10375), entityFactory));
        // A second class_2960 with the same namespace and name is built here, so the block and its
        // item always share one id. The item uses a fresh FabricItemSettings with no options set.
        class_2378.method_10230(class_7923.field_41178,
                new class_2960("renbevo", name),
                new class_1747(block, new FabricItemSettings()));
        // Returning the block lets each static field hold it, so other code can read the block
        // once ModTNT has been initialized.
        return block;
    }

    /** 无操作，TNT 在上方静态字段初始化时注册 */
    public static void registerTNT() {
    }
}
