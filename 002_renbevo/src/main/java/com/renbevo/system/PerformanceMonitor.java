/*
 * Tracks server health once per tick. tick() records the nanosecond gap since the previous call
 * into a rolling window, counts loaded entities, and then updateStats() turns that window and the
 * JVM heap reading into TPS and memory figures held in one shared PerformanceStats object. Other
 * code feeds it between ticks through recordParticles, recordExplosion and the
 * startOperation/endOperation pair. It reads particle budgets back through shouldSpawnParticles
 * and getParticleOptimizationFactor. The particle counter is zeroed at the end of every tick, so
 * those budgets apply per tick, and PerformanceConfig flags are read on each call.
 */
package com.renbevo.system;

import com.renbevo.config.PerformanceConfig;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能监控器
 * 监控服务器性能
 */
public class PerformanceMonitor {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/Performance");

    /**
     * Created lazily by getInstance on first use and shared by all callers afterwards.
     */
    private static PerformanceMonitor INSTANCE;
    private final PerformanceConfig config;
    private final MemoryMXBean memoryBean;

    private long lastTickTime = 0;
    /**
     * Holds the nanosecond intervals between consecutive tick() calls, oldest first, capped at
     * TPS_SAMPLE_SIZE entries.
     */
    private final LinkedList<Long> tickTimes = new LinkedList<>();
    private static final int TPS_SAMPLE_SIZE = 100;

    private int particleCount = 0;
    private int entityCount = 0;
    private int explosionCount = 0;

    /**
     * Holds the cumulative nanoseconds per operation name, paired with operationCounts so
     * updateStats can divide the total by the number of calls.
     */
    private final Map<String, Long> operationTimes = new ConcurrentHashMap<>();
    private final Map<String, Integer> operationCounts = new ConcurrentHashMap<>();

    private long lastLogTime = 0;
    private long lastWarningTime = 0;

    private static class PerformanceStats {
        double avgTPS = 20.0;
        double minTPS = 20.0;
        double maxTPS = 20.0;
        long usedMemory = 0;
        long maxMemory = 0;
        double memoryPercent = 0;
        int totalParticles = 0;
        int peakEntities = 0;
        int totalExplosions = 0;
        Map<String, Long> avgOperationTimes = new HashMap<>();
        Map<String, Integer> totalOperationCounts = new HashMap<>();
    }

    /**
     * Holds the derived figures recomputed by updateStats on every monitored tick; the getters and
     * reports read from here rather than recomputing.
     */
    private final PerformanceStats stats = new PerformanceStats();

    private PerformanceMonitor() {
        this.config = PerformanceConfig.getInstance();
        this.memoryBean = ManagementFactory.getMemoryMXBean();
    }

    public static PerformanceMonitor getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PerformanceMonitor();
        }
        return INSTANCE;
    }

    /**
     * 服务器tick更新
     */
    public void tick(MinecraftServer server) {
        if (!config.enablePerformanceMonitoring) {
            // The counter is still cleared while monitoring is off, so shouldSpawnParticles keeps
            // enforcing a per-tick budget.
            particleCount = 0;
            return;
        }

        long currentTime = System.nanoTime();

        // 计算TPS
        if (lastTickTime > 0) {
            // On the very first tick lastTickTime is 0, so no interval is recorded until the
            // second call.
            long tickTime = currentTime - lastTickTime;
            tickTimes.addLast(tickTime);

            // 保持采样大小
            if (tickTimes.size() > TPS_SAMPLE_SIZE) {
                tickTimes.removeFirst();
            }
        }
        lastTickTime = currentTime;

        // 统计所有世界已加载的实体
        int entities = 0;
        for (class_3218 world : server.method_3738()) {
            // Each element yielded by method_27909 adds one, so entities ends as the total across
            // every class_3218 from method_3738.
            for (class_1297 entity : world.method_27909()) entities++;
        }
        recordEntities(entities);

        // 更新统计
        updateStats();

        // 定期记录性能
        if (config.enablePerformanceLogs) {
            long timeSinceLastLog = (currentTime - lastLogTime) / 1_000_000; // 转换为毫秒
            // The interval is configured in ticks and converted at 50 ms per tick; for example,
            // 1200 gives 60000 ms, so a report is logged about once a minute.
            if (timeSinceLastLog >= config.performanceLogInterval * 50) { // 20tick/秒
                logPerformance();
                lastLogTime = currentTime;
            }
        }

        // 检查性能警告
        if (config.enablePerformanceWarnings) {
            checkPerformanceWarnings(server);
        }

        // 重置每tick计数
        particleCount = 0;
    }

    /**
     * 记录粒子创建
     */
    public void recordParticles(int count) {
        // Feeds two counters: the per-tick count that drives the spawn budget and is zeroed by
        // tick(), and the running total that only resetStats clears.
        this.particleCount += count;
        this.stats.totalParticles += count;
    }

    /**
     * 是否应该生成粒子（性能优化）
     */
    public boolean shouldSpawnParticles() {
        if (!config.enableParticleOptimization) {
            return true;
        }
        // The comparison is against particles already recorded this tick, so callers should record
        // particles as they spawn them for the limit to take effect.
        return particleCount < config.maxParticlesPerTick;
    }

    /**
     * 获取粒子数量优化因子
     */
    public double getParticleOptimizationFactor() {
        if (!config.enableParticleOptimization) {
            return 1.0;
        }

        if (particleCount < config.particleOptimizationThreshold) {
            return 1.0;
        }

        if (particleCount >= config.maxParticlesPerTick) {
            return 0.1;
        }

        // 线性减少
        double factor = 1.0 - (double)(particleCount - config.particleOptimizationThreshold) /
                (config.maxParticlesPerTick - config.particleOptimizationThreshold);
        return Math.max(0.1, factor);
    }

    /**
     * 记录实体数量
     */
    public void recordEntities(int count) {
        // Overwrites the current count each tick, while the peak keeps the largest value seen
        // since the last reset.
        this.entityCount = count;
        this.stats.peakEntities = Math.max(this.stats.peakEntities, count);
    }

    /**
     * 记录爆炸次数
     */
    public void recordExplosion() {
        this.explosionCount++;
        this.stats.totalExplosions++;
    }

    /**
     * 记录操作开始时间
     */
    public long startOperation(String operation) {
        // Returning 0 acts as a sentinel: endOperation ignores a start time of 0, so pass it
        // exactly what this method returned.
        if (!config.enableDetailedStats) {
            return 0;
        }
        return System.nanoTime();
    }

    /**
     * 记录操作结束时间
     */
    public void endOperation(String operation, long startTime) {
        if (!config.enableDetailedStats || startTime == 0) {
            return;
        }

        long duration = System.nanoTime() - startTime;
        // Durations accumulate in nanoseconds under the operation name; averages are only derived
        // later in updateStats.
        operationTimes.merge(operation, duration, Long::sum);
        operationCounts.merge(operation, 1, Integer::sum);
    }

    /**
     * 更新统计信息
     */
    private void updateStats() {
        // 更新TPS
        if (!tickTimes.isEmpty()) {
            double avgTickTime = tickTimes.stream()
                    .mapToLong(Long::longValue)
                    .average()
                    .orElse(50_000_000); // 默认50ms

            double minTickTime = tickTimes.stream()
                    .mapToLong(Long::longValue)
                    .min()
                    .orElse(50_000_000);

            double maxTickTime = tickTimes.stream()
                    .mapToLong(Long::longValue)
                    .max()
                    .orElse(50_000_000);

            // TPS is the inverse of tick time, capped at 20. An average interval of 62.5 ms gives
            // 1e9 / 62,500,000 = 16.0, and 40 ms would give 25 but is capped at 20.
            stats.avgTPS = Math.min(20.0, 1_000_000_000.0 / avgTickTime);
            // The slowest interval yields the lowest TPS, so minTPS comes from maxTickTime and
            // maxTPS from minTickTime.
            stats.minTPS = Math.min(20.0, 1_000_000_000.0 / maxTickTime);
            stats.maxTPS = Math.min(20.0, 1_000_000_000.0 / minTickTime);
        }

        // 更新内存统计
        MemoryUsage heapUsage = memoryBean.getHeapMemoryUsage();
        // Integer division truncates to whole mebibytes, while memoryPercent is computed from the
        // raw byte counts.
        stats.usedMemory = heapUsage.getUsed() / (1024 * 1024); // MB
        stats.maxMemory = heapUsage.getMax() / (1024 * 1024);   // MB
        stats.memoryPercent = (double) heapUsage.getUsed() / heapUsage.getMax() * 100;

        // 更新操作统计
        if (config.enableDetailedStats) {
            stats.avgOperationTimes.clear();
            operationTimes.forEach((op, time) -> {
                int count = operationCounts.getOrDefault(op, 1);
                // Uses integer nanosecond-to-microsecond conversion: 3,000,000 ns over 4 calls
                // becomes 750,000 ns, then 750 μs; fractions are truncated.
                stats.avgOperationTimes.put(op, time / count / 1000); // 微秒
            });

            stats.totalOperationCounts.putAll(operationCounts);
        }
    }

    /**
     * 记录性能日志
     */
    private void logPerformance() {
        LOGGER.info("=== 性能报告 ===");
        LOGGER.info("TPS: {}/{}/{} (平均/最小/最大)",
                String.format("%.2f", stats.avgTPS),
                String.format("%.2f", stats.minTPS),
                String.format("%.2f", stats.maxTPS));
        LOGGER.info("内存: {} MB / {} MB ({} %)",
                stats.usedMemory, stats.maxMemory,
                String.format("%.1f", stats.memoryPercent));
        LOGGER.info("当前状态: 粒子={}, 实体={}, 爆炸={}",
                particleCount, entityCount, explosionCount);
        LOGGER.info("累计统计: 总粒子={}, 总爆炸={}",
                stats.totalParticles, stats.totalExplosions);

        if (config.enableDetailedStats && !stats.avgOperationTimes.isEmpty()) {
            LOGGER.info("操作统计:");
            stats.avgOperationTimes.forEach((op, time) -> {
                // Counts come from the snapshot copied in updateStats, so they match the averages
                // printed alongside them.
                int count = stats.totalOperationCounts.getOrDefault(op, 0);
                LOGGER.info("  {}: {} 次, 平均 {} μs", op, count, time);
            });
        }

        LOGGER.info("===============");
    }

    /**
     * 检查性能警告
     */
    private void checkPerformanceWarnings(MinecraftServer server) {
        // Uses wall-clock milliseconds, separate from the nanoTime clock used for tick intervals.
        long currentTime = System.currentTimeMillis();

        // 限制警告频率（30秒一次）
        if (currentTime - lastWarningTime < 30000) {
            return;
        }

        List<String> warnings = new ArrayList<>();

        // TPS警告
        if (stats.avgTPS < config.tpsWarningThreshold) {
            warnings.add(String.format("TPS过低: %.2f (阈值: %.2f)",
                    stats.avgTPS, config.tpsWarningThreshold));
        }

        // 内存警告
        if (stats.memoryPercent > config.memoryWarningThreshold) {
            warnings.add(String.format("内存使用过高: %.1f%% (阈值: %.1f%%)",
                    stats.memoryPercent, config.memoryWarningThreshold));
        }

        // 粒子警告
        if (particleCount > config.maxParticlesPerTick) {
            warnings.add(String.format("粒子数量过多: %d (上限: %d)",
                    particleCount, config.maxParticlesPerTick));
        }

        if (!warnings.isEmpty()) {
            // The throttle clock advances only when something was reported, so a clean check does
            // not start a 30-second silence.
            lastWarningTime = currentTime;

            LOGGER.warn("=== 性能警告 ===");
            warnings.forEach(LOGGER::warn);
            LOGGER.warn("===============");

            // 向管理员发送警告
            if (server != null) {
                // Sends a header line and then each warning line through method_7353 to every
                // player accepted by the method_14569 filter.
                server.method_3760().method_14571().stream()
                        .filter(player -> server.method_3760()
                                .method_14569(player.method_7334()))
                        .forEach(player -> {
                            // The section-sign prefixes are in-game text formatting codes, not
                            // literal characters meant for display.
                            player.method_7353(class_2561.method_43470("§c[性能警告] 服务器性能异常"), false);
                            warnings.forEach(warning ->
                                    player.method_7353(class_2561.method_43470("§e" + warning), false));
                        });
            }
        }
    }

    /**
     * 获取当前TPS
     */
    public double getCurrentTPS() {
        // Returns the average over the sample window, as of the most recent monitored tick.
        return stats.avgTPS;
    }

    /**
     * 获取内存使用百分比
     */
    public double getMemoryPercent() {
        return stats.memoryPercent;
    }

    /**
     * 获取性能报告（简版）
     */
    public String getPerformanceReport() {
        return String.format(
                "TPS: %.2f/%.2f/%.2f | 内存: %dMB/%dMB (%.1f%%) | 粒子: %d | 实体: %d | 爆炸: %d",
                stats.avgTPS, stats.minTPS, stats.maxTPS,
                stats.usedMemory, stats.maxMemory, stats.memoryPercent,
                particleCount, entityCount, explosionCount
        );
    }

    /**
     * 重置统计
     */
    public void resetStats() {
        // 重置累积统计
        stats.totalParticles = 0;
        stats.peakEntities = 0;
        stats.totalExplosions = 0;

        // 重置操作统计
        operationTimes.clear();
        operationCounts.clear();

        // 重置TPS采样
        tickTimes.clear();

        LOGGER.info("性能统计已重置");
    }

    /**
     * 获取详细统计信息
     */
    public Map<String, Object> getDetailedStats() {
        Map<String, Object> details = new HashMap<>();
        details.put("avgTPS", stats.avgTPS);
        details.put("minTPS", stats.minTPS);
        details.put("maxTPS", stats.maxTPS);
        details.put("usedMemory", stats.usedMemory);
        details.put("maxMemory", stats.maxMemory);
        details.put("memoryPercent", stats.memoryPercent);
        details.put("particleCount", particleCount);
        details.put("entityCount", entityCount);
        details.put("explosionCount", explosionCount);
        details.put("totalParticles", stats.totalParticles);
        details.put("totalExplosions", stats.totalExplosions);

        if (config.enableDetailedStats) {
            // Copies the maps into new HashMaps so callers hold a snapshot that later ticks do not
            // alter.
            details.put("operationTimes", new HashMap<>(stats.avgOperationTimes));
            details.put("operationCounts", new HashMap<>(stats.totalOperationCounts));
        }

        return details;
    }
}
