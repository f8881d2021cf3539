/*
 * Serves as the entry point Fabric calls once at startup through onInitialize. It loads the
 * config, then runs each module's registration in a fixed order, then hooks server events. On
 * player disconnect it clears per-player state in two items, and server start sets up the
 * multi-world manager and the backup system. Every server tick advances a cleanup counter and the
 * backup system, and server stopping shuts backup down and clears static data held by blocks and
 * items.
 */
package com.renbevo;

import com.renbevo.block.JumpPadBlock;
import com.renbevo.block.TeleportPadBlock;
import com.renbevo.block.functional.ElevatorBlock;
import com.renbevo.block.functional.ExperienceStorageBlock;
import com.renbevo.block.functional.PeaceLampBlock;
import com.renbevo.block.functional.TeleportBeaconBlock;
import com.renbevo.command.ModCommands;
import com.renbevo.event.PlayerEventHandler;
import com.renbevo.item.CoinItem;
import com.renbevo.item.TitleItem;
import com.renbevo.item.artifact.RegretPillItem;
import com.renbevo.item.artifact.TimePauserItem;
import com.renbevo.system.AutoBackupSystem;
import com.renbevo.world.MultiWorldManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenbeVoMod implements ModInitializer {

	/**
	 * Serves as the namespace for every id built in ModTNT and ModV1210Items, for example
	 * renbevo:nuke_tnt.
	 */
	public static final String MOD_ID = "renbevo";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// tick计数器，用于定期清理
	private static int tickCounter = 0;

	@Override
	public void onInitialize() {
		LOGGER.info("===========================================");
		LOGGER.info("  exampleauthor的奇思妙想模组正在加载...");
		LOGGER.info("  exampleauthor Mod Loading...");
		LOGGER.info("===========================================");

		// 加载配置（图腾附魔、万物皆可图腾等）
		com.renbevo.config.ModConfig.load();
		// The config is loaded before these reads and before any registration, so both log lines
		// show the loaded values.
		LOGGER.info("配置已加载 - 万物皆可图腾: {}", com.renbevo.config.ModConfig.isUniversalTotemEnabled());
		LOGGER.info("配置已加载 - 图腾附魔: {}", com.renbevo.config.ModConfig.isTotemEnchantingEnabled());

		// These calls run in the order written. ModTNT and ModV1210Items register inside static
		// initializers that these calls trigger, so moving one of those lines moves its
		// registrations with it.
		ModBlocks.initialize();
		ModBlockEntities.registerBlockEntities();
		ModTNT.registerTNT();
		ModFunctionalBlocks.register();
		ModCompressedWood.register();
		ModExtraArmor.register();
		ModNewItems.register();
		ModV1210Items.register();
		ModEntities.register();
		ModRails.register();
		ModItems.registerModItems();
		IllegalBlocks.initialize();
		ModNetworking.registerPackets();
		ModCommands.registerCommands();
		PlayerEventHandler.register();
		
		// 注册玩家断开连接事件
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			// 清理时停仪的暂停状态
			TimePauserItem.onPlayerDisconnect(handler.method_32311());
			// 清理后悔药的玩家数据
			RegretPillItem.onPlayerDisconnect(handler.method_32311().method_5667());
		});

		// 服务器启动时初始化多世界管理器
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			LOGGER.info("初始化多世界系统...");
			MultiWorldManager.initialize(server);
			LOGGER.info("多世界系统初始化完成");
			
			// 初始化自动备份系统
			LOGGER.info("初始化自动备份系统...");
			AutoBackupSystem.getInstance().initialize(server);
		});

		// 每tick更新自动备份系统
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// 每600tick(约30秒)清理一次过期数据
			tickCounter++;
			// The counter rises before the check, so cleanup first runs on the 600th call and then
			// on every 600th call after each reset. The counter is static and stopping does not
			// reset it, so a later server in the same process continues the count.
			if (tickCounter >= 600) {
				JumpPadBlock.cleanupOldData();
				tickCounter = 0;
			}
			
			AutoBackupSystem.getInstance().tick();
		});

		// 服务器关闭时清理数据
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			LOGGER.info("服务器关闭中，清理模组数据...");
			// 关闭自动备份系统
			AutoBackupSystem.getInstance().shutdown();
			// 清理各类方块的静态数据
			TeleportPadBlock.clearAllData();
			ElevatorBlock.clearAllData();
			ExperienceStorageBlock.clearAllData();
			TeleportBeaconBlock.clearAllData();
			// On shutdown this reuses the same periodic cleanup method that the tick handler
			// calls.
			JumpPadBlock.cleanupOldData();  // 清理跳跃垫数据
			PeaceLampBlock.clearAllData();  // 清理和平灯数据
			CoinItem.clearAllData();  // 清理硬币数据
			TitleItem.clearAllData();  // 清理称号数据
			MultiWorldManager.clearAllData();  // 清理多世界数据
			TimePauserItem.clearAllData();  // 清理时停仪数据
			RegretPillItem.clearAllData();  // 清理后悔药数据
			LOGGER.info("模组数据清理完成");
		});

		LOGGER.info("===========================================");
		LOGGER.info("  exampleauthor Mod v1.3.3 加载完成!");
		LOGGER.info("  新功能: 矿工系统 + 自动备份");
		LOGGER.info("===========================================");
	}
}
