/*
 * Implements a fused explosive entity that removes only blocks matching a fixed ore list inside a
 * radius-5 sphere, instead of running a normal blast, and rolls their loot with a fortune-3 tool.
 * Each tick on the false branch of field_9236, the entity moves, counts the fuse down from 80 and
 * emits particles and sounds at fixed fuse steps; at fuse 40 it also runs an ore scan that only
 * logs. When the fuse reaches zero, explode runs once and the entity removes itself. explode
 * chooses a recipient player and collects matching positions; processBlocks then turns them into
 * drops for that player's inventory or the ground and updates counters. Those counters are logged,
 * sent to the player as chat and saved to NBT.
 */
package com.renbevo.tnt;

import com.renbevo.ModEntities;
import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.Comparator;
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
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class MiningTNTEntity extends class_1541 {
    
    /**
     * Shared by the scan and the explosion: the cube loops run -5..5 on each axis, which is
     * 11×11×11 = 1331 offsets, and each offset is then checked against 25, which is this value
     * squared.
     */
    private static final int EXPLOSION_RADIUS = 5;
    private static final int DEFAULT_FUSE = 80; // 4秒引信
    private static final int FORTUNE_LEVEL = 3; // 时运3
    
    /**
     * Receives drops and the chat summary. Only the igniter constructor or findNearestPlayer sets
     * it, and it is not saved, so after a reload it stays null until findNearestPlayer resolves
     * placerUUID at the explosion.
     */
    private class_1657 placer;
    private UUID placerUUID;
    private int tickCount = 0;
    private int blocksProcessed = 0;
    private int oresFound = 0;
    private int itemsCollected = 0;
    /**
     * Count of processed blocks per block type. It feeds the log and the top-five chat list and is
     * not written to NBT, so a reloaded entity starts with it empty.
     */
    private final Map<class_2248, Integer> oreStatistics = new HashMap<>();
    /**
     * scanNearbyOres clears this and refills it with the matching positions it finds at fuse 40;
     * explode gathers its own list.
     */
    private final Set<class_2338> scheduledBlocks = new HashSet<>();
    /**
     * Lets explode run its processing at most once; it is saved and restored with the other
     * counters.
     */
    private boolean hasExploded = false;
    
    /**
     * Sets the 80-tick fuse but no placer, so findNearestPlayer has to pick a recipient when the
     * entity explodes.
     */
    public MiningTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6967(DEFAULT_FUSE);
    }
    
    /**
     * Any igniter that is not a class_1657, including null, leaves both placer and placerUUID
     * null.
     */
    public MiningTNTEntity(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(ModEntities.MINING_TNT_ENTITY, world);
        this.method_5814(x, y, z);
        this.method_6967(DEFAULT_FUSE);
        
        if (igniter instanceof class_1657) {
            this.placer = (class_1657) igniter;
            this.placerUUID = igniter.method_5667();
        }
    }
    
    @Override
    public void method_5773() {
        // Only this branch simulates motion and the fuse; the else branch just spawns particles.
        if (!this.method_37908().field_9236) {
            // The current position is copied into field_6014/field_6036/field_5969 before the move
            // below changes it.
            this.field_6014 = this.method_23317();
            this.field_6036 = this.method_23318();
            this.field_5969 = this.method_23321();
            
            // Gravity of 0.04 per tick is skipped whenever method_5740 returns true.
            if (!this.method_5740()) {
                this.method_18799(this.method_18798().method_1031(0, -0.04, 0));
            }
            
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Velocity is damped by 2% each tick. On method_24828 the horizontal speed drops to
            // 70% and the vertical speed flips at half strength, so a fall of -0.4 becomes a rise
            // of 0.2.
            this.method_18799(this.method_18798().method_1021(0.98));
            
            if (this.method_24828()) {
                this.method_18799(this.method_18798().method_18805(0.7, -0.5, 0.7));
            }
            
            // The fuse drops by one per tick. From 80 it reaches zero on the 80th tick, and the
            // fuse-40 step runs halfway through.
            int fuse = this.method_6969() - 1;
            this.method_6967(fuse);
            
            if (fuse <= 0) {
                // explode is guarded by hasExploded, so even if this branch repeats before removal
                // takes effect, the blocks are processed only once.
                this.explode();
                this.method_31472();
            } else {
                this.method_5876();
                
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // Runs at fuse 75, 70, 65 and so on; the sound below fires at every other step
                    // of these, 70, 60, 50.
                    if (fuse % 5 == 0) {
                        spawnWarningParticles(serverWorld);
                    }
                    
                    if (fuse % 10 == 0) {
                        playTickSound();
                    }
                    
                    // The fuse only decreases, so this warning and scan happen once per countdown.
                    if (fuse == 40) {
                        playWarningSound();
                        scanNearbyOres(serverWorld);
                    }
                }
            }
            
            tickCount++;
        } else {
            spawnClientParticles();
        }
    }
    
    /**
     * Spawns three particles within ±0.25 horizontally and up to 0.5 above the entity. Because of
     * the %5 gate in the tick, the extra particle only appears at fuse 20, 15, 10 and 5.
     */
    private void spawnWarningParticles(class_3218 world) {
        class_5819 random = world.method_8409();
        
        for (int i = 0; i < 3; i++) {
            double offsetX = (random.method_43058() - 0.5) * 0.5;
            double offsetY = random.method_43058() * 0.5;
            double offsetZ = (random.method_43058() - 0.5) * 0.5;
            
            world.method_14199(
                class_2398.field_11251,
                method_23317() + offsetX, method_23318() + offsetY, method_23321() + offsetZ,
                1, 0, 0.05, 0, 0.01
            );
        }
        
        if (this.method_6969() <= 20) {
            world.method_14199(
                class_2398.field_11239,
                method_23317(), method_23318() + 0.5, method_23321(),
                1, 0.1, 0.1, 0.1, 0
            );
        }
    }
    
    /**
     * Spawns one particle on even fuse values, within ±0.15 horizontally and up to 0.3 up, with an
     * upward speed of 0.05.
     */
    private void spawnClientParticles() {
        class_1937 world = this.method_37908();
        class_5819 random = world.method_8409();
        
        if (this.method_6969() % 2 == 0) {
            double offsetX = (random.method_43058() - 0.5) * 0.3;
            double offsetY = random.method_43058() * 0.3;
            double offsetZ = (random.method_43058() - 0.5) * 0.3;
            
            world.method_8406(
                class_2398.field_11251,
                method_23317() + offsetX, method_23318() + offsetY, method_23321() + offsetZ,
                0, 0.05, 0
            );
        }
    }
    
    /**
     * Pitch rises as the fuse runs down: 1.0 + (80 - fuse) × 0.01, giving 1.1 at fuse 70 and 1.7
     * at fuse 10.
     */
    private void playTickSound() {
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_15079,
            class_3419.field_15245,
            1.0f,
            1.0f + (DEFAULT_FUSE - this.method_6969()) * 0.01f
        );
    }
    
    private void playWarningSound() {
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_17265,
            class_3419.field_15245,
            2.0f,
            1.5f
        );
    }
    
    /**
     * Walks the same sphere that explode uses and records the matching positions in
     * scheduledBlocks. The only other output is a log line with the count of positions checked and
     * the count of matches.
     */
    private void scanNearbyOres(class_3218 world) {
        class_2338 center = this.method_24515();
        scheduledBlocks.clear();
        
        int scanned = 0;
        int oresDetected = 0;
        
        for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
            for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    
                    // The value from method_10262 is compared with 25. For example, offset (3,4,0)
                    // gives 25 and is kept, while (3,4,1) gives 26 and is skipped.
                    if (center.method_10262(pos) > EXPLOSION_RADIUS * EXPLOSION_RADIUS) {
                        continue;
                    }
                    
                    scanned++;
                    class_2680 state = world.method_8320(pos);
                    
                    if (isOreBlock(state)) {
                        scheduledBlocks.add(pos.method_10062());
                        oresDetected++;
                    }
                }
            }
        }
        
        RenbeVoMod.LOGGER.info("采矿TNT扫描完成: 扫描了{}个方块, 发现{}个矿石", scanned, oresDetected);
    }
    
    /**
     * Order matters: the recipient must be resolved before processBlocks, because drops and the
     * chat summary both go to placer. Nothing happens unless the world is a class_3218.
     */
    private void explode() {
        if (hasExploded) return;
        hasExploded = true;
        
        class_1937 world = this.method_37908();
        if (world instanceof class_3218 serverWorld) {
            playExplosionSound();
            spawnExplosionParticles(serverWorld);
            findNearestPlayer();
            
            class_2338 center = this.method_24515();
            List<class_2338> blocksToProcess = new ArrayList<>();
            
            // The sphere is rescanned here rather than reusing scheduledBlocks, so the list
            // reflects the blocks present at the moment of the blast.
            for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
                for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                    for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                        class_2338 pos = center.method_10069(x, y, z);
                        double distance = center.method_10262(pos);
                        
                        if (distance > EXPLOSION_RADIUS * EXPLOSION_RADIUS) {
                            continue;
                        }
                        
                        class_2680 state = serverWorld.method_8320(pos);
                        if (isOreBlock(state)) {
                            blocksToProcess.add(pos.method_10062());
                        }
                    }
                }
            }
            
            processBlocks(serverWorld, blocksToProcess);
            logExplosionStats();
            sendStatsToPlayer();
        }
    }
    
    /**
     * The fortune tool is built once and reused for every position. Counters accumulate across the
     * whole list, so the stats methods called after this see the totals.
     */
    private void processBlocks(class_3218 world, List<class_2338> blocks) {
        class_1799 fortuneTool = createFortunePickaxe();
        
        for (class_2338 pos : blocks) {
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();
            
            // The state is read again and must still match the ore list; any other block is
            // skipped and not counted.
            if (!isOreBlock(state)) {
                continue;
            }
            
            oreStatistics.put(block, oreStatistics.getOrDefault(block, 0) + 1);
            oresFound++;
            
            List<class_1799> drops = getDropsWithFortune(state, world, pos, fortuneTool);
            boolean collected = false;
            
            // Drops go to the player only if placer exists and method_31481 is false; otherwise
            // every stack is spawned in the world.
            if (placer != null && !placer.method_31481()) {
                for (class_1799 stack : drops) {
                    // inserting shrinks the stack, so count what was actually taken
                    int count = stack.method_7947();
                    if (placer.method_31548().method_7394(stack)) {
                        // Example: a stack of 5 that is left with 2 after insertion adds 3 to
                        // itemsCollected, and the 2 remaining items are spawned by the next line.
                        itemsCollected += count - stack.method_7947();
                        collected = true;
                        dropItemAtPosition(world, pos, stack);
                    } else {
                        dropItemAtPosition(world, pos, stack);
                    }
                }
            } else {
                for (class_1799 stack : drops) {
                    dropItemAtPosition(world, pos, stack);
                }
            }
            
            // The loot for this block was already produced from getDropsWithFortune above; the
            // block is cleared here with false.
            world.method_22352(pos, false);
            blocksProcessed++;
            
            // To limit the effect, particles appear only at every tenth processed block, counted
            // across this whole explosion.
            if (blocksProcessed % 10 == 0) {
                spawnMiningParticles(world, pos);
            }
        }
    }
    
    /**
     * Builds the loot context from three inputs: the block's centre from method_24953, the given
     * tool, and the method_8321 value at pos passed through method_51877.
     */
    private List<class_1799> getDropsWithFortune(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        
        try {
            class_8567.class_8568 builder = new class_8567.class_8568(world)
                    .method_51874(class_181.field_24424, class_243.method_24953(pos))
                    .method_51874(class_181.field_1229, tool)
                    .method_51877(class_181.field_1228, world.method_8321(pos));
            
            drops.addAll(state.method_26189(builder));
            
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("获取方块掉落物时出错", e);
            // If any exception occurs, the error is logged and the result falls back to a single
            // stack of the block's method_8389 item.
            drops.add(new class_1799(state.method_26204().method_8389()));
        }
        
        return drops;
    }
    
    /**
     * Returns a class_1802.field_8377 stack carrying enchantment field_9130 at FORTUNE_LEVEL 3; it
     * is used only to build the loot context.
     */
    private class_1799 createFortunePickaxe() {
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        pickaxe.method_7978(class_1893.field_9130, FORTUNE_LEVEL);
        return pickaxe;
    }
    
    /**
     * Empty stacks spawn nothing. An item entity is placed at the block's centre, its method_6988
     * is called, and it gets a vertical speed of 0.2 and a random horizontal speed in [-0.1, 0.1)
     * on each axis.
     */
    private void dropItemAtPosition(class_3218 world, class_2338 pos, class_1799 stack) {
        if (stack.method_7960()) return;
        
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        
        class_1542 itemEntity = new class_1542(world, x, y, z, stack);
        itemEntity.method_6988();
        
        class_5819 random = world.method_8409();
        itemEntity.method_18800(
            (random.method_43058() * 0.2 - 0.1),
            0.2,
            (random.method_43058() * 0.2 - 0.1)
        );
        
        world.method_8649(itemEntity);
    }
    
    private void spawnMiningParticles(class_3218 world, class_2338 pos) {
        world.method_14199(
            class_2398.field_11236,
            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
            3, 0.2, 0.2, 0.2, 0.05
        );
        
        world.method_14199(
            class_2398.field_11205,
            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
            5, 0.3, 0.3, 0.3, 0.1
        );
    }
    
    /**
     * Plays two sounds. The first has volume 4 and a pitch near 0.7 that varies by the difference
     * of two random draws, scaled by 0.2; the second has fixed volume 2 and pitch 0.8.
     */
    private void playExplosionSound() {
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_15152,
            class_3419.field_15245,
            4.0f,
            (1.0f + (this.method_37908().method_8409().method_43057() - this.method_37908().method_8409().method_43057()) * 0.2f) * 0.7f
        );
        
        this.method_37908().method_8396(
            null,
            this.method_24515(),
            class_3417.field_15026,
            class_3419.field_15245,
            2.0f,
            0.8f
        );
    }
    
    /**
     * Spawns three groups: 50 particles within ±2.5 of the entity, 100 more within ±3.75, and a
     * ring of 12 emitters at angles 0, 30, … 330 degrees, 5 blocks out at the entity's height.
     */
    private void spawnExplosionParticles(class_3218 world) {
        class_5819 random = world.method_8409();
        
        for (int i = 0; i < 50; i++) {
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            
            world.method_14199(
                class_2398.field_11221,
                method_23317() + offsetX, method_23318() + offsetY, method_23321() + offsetZ,
                1, 0, 0, 0, 0
            );
        }
        
        for (int i = 0; i < 100; i++) {
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            
            world.method_14199(
                class_2398.field_11239,
                method_23317() + offsetX, method_23318() + offsetY, method_23321() + offsetZ,
                1, 0, 0, 0, 0
            );
        }
        
        for (int angle = 0; angle < 360; angle += 30) {
            double rad = Math.toRadians(angle);
            double x = method_23317() + Math.cos(rad) * EXPLOSION_RADIUS;
            double z = method_23321() + Math.sin(rad) * EXPLOSION_RADIUS;
            
            world.method_14199(
                class_2398.field_11240,
                x, method_23318(), z,
                5, 0.1, 0.5, 0.1, 0.05
            );
        }
    }
    
    /**
     * Resolves the recipient in three stages: keep a placer whose method_31481 is false; otherwise
     * look up placerUUID with method_18470; otherwise take the closest player in a box reaching 10
     * blocks out on each axis who is not method_7325. If all three fail, placer stays as it was,
     * and processBlocks and sendStatsToPlayer both re-check it.
     */
    private void findNearestPlayer() {
        if (this.placer != null && !this.placer.method_31481()) {
            return;
        }
        
        if (this.placerUUID != null) {
            class_1937 world = this.method_37908();
            if (world instanceof class_3218 serverWorld) {
                class_1657 player = serverWorld.method_18470(this.placerUUID);
                if (player != null) {
                    this.placer = player;
                    return;
                }
            }
        }
        
        class_238 searchBox = new class_238(
            this.method_23317() - 10, this.method_23318() - 10, this.method_23321() - 10,
            this.method_23317() + 10, this.method_23318() + 10, this.method_23321() + 10
        );
        
        List<class_1657> nearbyPlayers = this.method_37908().method_8390(
            class_1657.class, searchBox, player -> !player.method_7325()
        );
        
        if (!nearbyPlayers.isEmpty()) {
            // Sorts ascending by method_5858 to this entity, so index 0 is the closest; its UUID
            // replaces placerUUID, which is later saved to NBT.
            nearbyPlayers.sort(Comparator.comparingDouble(p -> p.method_5858(this)));
            this.placer = nearbyPlayers.get(0);
            this.placerUUID = this.placer.method_5667();
        }
    }
    
    private void logExplosionStats() {
        RenbeVoMod.LOGGER.info("===== 采矿TNT一级爆炸统计 =====");
        RenbeVoMod.LOGGER.info("处理方块总数: {}", blocksProcessed);
        RenbeVoMod.LOGGER.info("发现矿石数量: {}", oresFound);
        RenbeVoMod.LOGGER.info("收集物品数量: {}", itemsCollected);
        
        if (!oreStatistics.isEmpty()) {
            RenbeVoMod.LOGGER.info("矿石类型统计:");
            oreStatistics.forEach((block, count) -> 
                RenbeVoMod.LOGGER.info("  - {}: {} 个", block.method_9539(), count));
        }
        
        RenbeVoMod.LOGGER.info("=============================");
    }
    
    /**
     * Sends nothing without a live placer. It sends a header, one line of totals, and then up to
     * five ore lines.
     */
    private void sendStatsToPlayer() {
        if (this.placer == null || this.placer.method_31481()) {
            return;
        }
        
        this.placer.method_7353(
            class_2561.method_43470("§6§l[采矿TNT一级] §a爆炸完成！"),
            false
        );
        
        this.placer.method_7353(
            class_2561.method_43470(String.format(
                "§7破坏方块: §e%d §7| 发现矿石: §e%d §7| 收集物品: §e%d",
                blocksProcessed, oresFound, itemsCollected
            )),
            false
        );
        
        if (!oreStatistics.isEmpty()) {
            this.placer.method_7353(class_2561.method_43470("§7发现的矿石类型:"), false);
            
            // Sorted by count in descending order and cut to five; the order among equal counts
            // follows the HashMap iteration order.
            oreStatistics.entrySet().stream()
                .sorted((a, b) -> b.getValue().compareTo(a.getValue()))
                .limit(5)
                .forEach(entry -> {
                    String oreName = entry.getKey().method_9518().getString();
                    this.placer.method_7353(
                        class_2561.method_43470(String.format("  §e• §7%s: §a%d", oreName, entry.getValue())),
                        false
                    );
                });
        }
    }
    
    /**
     * The block is compared by identity against 19 fixed constants from class_2246; the block's
     * state properties play no part.
     */
    private boolean isOreBlock(class_2680 state) {
        class_2248 block = state.method_26204();
        
        return block == class_2246.field_10418 || block == class_2246.field_29219 ||
               block == class_2246.field_10212 || block == class_2246.field_29027 ||
               block == class_2246.field_27120 || block == class_2246.field_29221 ||
               block == class_2246.field_10571 || block == class_2246.field_29026 ||
               block == class_2246.field_10080 || block == class_2246.field_29030 ||
               block == class_2246.field_10013 || block == class_2246.field_29220 ||
               block == class_2246.field_10090 || block == class_2246.field_29028 ||
               block == class_2246.field_10442 || block == class_2246.field_29029 ||
               block == class_2246.field_23077 || block == class_2246.field_10213 ||
               block == class_2246.field_22109;
    }
    
    /**
     * Returns whatever the superclass method_6970 returns, which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
    
    /**
     * PlacerUUID is written only when it is set, and the read below restores it only when the key
     * is present, so a missing placer round-trips as null.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.placerUUID != null) {
            nbt.method_25927("PlacerUUID", this.placerUUID);
        }
        nbt.method_10569("BlocksProcessed", this.blocksProcessed);
        nbt.method_10569("OresFound", this.oresFound);
        nbt.method_10569("ItemsCollected", this.itemsCollected);
        nbt.method_10556("HasExploded", this.hasExploded);
    }
    
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("PlacerUUID")) {
            this.placerUUID = nbt.method_25926("PlacerUUID");
        }
        this.blocksProcessed = nbt.method_10550("BlocksProcessed");
        this.oresFound = nbt.method_10550("OresFound");
        this.itemsCollected = nbt.method_10550("ItemsCollected");
        this.hasExploded = nbt.method_10577("HasExploded");
    }
    
    public int getBlocksProcessed() {
        return blocksProcessed;
    }
    
    public int getOresFound() {
        return oresFound;
    }
    
    public int getItemsCollected() {
        return itemsCollected;
    }
    
    /**
     * Returns a new HashMap, so callers can change their copy without touching the live tally.
     */
    public Map<class_2248, Integer> getOreStatistics() {
        return new HashMap<>(oreStatistics);
    }
}
