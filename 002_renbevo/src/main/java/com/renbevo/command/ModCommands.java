/*
 * Hooks one listener into Fabric's CommandRegistrationCallback, so the mod's commands are added to
 * the dispatcher whenever that event fires, not while registerCommands itself runs. Inside the
 * listener the commands are registered one after another, each followed by a log line. The earlier
 * registrations are unguarded, while later ones are each wrapped in their own try/catch that logs
 * the failure and continues.
 */
package com.renbevo.command;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * 模组命令注册类
 */
public class ModCommands {
    
    /**
     * 注册所有命令
     */
    public static void registerCommands() {
        // Logged when the listener is attached; the per-command lines below appear only later,
        // each time the event fires.
        RenbeVoMod.LOGGER.info("注册模组命令...");
        
        // The listener receives the dispatcher, registry access and environment; environment is
        // never consulted, so the same commands are registered whatever environment the event
        // reports.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // 注册成就命令
            AchievementsCommand.register(dispatcher);
            // Each success line is logged only after its register call returns, so a missing line
            // in the log points to the call that threw.
            RenbeVoMod.LOGGER.info("✓ 成就命令已注册");
            
            // 注册指南书命令
            GuideCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 指南书命令已注册");
            
            // 注册背包命令
            BoxCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 背包命令已注册");
            
            // 注册超市命令
            ShopCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 超市命令已注册");
            
            // 注册超级背包命令
            SuperBackpackCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 超级背包命令已注册");
            
            // 注册梗成就命令
            MemeAchievementCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 梗成就命令已注册");
            
            // 注册CBox命令
            CBoxCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ CBox命令已注册");
            
            // 注册世界命令
            WorldCommand.register(dispatcher, registryAccess);
            // WorldCommand and WorldPermissionCommand are the only registrations here given the
            // event's registry access alongside the dispatcher.
            RenbeVoMod.LOGGER.info("✓ 多世界命令已注册");
            
            // 注册世界权限命令
            WorldPermissionCommand.register(dispatcher, registryAccess);
            RenbeVoMod.LOGGER.info("✓ 世界权限命令已注册");
            
            // 注册建筑蓝图命令
            BlueprintCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 建筑蓝图命令已注册");
            
            // 注册配置命令
            ConfigCommand.register(dispatcher);
            RenbeVoMod.LOGGER.info("✓ 配置命令已注册");
            
            // 注册NPC命令
            NPCCommand.register(dispatcher);
            // Last unguarded registration: an exception from this call or any above it leaves the
            // listener at that point, and none of the later commands are registered.
            RenbeVoMod.LOGGER.info("✓ NPC命令已注册");
            
            // 注册领地命令
            try {
                // From here on, each registration has its own try/catch, so a failure is logged
                // with its stack trace and the next command is still attempted. The success line
                // sits inside the try after the call, so it is skipped when the call throws.
                ClaimCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 领地命令已注册");
            } catch (Exception e) {
                // Only Exception is caught; an Error thrown by a register call is not handled by
                // this block.
                RenbeVoMod.LOGGER.error("领地命令注册失败", e);
            }
            
            // 注册每日任务命令
            try {
                QuestCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 每日任务命令已注册");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("每日任务命令注册失败", e);
            }
            
            // 注册凌霄幻域命令
            try {
                LingxiaoCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 凌霄幻域命令已注册");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("凌霄幻域命令注册失败", e);
            }
            
            // 注册模组命令书
            try {
                ModCommandsBookCommand.register(dispatcher);
                // The command names in this and later success messages are fixed log text; nothing
                // here checks them against the literals the register call actually adds.
                RenbeVoMod.LOGGER.info("✓ 模组命令书已注册 (/modcommands, /allcommands)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("模组命令书注册失败", e);
            }
            
            // 注册生存信息书
            try {
                ModInfoBookCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 生存信息书已注册 (/modinfo, /survivalguide)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("生存信息书注册失败", e);
            }
            
            // 注册装备命令
            try {
                EquipCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 装备命令已注册 (/equip)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("装备命令注册失败", e);
            }
            
            // 注册配方书命令
            try {
                RecipeBookCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 配方书命令已注册 (/recipe, /recipes)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("配方书命令注册失败", e);
            }
            
            // 注册高级附魔命令
            try {
                RuneEnchantCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 高级附魔命令已注册 (/rench)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("高级附魔命令注册失败", e);
            }
            
            // 注册新手引导命令
            try {
                NewbieGuideCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 新手引导命令已注册 (/new)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("新手引导命令注册失败", e);
            }
            
            // 注册货币交易命令
            try {
                TradeCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 货币交易命令已注册 (/trade, /pay, /balance)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("货币交易命令注册失败", e);
            }
            
            // 注册违规方块配方书命令
            try {
                IllegalRecipeBookCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 违规方块配方书命令已注册 (/illegal, /illegalrecipe)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("违规方块配方书命令注册失败", e);
            }
            
            // 注册PvP命令
            try {
                PvpCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ PvP命令已注册 (/pvp)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("PvP命令注册失败", e);
            }
            
            // 注册新维度传送命令
            try {
                NewDimensionCommands.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 新维度传送命令已注册 (/twilight, /woodenman)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("新维度传送命令注册失败", e);
            }
            
            // 注册全维度命令
            try {
                AllDimensionCommands.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 全维度命令已注册 (/chaos, /sky, /deepdark, /dimensions)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("全维度命令注册失败", e);
            }
            
            // 注册统一维度命令
            try {
                WdCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 统一维度命令已注册 (/wd)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("/wd 命令注册失败", e);
            }
            
            // 注册维度中心命令
            try {
                WdCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 维度中心命令已注册 (/wd)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("/wd 命令注册失败", e);
            }
            
            // 注册建筑生成命令
            try {
                BuildCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 建筑生成命令已注册 (/build)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("建筑生成命令注册失败", e);
            }
            
            // 注册僵尸维度命令
            try {
                ZombieWorldCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 僵尸维度命令已注册 (/zombieworld)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("僵尸维度命令注册失败", e);
            }
            
            // 注册傀儡命令
            try {
                GolemCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 傀儡命令已注册 (/golem)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("傀儡命令注册失败", e);
            }
            // 注册系统交易命令
            try {
                SystemTradeCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 系统交易命令已注册 (/systrade)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("系统交易命令注册失败", e);
            }

            // 注册怪物之城命令
            try {
                MonsterCityCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 怪物之城命令已注册 (/monstercity)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("怪物之城命令注册失败", e);
            }
            
            // 注册模组帮助命令
            try {
                ModHelpCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 模组帮助命令已注册 (/modhelp)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("模组帮助命令注册失败", e);
            }

            // 注册宠物命令
            try {
                PetCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 宠物命令已注册 (/pet)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("宠物命令注册失败", e);
            }

            // 注册技能树命令
            try {
                SkillTreeCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 技能树命令已注册 (/skilltree)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("技能树命令注册失败", e);
            }

            // 注册传送石命令
            try {
                TeleportStoneCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 传送石命令已注册 (/teleportstone)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("传送石命令注册失败", e);
            }

            // 注册自动售货机命令
            try {
                // Last registration in the listener; a failure here is logged like the others and
                // the listener still returns normally.
                VendingMachineCommand.register(dispatcher);
                RenbeVoMod.LOGGER.info("✓ 自动售货机命令已注册 (/vendingmachine)");
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("自动售货机命令注册失败", e);
            }
        });
        
        // Runs right after the listener is attached and before any command is registered, so this
        // line appears in the log ahead of every per-command success line.
        RenbeVoMod.LOGGER.info("所有命令注册完成！");
    }
}
