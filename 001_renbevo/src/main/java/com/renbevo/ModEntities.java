/*
 * Creates every custom entity type of the mod in static final fields and registers each one. Java
 * runs static field initializers once, top to bottom, when the class is first initialized, so all
 * registration happens in the order the fields are written. Each field builds a type with
 * FabricEntityTypeBuilder from a spawn group constant, the entity class's constructor reference as
 * its factory, a two-number size and a tracking range in chunks. It then passes that type with a
 * "renbevo" identifier to the registration call and keeps the call's return value. register() is
 * the entry point: reading MINER inside it forces that initialization, and it then attaches the
 * miner's default attributes.
 */
package com.renbevo;

import com.renbevo.entity.minecart.FlyingMinecartEntity;
import com.renbevo.entity.minecart.MultiSeatMinecartEntity;
import com.renbevo.entity.minecart.OffroadMinecartEntity;
import com.renbevo.entity.worker.MinerEntity;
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
import com.renbevo.tnt.MiningTNT2Entity;
import com.renbevo.tnt.MiningTNT3Entity;
import com.renbevo.tnt.MiningTNT4Entity;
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

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * 实体注册类
 * 
 * 包含所有自定义实体的注册
 */
public class ModEntities {

    // ==================== 矿车 ====================
    
    public static final class_1299<OffroadMinecartEntity> OFFROAD_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "offroad_minecart"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, OffroadMinecartEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.7f))
            .trackRangeChunks(8)
            .build()
    );

    /**
     * Only the multi-seat cart changes the first size number, 1.2 against 0.98 for the other two
     * carts; the second number, 0.7, is the same for all three. Each type keeps its own box, so
     * resizing one cart leaves the others unchanged.
     */
    public static final class_1299<MultiSeatMinecartEntity> MULTISEAT_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "multiseat_minecart"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, MultiSeatMinecartEntity::new)
            .dimensions(class_4048.method_18385(1.2f, 0.7f))
            .trackRangeChunks(8)
            .build()
    );

    /**
     * The flying cart is tracked out to 10 chunks instead of the 8 used by the other carts and the
     * miner, the same range as every TNT type. trackRangeChunks limits how far away a player may
     * be and still be sent this entity's updates. A chunk is 16 blocks wide, so 10 chunks reach
     * 160 blocks against 128.
     */
    public static final class_1299<FlyingMinecartEntity> FLYING_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "flying_minecart"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, FlyingMinecartEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.7f))
            .trackRangeChunks(10)
            .build()
    );

    // ==================== TNT ====================
    
    public static final class_1299<MiningTNTEntity> MINING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_entity"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * Mining tiers 2 and 3 get ids ending in "_entity", like the first tier. Every TNT type
     * repeats the same 0.98 by 0.98 size and 10-chunk range in its own builder chain, so changing
     * the TNT size means editing each field separately.
     */
    public static final class_1299<MiningTNT2Entity> MINING_TNT_2_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_2_entity"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNT2Entity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<MiningTNT3Entity> MINING_TNT_3_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_3_entity"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNT3Entity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * Each identifier becomes the key renbevo:<path>, here renbevo:harvest_tnt_entity. The path
     * must use lowercase identifier characters and must not repeat any other path in this
     * registry.
     */
    public static final class_1299<HarvestTNTEntity> HARVEST_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "harvest_tnt_entity"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, HarvestTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<LightingTNTEntity> LIGHTING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "lighting_tnt_entity"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, LightingTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * From this type on, the ids drop the "_entity" suffix, for example renbevo:builder_tnt.
     * Lookups by name go through this string, so renaming an id means anything that still refers
     * to the old id no longer finds the type.
     */
    public static final class_1299<BuilderTNTEntity> BUILDER_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "builder_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, BuilderTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<FreezeTNTEntity> FREEZE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "freeze_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, FreezeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<BoilingTNTEntity> BOILING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "boiling_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, BoilingTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<BlockSwapTNTEntity> BLOCK_SWAP_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "block_swap_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, BlockSwapTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The registration order follows the textual order of these fields because of how Java runs
     * static initializers. Moving a field also moves the point at which its type is registered
     * relative to the others.
     */
    public static final class_1299<SeasonCycleTNTEntity> SEASON_CYCLE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "season_cycle_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, SeasonCycleTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<TameTNTEntity> TAME_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "tame_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, TameTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The factory is a constructor reference. Each entity class therefore needs a constructor that
     * fits the factory interface FabricEntityTypeBuilder.create expects, or this line will not
     * compile.
     */
    public static final class_1299<DanceTNTEntity> DANCE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "dance_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, DanceTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<ShrinkTNTEntity> SHRINK_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "shrink_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, ShrinkTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<GrowTNTEntity> GROW_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "grow_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, GrowTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<FireworkTNTEntity> FIREWORK_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "firework_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, FireworkTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The builder is finished with build() before it is registered. Any further settings such as
     * size or tracking range must be chained before build(), because the registered type is the
     * one built here.
     */
    public static final class_1299<SonicBoomTNTEntity> SONIC_BOOM_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "sonic_boom_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, SonicBoomTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<FunnyTNTEntity> FUNNY_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "funny_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, FunnyTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<PixelateTNTEntity> PIXELATE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "pixelate_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, PixelateTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<CloneTNTEntity> CLONE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "clone_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, CloneTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<RewindTNTEntity> REWIND_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "rewind_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, RewindTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * Portal TNT uses the same spawn group constant as the carts and the other TNT types. Only the
     * miner type uses a different one.
     */
    public static final class_1299<PortalTNTEntity> PORTAL_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "portal_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, PortalTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<SlowTimeTNTEntity> SLOW_TIME_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "slow_time_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, SlowTimeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<RainbowChainTNTEntity> RAINBOW_CHAIN_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "rainbow_chain_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, RainbowChainTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    public static final class_1299<DominoTNTEntity> DOMINO_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "domino_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, DominoTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The tracking range is set per type. Raising it for this TNT alone would not change how far
     * away players can see any other TNT.
     */
    public static final class_1299<NukeTNTEntity> NUKE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "nuke_tnt"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, NukeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98f, 0.98f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * These three one-line fields register a second set of mining TNT types, with ids that have no
     * "_entity" suffix. For tiers 2 and 3 this gives one entity class two distinct types. An
     * instance's type then depends on which field's factory created it, and a comparison against
     * one field will not match entities made from the other.
     */
    public static final class_1299<MiningTNT2Entity> MINING_TNT2_ENTITY = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "mining_tnt2"), FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNT2Entity::new).dimensions(class_4048.method_18385(0.98f, 0.98f)).trackRangeChunks(10).build());
    public static final class_1299<MiningTNT3Entity> MINING_TNT3_ENTITY = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "mining_tnt3"), FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNT3Entity::new).dimensions(class_4048.method_18385(0.98f, 0.98f)).trackRangeChunks(10).build());
    /**
     * Tier 4 appears only in this one-line form, with the id renbevo:mining_tnt4. It is the only
     * MiningTNT4Entity type in this class.
     */
    public static final class_1299<MiningTNT4Entity> MINING_TNT4_ENTITY = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "mining_tnt4"), FabricEntityTypeBuilder.create(class_1311.field_17715, MiningTNT4Entity::new).dimensions(class_4048.method_18385(0.98f, 0.98f)).trackRangeChunks(10).build());

    // ==================== NPC 实体 ====================

    public static final class_1299<MinerEntity> MINER = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "miner"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, MinerEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .trackRangeChunks(8)
            .build()
    );

    /**
     * Calling this static method makes the JVM initialize the class first, so every field
     * initializer above runs before the first statement here. Initializers run only once per class
     * load, so later calls repeat only the body below. The default attribute set must be attached
     * to MINER after that type exists, which reading the field guarantees.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册实体... (v1.3.3 矿工 + 高级矿车 + TNT)");
        
        // 注册NPC属性
        FabricDefaultAttributeRegistry.register(MINER, MinerEntity.createAttributes());
        
        // The counts in this message are fixed text and are not computed from the fields. Adding
        // or removing a type does not change them.
        RenbeVoMod.LOGGER.info("实体注册完成! (矿工 + 3种高级矿车 + 26种TNT)");
    }
}
