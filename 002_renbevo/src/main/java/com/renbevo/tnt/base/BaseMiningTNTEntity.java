/*
 * Turns a lit explosive entity into a mining charge that, once its fuse runs out on the server,
 * breaks only ore and mineral blocks inside a sphere and rolls their loot with a pickaxe carrying
 * the subclass's fortune level. Subclasses supply the radius, the fortune level and a name that
 * tags log lines and monitor timing keys. Each server tick moves the entity, counts the fuse down
 * and plays smoke and sound cues, with an ore pre-scan at 40 ticks left. At zero, explode resolves
 * a receiving player, collects the ore positions again, breaks each one, and puts drops into that
 * player's inventory or on the ground. Counters gathered during processing are logged, sent to the
 * player in chat and saved to NBT along with the player's UUID.
 */
package com.renbevo.tnt.base;

import com.renbevo.config.PerformanceConfig;
import com.renbevo.system.PerformanceMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 挖矿TNT基类实体
 * 通过抽象方法参数化，继承实现不同材质的分化TNT
 */
public abstract class BaseMiningTNTEntity extends class_1541 {
    
    /**
     * One logger shared by every subclass; messages tell subclasses apart by prefixing
     * getTNTName().
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/MiningTNT");
    /**
     * Start value of the fuse in ticks; playTickSound also uses it as the reference for its rising
     * pitch.
     */
    protected static final int DEFAULT_FUSE = 80; // 4秒
    
    /**
     * Player who receives drops and the chat summary; set by the throw constructor or later by
     * findNearestPlayer, and never written to NBT, only its UUID.
     */
    protected class_1657 placer;
    /**
     * Persisted so findNearestPlayer can look the same player up again after the entity is
     * reloaded.
     */
    protected UUID placerUUID;
    /**
     * Incremented at the end of every server tick that completes without an exception.
     */
    protected int tickCount = 0;
    /**
     * Set at the start of explode and saved to NBT, so the mining pass runs at most once per
     * entity, even after a reload.
     */
    protected boolean hasExploded = false;
    
    // 性能监控
    protected int blocksProcessed = 0;
    /**
     * blocksProcessed and oresFound both grow by one for each ore that processBlock accepts.
     */
    protected int oresFound = 0;
    /**
     * Counts only items that actually went into the player's inventory; items dropped on the
     * ground are not included.
     */
    protected int itemsCollected = 0;
    /**
     * Per-block tally of broken ores, printed by logExplosionStats when detailed stats are
     * enabled.
     */
    protected final Map<class_2248, Integer> oreStatistics = new HashMap<>();
    /**
     * Filled by the 40-tick pre-scan; explode does not read it and gathers its positions through
     * collectBlocks instead.
     */
    protected final Set<class_2338> scheduledBlocks = new HashSet<>();
    
    // 性能配置
    protected final PerformanceConfig config;
    /**
     * Shared monitor that times operations by string key and throttles particle counts.
     */
    protected final PerformanceMonitor monitor;
    
    /**
     * 获取爆炸半径（由具体实现定义）
     */
    protected abstract int getExplosionRadius();
    
    /**
     * 获取时运等级（由具体实现定义）
     */
    protected abstract int getFortuneLevel();
    
    /**
     * 获取TNT类型名称
     */
    protected abstract String getTNTName();
    
    // ========== 构造函数 ==========
    
    public BaseMiningTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        // The fuse is set after super so that DEFAULT_FUSE replaces whatever fuse the base class
        // starts with.
        super(entityType, world);
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();
        this.method_6967(DEFAULT_FUSE);
    }
    
    /**
     * 投掷构造函数
     */
    public BaseMiningTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world, 
                              double x, double y, double z, class_1309 igniter) {
        super(entityType, world);
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();
        // Position is set explicitly because only the entity type and world go to the super
        // constructor.
        this.method_5814(x, y, z);
        this.method_6967(DEFAULT_FUSE);
        
        // Only a player igniter is kept; any other living igniter leaves placer null, and
        // findNearestPlayer later searches the area.
        if (igniter instanceof class_1657) {
            this.placer = (class_1657) igniter;
            this.placerUUID = igniter.method_5667();
        }
    }
    
    // ========== Tick逻辑 ==========
    
    @Override
    public void method_5773() {
        // With the feature turned off, the entity is removed on its next tick and never explodes
        // or mines.
        if (!config.enableTNTFeatures) {
            this.method_31472();
            return;
        }
        
        // All physics, fuse handling and mining happen on the server; the client only adds
        // cosmetic smoke.
        if (!this.method_37908().field_9236) { // 服务端
            this.tickServer();
        } else { // 客户端
            this.tickClient();
        }
    }
    
    protected void tickServer() {
        long startTime = monitor.startOperation(getTNTName() + "_tick");
        
        try {
            // 更新位置和速度
            this.field_6014 = this.method_23317(); // prevX
            this.field_6036 = this.method_23318(); // prevY
            this.field_5969 = this.method_23321(); // prevZ
            
            // Adds 0.04 of downward speed per tick unless method_5740 returns true.
            if (!this.method_5740()) {
                this.method_18799(this.method_18798().method_1031(0.0, -0.04, 0.0));
            }
            
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Damps velocity to 98% each tick after the move, so speed decays gradually even in
            // mid-air.
            this.method_18799(this.method_18798().method_1021(0.98));
            
            if (this.method_24828()) {
                // On the ground, horizontal speed drops to 70% and vertical speed flips and
                // halves, e.g. a y velocity of -0.2 becomes 0.1, which gives a small bounce.
                this.method_18799(this.method_18798().method_18805(0.7, -0.5, 0.7));
            }
            
            // 更新引信
            int fuse = this.method_6969() - 1;
            this.method_6967(fuse);
            
            if (fuse <= 0) {
                this.explode();
                // Discarding runs even when explode returns early or swallows an error, so a spent
                // charge never ticks again.
                this.method_31472();
            } else {
                this.method_5876(); // 入水检查
                
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // 粒子效果
                    if (fuse % 5 == 0 && monitor.shouldSpawnParticles()) {
                        // Fires on every fifth fuse value, and only when the monitor allows
                        // particles at all.
                        spawnWarningParticles(serverWorld);
                    }
                    
                    // 音效
                    if (fuse % 10 == 0) {
                        // Ticking sound on every tenth fuse value, e.g. at 70, 60 and so on down
                        // to 10.
                        playTickSound();
                    }
                    
                    // 预警
                    if (fuse == 40) {
                        // The fuse only counts down, so this branch runs on a single tick: 40
                        // ticks (halfway) before detonation.
                        playWarningSound();
                        scanNearbyOres(serverWorld);
                    }
                }
            }
            
            tickCount++;
            
        } catch (Exception e) {
            // With crash protection the failure is logged and the entity removed, otherwise it is
            // rethrown; in both cases the finally block still closes the monitor timing.
            if (config.enableCrashProtection) {
                LOGGER.error("{}执行错误，已安全停止", getTNTName(), e);
                this.method_31472();
            } else {
                throw e;
            }
        } finally {
            monitor.endOperation(getTNTName() + "_tick", startTime);
        }
    }
    
    protected void tickClient() {
        spawnClientParticles();
    }
    
    // ========== 粒子和音效 ==========
    
    protected void spawnWarningParticles(class_3218 world) {
        class_5819 random = world.method_8409();
        double optimizationFactor = monitor.getParticleOptimizationFactor();
        
        // Base of three smoke puffs scaled and truncated, e.g. a factor of 0.5 gives 1 puff and
        // 0.3 gives none.
        int particleCount = (int)(3 * optimizationFactor);
        for (int i = 0; i < particleCount; i++) {
            double offsetX = (random.method_43058() - 0.5) * 0.5;
            double offsetY = random.method_43058() * 0.5;
            double offsetZ = (random.method_43058() - 0.5) * 0.5;
            
            world.method_14199(
                class_2398.field_11251, // SMOKE
                this.method_23317() + offsetX,
                this.method_23318() + offsetY,
                this.method_23321() + offsetZ,
                1, 0.0, 0.05, 0.0, 0.01
            );
            monitor.recordParticles(1);
        }
        
        // During the last 20 ticks one extra particle appears half a block above the entity as a
        // final warning.
        if (this.method_6969() <= 20) {
            world.method_14199(
                class_2398.field_11239,
                this.method_23317(),
                this.method_23318() + 0.5,
                this.method_23321(),
                1, 0.1, 0.1, 0.1, 0.0
            );
            monitor.recordParticles(1);
        }
    }
    
    protected void spawnClientParticles() {
        // Emits on even fuse values only, which halves the client particle rate.
        if (this.method_6969() % 2 != 0) return;
        
        class_1937 world = this.method_37908();
        class_5819 random = world.method_8409();
        
        double offsetX = (random.method_43058() - 0.5) * 0.3;
        double offsetY = random.method_43058() * 0.3;
        double offsetZ = (random.method_43058() - 0.5) * 0.3;
        
        world.method_8406(
            class_2398.field_11251,
            this.method_23317() + offsetX,
            this.method_23318() + offsetY,
            this.method_23321() + offsetZ,
            0.0, 0.05, 0.0
        );
    }
    
    protected void spawnExplosionParticles(class_3218 world) {
        class_5819 random = world.method_8409();
        int radius = getExplosionRadius();
        double optimizationFactor = monitor.getParticleOptimizationFactor();
        
        // Twenty particles scaled by the factor; offsets span half the radius each way on every
        // axis, e.g. ±3 blocks for radius 6.
        int particleCount = (int)(20 * optimizationFactor);
        for (int i = 0; i < particleCount; i++) {
            double offsetX = (random.method_43058() - 0.5) * radius;
            double offsetY = (random.method_43058() - 0.5) * radius;
            double offsetZ = (random.method_43058() - 0.5) * radius;
            
            world.method_14199(
                class_2398.field_11236,
                this.method_23317() + offsetX,
                this.method_23318() + offsetY,
                this.method_23321() + offsetZ,
                1, 0.1, 0.1, 0.1, 0.0
            );
            monitor.recordParticles(1);
        }
    }
    
    protected void playTickSound() {
        // Pitch rises by 0.01 for each tick spent. With a fuse that starts at 80 it is 1.1 at 70
        // left and 1.7 at 10 left.
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_15079,
            class_3419.field_15245, // BLOCKS
            1.0f,
            1.0f + (DEFAULT_FUSE - this.method_6969()) * 0.01f
        );
    }
    
    /**
     * Louder than the tick sound and at a fixed high pitch, so the 40-tick warning stands out.
     */
    protected void playWarningSound() {
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_17265,
            class_3419.field_15245,
            2.0f,
            1.5f
        );
    }
    
    protected void playExplosionSound() {
        // The difference of two random floats lies between -1 and 1, so the pitch falls between
        // about 0.56 and 0.84.
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_15152, // ENTITY_GENERIC_EXPLODE
            class_3419.field_15245,
            4.0f,
            (1.0f + (this.method_37908().field_9229.method_43057() - this.method_37908().field_9229.method_43057()) * 0.2f) * 0.7f
        );
    }
    
    // ========== 矿石检测和收集逻辑 ==========
    
    protected boolean isOreBlock(class_2680 state) {
        // States for which method_26215 is true are rejected before any block lookup.
        if (state.method_26215()) return false;
        
        // The block is compared by identity against two fixed constant lists; anything that
        // matches neither falls through to a test on its registry ID string.
        class_2248 block = state.method_26204();
        
        // 检查原版矿石
        if (block == class_2246.field_10418 || block == class_2246.field_29219 ||
            block == class_2246.field_10212 || block == class_2246.field_29027 ||
            block == class_2246.field_27120 || block == class_2246.field_29221 ||
            block == class_2246.field_10571 || block == class_2246.field_29026 ||
            block == class_2246.field_10080 || block == class_2246.field_29030 ||
            block == class_2246.field_10013 || block == class_2246.field_29220 ||
            block == class_2246.field_10090 || block == class_2246.field_29028 ||
            block == class_2246.field_10442 || block == class_2246.field_29029 ||
            block == class_2246.field_23077 || block == class_2246.field_10213 ||
            block == class_2246.field_22109) {
            return true;
        }
        
        // 检查矿物块
        if (block == class_2246.field_22108 || block == class_2246.field_10085 ||
            block == class_2246.field_10205 || block == class_2246.field_10201 ||
            block == class_2246.field_10234 || block == class_2246.field_27119 ||
            block == class_2246.field_10441 || block == class_2246.field_10002 ||
            block == class_2246.field_10381 || block == class_2246.field_33508 ||
            block == class_2246.field_33510 || block == class_2246.field_33509) {
            return true;
        }
        
        // 检查命名空间
        String id = class_7923.field_41175.method_10221(block).toString();
        // The regex must match the whole ID, with "ore" preceded by ':', '_' or '/' and either
        // ending the ID or followed by '_' or '/': "mod:tin_ore" and "mod:ore_ruby" pass,
        // "mod:core" and "mod:ores" fail. IDs containing "_block" and one of the listed metal
        // words also pass.
        return id.matches(".*[:_/]ore([_/].*)?") || (id.contains("_block") && 
               (id.contains("iron") || id.contains("gold") || id.contains("diamond") ||
                id.contains("emerald") || id.contains("copper") || id.contains("netherite")));
    }
    
    protected void scanNearbyOres(class_3218 world) {
        long startTime = monitor.startOperation(getTNTName() + "_scan");
        
        try {
            class_2338 center = this.method_24515();
            // Cleared first so a later scan never keeps positions from an earlier one.
            scheduledBlocks.clear();
            
            int radius = getExplosionRadius();
            int scanned = 0;
            int oresDetected = 0;
            
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        class_2338 pos = center.method_10069(x, y, z);
                        // method_10262 gives the squared distance, so this trims the cube to a
                        // sphere: for radius 2, offset (2,0,0) scores 4 and stays, while (2,1,0)
                        // scores 5 and is skipped.
                        if (center.method_10262(pos) > radius * radius) continue;
                        
                        scanned++;
                        class_2680 state = world.method_8320(pos);
                        
                        if (isOreBlock(state)) {
                            // Positions are stored through method_10062 rather than kept as
                            // returned by method_10069.
                            scheduledBlocks.add(pos.method_10062());
                            oresDetected++;
                        }
                    }
                }
            }
            
            if (config.enableVerboseLogging) {
                LOGGER.info("{}扫描完成: 扫描了{}个方块, 发现{}个矿石", 
                    getTNTName(), scanned, oresDetected);
            }
            
        } finally {
            monitor.endOperation(getTNTName() + "_scan", startTime);
        }
    }
    
    protected void explode() {
        if (hasExploded) return;
        // The flag is set before the server check, so even a call from a client world uses up the
        // single explosion.
        hasExploded = true;
        
        long startTime = monitor.startOperation(getTNTName() + "_explode");
        
        try {
            class_1937 world = this.method_37908();
            if (!(world instanceof class_3218 serverWorld)) return;
            
            monitor.recordExplosion();
            playExplosionSound();
            spawnExplosionParticles(serverWorld);
            // The receiving player must be resolved before processing, because processBlock
            // decides per drop between inventory and ground.
            findNearestPlayer();
            
            // 收集并处理方块
            List<class_2338> blocksToProcess = collectBlocks(serverWorld);
            
            // Both branches reach processBlocks, which handles the whole list in one pass.
            if (config.enableExplosionOptimization && blocksToProcess.size() > config.explosionBatchSize) {
                processBlocksInBatches(serverWorld, blocksToProcess);
            } else {
                processBlocks(serverWorld, blocksToProcess);
            }
            
            logExplosionStats();
            sendStatsToPlayer();
            
        } catch (Exception e) {
            // Here an error is only logged; tickServer discards the entity right after explode
            // returns.
            if (config.enableCrashProtection) {
                LOGGER.error("{}爆炸处理错误", getTNTName(), e);
            } else {
                throw e;
            }
        } finally {
            monitor.endOperation(getTNTName() + "_explode", startTime);
        }
    }
    
    /**
     * The sphere is scanned again at detonation, so ores placed or removed since the 40-tick scan
     * are reflected.
     */
    protected List<class_2338> collectBlocks(class_3218 world) {
        class_2338 center = this.method_24515();
        List<class_2338> blocks = new ArrayList<>();
        int radius = getExplosionRadius();
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    double distance = center.method_10262(pos);
                    if (distance > radius * radius) continue;
                    
                    class_2680 state = world.method_8320(pos);
                    if (isOreBlock(state)) {
                        blocks.add(pos.method_10062());
                    }
                }
            }
        }
        
        return blocks;
    }
    
    protected void processBlocks(class_3218 world, List<class_2338> blocks) {
        // One tool is built per explosion and reused for every block, so all drops roll at the
        // same fortune level.
        class_1799 fortuneTool = createFortunePickaxe();
        
        for (class_2338 pos : blocks) {
            processBlock(world, pos, fortuneTool);
        }
    }
    
    protected void processBlocksInBatches(class_3218 world, List<class_2338> blocks) {
        processBlocks(world, blocks);
    }
    
    protected void processBlock(class_3218 world, class_2338 pos, class_1799 fortuneTool) {
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        
        // The state is read again and rechecked, so a position whose block has changed since
        // collection is skipped without being counted.
        if (!isOreBlock(state)) return;
        
        // 统计
        oreStatistics.put(block, oreStatistics.getOrDefault(block, 0) + 1);
        oresFound++;
        blocksProcessed++;
        
        // 收集掉落物
        List<class_1799> drops = getDropsWithFortune(state, world, pos, fortuneTool);
        boolean collected = false;
        
        // Drops only try the inventory while a placer is known and not removed; otherwise every
        // stack goes to the ground.
        if (placer != null && !placer.method_31481()) {
            for (class_1799 stack : drops) {
                // 插入背包会减少堆叠数量，需先记录原数量
                int countBefore = stack.method_7947();
                if (placer.method_31548().method_7394(stack)) {
                    // The credit is the count taken from the stack, e.g. 5 reduced to 2 credits 3,
                    // and the 2 left are dropped below.
                    itemsCollected += countBefore - stack.method_7947();
                    collected = true;
                    // 背包装不下的剩余部分掉落在原地
                    if (!stack.method_7960()) {
                        dropItemAtPosition(world, pos, stack);
                    }
                } else {
                    // When insertion reports false, whatever remains of the stack is spawned at
                    // the block.
                    dropItemAtPosition(world, pos, stack);
                }
            }
        } else {
            for (class_1799 stack : drops) {
                dropItemAtPosition(world, pos, stack);
            }
        }
        
        // 破坏方块
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3); // AIR
        // The break effect uses the state saved before the block was replaced, and the block
        // itself is replaced only after the loot roll, which reads the block entity at pos.
        world.method_20290(2001, pos, class_2248.method_9507(state)); // Block break effect
    }
    
    protected class_1799 createFortunePickaxe() {
        class_1799 pickaxe = new class_1799(class_1802.field_8377); // DIAMOND_PICKAXE
        int fortuneLevel = getFortuneLevel();
        
        // At level 0 the pickaxe stays unenchanted, so drops follow the plain loot rules.
        if (fortuneLevel > 0) {
            pickaxe.method_7978(class_1893.field_9130, fortuneLevel);
        }
        
        return pickaxe;
    }
    
    protected List<class_1799> getDropsWithFortune(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool) {
        // The loot context holds the block position as a vector, the fortune tool, this entity and
        // the block entity at pos, all of which the block's loot table may read.
        class_8567.class_8568 builder = new class_8567.class_8568(world)
            .method_51874(class_181.field_24424, class_243.method_24953(pos))
            .method_51874(class_181.field_1229, tool)
            .method_51877(class_181.field_1226, this)
            .method_51877(class_181.field_1228, world.method_8321(pos));
        
        return state.method_26189(builder);
    }
    
    protected void dropItemAtPosition(class_3218 world, class_2338 pos, class_1799 stack) {
        // Items appear at the center of the broken block, offset 0.5 on every axis.
        class_1542 itemEntity = new class_1542(world, 
            pos.method_10263() + 0.5, 
            pos.method_10264() + 0.5, 
            pos.method_10260() + 0.5, 
            stack);
        itemEntity.method_6988(); // setPickupDelay
        world.method_8649(itemEntity); // spawnEntity (class_1937的方法)
    }
    
    protected void findNearestPlayer() {
        // The order is: keep a live placer, then look up the saved UUID in this server world, then
        // fall back to players in the surrounding box.
        if (placer != null && !placer.method_31481()) return;
        
        if (placerUUID != null) {
            class_1937 world = this.method_37908();
            if (world instanceof class_3218 serverWorld) {
                class_1657 player = serverWorld.method_18470(placerUUID);
                if (player != null && !player.method_31481()) {
                    placer = player;
                    return;
                }
            }
        }
        
        // The box starts as the unit box at the entity's block, grown by radius + 5 on every side,
        // e.g. 8 blocks for radius 3; players for whom method_7325 is true are excluded.
        List<class_1657> players = this.method_37908().method_8390(
            class_1657.class,
            new class_238(this.method_24515()).method_1014(getExplosionRadius() + 5),
            (player) -> !player.method_7325()
        );
        
        if (!players.isEmpty()) {
            // The first entry in the returned list is taken and its UUID saved; the list is not
            // sorted by distance.
            placer = players.get(0);
            placerUUID = placer.method_5667();
        }
    }
    
    protected void logExplosionStats() {
        // Summary lines only appear with performance logs on, and the per-block list also needs
        // detailed stats.
        if (!config.enablePerformanceLogs) return;
        
        LOGGER.info("{}爆炸完成: 处理{}个方块, 发现{}个矿石, 收集{}个物品",
            getTNTName(), blocksProcessed, oresFound, itemsCollected);
        
        if (config.enableDetailedStats && !oreStatistics.isEmpty()) {
            LOGGER.info("矿石统计:");
            oreStatistics.forEach((block, count) -> {
                String blockName = class_7923.field_41175.method_10221(block).toString();
                LOGGER.info("  {}: {}", blockName, count);
            });
        }
    }
    
    protected void sendStatsToPlayer() {
        if (placer != null && !placer.method_31481()) {
            // The § codes color the parts of the chat line; the values are the totals from this
            // explosion.
            String message = String.format("§6[%s] §e发现 §a%d §e个矿石，收集 §a%d §e个物品",
                getTNTName(), oresFound, itemsCollected);
            
            placer.method_7353(class_2561.method_43470(message), false);
        }
    }
    
    // ========== NBT序列化 ==========
    
    @Override
    protected void method_5652(class_2487 nbt) {
        // Saves the UUID only when known, plus the counters and the explosion flag, so a reloaded
        // charge keeps its totals and does not mine twice.
        super.method_5652(nbt);
        if (placerUUID != null) {
            nbt.method_25927("Placer", placerUUID);
        }
        nbt.method_10569("BlocksProcessed", blocksProcessed);
        nbt.method_10569("OresFound", oresFound);
        nbt.method_10569("ItemsCollected", itemsCollected);
        nbt.method_10556("HasExploded", hasExploded);
    }
    
    /**
     * A missing Placer key leaves placerUUID unchanged, while the counters and flag are
     * overwritten with whatever the tag holds.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Placer")) {
            placerUUID = nbt.method_25926("Placer");
        }
        blocksProcessed = nbt.method_10550("BlocksProcessed");
        oresFound = nbt.method_10550("OresFound");
        itemsCollected = nbt.method_10550("ItemsCollected");
        hasExploded = nbt.method_10577("HasExploded");
    }
    
    /**
     * 所有者即点燃者
     */
    @Nullable
    public class_1297 method_24921() {
        // Falls back to the base class's value while no placer has been resolved.
        return placer != null ? placer : super.method_6970();
    }
}
