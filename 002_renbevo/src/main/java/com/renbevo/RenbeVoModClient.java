/*
 * Sets up the client side of the mod in a fixed order: key bindings, the info HUD with its
 * playtime sync receiver, the damage indicator with its packet receiver, the ore-vision renderer,
 * every entity renderer, and finally the renderer for the camouflage trapdoor block entity. The
 * HUD, damage indicator, ore-vision and block-entity steps each sit in their own try block, so a
 * failure there is logged and the remaining steps still run. Key bindings and the entity-renderer
 * batch have no guard, so an exception from either ends initialization early. Renderers are handed
 * over as factories that take a context, so this code builds no renderer itself.
 */
package com.renbevo;

import com.renbevo.client.CamouflageTrapdoorBlockEntityRenderer;
import com.renbevo.client.DamageIndicator;
import com.renbevo.client.GenericBipedRenderer;
import com.renbevo.client.GolemRenderer;
import com.renbevo.client.InfoHud;
import com.renbevo.client.KeyBindings;
import com.renbevo.client.OreVisionRenderer;
import com.renbevo.client.renderer.StoneBoatRenderer;
import com.renbevo.network.DamageIndicatorPacket;
import com.renbevo.network.PlaytimeSyncPacket;
import com.renbevo.world.dimension.LingxiaoRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_925;
import net.minecraft.class_956;

/**
 * Rainbow Sword 客户端初始化类
 * 
 * 负责客户端功能的初始化，包括：
 * - 快捷键
 * - HUD渲染
 * - 实体与方块实体渲染器
 */
public class RenbeVoModClient implements ClientModInitializer {
    
    /**
     * Each guarded step catches only Exception. An Error thrown inside a step, such as a failure
     * while some class initializes, is not caught and still stops this method.
     */
    @Override
    public void onInitializeClient() {
        
        RenbeVoMod.LOGGER.info("客户端初始化中...");
        
        // ===== 注册快捷键 =====
        KeyBindings.register();
        
        // ===== 注册信息HUD (H键切换) =====
        try {
            // InfoHud and the playtime receiver share one try block. If InfoHud.register throws,
            // the receiver is never registered and the success line is not logged.
            InfoHud.register();
            PlaytimeSyncPacket.registerClient();
            RenbeVoMod.LOGGER.info("✓ 信息HUD已注册 (H键切换显示)");
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("信息HUD注册失败", e);
        }
        
        // ===== 注册伤害指示器 =====
        try {
            // The packet receiver follows DamageIndicator.register in the same block, so it is
            // skipped whenever that call throws. The success message appears only when both calls
            // complete.
            DamageIndicator.register();
            DamageIndicatorPacket.registerClientReceiver();
            RenbeVoMod.LOGGER.info("✓ 伤害指示器已注册");
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("伤害指示器注册失败", e);
        }
        
        // ===== 注册矿透渲染器 =====
        try {
            // This step has its own block, so a failure here affects no other feature.
            OreVisionRenderer.register();
            RenbeVoMod.LOGGER.info("✓ 矿透渲染器已注册");
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("矿透渲染器注册失败", e);
        }
        
        // ===== 注册实体渲染器 =====
        registerEntityRenderers();
        
        // ===== 注册方块实体渲染器 =====
        try {
            // This runs after registerEntityRenderers, which has no try block, so any exception
            // from that batch means this renderer is never registered. Reading the static field
            // also initializes ModBlockEntities if that has not happened yet.
            BlockEntityRendererRegistry.register(ModBlockEntities.CAMOUFLAGE_TRAPDOOR_ENTITY,
                CamouflageTrapdoorBlockEntityRenderer::new);
            RenbeVoMod.LOGGER.info("✓ 注册伪装方块渲染器");
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("伪装方块渲染器注册失败", e);
        }
        
        // This line is logged even when a guarded step failed, because each catch block only logs
        // and then falls through.
        RenbeVoMod.LOGGER.info("客户端初始化完成! (含实体渲染器修复)");
    }
    
    /**
     * 注册所有实体渲染器 (TNT、矿车、生物、傀儡、石头船)
     */
    private void registerEntityRenderers() {
        // Every call here reads a static entity-type field. On first access, that read initializes
        // the holder class (ModEntities, LingxiaoRegistry, MonsterCityBosses or one of the
        // dimension registries) if nothing has done so earlier.
        RenbeVoMod.LOGGER.info("注册实体渲染器...");
        
        // TNT产品渲染器
        EntityRendererRegistry.register(ModEntities.MINING_TNT_ENTITY, class_956::new);
        // Like the mining TNT above, this and every TNT variant below reuse the constructor
        // reference class_956::new. They all share one renderer class and differ only in the
        // entity type they are bound to, and each call of the factory builds a new class_956.
        EntityRendererRegistry.register(ModEntities.MINING_TNT_2_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.MINING_TNT_3_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.HARVEST_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.LIGHTING_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.BUILDER_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.FREEZE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.BOILING_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.BLOCK_SWAP_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.SEASON_CYCLE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.TAME_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.DANCE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.SHRINK_TNT_ENTITY, class_956::new);

        EntityRendererRegistry.register(ModEntities.GROW_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.FIREWORK_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.SONIC_BOOM_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.FUNNY_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.PIXELATE_TNT_ENTITY, class_956::new);
        // 时空TNT渲染器
        EntityRendererRegistry.register(ModEntities.CLONE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.REWIND_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.PORTAL_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.SLOW_TIME_TNT_ENTITY, class_956::new);
        // 连锁反应TNT渲染器
        EntityRendererRegistry.register(ModEntities.RAINBOW_CHAIN_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.DOMINO_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.NUKE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.MINING_TNT4_ENTITY, class_956::new);
        EntityRendererRegistry.register(ModEntities.FRIENDLY_TNT_ENTITY, class_956::new);

        // ===== 交通工具渲染器 =====
        EntityRendererRegistry.register(ModEntities.OFFROAD_MINECART, ctx -> new class_925(ctx, class_5602.field_27614));
        // The three minecart entries use the same lambda: class_925 built with the same
        // class_5602.field_27614 argument. They are configured identically apart from the entity
        // type.
        EntityRendererRegistry.register(ModEntities.MULTISEAT_MINECART, ctx -> new class_925(ctx, class_5602.field_27614));
        EntityRendererRegistry.register(ModEntities.FLYING_MINECART, ctx -> new class_925(ctx, class_5602.field_27614));
        
        // ===== 自定义生物渲染器 =====
        EntityRendererRegistry.register(ModEntities.MINER, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/miner.png")));
        // 灵霄仙界黄金士兵渲染器
        EntityRendererRegistry.register(LingxiaoRegistry.GOLDEN_SOLDIER,
            ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golden_soldier.png")));
        // NPC助手渲染器
        EntityRendererRegistry.register(ModEntities.NPC_HELPER, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/npc_helper.png")));
        // 假人 / 泥土老板
        EntityRendererRegistry.register(ModEntities.DUMMY, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/dummy.png")));
        // Every GenericBipedRenderer entry, for shopkeepers, NPCs and bosses alike, differs only
        // by its texture file under textures/entity/ in the renbevo namespace.
        EntityRendererRegistry.register(ModEntities.DIRT_SHOPKEEPER, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/dirt_shopkeeper.png")));
        // 怪物之城Boss渲染器
        EntityRendererRegistry.register(ModEntities.CITY_TYRANT, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/city_tyrant.png")));
        EntityRendererRegistry.register(ModEntities.SHADOW_COLOSSUS, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/shadow_colossus.png")));
        EntityRendererRegistry.register(com.renbevo.monstercity.boss.MonsterCityBosses.IRON_CITY_LORD, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/iron_city_lord.png")));
        EntityRendererRegistry.register(com.renbevo.monstercity.boss.MonsterCityBosses.VENOM_QUEEN, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/venom_queen.png")));
        EntityRendererRegistry.register(com.renbevo.monstercity.boss.MonsterCityBosses.DARK_OVERLORD, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/dark_overlord.png")));
        
        // ===== 傀儡 =====
        EntityRendererRegistry.register(ModEntities.BEDROCK_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/bedrock_golem.png")));
        // Each texture id is built inside the lambda, so it is only created when the registry
        // calls the factory. A wrong path therefore shows up at render time, not during this
        // registration. Golem textures sit under textures/entity/golem/ in the renbevo
        // namespace.
        EntityRendererRegistry.register(ModEntities.DIAMOND_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/diamond_golem.png")));
        EntityRendererRegistry.register(ModEntities.EMERALD_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/emerald_golem.png")));
        EntityRendererRegistry.register(ModEntities.GOLD_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/gold_golem.png")));
        EntityRendererRegistry.register(ModEntities.LAVA_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/lava_golem.png")));
        EntityRendererRegistry.register(ModEntities.OBSIDIAN_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/obsidian_golem.png")));
        EntityRendererRegistry.register(ModEntities.ICE_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/ice_golem.png")));
        EntityRendererRegistry.register(ModEntities.NETHERITE_GOLEM, ctx -> new GolemRenderer<>(ctx, new class_2960("renbevo", "textures/entity/golem/netherite_golem.png")));

        // 石头船
        EntityRendererRegistry.register(ModEntities.STONE_BOAT, StoneBoatRenderer::new);

        // 其余生物与投射物 (维度Boss、驯服末影龙、电磁炮子弹、风弹)
        EntityRendererRegistry.register(ModEntities.TAMED_ENDER_DRAGON, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/tamed_ender_dragon.png")));
        // Entity types from the chaos, deep dark, twilight and wooden-man registries are
        // referenced by fully qualified name. Like the tamed ender dragon above, each is drawn
        // with GenericBipedRenderer and a single texture.
        EntityRendererRegistry.register(com.renbevo.chaos.dimension.ChaosRegistry.CHAOS_LORD, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/chaos_lord.png")));
        EntityRendererRegistry.register(com.renbevo.chaos.dimension.ChaosRegistry.CELESTIAL_EMPEROR, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/celestial_emperor.png")));
        EntityRendererRegistry.register(com.renbevo.deepdark.dimension.DeepDarkRegistry.VOID_WATCHER, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/void_watcher.png")));
        EntityRendererRegistry.register(com.renbevo.deepdark.dimension.DeepDarkRegistry.SCULK_SOVEREIGN, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/sculk_sovereign.png")));
        EntityRendererRegistry.register(com.renbevo.twilight.dimension.TwilightRegistry.TWILIGHT_LICH, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/twilight_lich.png")));
        EntityRendererRegistry.register(com.renbevo.twilight.dimension.TwilightRegistry.TWILIGHT_NAGA, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/twilight_naga.png")));
        EntityRendererRegistry.register(com.renbevo.twilight.dimension.TwilightRegistry.TWILIGHT_HYDRA, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/twilight_hydra.png")));
        EntityRendererRegistry.register(com.renbevo.twilight.dimension.TwilightRegistry.FOREST_WOLF, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/forest_wolf.png")));
        EntityRendererRegistry.register(com.renbevo.woodenman.dimension.WoodenManRegistry.WOODEN_MAN, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/wooden_man.png")));
        EntityRendererRegistry.register(com.renbevo.woodenman.dimension.WoodenManRegistry.WOODEN_DRAGON, ctx -> new GenericBipedRenderer<>(ctx, new class_2960("renbevo", "textures/entity/wooden_dragon.png")));
        // The projectile renderer is an anonymous subclass of class_897 whose only override,
        // method_3931, returns the texture id. It builds a new class_2960 on every call and
        // ignores its entity argument, so every railgun projectile gets the same texture.
        EntityRendererRegistry.register(ModEntities.RAILGUN_PROJECTILE, ctx -> new net.minecraft.class_897<>(ctx) {
            @Override public class_2960 method_3931(com.renbevo.entity.RailgunProjectileEntity e) { return new class_2960("renbevo", "textures/entity/railgun_projectile.png"); } });
        // This follows the same pattern as the railgun projectile, with the override's parameter
        // typed to WindChargeEntity so that it matches this entity's class.
        EntityRendererRegistry.register(ModEntities.WIND_CHARGE, ctx -> new net.minecraft.class_897<>(ctx) {
            @Override public class_2960 method_3931(com.renbevo.entity.WindChargeEntity e) { return new class_2960("renbevo", "textures/entity/wind_charge.png"); } });

        // The counts in this message are literal text, not computed from the calls above, so
        // adding or removing a registration leaves the message unchanged.
        RenbeVoMod.LOGGER.info("✓ 已注册 43 个实体渲染器 (28 TNT + 3 矿车 + 3 生物 + 8 傀儡 + 1 石头船)");
    }
}
