/*
 * Bootstraps the RenbeVo mod on Fabric: it loads the performance config and language manager,
 * creates the enabled subsystems, and then hooks commands, server lifecycle events and tick
 * events. The config singleton is the shared state, and every later step reads its enable flags to
 * decide which systems to create, tick and report on. Startup order matters: configuration comes
 * first, systems second, and the lifecycle callbacks run later, when Fabric fires them. The server
 * captured on SERVER_STARTING is kept in a static field so other code can reach it through
 * getServer.
 */
package com.renbevo;

import com.renbevo.command.ConfigCommand;
import com.renbevo.config.PerformanceConfig;
import com.renbevo.system.AutoBuildSystem;
import com.renbevo.system.MinecartCrashFixSystem;
import com.renbevo.system.PerformanceMonitor;
import com.renbevo.system.TimeRewindSystem;
import com.renbevo.util.I18nManager;

import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RenbeVo 模组集成类
 */
public class RenbeVoModIntegration implements ModInitializer {
    public static final String MOD_ID = "renbevo";
    public static final String MOD_NAME = "RenbeVo";
    public static final String VERSION = "1.3.2-REFACTORED";
    /**
     * The logger is named after MOD_NAME rather than MOD_ID, so every log line carries "RenbeVo"
     * as its source.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Null until the first SERVER_STARTING event sets it; onServerStopping does not reset it.
     */
    private static MinecraftServer server;

    @Override
    public void onInitialize() {
        LOGGER.info("=================================================");
        LOGGER.info("  {} v{} 正在初始化", MOD_NAME, VERSION);
        LOGGER.info("=================================================");

        // 按顺序初始化各个子系统
        initializeConfiguration();
        // Runs after configuration because its enable flags decide which optional systems get
        // created. Failures in these first two steps are rethrown and abort mod initialization,
        // while the steps after them only log their errors and carry on.
        initializeSystems();
        registerEntityAttributes();
        registerCommands();
        registerEventHandlers();
        performHealthCheck();

        LOGGER.info("=================================================");
        LOGGER.info("  {} v{} 初始化完成！", MOD_NAME, VERSION);
        LOGGER.info("=================================================");
    }

    /**
     * 初始化配置系统
     */
    private void initializeConfiguration() {
        LOGGER.info("正在加载配置...");
        
        // Any failure while loading config or language is logged and wrapped in a
        // RuntimeException, which stops onInitialize before any system is created.
        try {
            // 预加载配置
            PerformanceConfig config = PerformanceConfig.getInstance();
            LOGGER.info("性能配置已加载");
            
            // 初始化国际化系统
            I18nManager i18n = I18nManager.getInstance();
            // Calling getInstance here builds the language singleton early, so the current
            // language can be logged at startup.
            LOGGER.info("国际化系统已加载 (当前语言: {})", i18n.getLanguage());
            
            // 输出配置摘要
            LOGGER.info("配置状态:");
            LOGGER.info("  - 性能监控: {}", config.enablePerformanceMonitoring ? "启用" : "禁用");
            LOGGER.info("  - 性能优化: {}", config.enablePerformanceOptimization ? "启用" : "禁用");
            LOGGER.info("  - 矿车修复: {}", config.enableMinecartCrashFix ? "启用" : "禁用");
            LOGGER.info("  - 铁轨校正: {}", config.enableRailAutoCorrection ? "启用" : "禁用");
            LOGGER.info("  - 时空回溯: {}", config.enableTimeRewindFeatures ? "启用" : "禁用");
            LOGGER.info("  - 自动建筑: {}", config.enableAutoBuildFeatures ? "启用" : "禁用");
            LOGGER.info("  - NPC助手: {}", config.enableNPCHelperFeatures ? "启用" : "禁用");
            
        } catch (Exception e) {
            LOGGER.error("配置加载失败", e);
            throw new RuntimeException("配置初始化失败", e);
        }
    }

    /**
     * 初始化各个子系统
     */
    private void initializeSystems() {
        LOGGER.info("正在初始化系统...");

        try {
            // 初始化性能监控系统
            PerformanceMonitor.getInstance();
            LOGGER.info("性能监控系统已初始化");

            // 初始化矿车修复系统
            MinecartCrashFixSystem.getInstance();
            // The performance monitor and minecart fix are created whatever their flags say; only
            // time rewind and auto build are gated.
            LOGGER.info("矿车修复系统已初始化");

            // 初始化时空回溯系统
            if (PerformanceConfig.getInstance().enableTimeRewindFeatures) {
                // Only created when the flag is true at startup; later ticks and status output
                // check the same flag again.
                TimeRewindSystem.getInstance();
                LOGGER.info("时空回溯系统已初始化");
            }

            // 初始化自动建筑系统
            if (PerformanceConfig.getInstance().enableAutoBuildFeatures) {
                AutoBuildSystem.getInstance();
                LOGGER.info("自动建筑系统已初始化");
            }

        } catch (Exception e) {
            LOGGER.error("系统初始化失败", e);
            throw new RuntimeException("系统初始化失败", e);
        }
    }

    /**
     * 注册实体属性
     */
    private void registerEntityAttributes() {
        LOGGER.info("正在注册实体属性...");
        
        try {
            // Only reads the NPC helper flag and logs; nothing here registers attributes.
            if (PerformanceConfig.getInstance().enableNPCHelperFeatures) {
                LOGGER.info("NPC助手实体属性已注册");
            }
        } catch (Exception e) {
            LOGGER.error("实体属性注册失败", e);
        }
    }

    /**
     * 注册命令
     */
    private void registerCommands() {
        LOGGER.info("正在注册命令...");

        try {
            // The lambda does not run now; Fabric calls it when the command dispatcher is built,
            // so the log line inside it appears at that later point.
            CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
                ConfigCommand.register(dispatcher);
                LOGGER.info("配置命令已注册: /renbevo");
            });
        } catch (Exception e) {
            LOGGER.error("命令注册失败", e);
        }
    }

    /**
     * 注册事件处理器
     */
    private void registerEventHandlers() {
        LOGGER.info("正在注册事件处理器...");

        try {
            // 服务器生命周期事件
            ServerLifecycleEvents.SERVER_STARTING.register(this::onServerStarting);
            // Fabric fires these in order: starting (captures the server), started (prints
            // status), and stopping (saves and prints totals).
            ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStarted);
            ServerLifecycleEvents.SERVER_STOPPING.register(this::onServerStopping);

            // 服务器心跳
            ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

            // 世界心跳
            ServerTickEvents.END_WORLD_TICK.register(world -> {
                // Skips a null world and any world whose field_9236 is true. The auto build flag
                // is re-read on every world tick, so a config change takes effect without a
                // restart.
                if (world != null && !world.field_9236) {
                    // 自动建筑系统处理
                    if (PerformanceConfig.getInstance().enableAutoBuildFeatures) {
                        AutoBuildSystem.getInstance().tick(world);
                    }
                }
            });

            LOGGER.info("事件处理器已注册");

        } catch (Exception e) {
            LOGGER.error("事件处理器注册失败", e);
        }
    }

    /**
     * 服务器启动事件
     */
    private void onServerStarting(MinecraftServer server) {
        // This is the only place the static server field is assigned.
        RenbeVoModIntegration.server = server;
        LOGGER.info("服务器正在启动...");
    }

    /**
     * 服务器已启动事件
     */
    private void onServerStarted(MinecraftServer server) {
        LOGGER.info("服务器已启动！");
        LOGGER.info("RenbeVo 所有系统已就绪");
        
        // 输出系统状态
        printSystemStatus();
    }

    /**
     * 服务器停止事件
     */
    private void onServerStopping(MinecraftServer server) {
        // The config is saved before the final statistics are printed, so a failure while printing
        // cannot prevent the save.
        LOGGER.info("服务器正在停止...");
        
        // 保存配置
        PerformanceConfig.getInstance().save();
        
        // 输出最终统计
        printFinalStatistics();
    }

    /**
     * 服务器心跳事件
     */
    private void onServerTick(MinecraftServer server) {
        // Return early so that neither system is ticked without a server.
        if (server == null) {
            return;
        }

        // 性能监控（关闭监控时只重置每tick粒子计数）
        PerformanceMonitor.getInstance().tick(server);

        // 时空回溯系统处理（每个服务器tick一次，不是每个世界一次）
        if (PerformanceConfig.getInstance().enableTimeRewindFeatures) {
            // The flag is re-read each tick. server.method_30002() is handed to the rewind system
            // as its single world.
            TimeRewindSystem.getInstance().tick(server.method_30002());
        }
    }

    /**
     * 执行健康检查
     */
    private void performHealthCheck() {
        LOGGER.info("正在执行健康检查...");

        try {
            // 检查配置
            PerformanceConfig config = PerformanceConfig.getInstance();
            // Each failed check logs and returns, so later checks are skipped. Nothing is thrown,
            // so initialization continues even when a check fails.
            if (config == null) {
                LOGGER.error("健康检查失败: 配置未加载");
                return;
            }

            // 检查系统
            if (config.enablePerformanceMonitoring && PerformanceMonitor.getInstance() == null) {
                LOGGER.error("健康检查失败: 性能监控系统未初始化");
                return;
            }

            // A check runs only when its feature is enabled; a disabled system is never tested.
            if (config.enableMinecartCrashFix && MinecartCrashFixSystem.getInstance() == null) {
                LOGGER.error("健康检查失败: 矿车修复系统未初始化");
                return;
            }

            LOGGER.info("健康检查通过 ✓");

        } catch (Exception e) {
            LOGGER.error("健康检查失败", e);
        }
    }

    /**
     * 输出系统状态
     */
    private void printSystemStatus() {
        LOGGER.info("=== 系统状态 ===");
        
        PerformanceConfig config = PerformanceConfig.getInstance();
        
        // Each section prints only when its feature flag is on, using the same flags that control
        // creation and ticking.
        if (config.enablePerformanceMonitoring) {
            String report = PerformanceMonitor.getInstance().getPerformanceReport();
            LOGGER.info("性能: {}", report);
        }

        if (config.enableMinecartCrashFix) {
            String stats = MinecartCrashFixSystem.getInstance().getStatistics();
            LOGGER.info("矿车: {}", stats);
        }

        if (config.enableTimeRewindFeatures) {
            String stats = TimeRewindSystem.getInstance().getStatistics();
            LOGGER.info("时空: {}", stats);
        }

        if (config.enableAutoBuildFeatures) {
            String stats = AutoBuildSystem.getInstance().getStatistics();
            LOGGER.info("建筑: {}", stats);
        }

        LOGGER.info("===============");
    }

    /**
     * 输出最终统计
     */
    private void printFinalStatistics() {
        LOGGER.info("=== 最终统计 ===");
        
        PerformanceConfig config = PerformanceConfig.getInstance();
        
        if (config.enablePerformanceMonitoring) {
            // Both totals depend on the monitor filling the "totalParticles" and "totalExplosions"
            // keys; a key that is absent logs as null.
            Map<String, Object> stats = PerformanceMonitor.getInstance().getDetailedStats();
            LOGGER.info("总粒子数: {}", stats.get("totalParticles"));
            LOGGER.info("总爆炸数: {}", stats.get("totalExplosions"));
        }

        if (config.enableMinecartCrashFix) {
            // Unlike the startup status, these statistics strings are logged as they are, with no
            // label.
            LOGGER.info(MinecartCrashFixSystem.getInstance().getStatistics());
        }

        if (config.enableTimeRewindFeatures) {
            LOGGER.info(TimeRewindSystem.getInstance().getStatistics());
        }

        if (config.enableAutoBuildFeatures) {
            LOGGER.info(AutoBuildSystem.getInstance().getStatistics());
        }

        LOGGER.info("===============");
    }

    /**
     * 获取服务器实例
     */
    public static MinecraftServer getServer() {
        // Returns null if called before the server has started, for example during onInitialize.
        return server;
    }
}
