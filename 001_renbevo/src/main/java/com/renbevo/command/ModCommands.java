/*
 * Subscribes one listener to Fabric's CommandRegistrationCallback that registers each of the mod's
 * command trees on the dispatcher it receives, logging after each one. registerCommands itself
 * only subscribes, and the lambda runs later whenever Fabric fires the event. WorldCommand and
 * WorldPermissionCommand also receive registryAccess.
 */
package com.renbevo.command;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * 模组命令注册
 * 包含所有模组相关的命令
 */
public class ModCommands {
    
    /**
     * 注册所有命令
     */
    public static void registerCommands() {
        RenbeVoMod.LOGGER.info("注册模组命令...");
        
        // 使用Fabric事件注册所有命令
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // 注册成就命令系统
            AchievementsCommand.register(dispatcher);
            // Each log line follows its register call, so an exception in that call skips its own
            // line and every later registration in this listener.
            RenbeVoMod.LOGGER.info("✓ 成就命令已注册");
            
            // 注册指南书命令
            GuideCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 指南书命令已注册");
            
            // 注册背包命令系统
            BoxCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 背包命令已注册");
            
            // 注册超市系统
            ShopCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 超市命令已注册");
            
            // 注册超级背包系统
            SuperBackpackCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 超级背包命令已注册");
            
            // 注册梗成就系统
            MemeAchievementCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 梗成就命令已注册");
            
            // 注册CBox系统
            CBoxCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ CBox命令已注册");
            
            // 注册多世界系统
            WorldCommand.register(dispatcher, registryAccess);
            RenbeVoMod.LOGGER.info("✓ 多世界命令已注册");
            
            // 注册世界权限系统
            WorldPermissionCommand.register(dispatcher, registryAccess);
            RenbeVoMod.LOGGER.info("✓ 世界权限命令已注册");
        });
        
        // Logged right after subscribing, which is before the listener has run, so it appears
        // ahead of the per-command lines.
        RenbeVoMod.LOGGER.info("所有命令注册完成！");
    }
}
