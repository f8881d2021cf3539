/*
 * Holds mod-wide feature and tuning switches as public fields, shared through one instance that is
 * loaded lazily from a JSON file in the Fabric config directory. When the file is absent, empty or
 * unreadable, loading falls back to defaults and writes them back to disk. reload swaps in a
 * freshly loaded instance. The three lookup methods map case-insensitive names onto the fields,
 * and each gives its own answer for unknown names.
 */
package com.renbevo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerformanceConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PerformanceConfig");
    private static final String CONFIG_FILE = "renbevo_performance.json";
    
    /**
     * Set on the first getInstance call and replaced by reload. Gson skips static fields by
     * default, so this field and the logger never appear in the JSON.
     */
    private static PerformanceConfig INSTANCE;
    
    public boolean enablePerformanceMonitoring = true;
    public boolean enablePerformanceOptimization = true;
    public boolean enableParticleOptimization = true;
    public int maxParticlesPerTick = 500;
    public int particleOptimizationThreshold = 300;
    public boolean enableExplosionOptimization = true;
    public int explosionBatchSize = 100;
    public int explosionBatchDelay = 1;
    public boolean enableEntityOptimization = true;
    public double entityUpdateDistance = 64.0;
    public int distantEntityUpdateInterval = 5;
    public boolean enableTNTFeatures = true;
    public boolean enableMinecartFeatures = true;
    public boolean enableRenbeVoFeatures = true;
    public boolean enableTimeRewindFeatures = true;
    public boolean enableAutoBuildFeatures = true;
    public boolean enableNPCHelperFeatures = true;
    public boolean enablePerformanceLogs = true;
    public int performanceLogInterval = 1200;
    public boolean enablePerformanceWarnings = true;
    public double tpsWarningThreshold = 15.0;
    public double memoryWarningThreshold = 85.0;
    public boolean enableDetailedStats = false;
    public boolean enableCrashProtection = true;
    public boolean enableMinecartCrashFix = true;
    public boolean enableRailAutoCorrection = true;
    public boolean enableSafeMode = false;
    public boolean enableMultithreading = false;
    public boolean enableCaching = true;
    public int cacheSize = 1000;
    public boolean enablePreloading = true;
    public boolean enableLazyLoading = true;
    public boolean enableDebugMode = false;
    public boolean enableVerboseLogging = false;
    public boolean enableProfiling = false;
    
    /**
     * The first call reads the file; later calls return the same object until reload replaces it.
     */
    public static PerformanceConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }
    
    public static PerformanceConfig load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        
        if (Files.exists(configPath)) {
            try (Reader reader = Files.newBufferedReader(configPath)) {
                Gson gson = new Gson();
                // Gson starts from the no-argument constructor, so keys absent from the file keep
                // the defaults declared above. An empty file yields null and falls through to the
                // defaults.
                PerformanceConfig config = gson.fromJson(reader, PerformanceConfig.class);
                if (config != null) {
                    LOGGER.info("性能配置已加载: {}", configPath);
                    return config;
                }
            } catch (Exception e) {
                // A read or parse error is logged and also falls through, after which the defaults
                // overwrite the unreadable file.
                LOGGER.error("加载性能配置失败，使用默认配置", e);
            }
        }
        
        // Reached when the file is missing, empty or failed to parse. Saving here creates a file
        // that lists every key with its default.
        PerformanceConfig config = new PerformanceConfig();
        config.save();
        return config;
    }
    
    public void save() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        
        try {
            // Creates the config directory first so the writer does not fail when it is missing.
            // Any error is logged and never thrown to the caller.
            Files.createDirectories(configPath.getParent());
            
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                gson.toJson(this, writer);
                LOGGER.info("性能配置已保存: {}", configPath);
            }
        } catch (Exception e) {
            LOGGER.error("保存性能配置失败", e);
        }
    }
    
    /**
     * Replaces only the shared instance. The object this is called on keeps its values, and anyone
     * who stored an earlier getInstance result, such as each NPCHelperEntity, keeps the old
     * object.
     */
    public void reload() {
        INSTANCE = load();
        LOGGER.info("性能配置已重新加载");
    }
    
    public boolean isFeatureEnabled(String feature) {
        // Names match case-insensitively, so NPCHelper and npchelper reach the same flag, and
        // unknown names count as enabled.
        switch (feature.toLowerCase()) {
            case "tnt":
                return enableTNTFeatures;
            case "minecart":
                return enableMinecartFeatures;
            case "renbevo":
                return enableRenbeVoFeatures;
            case "timerewind":
                return enableTimeRewindFeatures;
            case "autobuild":
                return enableAutoBuildFeatures;
            case "npchelper":
                return enableNPCHelperFeatures;
            default:
                return true;
        }
    }
    
    public boolean isOptimizationEnabled(String optimization) {
        // The master switch overrides every specific flag. Unknown names count as disabled, the
        // opposite of isFeatureEnabled.
        if (!enablePerformanceOptimization) {
            return false;
        }
        
        switch (optimization.toLowerCase()) {
            case "particle":
                return enableParticleOptimization;
            case "explosion":
                return enableExplosionOptimization;
            case "entity":
                return enableEntityOptimization;
            case "multithreading":
                return enableMultithreading;
            case "caching":
                return enableCaching;
            default:
                return false;
        }
    }
    
    public int getOptimizationParameter(String param) {
        switch (param.toLowerCase()) {
            case "maxparticles":
                return maxParticlesPerTick;
            case "particlethreshold":
                return particleOptimizationThreshold;
            case "explosionbatch":
                return explosionBatchSize;
            case "explosiondelay":
                return explosionBatchDelay;
            case "entitydistance":
                // The cast truncates toward zero, so 64.0 gives 64 and 64.9 would also give 64.
                return (int) entityUpdateDistance;
            case "entityinterval":
                return distantEntityUpdateInterval;
            case "cachesize":
                return cacheSize;
            // Unknown names return 0, which a caller cannot tell apart from a configured zero.
            default:
                return 0;
        }
    }
}
