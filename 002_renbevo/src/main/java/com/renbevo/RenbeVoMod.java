/*
 * Acts as the Fabric entry point: onInitialize runs once at startup, calls the registration of
 * many subsystems in a fixed order, and then hooks server lifecycle, server tick, world tick,
 * connection and command events. Each registration step sits in its own try/catch, so a failure is
 * logged and the remaining steps still run. Per-player box and backpack data is read from files in
 * a server directory when the server starts and written back when it stops, through the paired
 * helpers loadPlayerData and savePlayerData. A single static tickCounter, shared by the
 * server-tick handler, spaces out work that should not run on every tick.
 */
package com.renbevo;

import com.renbevo.block.DisguiseBlock;
import com.renbevo.block.JumpPadBlock;
import com.renbevo.block.TeleportPadBlock;
import com.renbevo.block.functional.AdvancedEnchantingTableBlock;
import com.renbevo.block.functional.ElevatorBlock;
import com.renbevo.block.functional.ExperienceStorageBlock;
import com.renbevo.block.functional.PeaceLampBlock;
import com.renbevo.block.functional.TeleportBeaconBlock;
import com.renbevo.chaos.dimension.ChaosRegistry;
import com.renbevo.command.ClaimCommand;
import com.renbevo.command.ModCommands;
import com.renbevo.command.PvpCommand;
import com.renbevo.command.QuestCommand;
import com.renbevo.command.V151Commands;
import com.renbevo.deepdark.dimension.DeepDarkRegistry;
import com.renbevo.enchantment.EnchantmentEventHandler;
import com.renbevo.enchantment.MaceEnchantments;
import com.renbevo.enchantment.ModEnchantedBooks;
import com.renbevo.enchantment.ModEnchantments;
import com.renbevo.enchantment.NeutralEnchantmentEventHandler;
import com.renbevo.enchantment.NeutralEnchantments;
import com.renbevo.enchantment.SpearEnchantmentHandler;
import com.renbevo.enchantment.SpearEnchantments;
import com.renbevo.enchantment.SpecialEnchantmentBooks;
import com.renbevo.enchantment.SpecialEnchantmentEventHandler;
import com.renbevo.enchantment.WeaponEnchantmentBooks;
import com.renbevo.endrealm.dimension.EndRealmPortalHandler;
import com.renbevo.event.BedrockDropHandler;
import com.renbevo.event.ChaosPortalHandler;
import com.renbevo.event.DeepDarkPortalHandler;
import com.renbevo.event.DummyVillagerTradeHandler;
import com.renbevo.event.ItemPortalHandler;
import com.renbevo.event.LingxiaoPortalHandler;
import com.renbevo.event.MobMilkEventHandler;
import com.renbevo.event.PlayerEventHandler;
import com.renbevo.event.SkyPortalHandler;
import com.renbevo.event.TwilightPortalHandler;
import com.renbevo.event.WoodenManPortalHandler;
import com.renbevo.event.ZombiePortalHandler;
import com.renbevo.heaven.ElixirSystem;
import com.renbevo.heaven.HeavenPortalHandler;
import com.renbevo.heaven.dimension.HeavenRegistry;
import com.renbevo.hell.dimension.HellRegistry;
import com.renbevo.hellrealm.dimension.HellRealmPortalHandler;
import com.renbevo.inferno.dimension.InfernoDimension;
import com.renbevo.inferno.dimension.InfernoRegistry;
import com.renbevo.item.BlackHoleSwordItem;
import com.renbevo.item.CoinItem;
import com.renbevo.item.NuggetGearRecipes;
import com.renbevo.item.TitleItem;
import com.renbevo.item.artifact.RegretPillItem;
import com.renbevo.item.artifact.TimePauserItem;
import com.renbevo.item.minecart.MinecartLinkerItem;
import com.renbevo.magnify.dimension.MicroWorldManager;
import com.renbevo.monstercity.dimension.MonsterCityRegistry;
import com.renbevo.portal.ItemPortalManager;
import com.renbevo.sky.ModSkyItems;
import com.renbevo.sky.dimension.SkyChunkGenerator;
import com.renbevo.system.BuildingGeneratorSystem;
import com.renbevo.system.CBoxSystem;
import com.renbevo.system.NewbieGuideManager;
import com.renbevo.system.PlaytimeTracker;
import com.renbevo.system.VillageGeneratorSystem;
import com.renbevo.system.WearableBlockSystem;
import com.renbevo.timerift.dimension.TimeRiftDimension;
import com.renbevo.timerift.dimension.TimeRiftRegistry;
import com.renbevo.twilight.dimension.TwilightRegistry;
import com.renbevo.util.FirstJoinHandler;
import com.renbevo.util.ModLogger;
import com.renbevo.voidabyss.dimension.VoidAbyssDimension;
import com.renbevo.voidabyss.dimension.VoidAbyssRegistry;
import com.renbevo.woodenman.dimension.WoodenManRegistry;
import com.renbevo.world.MultiWorldManager;
import com.renbevo.world.dimension.LingxiaoRegistry;
import com.renbevo.zombie.dimension.ZombieRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模组主类
 * 这是模组的入口点，负责初始化所有模组内容
 */
public class RenbeVoMod implements ModInitializer {
    public static final String MOD_ID = "renbevo"; // 模组ID
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID); // 日志记录器，用于输出调试信息

    /**
     * Counts server ticks for the END_SERVER_TICK handler below, which resets it to 0 once it
     * reaches 600. Because 600 is a multiple of both 20 and 100, the once-per-20 and once-per-100
     * checks keep their spacing across each reset.
     */
    private static int tickCounter = 0;

    /** Set once the emergency backup shutdown hook has been added to the JVM. */
    private static boolean emergencyBackupHookAdded = false;

    /**
     * 模组初始化方法
     * 这个方法会在Minecraft启动时被调用
     */
    @Override
    public void onInitialize() {
        LOGGER.info("==========================================");
        LOGGER.info("  SampleMaker's Mod v1.5.1 正在加载...");
        LOGGER.info("  SampleMaker's Mod v1.5.1 Loading...");
        LOGGER.info("==========================================");
        // 初始化模组日志系统
        try {
            // Runs first so the mod's own log is ready for the later steps. The path "." resolves
            // against the JVM's working directory, and this logger is shut down as the last
            // cleanup step in the SERVER_STOPPING handler.
            ModLogger.initialize(java.nio.file.Path.of("."));
        } catch (Exception e) { LOGGER.error("模组日志系统初始化失败", e); }

        // 加载模组配置
        try {
            // Loaded before anything registers, so the getters logged just below and the systems
            // that follow can read settings. A failure is logged and startup continues.
            com.renbevo.config.ModConfig.load();
        } catch (Exception e) {
            LOGGER.error("配置加载失败", e);
        }

        // These getters run even when the load above threw, so they report whatever state the
        // config class holds without a successful load.
        LOGGER.info("配置已加载 - 万物皆可图腾: {}", com.renbevo.config.ModConfig.isUniversalTotemEnabled());
        LOGGER.info("配置已加载 - 图腾附魔: {}", com.renbevo.config.ModConfig.isTotemEnchantingEnabled());

        // 注册所有方块
        try {
            // From here on each call has its own try/catch, so a failing registration is logged
            // and skipped while the following ones still run. The order still matters where a
            // later step relies on an earlier one, as the notes at the portal handlers below
            // state.
            ModBlocks.initialize();
        } catch (Exception e) { LOGGER.error("方块注册失败", e); }

        // 注册所有物品
        try {
            ModV151Items.register();
        } catch (Exception e) { LOGGER.error("v1.5.1物品注册失败", e); }
        try {
            ModV144Items.register();
        } catch (Exception e) { LOGGER.error("v1.4.4物品注册失败", e); }
        try {
            ModV144NewItems.register();
        } catch (Exception e) { LOGGER.error("v1.4.4b物品注册失败", e); }
        try {
            ModRedstoneItems.register();
        } catch (Exception e) { LOGGER.error("红石科技注册失败", e); }
        try {
            ModV160Items.register();
        } catch (Exception e) { LOGGER.error("v1.6.0物品注册失败", e); }

        // 注册炼狱世界
        try {
            InfernoRegistry.register();
        } catch (Exception e) { LOGGER.error("炼狱界注册失败", e); }

        // 注册时间裂缝
        try {
            TimeRiftRegistry.register();
        } catch (Exception e) { LOGGER.error("时间裂缝注册失败", e); }

        // 注册怪物之城
        try {
            MonsterCityRegistry.register();
        } catch (Exception e) { LOGGER.error("怪物之城注册失败", e); }

        // 注册微观世界
        try {
            MicroWorldManager.register();
        } catch (Exception e) { LOGGER.error("微观世界注册失败", e); }

        // 注册物品传送门系统
        try {
            ItemPortalManager.register();
        } catch (Exception e) { LOGGER.error("物品传送门注册失败", e); }

        // 注册方块实体
        try {
            ModBlockEntities.registerBlockEntities();
        } catch (Exception e) { LOGGER.error("方块实体注册失败", e); }
        try {
            ModTNT.registerTNT();
        } catch (Exception e) { LOGGER.error("TNT注册失败", e); }
        try {
            ModFunctionalBlocks.register();
        } catch (Exception e) { LOGGER.error("功能方块注册失败", e); }
        try {
            ModCompressedWood.register();
        } catch (Exception e) { LOGGER.error("压缩木剑注册失败", e); }
        try {
            ModExtraArmor.register();
        } catch (Exception e) { LOGGER.error("额外盔甲注册失败", e); }
        try {
            ModCopperItems.register();
        } catch (Exception e) { LOGGER.error("铜制装备注册失败", e); }
        try {
            ModStructureFinders.register();
        } catch (Exception e) { LOGGER.error("结构寻找器注册失败", e); }
        try {
            ModNewWeapons.register();
        } catch (Exception e) { LOGGER.error("新武器注册失败", e); }
        // 注册可穿戴方块系统
        try {
            WearableBlockSystem.register();
        } catch (Exception e) { LOGGER.error("可穿戴方块系统注册失败", e); }
        try {
            ModV1317Items.register();
        } catch (Exception e) { LOGGER.error("v1.3.17物品注册失败", e); }
        try {
            ModV1318Items.register();
        } catch (Exception e) { LOGGER.error("v1.3.25物品注册失败", e); }
        // 注册长矛系统
        try {
            ModSpearItems.register();
        } catch (Exception e) { LOGGER.error("长矛注册失败", e); }
        // 注册重锤附魔系统
        try {
            MaceEnchantments.register();
        } catch (Exception e) { LOGGER.error("重锤附魔注册失败", e); }
        // 注册长矛专属附魔系统
        try {
            SpearEnchantments.register();
        } catch (Exception e) { LOGGER.error("长矛附魔注册失败", e); }
        // 注册武器附魔书系统
        try {
            WeaponEnchantmentBooks.register();
        } catch (Exception e) { LOGGER.error("武器附魔书注册失败", e); }
        // 注册长矛附魔效果处理
        try {
            SpearEnchantmentHandler.register();
        } catch (Exception e) { LOGGER.error("长矛附魔处理器注册失败", e); }
        // 注册自定义附魔
        try {
            ModEnchantments.register();
        } catch (Exception e) { LOGGER.error("自定义附魔注册失败", e); }
        // 注册中性附魔
        try {
            NeutralEnchantments.register();
        } catch (Exception e) { LOGGER.error("中性附魔注册失败", e); }
        // 注册附魔书物品
        try {
            ModEnchantedBooks.register();
        } catch (Exception e) { LOGGER.error("附魔书物品注册失败", e); }
        // 注册正反向附魔书
        try {
            SpecialEnchantmentBooks.register();
        } catch (Exception e) { LOGGER.error("正反向附魔书注册失败", e); }
        // 注册正反向附魔效果处理器
        try {
            SpecialEnchantmentEventHandler.register();
        } catch (Exception e) { LOGGER.error("正反向附魔效果处理器注册失败", e); }
        // 注册附魔事件处理器
        try {
            EnchantmentEventHandler.register();
        } catch (Exception e) { LOGGER.error("附魔事件处理器注册失败", e); }
        // 注册新增物品
        try {
            ModNewItems.register();
        } catch (Exception e) { LOGGER.error("新物品注册失败", e); }
        try {
            ModV1210Items.register();
        } catch (Exception e) { LOGGER.error("v1.2.10物品注册失败", e); }

        // 注册实体
        try {
            ModEntities.register();
        } catch (Exception e) { LOGGER.error("实体注册失败", e); }

        // 注册铁轨
        try {
            ModRails.register();
        } catch (Exception e) { LOGGER.error("铁轨注册失败", e); }

        // 注册凌霄幻域
        try {
            LingxiaoRegistry.register();
        } catch (Exception e) { LOGGER.error("凌霄幻域注册失败", e); }

        // 注册天之域
        try {
            SkyChunkGenerator.register();
        } catch (Exception e) { LOGGER.error("天之域区块生成器注册失败", e); }
        try {
            ModSkyItems.register();
        } catch (Exception e) { LOGGER.error("天之域物品注册失败", e); }

        // 注册传送门处理器
        try {
            LingxiaoPortalHandler.register();
        } catch (Exception e) { LOGGER.error("凌霄传送门处理器注册失败", e); }
        try {
            SkyPortalHandler.register();
        } catch (Exception e) { LOGGER.error("天之域传送门处理器注册失败", e); }

        // 注册新增维度系统
        try {
            HellRegistry.register();
        } catch (Exception e) { LOGGER.error("地狱注册失败", e); }
        try {
            HeavenRegistry.register();
        } catch (Exception e) { LOGGER.error("天庭注册失败", e); }
        try {
            ChaosRegistry.register();
        } catch (Exception e) { LOGGER.error("混沌裂界注册失败", e); }
        try {
            ChaosPortalHandler.register();
        } catch (Exception e) { LOGGER.error("混沌传送门处理器注册失败", e); }

        // 注册v1.3.28物品
        try {
            ModV1328Items.register();
        } catch (Exception e) { LOGGER.error("v1.3.28物品注册失败", e); }

        // 注册超级钻石物品
        try {
            ModSuperDiamond.register();
        } catch (Exception e) { LOGGER.error("超级钻石注册失败", e); }

        // 注册深暗维度系统
        try {
            DeepDarkRegistry.register();
        } catch (Exception e) { LOGGER.error("深暗之域注册失败", e); }
        try {
            DeepDarkPortalHandler.register();
        } catch (Exception e) { LOGGER.error("深暗之域传送门处理器注册失败", e); }

        // 注册暮光森林维度系统
        try {
            TwilightRegistry.register();
        } catch (Exception e) { LOGGER.error("暮光森林注册失败", e); }
        try {
            TwilightPortalHandler.register();
        } catch (Exception e) { LOGGER.error("暮光森林传送门处理器注册失败", e); }

        // 注册僵尸维度系统
        try {
            ZombieRegistry.register();
        } catch (Exception e) { LOGGER.error("僵尸维度注册失败", e); }
        try {
            ZombiePortalHandler.register();
        } catch (Exception e) { LOGGER.error("僵尸维度传送门处理器注册失败", e); }

        // 注册木头人维度系统
        try {
            WoodenManRegistry.register();
        } catch (Exception e) { LOGGER.error("木头人维度注册失败", e); }
        try {
            WoodenManPortalHandler.register();
        } catch (Exception e) { LOGGER.error("木头人维度传送门处理器注册失败", e); }

        // 注册物品传送门点亮事件处理器（在所有维度注册之后）
        try {
            ItemPortalHandler.register();
        } catch (Exception e) { LOGGER.error("物品传送门激活处理器注册失败", e); }

        // 注册末界裂域传送门（在v1.3.25物品和ItemPortalHandler注册之后）
        try {
            EndRealmPortalHandler.register();
        } catch (Exception e) { LOGGER.error("末界裂域传送门注册失败", e); }

        // 注册地府/天庭传送门
        try {
            HellRealmPortalHandler.register();
        } catch (Exception e) { LOGGER.error("地府传送门注册失败", e); }
        try {
            HeavenPortalHandler.register();
        } catch (Exception e) { LOGGER.error("天庭传送门注册失败", e); }

        // 注册仙丹系统
        try {
            ElixirSystem.register();
        } catch (Exception e) { LOGGER.error("仙丹系统注册失败", e); }
        // 注册生态债务系统
        try {
            com.renbevo.system.EcologyDebtSystem.register();
        } catch (Exception e) { LOGGER.error("生态债务系统注册失败", e); }

        // 注册碎粒合成快捷提示系统
        try {
            NuggetGearRecipes.register();
        } catch (Exception e) { LOGGER.error("碎粒合成提示注册失败", e); }

        // 注册虚空深渊维度
        try {
            VoidAbyssRegistry.register();
        } catch (Exception e) { LOGGER.error("虚空深渊注册失败", e); }

        // 注册杂项物品
        try {
            ModMiscItems.register();
        } catch (Exception e) { LOGGER.error("杂项物品注册失败", e); }

        // 注册v1.4.0物品
        try {
            ModV140Items.register();
        } catch (Exception e) { LOGGER.error("v1.4.0物品注册失败", e); }
        // 注册维度物品分类面板
        try {
            ModDimensionItems.register();
        } catch (Exception e) { LOGGER.error("维度物品分类注册失败", e); }
        // 注册物品
        try {
            ModItems.registerModItems();
        } catch (Exception e) { LOGGER.error("物品注册失败", e); }
        // 注册违规方块
        try {
            IllegalBlocks.initialize();
        } catch (Exception e) { LOGGER.error("违规方块注册失败", e); }
        try {
            // If registerPackets throws, the outer catch logs it and the PlaytimeSync receiver
            // below is never registered.
            ModNetworking.registerPackets();
            // 注册客户端->服务端数据包
            try {
                // Registers a receiver for PlaytimeSyncPacket.ID whose body does nothing, so
                // packets with that id are accepted and dropped. Any failure here is swallowed by
                // the inner catch and is not logged.
                net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.registerGlobalReceiver(
                    com.renbevo.network.PlaytimeSyncPacket.ID,
                    (server, player, handler, buf, responseSender) -> {
                        // 服务端不需要处理客户端发送的游玩时间数据
                    }
                );
            } catch (Exception ignored) {}
        } catch (Exception e) { LOGGER.error("网络数据包注册失败", e); }
        try {
            ModCommands.registerCommands();
        } catch (Exception e) { LOGGER.error("命令注册失败", e); }
        // 注册事件处理器
        try {
            PlayerEventHandler.register();
        } catch (Exception e) { LOGGER.error("事件处理器注册失败", e); }
        // 注册中性附魔事件处理器（在玩家事件处理器之后：关闭PVP时被拒绝的攻击不触发附魔效果）
        try {
            NeutralEnchantmentEventHandler.register();
        } catch (Exception e) { LOGGER.error("中性附魔事件处理器注册失败", e); }
        // 注册基岩掉落处理器
        try {
            BedrockDropHandler.register();
        } catch (Exception e) { LOGGER.error("基岩掉落处理器注册失败", e); }
        // 注册生物奶事件处理器
        try {
            MobMilkEventHandler.register();
        } catch (Exception e) { LOGGER.error("生物奶事件处理器注册失败", e); }
        // 注册村民交易系统
        try {
            DummyVillagerTradeHandler.register();
        } catch (Exception e) { LOGGER.error("傻子村民交易系统注册失败", e); }

        // 玩家断开时清理时停器和后悔药状态
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // handler.method_32311() supplies the disconnecting connection's player.
            // TimePauserItem takes that object itself, while RegretPillItem takes the value of its
            // method_5667(), so both act on the same player. Unlike the registrations above, this
            // handler has no try/catch.
            TimePauserItem.onPlayerDisconnect(handler.method_32311());
            RegretPillItem.onPlayerDisconnect(handler.method_32311().method_5667());
        });

        // 注册服务器启动事件
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // SERVER_STARTED is registered twice in this method, and both handlers run on each
            // start. This one restores state in a set order: multi-world setup, first-join
            // records, newbie guide, and then the stored containers and blocks.
            LOGGER.info("初始化多世界系统...");
            MultiWorldManager.initialize(server);
            LOGGER.info("多世界系统初始化完成");

            // 初始化首次加入指南书系统
            LOGGER.info("加载指南书发放记录...");
            FirstJoinHandler.initialize(server);

            // 初始化新手引导系统
            LOGGER.info("初始化新手引导系统...");
            NewbieGuideManager.initialize(server);

            // 加载CBox收纳箱数据
            LOGGER.info("加载CBox数据...");
            CBoxSystem.loadAllData(server);
            // player_box.dat and super_backpack.dat are read here under the same names that
            // savePlayerData writes in SERVER_STOPPING. Each UUID key is handed to the matching
            // system's loader.
            loadPlayerData(server, "player_box.dat", com.renbevo.system.PlayerBoxSystem::loadPlayerBox);
            loadPlayerData(server, "super_backpack.dat", com.renbevo.system.SuperBackpackSystem::loadSuperBackpack);
            // 加载伪装方块数据
            DisguiseBlock.loadData(server);
            ExperienceStorageBlock.loadData(server);

            // 初始化自动备份系统
            LOGGER.info("初始化自动备份系统...");
            // Started after the stored data is loaded. Its tick runs from the counter handler
            // every 100 ticks.
            com.renbevo.system.AutoBackupSystem.getInstance().initialize(server);

            // 添加JVM关闭钩子，确保关服时执行紧急备份
            if (!emergencyBackupHookAdded) Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                LOGGER.info("JVM关闭钩子：执行紧急备份...");
                try {
                    com.renbevo.system.AutoBackupSystem.getInstance().shutdown();
                } catch (Exception e) {
                    LOGGER.error("紧急备份失败", e);
                }
            }, "RenbeVo-EmergencyBackup"));
            emergencyBackupHookAdded = true;
        });

        // 服务器tick事件，用于处理首次加入延迟发放和新手引导
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The counter grows by one each tick. First-join handling runs every tick, the newbie
            // guide runs when the count is a multiple of 20, and backup and the zombie survival
            // system run when it is a multiple of 100. For example, at count 600 all three checks
            // fire, then the cleanup below runs and the count returns to 0, so the next tick sees
            // 1.
            tickCounter++;
            FirstJoinHandler.tick(server); // counts its DELAY_TICKS per server tick
            if (tickCounter % 20 == 0) { // 每秒执行一次
                NewbieGuideManager.onServerTick(server);
            }
            // 每5秒执行一次：自动备份 + 僵尸维度生存系统
            if (tickCounter % 100 == 0) {
                com.renbevo.system.AutoBackupSystem.getInstance().tick();
                try {
                    com.renbevo.zombie.system.ZombieSurvivalSystem.tick(server);
                } catch (Exception e) {
                    LOGGER.error("僵尸维度生存系统tick失败", e);
                }
            }
            // 每tick：建筑生成器 + 黑洞剑拉扯效果
            try {
                // The two per-tick systems are guarded separately, so an exception in the building
                // generator does not skip the black hole sword pull.
                BuildingGeneratorSystem.tick();
            } catch (Exception e) {
                LOGGER.error("建筑生成器tick失败", e);
            }
            try {
                BlackHoleSwordItem.PullTask.tick();
            } catch (Exception e) {
                LOGGER.error("黑洞剑tick失败", e);
            }
            // Reaching 600 both triggers the jump pad cleanup and resets the counter. The same
            // cleanup also runs in SERVER_STOPPING.
            if (tickCounter >= 600) { // 每30秒执行一次
                JumpPadBlock.cleanupOldData();
                tickCounter = 0;
            }
        });

        // 注册1.5.1命令
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Registers V151Commands through Fabric's callback, which supplies the dispatcher
            // whenever commands are registered. This is separate from ModCommands.registerCommands
            // above.
            V151Commands.register(dispatcher);
        });

        ServerWorldEvents.LOAD.register((server, world) -> {
        });

        // 注册维度tick事件
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // The cast to Object lets the pattern test compile whatever the parameter's declared
            // type is. Inside, the first four systems are called without a guard, while each later
            // one has its own try, so its failure is ignored and the rest of the list still runs
            // for this world.
            if ((Object) world instanceof net.minecraft.class_3218 serverWorld) {
                // 矿车连接链更新
                MinecartLinkerItem.tickChains(serverWorld);
                // 虚空深渊危险效果
                VoidAbyssDimension.tickDangerEffects(serverWorld);
                // 炼狱界危险效果
                InfernoDimension.tickDangerEffects(serverWorld);
                // 时间裂缝效果
                TimeRiftDimension.tickDangerEffects(serverWorld);
                // 地府危险效果
                try { com.renbevo.hellrealm.dimension.HellRealmDimension.tickDangerEffects(serverWorld); } catch (Exception ignored) {}
                // 天庭祝福效果
                try { com.renbevo.heaven.dimension.HeavenDimension.tickBlessEffects(serverWorld); } catch (Exception ignored) {}
                // 地狱村庄生成
                try { com.renbevo.system.NetherVillageGenerator.tick(serverWorld); } catch (Exception ignored) {}
                // 随机事件
                try { com.renbevo.event.RandomEventSystem.tick(serverWorld); } catch (Exception ignored) {}
                // 时间锚点逐格还原 + 回荡弓回响区域
                try { com.renbevo.item.TimeAnchorItem.tick(serverWorld); } catch (Exception ignored) {}
                try { com.renbevo.item.EchoBowItem.tick(serverWorld); } catch (Exception ignored) {}
                // 传送门TNT到期移除
                try { com.renbevo.tnt.PortalTNTEntity.tick(serverWorld); } catch (Exception ignored) {}
                // 回溯TNT到期还原方块
                try { com.renbevo.tnt.RewindTNTEntity.tick(serverWorld); } catch (Exception ignored) {}
                // 时间缓流TNT区域效果
                try { com.renbevo.tnt.SlowTimeTNTEntity.tick(serverWorld); } catch (Exception ignored) {}
                // 天之域：处理玩家掉入虚空
                if (serverWorld.method_27983().equals(com.renbevo.sky.dimension.SkyDimension.SKY_WORLD_KEY)) {
                    // Runs only in the world whose key equals SKY_WORLD_KEY. Every player in that
                    // world is passed to handleFallThroughVoid, each in its own try, so one
                    // player's failure does not skip the others.
                    for (net.minecraft.class_3222 player : serverWorld.method_18456()) {
                        try { com.renbevo.sky.dimension.SkyDimension.handleFallThroughVoid(player); } catch (Exception ignored) {}
                    }
                }
            }
        });

        // 服务器启动完成后标记村庄生成系统就绪
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Set in a second SERVER_STARTED handler registered after the first one, so under
            // Fabric's registration-order invocation it runs after the data loading above.
            LOGGER.info("✓ 村庄生成系统已就绪");
            VillageGeneratorSystem.markServerReady();
        });

        // 主世界村庄生成tick
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            try {
                // Only the world whose key equals field_25179 drives village generation. Any
                // exception, including one thrown by the check itself, is ignored.
                if ((Object) world instanceof net.minecraft.class_3218 serverWorld &&
                    world.method_27983().equals(net.minecraft.class_1937.field_25179)) {
                    VillageGeneratorSystem.tickVillageGeneration(serverWorld);
                }
            } catch (Exception ignored) {}
        });

        // 注册服务器关闭事件，清理所有模组数据
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Saving runs before the clearAllData calls, so ExperienceStorageBlock.saveData, for
            // example, writes its data before clearAllData is called on the same class.
            // ModLogger.shutdown comes after all other cleanup, mirroring its initialization as
            // the first step of onInitialize.
            LOGGER.info("服务器关闭中，清理模组数据...");
            LOGGER.info("保存CBox数据...");
            CBoxSystem.saveAllData(server);
            // PlayerBoxSystem.saveAll() and SuperBackpackSystem.saveAll() supply the UUID-keyed
            // maps, and savePlayerData writes them under the same file names that loadPlayerData
            // reads at start.
            savePlayerData(server, "player_box.dat", com.renbevo.system.PlayerBoxSystem.saveAll());
            savePlayerData(server, "super_backpack.dat", com.renbevo.system.SuperBackpackSystem.saveAll());
            DisguiseBlock.saveData(server);
            ExperienceStorageBlock.saveData(server);
            // 关闭自动备份系统
            com.renbevo.system.AutoBackupSystem.getInstance().shutdown();
            FirstJoinHandler.clearAll();
            NewbieGuideManager.clearAll();
            ClaimCommand.clearAllData();
            QuestCommand.clearAllData();
            TeleportPadBlock.clearAllData();
            ElevatorBlock.clearAllData();
            ExperienceStorageBlock.clearAllData();
            TeleportBeaconBlock.clearAllData();
            JumpPadBlock.cleanupOldData();
            PeaceLampBlock.clearAllData();
            CoinItem.clearAllData();
            TitleItem.clearAllData();
            MultiWorldManager.clearAllData();
            TimePauserItem.clearAllData();
            RegretPillItem.clearAllData();
            EnchantmentEventHandler.clearAllData();
            AdvancedEnchantingTableBlock.clearActiveUsers();
            ModLogger.shutdown();
            LOGGER.info("模组数据清理完成");
        });

        // 注册游玩天数追踪器
        try {
            // Registered as its own END_SERVER_TICK handler rather than inside the counter
            // handler, so it runs every tick independently of tickCounter. UNLOAD fires for each
            // world that unloads, so reset may run several times while a server stops.
            ServerTickEvents.END_SERVER_TICK.register(server -> {
                try { PlaytimeTracker.serverTick(server); } catch (Exception ignored) {}
            });
            ServerWorldEvents.UNLOAD.register((server, world) -> {
                try { PlaytimeTracker.reset(); } catch (Exception ignored) {}
            });
        } catch (Exception e) {
            LOGGER.error("游玩天数追踪器注册失败", e);
        }

        // 注册PvP竞技场波次检查
        try {
            // The try only covers registration. tickArenas itself runs every tick without a guard.
            ServerTickEvents.END_SERVER_TICK.register(server -> PvpCommand.tickArenas());
        } catch (Exception e) {
            LOGGER.error("PvP竞技场波次检查注册失败", e);
        }


        LOGGER.info("==========================================");
        LOGGER.info("  SampleMaker's Mod v1.5.1 加载完成!");
        LOGGER.info("==========================================");
    }

    /** Writes the box/super-backpack data (one compound per player UUID) into the world's root directory. */
    private static void savePlayerData(net.minecraft.server.MinecraftServer server, String name, java.util.Map<java.util.UUID, net.minecraft.class_2487> data) {
        // Builds a new root, stores each map entry under the UUID's string form, then writes the
        // root to the file named name inside the directory returned by method_27050. An empty map
        // still writes a file with an empty root. Write failures are logged and not rethrown, so
        // the stopping handler continues with the next step.
        net.minecraft.class_2487 root = new net.minecraft.class_2487();
        data.forEach((uuid, nbt) -> root.method_10566(uuid.toString(), nbt));
        try { net.minecraft.class_2507.method_30614(root, server.method_27050(net.minecraft.class_5218.field_24188).resolve(name).toFile()); }
        catch (Exception ex) { LOGGER.error("保存{}失败", name, ex); }
    }

    /**
     * Mirrors savePlayerData: it reads the same path, turns each key back into a UUID and passes
     * it, along with the entry stored under that key, to loader.
     */
    private static void loadPlayerData(net.minecraft.server.MinecraftServer server, String name, java.util.function.BiConsumer<java.util.UUID, net.minecraft.class_2487> loader) {
        java.io.File file = server.method_27050(net.minecraft.class_5218.field_24188).resolve(name).toFile();
        // A missing file, as before the first save, leaves the system's state untouched.
        if (!file.exists()) return;
        try {
            net.minecraft.class_2487 root = net.minecraft.class_2507.method_30613(file);
            // UUID.fromString throws on a key that is not a UUID. The catch then logs and stops,
            // so entries read before that key stay loaded and those after it are skipped.
            for (String key : root.method_10541()) loader.accept(java.util.UUID.fromString(key), root.method_10562(key));
        } catch (Exception ex) { LOGGER.error("加载{}失败", name, ex); }
    }
}
