/*
 * Creates the mod's entity types, registers each one in the registry class_7923.field_41177 under
 * the "renbevo" namespace, and later gives default attribute sets to the living ones. Every type
 * is built the same way: FabricEntityTypeBuilder takes a spawn group and a constructor reference,
 * then gets a hitbox size and a client tracking range. Nothing registers types inside register().
 * Its first call forces the class to initialize, so every field below already holds a registered
 * type before the method body pairs the living types with attribute builders from their own
 * classes. Two fields are aliases that reuse existing types instead of registering new ones.
 */
package com.renbevo;

import com.renbevo.entity.DummyEntity;
import com.renbevo.entity.FriendlyTntEntity;
import com.renbevo.entity.NPCHelperEntity;
import com.renbevo.entity.RailgunProjectileEntity;
import com.renbevo.entity.WindChargeEntity;
import com.renbevo.entity.dragon.TamedEnderDragonEntity;
import com.renbevo.entity.boat.StoneBoatEntity;
import com.renbevo.entity.golem.CustomGolems;
import com.renbevo.entity.minecart.FlyingMinecartEntity;
import com.renbevo.entity.minecart.MultiSeatMinecartEntity;
import com.renbevo.entity.minecart.OffroadMinecartEntity;
import com.renbevo.entity.worker.MinerEntity;
import com.renbevo.magnify.entity.DirtShopkeeperEntity;
import com.renbevo.monstercity.boss.CityTyrantBoss;
import com.renbevo.monstercity.boss.MonsterCityBosses;
import com.renbevo.monstercity.boss.ShadowColossusBoss;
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
 * Holds one registered type per custom entity. Each field registers itself as a side effect of
 * class initialization, so declaration order is registration order. The path after "renbevo"
 * is the id saved with each entity. Changing a path means entities already saved under the old id
 * no longer match any type, so ids such as "builder_tnt", "mining_tnt_entity" and "mining_tnt4"
 * are kept exactly as written even though their suffixes differ. Every path must be unique within
 * this namespace.
 */
public class ModEntities {
    
    /**
     * The only type in this class that calls forceTrackedVelocityUpdates(true), so tracking
     * clients always get this boat's velocity updates. Its size pair, 1.375 by 0.5625, is wider
     * and flatter than any minecart's. A range of 10 chunks means clients up to 10 × 16 = 160
     * blocks away keep tracking it.
     */
    public static final class_1299<StoneBoatEntity> STONE_BOAT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "stone_boat"),
        FabricEntityTypeBuilder.<StoneBoatEntity>create(class_1311.field_17715, StoneBoatEntity::new)
            .dimensions(class_4048.method_18385(1.375F, 0.5625F))
            .trackRangeChunks(10)
            .forceTrackedVelocityUpdates(true)
            .build()
    );
    
    /**
     * Uses spawn group field_17715, the same group as the boat, every TNT and both projectiles.
     * None of these get default attributes in register(). Its tracking range of 8 chunks is 128
     * blocks, which is less than the 10 chunks used by the boat and the flying minecart.
     */
    public static final class_1299<OffroadMinecartEntity> OFFROAD_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "offroad_minecart"),
        FabricEntityTypeBuilder.<OffroadMinecartEntity>create(class_1311.field_17715, OffroadMinecartEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * The first size value is 1.2, which is 0.22 more than the 0.98 used by the other two
     * minecarts, while the second value stays at 0.7. The id is spelled "multiseat_minecart" with
     * no underscore inside "multiseat", even though the field name has one, and saved entities
     * depend on that exact spelling.
     */
    public static final class_1299<MultiSeatMinecartEntity> MULTISEAT_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "multiseat_minecart"),
        FabricEntityTypeBuilder.<MultiSeatMinecartEntity>create(class_1311.field_17715, MultiSeatMinecartEntity::new)
            .dimensions(class_4048.method_18385(1.2F, 0.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Same 0.98 by 0.7 size as the offroad minecart. It differs only in tracking range: 10 chunks,
     * or 160 blocks, instead of 8.
     */
    public static final class_1299<FlyingMinecartEntity> FLYING_MINECART = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "flying_minecart"),
        FabricEntityTypeBuilder.<FlyingMinecartEntity>create(class_1311.field_17715, FlyingMinecartEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.7F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Starts the TNT group. Every TNT type in this class uses spawn group field_17715, a 0.98 by
     * 0.98 size and a 10-chunk range. Only the first few TNT ids carry the "_entity" suffix.
     */
    public static final class_1299<MiningTNTEntity> MINING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_entity"),
        FabricEntityTypeBuilder.<MiningTNTEntity>create(class_1311.field_17715, MiningTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The alias MINING_TNT2_ENTITY further down holds this same object. Comparing an entity's type
     * against either field gives the same result, and the id is registered only once.
     */
    public static final class_1299<MiningTNT2Entity> MINING_TNT_2_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_2_entity"),
        FabricEntityTypeBuilder.<MiningTNT2Entity>create(class_1311.field_17715, MiningTNT2Entity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Also has an alias, MINING_TNT3_ENTITY, that holds this exact object. Keep the type argument
     * MiningTNT3Entity here and on the alias in step with each other.
     */
    public static final class_1299<MiningTNT3Entity> MINING_TNT_3_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt_3_entity"),
        FabricEntityTypeBuilder.<MiningTNT3Entity>create(class_1311.field_17715, MiningTNT3Entity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The constructor reference HarvestTNTEntity::new is what the type calls to make a new
     * instance, both when one is spawned and when one is loaded from a save. The class must
     * therefore keep a constructor that matches the factory shape the builder expects.
     */
    public static final class_1299<HarvestTNTEntity> HARVEST_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "harvest_tnt_entity"),
        FabricEntityTypeBuilder.<HarvestTNTEntity>create(class_1311.field_17715, HarvestTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Both the id and the field spell "lighting" exactly as the class name does. Any code or data
     * file that names this entity by string must use that same spelling.
     */
    public static final class_1299<LightingTNTEntity> LIGHTING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "lighting_tnt_entity"),
        FabricEntityTypeBuilder.<LightingTNTEntity>create(class_1311.field_17715, LightingTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * From here on, the ids end in "_tnt" and not "_tnt_entity", while the field names still end
     * in "_ENTITY". So no single rule turns every TNT field name into its id.
     */
    public static final class_1299<BuilderTNTEntity> BUILDER_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "builder_tnt"),
        FabricEntityTypeBuilder.<BuilderTNTEntity>create(class_1311.field_17715, BuilderTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The explicit type argument on create ties the factory to the field's declared type. A
     * constructor reference to a different class would be rejected at compile time instead of
     * giving a mistyped registration.
     */
    public static final class_1299<FreezeTNTEntity> FREEZE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "freeze_tnt"),
        FabricEntityTypeBuilder.<FreezeTNTEntity>create(class_1311.field_17715, FreezeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Shares the same size and range as its TNT neighbours. A change to the common values has to
     * be made field by field, because nothing here shares them.
     */
    public static final class_1299<BoilingTNTEntity> BOILING_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "boiling_tnt"),
        FabricEntityTypeBuilder.<BoilingTNTEntity>create(class_1311.field_17715, BoilingTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Registration follows declaration order, so this type gets its registry entry after every
     * field above it. A failure in any earlier initializer would stop the class from loading
     * before this line runs.
     */
    public static final class_1299<BlockSwapTNTEntity> BLOCK_SWAP_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "block_swap_tnt"),
        FabricEntityTypeBuilder.<BlockSwapTNTEntity>create(class_1311.field_17715, BlockSwapTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Like every field in this class, it is static final and assigned once, while the class
     * initializes. Code that reads it before that initialization has finished would see null.
     */
    public static final class_1299<SeasonCycleTNTEntity> SEASON_CYCLE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "season_cycle_tnt"),
        FabricEntityTypeBuilder.<SeasonCycleTNTEntity>create(class_1311.field_17715, SeasonCycleTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The explicit type argument TameTNTEntity must match the class of the constructor reference.
     * Otherwise the builder call does not compile.
     */
    public static final class_1299<TameTNTEntity> TAME_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "tame_tnt"),
        FabricEntityTypeBuilder.<TameTNTEntity>create(class_1311.field_17715, TameTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Its id and size follow the same pattern as the TNT fields around it: a snake_case id ending
     * in "_tnt" and a 0.98 by 0.98 size.
     */
    public static final class_1299<DanceTNTEntity> DANCE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "dance_tnt"),
        FabricEntityTypeBuilder.<DanceTNTEntity>create(class_1311.field_17715, DanceTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Has the same 0.98 by 0.98 size as the TNT types next to it. Any size change an instance
     * might make to itself happens in the entity class, not here.
     */
    public static final class_1299<ShrinkTNTEntity> SHRINK_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "shrink_tnt"),
        FabricEntityTypeBuilder.<ShrinkTNTEntity>create(class_1311.field_17715, ShrinkTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The 10-chunk tracking range is counted in chunks, not blocks. Writing 160 here would mean
     * 2560 blocks.
     */
    public static final class_1299<GrowTNTEntity> GROW_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "grow_tnt"),
        FabricEntityTypeBuilder.<GrowTNTEntity>create(class_1311.field_17715, GrowTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Each builder call ends with build(), which produces the type object that method_10230 stores
     * under the id and also returns. That returned object is what the field keeps.
     */
    public static final class_1299<FireworkTNTEntity> FIREWORK_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "firework_tnt"),
        FabricEntityTypeBuilder.<FireworkTNTEntity>create(class_1311.field_17715, FireworkTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Uses the same id style, "sonic_boom_tnt", with lowercase words joined by underscores, as the
     * TNT fields above it.
     */
    public static final class_1299<SonicBoomTNTEntity> SONIC_BOOM_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "sonic_boom_tnt"),
        FabricEntityTypeBuilder.<SonicBoomTNTEntity>create(class_1311.field_17715, SonicBoomTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Same spawn group, size and range as the other TNT fields. Only the id and the constructor
     * reference differ.
     */
    public static final class_1299<FunnyTNTEntity> FUNNY_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "funny_tnt"),
        FabricEntityTypeBuilder.<FunnyTNTEntity>create(class_1311.field_17715, FunnyTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The namespace "renbevo" together with the path "pixelate_tnt" forms the full id.
     */
    public static final class_1299<PixelateTNTEntity> PIXELATE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "pixelate_tnt"),
        FabricEntityTypeBuilder.<PixelateTNTEntity>create(class_1311.field_17715, PixelateTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Instances of this type, like those of any type in this class, can only be created after the
     * class has initialized, because the constructor reference is first stored inside the
     * registered type.
     */
    public static final class_1299<CloneTNTEntity> CLONE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "clone_tnt"),
        FabricEntityTypeBuilder.<CloneTNTEntity>create(class_1311.field_17715, CloneTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Keeps the TNT pattern of a snake_case id ending in "_tnt", a 0.98 by 0.98 size and a
     * 10-chunk range.
     */
    public static final class_1299<RewindTNTEntity> REWIND_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "rewind_tnt"),
        FabricEntityTypeBuilder.<RewindTNTEntity>create(class_1311.field_17715, RewindTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Unlike the living types, it is never passed to FabricDefaultAttributeRegistry in register(),
     * because its spawn group is field_17715.
     */
    public static final class_1299<PortalTNTEntity> PORTAL_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "portal_tnt"),
        FabricEntityTypeBuilder.<PortalTNTEntity>create(class_1311.field_17715, PortalTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Same builder chain as its neighbours. A change to its tracking range would only affect how
     * far away clients see this one type.
     */
    public static final class_1299<SlowTimeTNTEntity> SLOW_TIME_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "slow_time_tnt"),
        FabricEntityTypeBuilder.<SlowTimeTNTEntity>create(class_1311.field_17715, SlowTimeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The id "rainbow_chain_tnt" joins three words with underscores, while the field name joins
     * them the same way in upper case.
     */
    public static final class_1299<RainbowChainTNTEntity> RAINBOW_CHAIN_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "rainbow_chain_tnt"),
        FabricEntityTypeBuilder.<RainbowChainTNTEntity>create(class_1311.field_17715, RainbowChainTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * Sits just before NUKE_TNT_ENTITY and the aliases. Declaration order only sets when each type
     * is registered; it does not group or link the types in any other way.
     */
    public static final class_1299<DominoTNTEntity> DOMINO_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "domino_tnt"),
        FabricEntityTypeBuilder.<DominoTNTEntity>create(class_1311.field_17715, DominoTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The last TNT registered before the aliases. The one TNT type below them, mining_tnt4, still
     * follows the same size and range.
     */
    public static final class_1299<NukeTNTEntity> NUKE_TNT_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "nuke_tnt"),
        FabricEntityTypeBuilder.<NukeTNTEntity>create(class_1311.field_17715, NukeTNTEntity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    // Aliases of the numbered mining TNT types
    public static final class_1299<MiningTNT2Entity> MINING_TNT2_ENTITY = MINING_TNT_2_ENTITY;
    /**
     * Only copies a reference, so no id is registered and no builder runs. Reading this field
     * after the class has initialized gives the same object as MINING_TNT_3_ENTITY.
     */
    public static final class_1299<MiningTNT3Entity> MINING_TNT3_ENTITY = MINING_TNT_3_ENTITY;
    
    /**
     * The id "mining_tnt4" uses neither the "_entity" suffix nor the underscore before the number
     * that "mining_tnt_2_entity" and "mining_tnt_3_entity" use, so it cannot be derived from them.
     */
    public static final class_1299<MiningTNT4Entity> MINING_TNT4_ENTITY = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "mining_tnt4"),
        FabricEntityTypeBuilder.<MiningTNT4Entity>create(class_1311.field_17715, MiningTNT4Entity::new)
            .dimensions(class_4048.method_18385(0.98F, 0.98F))
            .trackRangeChunks(10)
            .build()
    );
    
    /**
     * The first type built with spawn group field_6294. In this class, every type created with
     * field_6294 or field_6302 is paired with an attribute builder in register(), and this one is
     * paired with MinerEntity.createAttributes(). Its 0.6 by 1.8 size is the same as DUMMY's.
     */
    public static final class_1299<MinerEntity> MINER = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "miner"),
        FabricEntityTypeBuilder.<MinerEntity>create(class_1311.field_6294, MinerEntity::new)
            .dimensions(class_4048.method_18385(0.6F, 1.8F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Taller than MINER, with a second value of 1.95 instead of 1.8. In register() it takes its
     * attributes from createNPCHelperAttributes rather than from a method named createAttributes.
     */
    public static final class_1299<NPCHelperEntity> NPC_HELPER = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "npc_helper"),
        FabricEntityTypeBuilder.<NPCHelperEntity>create(class_1311.field_6294, NPCHelperEntity::new)
            .dimensions(class_4048.method_18385(0.6F, 1.95F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Has the widest tracking range in the class: 16 chunks, which is 256 blocks, against 10 for
     * the TNT types. Its 0.3 by 0.3 size is smaller than the 0.98 blocks.
     */
    public static final class_1299<RailgunProjectileEntity> RAILGUN_PROJECTILE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "railgun_projectile"),
        FabricEntityTypeBuilder.<RailgunProjectileEntity>create(class_1311.field_17715, RailgunProjectileEntity::new)
            .dimensions(class_4048.method_18385(0.3F, 0.3F))
            .trackRangeChunks(16)
            .build()
    );
    
    /**
     * Has the shortest tracking range here: 4 chunks, or 64 blocks. Its size of 0.3125 equals
     * 5/16.
     */
    public static final class_1299<WindChargeEntity> WIND_CHARGE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "wind_charge"),
        FabricEntityTypeBuilder.<WindChargeEntity>create(class_1311.field_17715, WindChargeEntity::new)
            .dimensions(class_4048.method_18385(0.3125F, 0.3125F))
            .trackRangeChunks(4)
            .build()
    );
    
    /**
     * Starts the golem group. All eight golem types are nested classes of CustomGolems, use spawn
     * group field_6294, and share a 1.4 by 2.7 size and an 8-chunk range. Each one gets its own
     * attribute builder in register().
     */
    public static final class_1299<CustomGolems.BedrockGolem> BEDROCK_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "bedrock_golem"),
        FabricEntityTypeBuilder.<CustomGolems.BedrockGolem>create(class_1311.field_6294, CustomGolems.BedrockGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * The type argument and the constructor reference both name CustomGolems.DiamondGolem.
     * register() pairs this field with DiamondGolem.createAttributes().
     */
    public static final class_1299<CustomGolems.DiamondGolem> DIAMOND_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "diamond_golem"),
        FabricEntityTypeBuilder.<CustomGolems.DiamondGolem>create(class_1311.field_6294, CustomGolems.DiamondGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Identical to the other golem fields apart from the id and the nested class it uses.
     */
    public static final class_1299<CustomGolems.EmeraldGolem> EMERALD_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "emerald_golem"),
        FabricEntityTypeBuilder.<CustomGolems.EmeraldGolem>create(class_1311.field_6294, CustomGolems.EmeraldGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Like every golem type, it needs its own entry in register(). Adding a new golem means adding
     * both a field here and a matching attribute line.
     */
    public static final class_1299<CustomGolems.GoldGolem> GOLD_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "gold_golem"),
        FabricEntityTypeBuilder.<CustomGolems.GoldGolem>create(class_1311.field_6294, CustomGolems.GoldGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Uses the same shared golem size. Any difference in behaviour comes from
     * CustomGolems.LavaGolem, not from this registration.
     */
    public static final class_1299<CustomGolems.LavaGolem> LAVA_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "lava_golem"),
        FabricEntityTypeBuilder.<CustomGolems.LavaGolem>create(class_1311.field_6294, CustomGolems.LavaGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Follows the golem pattern of id, nested class constructor, 1.4 by 2.7 size and an 8-chunk
     * range.
     */
    public static final class_1299<CustomGolems.ObsidianGolem> OBSIDIAN_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "obsidian_golem"),
        FabricEntityTypeBuilder.<CustomGolems.ObsidianGolem>create(class_1311.field_6294, CustomGolems.ObsidianGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * Uses the same golem registration shape as the others. Its attributes come from
     * CustomGolems.IceGolem.createAttributes() in register().
     */
    public static final class_1299<CustomGolems.IceGolem> ICE_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "ice_golem"),
        FabricEntityTypeBuilder.<CustomGolems.IceGolem>create(class_1311.field_6294, CustomGolems.IceGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * The last of the eight golem types. The golem attribute lines in register() run in this same
     * order, from bedrock to netherite.
     */
    public static final class_1299<CustomGolems.NetheriteGolem> NETHERITE_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "netherite_golem"),
        FabricEntityTypeBuilder.<CustomGolems.NetheriteGolem>create(class_1311.field_6294, CustomGolems.NetheriteGolem::new)
            .dimensions(class_4048.method_18385(1.4F, 2.7F))
            .trackRangeChunks(8)
            .build()
    );
    
    /**
     * By far the largest size in the class at 16 by 8, compared with 1.4 by 2.7 for the golems. It
     * uses spawn group field_6294 and so gets attributes in register(). The call is the same as
     * the others, only packed onto two lines.
     */
    public static final class_1299<TamedEnderDragonEntity> TAMED_ENDER_DRAGON = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "tamed_ender_dragon"),
        FabricEntityTypeBuilder.<TamedEnderDragonEntity>create(class_1311.field_6294, TamedEnderDragonEntity::new).dimensions(class_4048.method_18385(16.0F, 8.0F)).trackRangeChunks(10).build());
    
    // 友好TNT（只伤敌对生物，不破坏方块）
    public static final class_1299<FriendlyTntEntity> FRIENDLY_TNT_ENTITY = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "friendly_tnt"),
        FabricEntityTypeBuilder.<FriendlyTntEntity>create(class_1311.field_17715, FriendlyTntEntity::new).dimensions(class_4048.method_18385(0.98F, 0.98F)).trackRangeChunks(10).build());
    
    // 假人（木桩）
    public static final class_1299<DummyEntity> DUMMY = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "dummy"),
        FabricEntityTypeBuilder.<DummyEntity>create(class_1311.field_6294, DummyEntity::new).dimensions(class_4048.method_18385(0.6F, 1.8F)).trackRangeChunks(8).build());
    
    // 泥土老板（微观世界泥土商店）
    public static final class_1299<DirtShopkeeperEntity> DIRT_SHOPKEEPER = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "dirt_shopkeeper"),
        FabricEntityTypeBuilder.<DirtShopkeeperEntity>create(class_1311.field_6302, DirtShopkeeperEntity::new).dimensions(class_4048.method_18385(0.6F, 1.95F)).trackRangeChunks(8).build());
    
    // 怪物之城Boss：城市暴君 / 暗影巨神（其余三个在MonsterCityBosses中注册）
    public static final class_1299<CityTyrantBoss> CITY_TYRANT = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "city_tyrant"),
        FabricEntityTypeBuilder.<CityTyrantBoss>create(class_1311.field_6302, CityTyrantBoss::new).dimensions(class_4048.method_18385(0.6F, 1.95F)).trackRangeChunks(8).build());
    /**
     * Shares spawn group field_6302, the 0.6 by 1.95 size and the 8-chunk range with
     * DIRT_SHOPKEEPER and CITY_TYRANT. All three get attributes in register(). The three
     * MonsterCityBosses types get only their attributes set here.
     */
    public static final class_1299<ShadowColossusBoss> SHADOW_COLOSSUS = class_2378.method_10230(class_7923.field_41177, new class_2960("renbevo", "shadow_colossus"),
        FabricEntityTypeBuilder.<ShadowColossusBoss>create(class_1311.field_6302, ShadowColossusBoss::new).dimensions(class_4048.method_18385(0.6F, 1.95F)).trackRangeChunks(8).build());
    
    /**
     * Calling this static method first initializes the class, which runs every field initializer
     * above. Only after that does the body run, so no type it reads can be null. It does only
     * attribute work and returns nothing.
     */
    public static void register() {
        // Logs before any attribute is registered, so this line appears even if a later register
        // call throws.
        RenbeVoMod.LOGGER.info("注册实体... (v1.3.6 矿工 + NPC助手 + 高级矿车 + TNT)");
        
        // Links the miner type to the attribute set built by MinerEntity.createAttributes(), so
        // each spawned miner starts from those defaults.
        FabricDefaultAttributeRegistry.register(MINER, MinerEntity.createAttributes());
        // The NPC helper takes its builder from a method with its own name,
        // createNPCHelperAttributes, not createAttributes.
        FabricDefaultAttributeRegistry.register(NPC_HELPER, NPCHelperEntity.createNPCHelperAttributes());
        
        // This is logged after only the miner and NPC helper attributes are set. The golem,
        // dragon, dummy, shopkeeper and boss attributes are still to come.
        RenbeVoMod.LOGGER.info("实体注册完成! (矿工 + NPC助手 + 3种高级矿车 + 26种TNT)");
        
        // The register call checks that the type is a living entity type, but it does not tie the
        // builder's source to that type. Pairing, for example, DIAMOND_GOLEM with IceGolem's
        // builder would still compile, so each line must name the matching nested class.
        FabricDefaultAttributeRegistry.register(BEDROCK_GOLEM, CustomGolems.BedrockGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(DIAMOND_GOLEM, CustomGolems.DiamondGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(EMERALD_GOLEM, CustomGolems.EmeraldGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(GOLD_GOLEM, CustomGolems.GoldGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(LAVA_GOLEM, CustomGolems.LavaGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(OBSIDIAN_GOLEM, CustomGolems.ObsidianGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(ICE_GOLEM, CustomGolems.IceGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(NETHERITE_GOLEM, CustomGolems.NetheriteGolem.createAttributes());
        // The dragon type is registered in this class, while its attribute set comes from
        // TamedEnderDragonEntity.
        FabricDefaultAttributeRegistry.register(TAMED_ENDER_DRAGON, TamedEnderDragonEntity.createAttributes());
        // The dummy's builder comes from createDummyAttributes. The DUMMY field itself is created
        // with spawn group field_6294 above.
        FabricDefaultAttributeRegistry.register(DUMMY, DummyEntity.createDummyAttributes());
        // The shopkeeper uses spawn group field_6302, which is the same group as the two bosses
        // registered next.
        FabricDefaultAttributeRegistry.register(DIRT_SHOPKEEPER, DirtShopkeeperEntity.createAttributes());
        // CITY_TYRANT and SHADOW_COLOSSUS are fields of this class, so they are already registered
        // by the time these lines run.
        FabricDefaultAttributeRegistry.register(CITY_TYRANT, CityTyrantBoss.createAttributes());
        FabricDefaultAttributeRegistry.register(SHADOW_COLOSSUS, ShadowColossusBoss.createAttributes());
        // Reading MonsterCityBosses.IRON_CITY_LORD initializes MonsterCityBosses if it has not
        // been initialized yet, and its static initializers run before the field value is read.
        // Its attribute builders come from MonsterCityBosses rather than from a boss class.
        FabricDefaultAttributeRegistry.register(MonsterCityBosses.IRON_CITY_LORD, MonsterCityBosses.createIronCityLordAttributes());
        // Like the line before it, this reads both the type and the builder method from
        // MonsterCityBosses.
        FabricDefaultAttributeRegistry.register(MonsterCityBosses.VENOM_QUEEN, MonsterCityBosses.createVenomQueenAttributes());
        // The last of the 18 attribute registrations in this method.
        FabricDefaultAttributeRegistry.register(MonsterCityBosses.DARK_OVERLORD, MonsterCityBosses.createDarkOverlordAttributes());
        
        // The final log line, written only after every attribute register call in the method has
        // returned.
        RenbeVoMod.LOGGER.info("✓ 8种自定义傀儡属性已注册");
    }
}
