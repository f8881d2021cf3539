/*
 * Builds the admin command tree under one root and routes each leaf to a static handler that reads
 * or changes a shared singleton: the performance config, the performance monitor, the minecart,
 * time-rewind and auto-build systems, or the i18n manager. Handlers read their typed arguments
 * back out of the context by the same names used when the tree was built, so renaming an argument
 * means changing both places. Each handler replies to the command source and returns 1 when it
 * acts or 0 when it rejects its input. Boolean flag changes are written onto the config singleton
 * and then saved right away. The snapshot handlers share findSnapshot to turn a short id prefix
 * into a full UUID.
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
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Configuration commands
 */
public class ConfigCommand {

    /**
     * Registers everything under the single root literal "renbevo". The requires check sits
     * on that root, so every branch below, and any branch added later, inherits the same
     * permission gate. Each handler returns 1 when it acts and 0 when it rejects its input.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The argument names given here ("key", "value", "enable", "id", "lang") are the exact
        // strings the handlers later look up. Literals such as "stats", "reset" and "list" repeat
        // across branches but sit under different parents, so they do not clash. Each string
        // argument is a single word, and each bool argument accepts only true or false.
        dispatcher.register(
                class_2170.method_9247("renbevo")
                        .requires(source -> source.method_9259(2))
                        // Config management
                        .then(
                                class_2170.method_9247("config")
                                        .then(
                                                class_2170.method_9247("reload")
                                                        .executes(ConfigCommand::reloadConfig)
                                        )
                                        .then(
                                                class_2170.method_9247("show")
                                                        .executes(ConfigCommand::showConfig)
                                        )
                                        .then(
                                                class_2170.method_9247("set")
                                                        .then(
                                                                class_2170.method_9244("key", StringArgumentType.word())
                                                                        .then(
                                                                                class_2170.method_9244("value", BoolArgumentType.bool())
                                                                                        .executes(ConfigCommand::setConfigBool)
                                                                        )
                                                        )
                                        )
                        )
                        // Performance monitoring
                        .then(
                                class_2170.<class_2168>method_9247("performance")
                                        .then(
                                                class_2170.<class_2168>method_9247("stats")
                                                        .executes(ConfigCommand::showPerformanceStats)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("reset")
                                                        .executes(ConfigCommand::resetPerformanceStats)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("report")
                                                        .executes(ConfigCommand::performanceReport)
                                        )
                        )
                        // Minecart system
                        .then(
                                class_2170.<class_2168>method_9247("minecart")
                                        .then(
                                                class_2170.<class_2168>method_9247("stats")
                                                        .executes(ConfigCommand::minecartStats)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("reset")
                                                        .executes(ConfigCommand::resetMinecartStats)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("fix")
                                                        .then(
                                                                class_2170.method_9244("enable", BoolArgumentType.bool())
                                                                        .executes(ConfigCommand::toggleMinecartFix)
                                                        )
                                        )
                        )
                        // Time rewind system
                        .then(
                                class_2170.<class_2168>method_9247("timerewind")
                                        .then(
                                                class_2170.<class_2168>method_9247("list")
                                                        .executes(ConfigCommand::listSnapshots)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("stats")
                                                        .executes(ConfigCommand::timerewindStats)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("clear")
                                                        .executes(ConfigCommand::clearSnapshots)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("create")
                                                        .executes(ConfigCommand::createSnapshot)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("restore")
                                                        .then(
                                                                class_2170.method_9244("id", StringArgumentType.word())
                                                                        .executes(ConfigCommand::restoreSnapshot)
                                                        )
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("delete")
                                                        .then(
                                                                class_2170.method_9244("id", StringArgumentType.word())
                                                                        .executes(ConfigCommand::deleteSnapshot)
                                                        )
                                        )
                        )
                        // Auto build system
                        .then(
                                class_2170.<class_2168>method_9247("autobuild")
                                        .then(
                                                class_2170.<class_2168>method_9247("list")
                                                        .executes(ConfigCommand::listBlueprints)
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("stats")
                                                        .executes(ConfigCommand::autobuildStats)
                                        )
                        )
                        // Language settings
                        .then(
                                class_2170.<class_2168>method_9247("language")
                                        .then(
                                                class_2170.<class_2168>method_9247("set")
                                                        .then(
                                                                class_2170.method_9244("lang", StringArgumentType.word())
                                                                        .executes(ConfigCommand::setLanguage)
                                                        )
                                        )
                                        .then(
                                                class_2170.<class_2168>method_9247("list")
                                                        .executes(ConfigCommand::listLanguages)
                                        )
                        )
        );
    }

    /**
     * Reloads the config first and then the i18n data. The reply is a fixed literal string rather
     * than text looked up through I18nManager.
     */
    private static int reloadConfig(CommandContext<class_2168> context) {
        PerformanceConfig.getInstance().reload();
        I18nManager.getInstance().reload();
        context.getSource().method_45068(class_2561.method_43470("§a配置已重新加载"));
        return 1;
    }

    /**
     * Reads the seven flags straight from the live singleton, so a value changed with "config set"
     * shows up here right away. Display order matches the set keys: monitoring, optimization,
     * minecartfix, railcorrect, timerewind, autobuild, npchelper.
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
     * The key is lower-cased before matching, so "MinecartFix" and "minecartfix" reach the same
     * field. The reply still echoes the key as it was typed.
     */
    private static int setConfigBool(CommandContext<class_2168> context) {
        String key = StringArgumentType.getString(context, "key");
        boolean value = BoolArgumentType.getBool(context, "value");
        
        PerformanceConfig config = PerformanceConfig.getInstance();
        
        // Each case writes exactly one public field. To add a new settable flag, add a case here
        // and a matching line in showConfig.
        switch (key.toLowerCase()) {
            case "monitoring":
                config.enablePerformanceMonitoring = value;
                break;
            case "optimization":
                config.enablePerformanceOptimization = value;
                break;
            case "minecartfix":
                config.enableMinecartCrashFix = value;
                break;
            case "railcorrect":
                config.enableRailAutoCorrection = value;
                break;
            case "timerewind":
                config.enableTimeRewindFeatures = value;
                break;
            case "autobuild":
                config.enableAutoBuildFeatures = value;
                break;
            case "npchelper":
                config.enableNPCHelperFeatures = value;
                break;
            // An unknown key returns 0 before save() is reached, so nothing is written.
            default:
                context.getSource().method_45068(class_2561.method_43470("§c未知的配置项: " + key));
                return 0;
        }
        
        // Reached only after one of the seven cases has assigned its field, so save() runs once
        // for each accepted change.
        config.save();
        context.getSource().method_45068(class_2561.method_43470(
                String.format("§a已设置 %s = %s", key, value ? "启用" : "禁用")));
        return 1;
    }

    private static int showPerformanceStats(CommandContext<class_2168> context) {
        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        // The monitor builds its own report text, and this handler passes it through unchanged
        // beneath a heading.
        String report = monitor.getPerformanceReport();
        context.getSource().method_45068(class_2561.method_43470("§6=== 性能统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + report));
        return 1;
    }

    private static int resetPerformanceStats(CommandContext<class_2168> context) {
        PerformanceMonitor.getInstance().resetStats();
        context.getSource().method_45068(class_2561.method_43470("§a性能统计已重置"));
        return 1;
    }

    private static int performanceReport(CommandContext<class_2168> context) {
        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        // Values are looked up by fixed key names. A key that is absent from the map prints as
        // "null" in the formatted line.
        Map<String, Object> stats = monitor.getDetailedStats();
        
        context.getSource().method_45068(class_2561.method_43470("§6=== 详细性能报告 ==="));
        // Each %.2f needs a floating-point value. For example, an avgTPS of 19.987 prints as
        // 19.99.
        context.getSource().method_45068(class_2561.method_43470(String.format(
                "§eTPS: %.2f (平均) / %.2f (最小) / %.2f (最大)",
                stats.get("avgTPS"), stats.get("minTPS"), stats.get("maxTPS"))));
        // The two %d slots need integral values, and %% prints a literal percent sign. For
        // example, a memoryPercent of 42.36 prints as 42.4%.
        context.getSource().method_45068(class_2561.method_43470(String.format(
                "§e内存: %dMB / %dMB (%.1f%%)",
                stats.get("usedMemory"), stats.get("maxMemory"), stats.get("memoryPercent"))));
        // All three counts go through %d, so the map must hold integral values under these keys.
        context.getSource().method_45068(class_2561.method_43470(String.format(
                "§e粒子: %d | 实体: %d | 爆炸: %d",
                stats.get("particleCount"), stats.get("entityCount"), stats.get("explosionCount"))));
        
        return 1;
    }

    private static int minecartStats(CommandContext<class_2168> context) {
        // Passes through a ready-made statistics string, the same way showPerformanceStats does.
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
     * Writes the same field as "config set minecartfix true|false" and also saves, so both routes
     * leave the same persisted state; only the reply text differs.
     */
    private static int toggleMinecartFix(CommandContext<class_2168> context) {
        boolean enable = BoolArgumentType.getBool(context, "enable");
        PerformanceConfig config = PerformanceConfig.getInstance();
        config.enableMinecartCrashFix = enable;
        config.save();
        context.getSource().method_45068(class_2561.method_43470(
                enable ? "§a矿车崩溃修复已启用" : "§c矿车崩溃修复已禁用"));
        return 1;
    }

    private static int listSnapshots(CommandContext<class_2168> context) {
        // Each entry is a map read by key name: id, description, blockCount and entityCount.
        List<Map<String, Object>> snapshots = TimeRewindSystem.getInstance().getSnapshotList();
        context.getSource().method_45068(class_2561.method_43470("§6=== 时空快照列表 ==="));
        // An empty list gives one placeholder line under the heading, and the handler still
        // returns 1.
        if (snapshots.isEmpty()) {
            context.getSource().method_45068(class_2561.method_43470("§e无快照"));
        } else {
            for (Map<String, Object> snapshot : snapshots) {
                // The id is cut to its first 8 characters, so every id string must be at least
                // that long. For a UUID string this is the group before the first hyphen, and
                // restore and delete accept that same prefix.
                context.getSource().method_45068(class_2561.method_43470(String.format(
                        "§e[%s] %s - %d个方块, %d个实体",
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
     * Removes every snapshot in one call, with no argument or confirmation step. Afterwards, list
     * shows the empty placeholder.
     */
    private static int clearSnapshots(CommandContext<class_2168> context) {
        TimeRewindSystem.getInstance().clearAllSnapshots();
        context.getSource().method_45068(class_2561.method_43470("§a所有快照已清空"));
        return 1;
    }

    /**
     * Manual snapshot: blocks that players break or place are recorded into it until the next
     * auto snapshot.
     */
    private static int createSnapshot(CommandContext<class_2168> context) {
        // When the source has no player, the author name falls back to "Server".
        class_3222 player = context.getSource().method_44023();
        // The world argument is taken from the command source, while restoreSnapshot gets its
        // world from the server.
        UUID id = TimeRewindSystem.getInstance().createSnapshot(context.getSource().method_9225(),
                "Manual snapshot", player != null ? player.method_5477().getString() : "Server");
        // A null id from the system is treated as the time-rewind feature being off. It is
        // reported as an error, and the handler returns 0.
        if (id == null) {
            context.getSource().method_9213(class_2561.method_43470("§c时空回溯功能已禁用"));
            return 0;
        }
        // Here the full UUID is echoed, while list, restore and delete show only 8 characters. Any
        // prefix of this id works for restore and delete.
        context.getSource().method_45068(class_2561.method_43470("§a已创建快照: " + id));
        return 1;
    }

    private static int restoreSnapshot(CommandContext<class_2168> context) {
        // The typed id is resolved by prefix before restoring.
        UUID id = findSnapshot(StringArgumentType.getString(context, "id"));
        // Snapshots record overworld changes only, so they are restored into the overworld.
        if (id == null || !TimeRewindSystem.getInstance().restoreSnapshot(context.getSource().method_9211().method_30002(), id)) {
            context.getSource().method_9213(class_2561.method_43470("§c快照不存在或恢复失败"));
            return 0;
        }
        // At this point id is known to be non-null, and the reply shortens it the same way list
        // does.
        context.getSource().method_45068(class_2561.method_43470("§a已恢复快照: " + id.toString().substring(0, 8)));
        return 1;
    }

    private static int deleteSnapshot(CommandContext<class_2168> context) {
        UUID id = findSnapshot(StringArgumentType.getString(context, "id"));
        // Works like restoreSnapshot: an unmatched prefix and a false result from deleteSnapshot
        // both give the same error and return 0.
        if (id == null || !TimeRewindSystem.getInstance().deleteSnapshot(id)) {
            context.getSource().method_9213(class_2561.method_43470("§c快照不存在"));
            return 0;
        }
        context.getSource().method_45068(class_2561.method_43470("§a已删除快照: " + id.toString().substring(0, 8)));
        return 1;
    }

    /**
     * "list" shows only the first 8 characters of an id, so the id may be the whole id or a prefix.
     */
    private static UUID findSnapshot(String id) {
        // Scans in list order and returns the first id that starts with the argument. An ambiguous
        // prefix therefore picks the earliest listed snapshot; for example, with ids starting
        // "ab12" and "ab34", the input "ab" returns the "ab12" one. A whole id also matches, since
        // a string starts with itself.
        for (Map<String, Object> snapshot : TimeRewindSystem.getInstance().getSnapshotList()) {
            // The id is parsed from its string form, so the map value only needs a toString that
            // yields UUID text. UUID.fromString throws if the text is not in that format.
            if (snapshot.get("id").toString().startsWith(id)) return UUID.fromString(snapshot.get("id").toString());
        }
        // Null means no match, including when the snapshot list is empty. Both callers check for
        // null before using the result.
        return null;
    }

    private static int listBlueprints(CommandContext<class_2168> context) {
        // Each row reads name, author, size and blocks. Size goes through %s, so any type prints,
        // but blocks must be integral for %d.
        List<Map<String, Object>> blueprints = AutoBuildSystem.getInstance().getBlueprintList();
        context.getSource().method_45068(class_2561.method_43470("§6=== 建筑蓝图列表 ==="));
        // As with snapshots, an empty list prints a single placeholder line and still returns 1.
        if (blueprints.isEmpty()) {
            context.getSource().method_45068(class_2561.method_43470("§e无蓝图"));
        } else {
            for (Map<String, Object> blueprint : blueprints) {
                context.getSource().method_45068(class_2561.method_43470(String.format(
                        "§e[%s] by %s - %s (%d个方块)",
                        blueprint.get("name"),
                        blueprint.get("author"),
                        blueprint.get("size"),
                        blueprint.get("blocks"))));
            }
        }
        return 1;
    }

    private static int autobuildStats(CommandContext<class_2168> context) {
        // A pass-through of the system's own statistics text.
        String stats = AutoBuildSystem.getInstance().getStatistics();
        context.getSource().method_45068(class_2561.method_43470("§6=== 自动建筑统计 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e" + stats));
        return 1;
    }

    private static int setLanguage(CommandContext<class_2168> context) {
        String lang = StringArgumentType.getString(context, "lang");
        I18nManager i18n = I18nManager.getInstance();
        
        // Support is checked first, so an unsupported code leaves the current language as it was
        // and returns 0.
        if (!i18n.isLanguageSupported(lang)) {
            context.getSource().method_45068(class_2561.method_43470("§c不支持的语言: " + lang));
            return 0;
        }
        
        // Called only with a code that isReachable has just accepted; the reply echoes the code as
        // the user typed it.
        i18n.setLanguage(lang);
        context.getSource().method_45068(class_2561.method_43470("§a语言已设置为: " + lang));
        return 1;
    }

    private static int listLanguages(CommandContext<class_2168> context) {
        // Prints the current language first, then one indented line for each supported code in
        // array order.
        String[] languages = I18nManager.getInstance().getSupportedLanguages();
        context.getSource().method_45068(class_2561.method_43470("§6=== 支持的语言 ==="));
        context.getSource().method_45068(class_2561.method_43470("§e当前语言: " + I18nManager.getInstance().getLanguage()));
        context.getSource().method_45068(class_2561.method_43470("§e可用语言:"));
        for (String lang : languages) {
            context.getSource().method_45068(class_2561.method_43470("§7  - " + lang));
        }
        return 1;
    }
}
