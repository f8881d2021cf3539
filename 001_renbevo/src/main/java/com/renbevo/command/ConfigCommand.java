/*
 * Registers the /renbevo command tree, open only to sources with enough permission, and implements
 * its handlers. They read or change the shared singletons PerformanceConfig, PerformanceMonitor,
 * MinecartCrashFixSystem, TimeRewindSystem, AutoBuildSystem and I18nManager through their
 * getInstance methods. Config changes are written to PerformanceConfig fields and then saved,
 * while reload refreshes both the config and the language manager. Report handlers format the maps
 * or strings the systems return under a gold header with yellow lines. Handlers return 1 on
 * success and 0 when a key or language is rejected, and none of them catches exceptions.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.config.PerformanceConfig;
import com.renbevo.system.AutoBuildSystem;
import com.renbevo.system.MinecartCrashFixSystem;
import com.renbevo.system.PerformanceMonitor;
import com.renbevo.system.TimeRewindSystem;
import com.renbevo.util.I18nManager;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * 配置管理命令类
 * 提供管理命令
 */
public class ConfigCommand {
    
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires on the root literal gates every subcommand below it: method_9259(2) is the
        // permission-level check with level 2, so a source below that level can run no part of
        // this tree.
        dispatcher.register(class_2170.method_9247("renbevo")
            .requires(source -> source.method_9259(2))
            
            // 配置管理
            .then(class_2170.method_9247("config")
                .then(class_2170.method_9247("reload")
                    .executes(ConfigCommand::reloadConfig))
                .then(class_2170.method_9247("show")
                    .executes(ConfigCommand::showConfig))
                .then(class_2170.method_9247("set")
                    .then(class_2170.method_9244("key", StringArgumentType.word())
                        .then(class_2170.method_9244("value", BoolArgumentType.bool())
                            .executes(ConfigCommand::setConfigBool)))))
            
            // 性能监控
            .then(class_2170.method_9247("performance")
                .then(class_2170.method_9247("stats")
                    .executes(ConfigCommand::showPerformanceStats))
                .then(class_2170.method_9247("reset")
                    .executes(ConfigCommand::resetPerformanceStats))
                .then(class_2170.method_9247("report")
                    .executes(ConfigCommand::performanceReport)))
            
            // 矿车修复
            .then(class_2170.method_9247("minecart")
                .then(class_2170.method_9247("stats")
                    .executes(ConfigCommand::minecartStats))
                .then(class_2170.method_9247("reset")
                    .executes(ConfigCommand::resetMinecartStats))
                .then(class_2170.method_9247("fix")
                    .then(class_2170.method_9244("enable", BoolArgumentType.bool())
                        .executes(ConfigCommand::toggleMinecartFix))))
            
            // 时空回溯
            .then(class_2170.method_9247("timerewind")
                .then(class_2170.method_9247("list")
                    .executes(ConfigCommand::listSnapshots))
                .then(class_2170.method_9247("stats")
                    .executes(ConfigCommand::timerewindStats))
                .then(class_2170.method_9247("clear")
                    .executes(ConfigCommand::clearSnapshots)))
            
            // 自动建筑
            .then(class_2170.method_9247("autobuild")
                .then(class_2170.method_9247("list")
                    .executes(ConfigCommand::listBlueprints))
                .then(class_2170.method_9247("stats")
                    .executes(ConfigCommand::autobuildStats)))
            
            // 多语言
            .then(class_2170.method_9247("language")
                .then(class_2170.method_9247("set")
                    .then(class_2170.method_9244("lang", StringArgumentType.word())
                        .executes(ConfigCommand::setLanguage)))
                .then(class_2170.method_9247("list")
                    .executes(ConfigCommand::listLanguages))));
    }
    
    /**
     * Reloads PerformanceConfig before I18nManager; if either reload throws, the success message
     * is never sent, since nothing here catches it.
     */
    private static int reloadConfig(CommandContext<class_2168> context) {
        PerformanceConfig.getInstance().reload();
        I18nManager.getInstance().reload();
        context.getSource().method_45068(class_2561.method_43470("§a配置已重新加载"));
        return 1;
    }
    
    /**
     * Shows the seven feature flags as held in the PerformanceConfig instance, each as green 启用 or
     * red 禁用. It does not call reload first, so it reflects any set changes made since the last
     * load.
     */
    private static int showConfig(CommandContext<class_2168> context) {
        PerformanceConfig config = PerformanceConfig.getInstance();
        
        context.getSource().method_45068(class_2561.method_43470("§6=== RenbeVo 配置 ==="));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e性能监控: %s", 
            config.enablePerformanceMonitoring ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e性能优化: %s", 
            config.enablePerformanceOptimization ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e矿车崩溃修复: %s", 
            config.enableMinecartCrashFix ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e铁轨自动校正: %s", 
            config.enableRailAutoCorrection ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e时空回溯: %s", 
            config.enableTimeRewindFeatures ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e自动建筑: %s", 
            config.enableAutoBuildFeatures ? "§a启用" : "§c禁用")));
        context.getSource().method_45068(class_2561.method_43470(String.format("§eNPC助手: %s", 
            config.enableNPCHelperFeatures ? "§a启用" : "§c禁用")));
        
        return 1;
    }
    
    /**
     * Sets one boolean flag chosen by a key word. The key is lower-cased before matching, so
     * MinecartFix and minecartfix reach the same field, while the reply echoes the key as typed.
     * For example, /renbevo config set MinecartFix false sets enableMinecartCrashFix to false,
     * saves, and replies 已设置 MinecartFix = 禁用.
     */
    private static int setConfigBool(CommandContext<class_2168> context) {
        String key = StringArgumentType.getString(context, "key");
        boolean value = BoolArgumentType.getBool(context, "value");
        
        PerformanceConfig config = PerformanceConfig.getInstance();
        
        switch (key.toLowerCase()) {
            case "monitoring" -> config.enablePerformanceMonitoring = value;
            case "optimization" -> config.enablePerformanceOptimization = value;
            case "minecartfix" -> config.enableMinecartCrashFix = value;
            case "railcorrect" -> config.enableRailAutoCorrection = value;
            case "timerewind" -> config.enableTimeRewindFeatures = value;
            case "autobuild" -> config.enableAutoBuildFeatures = value;
            case "npchelper" -> config.enableNPCHelperFeatures = value;
            // An unknown key returns 0 before save is reached, so no field is changed and nothing
            // is written.
            default -> {
                context.getSource().method_45068(
                    class_2561.method_43470("§c未知的配置项: " + key));
                return 0;
            }
        }
        
        // save is called once, after the single field assignment, so every accepted set is
        // followed by a save.
        config.save();
        context.getSource().method_45068(
            class_2561.method_43470(String.format("§a已设置 %s = %s", key, value ? "启用" : "禁用")));
        return 1;
    }
    
    /**
     * Sends the monitor's ready-made report string as one yellow line under a gold header.
     */
    private static int showPerformanceStats(CommandContext<class_2168> context) {
        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        String report = monitor.getPerformanceReport();
        
        context.getSource().method_45068(class_2561.method_43470("§6=== 性能统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + report));
        
        return 1;
    }
    
    /**
     * Clears PerformanceMonitor's counters through resetStats; the reply is fixed text and does
     * not show the old values.
     */
    private static int resetPerformanceStats(CommandContext<class_2168> context) {
        PerformanceMonitor.getInstance().resetStats();
        context.getSource().method_45068(class_2561.method_43470("§a性能统计已重置"));
        return 1;
    }
    
    /**
     * Builds three lines from getDetailedStats, so the map must hold the named keys with types
     * that fit each format. %.2f needs floating values for the TPS keys and memoryPercent, and %d
     * needs integral values for the memory and count keys; otherwise String.format throws
     * IllegalFormatConversionException.
     */
    private static int performanceReport(CommandContext<class_2168> context) {
        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        Map<String, Object> stats = monitor.getDetailedStats();
        
        context.getSource().method_45068(class_2561.method_43470("§6=== 详细性能报告 ==="));
        context.getSource().method_45068(class_2561.method_43470(String.format("§eTPS: %.2f (平均) / %.2f (最小) / %.2f (最大)",
            stats.get("avgTPS"), stats.get("minTPS"), stats.get("maxTPS"))));
        // %% prints a literal percent sign: usedMemory 512, maxMemory 2048 and memoryPercent 25.0
        // give 内存: 512MB / 2048MB (25.0%).
        context.getSource().method_45068(class_2561.method_43470(String.format("§e内存: %dMB / %dMB (%.1f%%)",
            stats.get("usedMemory"), stats.get("maxMemory"), stats.get("memoryPercent"))));
        context.getSource().method_45068(class_2561.method_43470(String.format("§e粒子: %d | 实体: %d | 爆炸: %d",
            stats.get("particleCount"), stats.get("entityCount"), stats.get("explosionCount"))));
        
        return 1;
    }
    
    private static int minecartStats(CommandContext<class_2168> context) {
        String stats = MinecartCrashFixSystem.getInstance().getStatistics();
        context.getSource().method_45068(class_2561.method_43470("§6=== 矿车修复统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + stats));
        return 1;
    }
    
    private static int resetMinecartStats(CommandContext<class_2168> context) {
        MinecartCrashFixSystem.getInstance().resetStatistics();
        context.getSource().method_45068(class_2561.method_43470("§a矿车统计已重置"));
        return 1;
    }
    
    /**
     * Writes the same enableMinecartCrashFix field as config set minecartfix and saves at once;
     * the reply is green when enabling and red when disabling.
     */
    private static int toggleMinecartFix(CommandContext<class_2168> context) {
        boolean enable = BoolArgumentType.getBool(context, "enable");
        PerformanceConfig config = PerformanceConfig.getInstance();
        config.enableMinecartCrashFix = enable;
        config.save();
        context.getSource().method_45068(
            class_2561.method_43470(enable ? "§a矿车崩溃修复已启用" : "§c矿车崩溃修复已禁用"));
        return 1;
    }
    
    /**
     * Lists snapshots from TimeRewindSystem, or prints a single 无快照 line when the list is empty.
     * Each entry must provide id, description, blockCount and entityCount, and the two counts go
     * through %d, so they must be integral.
     */
    private static int listSnapshots(CommandContext<class_2168> context) {
        List<Map<String, Object>> snapshots = TimeRewindSystem.getInstance().getSnapshotList();
        context.getSource().method_45068(class_2561.method_43470("§6=== 时空快照列表 ==="));
        
        if (snapshots.isEmpty()) {
            context.getSource().method_45068(class_2561.method_43470("§e无快照"));
        } else {
            for (Map<String, Object> snapshot : snapshots) {
                context.getSource().method_45068(class_2561.method_43470(
                    String.format("§e[%s] %s - %d个方块, %d个实体",
                        snapshot.get("id").toString().substring(0, 8),
                        snapshot.get("description"),
                        snapshot.get("blockCount"),
                        snapshot.get("entityCount"))));
            }
        }
        
        return 1;
    }
    
    private static int timerewindStats(CommandContext<class_2168> context) {
        String stats = TimeRewindSystem.getInstance().getStatistics();
        context.getSource().method_45068(class_2561.method_43470("§6=== 时空回溯统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + stats));
        return 1;
    }
    
    /**
     * Clears every snapshot held by TimeRewindSystem with no confirmation step; the reply is sent
     * after the call returns.
     */
    private static int clearSnapshots(CommandContext<class_2168> context) {
        TimeRewindSystem.getInstance().clearAllSnapshots();
        context.getSource().method_45068(class_2561.method_43470("§a所有快照已清空"));
        return 1;
    }
    
    /**
     * Lists blueprints, or a single 无蓝图 line when there are none. size is inserted with %s, so any
     * type prints, but blocks goes through %d and must be integral.
     */
    private static int listBlueprints(CommandContext<class_2168> context) {
        List<Map<String, Object>> blueprints = AutoBuildSystem.getInstance().getBlueprintList();
        context.getSource().method_45068(class_2561.method_43470("§6=== 建筑蓝图列表 ==="));
        
        if (blueprints.isEmpty()) {
            context.getSource().method_45068(class_2561.method_43470("§e无蓝图"));
        } else {
            for (Map<String, Object> blueprint : blueprints) {
                context.getSource().method_45068(class_2561.method_43470(
                    String.format("§e[%s] by %s - %s (%d个方块)",
                        blueprint.get("name"),
                        blueprint.get("author"),
                        blueprint.get("size"),
                        blueprint.get("blocks"))));
            }
        }
        
        return 1;
    }
    
    /**
     * Sends AutoBuildSystem's statistics string unchanged under a gold header, the same way the
     * minecart and time-rewind stats handlers do.
     */
    private static int autobuildStats(CommandContext<class_2168> context) {
        String stats = AutoBuildSystem.getInstance().getStatistics();
        context.getSource().method_45068(class_2561.method_43470("§6=== 自动建筑统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + stats));
        return 1;
    }
    
    /**
     * Checks isLanguageSupported before setLanguage, so an unsupported code returns 0 and leaves
     * the current language unchanged.
     */
    private static int setLanguage(CommandContext<class_2168> context) {
        String lang = StringArgumentType.getString(context, "lang");
        I18nManager i18n = I18nManager.getInstance();
        
        if (!i18n.isLanguageSupported(lang)) {
            context.getSource().method_45068(
                class_2561.method_43470("§c不支持的语言: " + lang));
            return 0;
        }
        
        i18n.setLanguage(lang);
        context.getSource().method_45068(
            class_2561.method_43470("§a语言已设置为: " + lang));
        return 1;
    }
    
    /**
     * Prints the current language, then one gray line per supported language; an empty array
     * leaves only the header lines.
     */
    private static int listLanguages(CommandContext<class_2168> context) {
        String[] languages = I18nManager.getInstance().getSupportedLanguages();
        context.getSource().method_45068(class_2561.method_43470("§6=== 支持的语言 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e当前语言: " + 
            I18nManager.getInstance().getLanguage()));
        context.getSource().method_45068(class_2561.method_43470("§e可用语言:"));
        for (String lang : languages) {
            context.getSource().method_45068(class_2561.method_43470("§7  - " + lang));
        }
        return 1;
    }
}
