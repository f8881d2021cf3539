/*
 * Runs one NPC's farming work, one step per performFarming call. Each call reuses the current task
 * and target, or picks new ones by scanning around the NPC, then runs a single perform method.
 * That method acts on the world and mostly drops back to IDLE. Harvesting can instead leave
 * PLANTING and the same target set, so the next call replants that spot. Seed counts, action
 * totals and the current task are shared between the scanners, the perform methods, showToPlayer
 * and the NBT round trip. Farm areas are consulted only to decide replanting.
 */
package com.renbevo.entity.npc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2421;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NPC农业系统
 * 提供自动化的农田管理、种植、收获功能
 */
public class NPCFarmingSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/NPCFarming");
    
    // 农业状态
    private FarmingTask currentTask = FarmingTask.IDLE;
    /**
     * Position the current task acts on. When null, the next performFarming call runs
     * findNextTask. It is not written by writeToNbt, so after readFromNbt it is null and the first
     * call searches again.
     */
    private class_2338 targetCrop = null;
    private int taskProgress = 0;
    
    // 统计数据
    private int totalPlanted = 0;
    /**
     * Each counter rises by one only when its action really changes the world. All four are saved
     * and restored through NBT.
     */
    private int totalHarvested = 0;
    private int totalWatered = 0;
    private int totalFertilized = 0;
    
    // 管理的农田区域
    private final List<FarmArea> managedFarms = new ArrayList<>();
    
    // 作物信息
    private final Map<class_2248, CropInfo> cropKnowledge = new HashMap<>();
    
    // 种子库存
    private final Map<class_1792, Integer> seedInventory = new HashMap<>();
    
    /**
     * Each constant carries the label that showToPlayer prints. writeToNbt stores name(), so
     * renaming a constant makes older saved data fall back to IDLE on load. performFarming
     * dispatches only PLANTING, HARVESTING, WATERING and FERTILIZING; the other constants reach
     * the empty default branch.
     */
    public enum FarmingTask {
        IDLE("待机"),
        PLANTING("种植"),
        HARVESTING("收获"),
        WATERING("浇水"),
        FERTILIZING("施肥"),
        TREE_CUTTING("砍树"),
        TREE_PLANTING("种树"),
        ANIMAL_FEEDING("喂养动物"),
        ANIMAL_BREEDING("繁殖动物");
        
        private final String name;
        
        FarmingTask(String name) {
            this.name = name;
        }
        
        public String getName() { return name; }
    }
    
    /**
     * 农田区域类
     */
    public static class FarmArea {
        /**
         * The two corners may be given in any order, because contains and getSize only use their
         * min, max and absolute differences.
         */
        class_2338 corner1;
        class_2338 corner2;
        FarmType type;
        CropType cropType;
        /**
         * performHarvesting reads autoReplant to decide whether to replant a harvested spot. It
         * defaults to true for every new area.
         */
        boolean autoReplant = true;
        boolean autoWater = true;
        boolean autoFertilize = false;
        
        FarmArea(class_2338 pos1, class_2338 pos2, FarmType type) {
            this.corner1 = pos1;
            this.corner2 = pos2;
            this.type = type;
        }
        
        /**
         * Inclusive on both ends of every axis. For corners (0,64,0) and (2,66,4), a position at
         * (2,66,4) is inside, while (3,64,0) is outside on x.
         */
        boolean contains(class_2338 pos) {
            int minX = Math.min(corner1.method_10263(), corner2.method_10263());
            int maxX = Math.max(corner1.method_10263(), corner2.method_10263());
            int minY = Math.min(corner1.method_10264(), corner2.method_10264());
            int maxY = Math.max(corner1.method_10264(), corner2.method_10264());
            int minZ = Math.min(corner1.method_10260(), corner2.method_10260());
            int maxZ = Math.max(corner1.method_10260(), corner2.method_10260());
            
            return pos.method_10263() >= minX && pos.method_10263() <= maxX &&
                   pos.method_10264() >= minY && pos.method_10264() <= maxY &&
                   pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
        }
        
        /**
         * Counts positions in the inclusive box, hence the +1 per axis. Corners (0,64,0) and
         * (2,64,4) give 3 × 1 × 5 = 15.
         */
        int getSize() {
            int dx = Math.abs(corner1.method_10263() - corner2.method_10263()) + 1;
            int dy = Math.abs(corner1.method_10264() - corner2.method_10264()) + 1;
            int dz = Math.abs(corner1.method_10260() - corner2.method_10260()) + 1;
            return dx * dy * dz;
        }
    }
    
    public enum FarmType {
        CROP_FARM("农田"),
        TREE_FARM("林场"),
        ANIMAL_FARM("牧场"),
        MIXED_FARM("混合农场");
        
        private final String name;
        
        FarmType(String name) {
            this.name = name;
        }
        
        public String getName() { return name; }
    }
    
    /**
     * Each crop is defined by its block, the item that plants it, the item it yields and an age
     * number. Seeds are matched by identity (==) in getCropTypeFromSeed and isSeed. CARROTS,
     * POTATOES and NETHER_WART use the same item as seed and product, so all their drops count as
     * seeds.
     */
    public enum CropType {
        WHEAT(class_2246.field_10293, class_1802.field_8317, class_1802.field_8861, 7),
        CARROTS(class_2246.field_10609, class_1802.field_8179, class_1802.field_8179, 7),
        POTATOES(class_2246.field_10247, class_1802.field_8567, class_1802.field_8567, 7),
        BEETROOTS(class_2246.field_10341, class_1802.field_8309, class_1802.field_8186, 3),
        NETHER_WART(class_2246.field_9974, class_1802.field_8790, class_1802.field_8790, 3),
        MELON(class_2246.field_10168, class_1802.field_8188, class_1802.field_17522, 7),
        PUMPKIN(class_2246.field_9984, class_1802.field_8706, class_1802.field_17518, 7);
        
        private final class_2248 block;
        private final class_1792 seed;
        private final class_1792 product;
        private final int maxAge;
        
        CropType(class_2248 block, class_1792 seed, class_1792 product, int maxAge) {
            this.block = block;
            this.seed = seed;
            this.product = product;
            this.maxAge = maxAge;
        }
        
        public class_2248 getBlock() { return block; }
        public class_1792 getSeed() { return seed; }
        public class_1792 getProduct() { return product; }
        public int getMaxAge() { return maxAge; }
    }
    
    /**
     * needsWater and canFertilize start as true for every crop.
     */
    private static class CropInfo {
        int growthStage;
        int maxGrowthStage;
        boolean needsWater;
        boolean canFertilize;
        class_1792 seedItem;
        class_1792 productItem;
        
        CropInfo(int maxStage, class_1792 seed, class_1792 product) {
            this.maxGrowthStage = maxStage;
            this.seedItem = seed;
            this.productItem = product;
            this.needsWater = true;
            this.canFertilize = true;
        }
    }
    
    /**
     * The crop table is filled here, so every instance starts with one entry per CropType.
     */
    public NPCFarmingSystem() {
        initializeCropKnowledge();
    }
    
    /**
     * 初始化作物知识
     */
    private void initializeCropKnowledge() {
        // The map is keyed by block. If two CropType constants shared a block, the later one would
        // overwrite the earlier entry.
        for (CropType type : CropType.values()) {
            CropInfo info = new CropInfo(type.maxAge, type.seed, type.product);
            cropKnowledge.put(type.block, info);
        }
    }
    
    /**
     * 添加农田区域
     */
    public void addFarmArea(class_2338 corner1, class_2338 corner2, FarmType type) {
        // Overlapping areas are accepted. getFarmAreaContaining returns the first one added that
        // contains a position.
        FarmArea area = new FarmArea(corner1, corner2, type);
        managedFarms.add(area);
        LOGGER.info("添加农场区域: {} at {} to {}", type.getName(), corner1, corner2);
    }
    
    /**
     * 移除农田区域
     */
    public void removeFarmArea(int index) {
        // The index follows insertion order, and later areas shift down by one after a removal. An
        // out-of-range index is ignored and raises no error.
        if (index >= 0 && index < managedFarms.size()) {
            managedFarms.remove(index);
        }
    }
    
    /**
     * 执行农业活动
     */
    public void performFarming(class_1937 world, class_2338 npcPos) {
        // Any world that is not a class_3218 makes the whole call a no-op, including task
        // selection.
        if (!(world instanceof class_3218 serverWorld)) return;
        
        // 寻找最近的工作目标
        if (currentTask == FarmingTask.IDLE || targetCrop == null) {
            // The search also runs when a task is set but targetCrop is null, so a task restored
            // from NBT never runs without a target.
            findNextTask(serverWorld, npcPos);
        }
        
        // 执行当前任务
        switch (currentTask) {
            case PLANTING -> performPlanting(serverWorld);
            case HARVESTING -> performHarvesting(serverWorld);
            case WATERING -> performWatering(serverWorld);
            case FERTILIZING -> performFertilizing(serverWorld);
            // IDLE and the tree and animal tasks do nothing here.
            default -> {}
        }
    }
    
    /**
     * 寻找下一个任务
     */
    private void findNextTask(class_3218 world, class_2338 npcPos) {
        // 首先检查是否有可收获的作物
        class_2338 harvestable = findHarvestableCrop(world, npcPos, 16);
        // Priority is harvest, then fertilize, then plant, then water. The first category with a
        // hit wins and the later scans are skipped. Each scan covers up to 33 × 7 × 33 = 7623
        // positions, so an idle NPC may check about 30,000 positions per call.
        if (harvestable != null) {
            currentTask = FarmingTask.HARVESTING;
            targetCrop = harvestable;
            return;
        }
        
        // 检查是否需要施肥
        class_2338 fertilizable = findFertilizableCrop(world, npcPos, 16);
        // The scan runs before the bone meal check, so its cost is paid even when fertilizing is
        // not possible.
        if (fertilizable != null && hasBoneMeal()) {
            currentTask = FarmingTask.FERTILIZING;
            targetCrop = fertilizable;
            return;
        }
        
        // 检查是否有地可以种植
        class_2338 plantable = findPlantableSpot(world, npcPos, 16);
        // hasSeeds goes through getAvailableSeed, which skips nether wart. Having only nether wart
        // seeds therefore never leads to PLANTING.
        if (plantable != null && hasSeeds()) {
            currentTask = FarmingTask.PLANTING;
            targetCrop = plantable;
            return;
        }
        
        // 检查是否需要浇水
        class_2338 needsWater = findCropNeedingWater(world, npcPos, 16);
        if (needsWater != null) {
            currentTask = FarmingTask.WATERING;
            targetCrop = needsWater;
            return;
        }
        
        // targetCrop is left unchanged here. Because the task is IDLE, the next call searches
        // again anyway.
        currentTask = FarmingTask.IDLE;
    }
    
    /**
     * 寻找可收获的作物
     */
    private class_2338 findHarvestableCrop(class_3218 world, class_2338 center, int range) {
        // x runs outermost, then y (only ±3 layers), then z. The first match in that order is
        // returned: for equal x, the lowest y wins, then the lowest z. Range 16 covers x and z
        // offsets from -16 to 16.
        for (int x = -range; x <= range; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    class_2248 block = state.method_26204();
                    
                    if (isCropFullyGrown(state, block)) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * 检查作物是否完全生长
     */
    private boolean isCropFullyGrown(class_2680 state, class_2248 block) {
        // class_2302 blocks decide ripeness through their own method_9825. class_2421 blocks count
        // as ripe once their field_11306 value reaches 3.
        if (block instanceof class_2302 crop) {
            return crop.method_9825(state);
        }
        if (block instanceof class_2421) {
            return state.method_11654(class_2421.field_11306) >= 3;
        }
        // Any other block, including the CropType melon and pumpkin blocks, never counts as ripe.
        return false;
    }
    
    /**
     * 寻找可施肥的作物
     */
    private class_2338 findFertilizableCrop(class_3218 world, class_2338 center, int range) {
        for (int x = -range; x <= range; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    class_2248 block = state.method_26204();
                    
                    // Any class_2302 block that is not yet ripe qualifies, with no check against
                    // the managed farm areas.
                    if (block instanceof class_2302 && !isCropFullyGrown(state, block)) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * 寻找可种植的位置
     */
    private class_2338 findPlantableSpot(class_3218 world, class_2338 center, int range) {
        for (int x = -range; x <= range; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    
                    // A position qualifies only when it holds field_10362 and the state above it
                    // passes method_26215.
                    if (state.method_26204() == class_2246.field_10362) {
                        class_2338 above = pos.method_10084();
                        if (world.method_8320(above).method_26215()) {
                            // The returned position is the one above the field_10362 block, which
                            // is where performPlanting places the crop.
                            return above;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * 寻找需要浇水的耕地
     */
    private class_2338 findCropNeedingWater(class_3218 world, class_2338 center, int range) {
        for (int x = -range; x <= range; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    
                    if (state.method_26204() == class_2246.field_10362) {
                        // The returned position is the field_10362 block itself, not the crop
                        // above it.
                        int moisture = state.method_11654(class_2344.field_11009);
                        // performWatering sets this value to 7, so land is picked again only after
                        // its value falls below 7.
                        if (moisture < 7) {
                            return pos;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * 执行种植
     */
    private void performPlanting(class_3218 world) {
        if (targetCrop == null) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        // 选择种子
        class_1792 seed = getAvailableSeed();
        if (seed == null) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        // 确定作物类型
        CropType cropType = getCropTypeFromSeed(seed);
        // addSeed is public and accepts any item. A stocked item that is no CropType seed yields
        // null here: nothing is planted and no seed is used, but the target is still cleared.
        if (cropType != null) {
            // 种植！
            world.method_8501(targetCrop, cropType.getBlock().method_9564());
            // One seed is used per planting.
            consumeSeed(seed, 1);
            totalPlanted++;
            LOGGER.debug("种植作物: {} at {}", cropType.name(), targetCrop);
        }
        
        // The target is cleared whether or not planting happened, so a failed attempt leads to a
        // fresh search next call.
        targetCrop = null;
        currentTask = FarmingTask.IDLE;
    }
    
    /**
     * 执行收获
     */
    private void performHarvesting(class_3218 world) {
        if (targetCrop == null) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        class_2680 state = world.method_8320(targetCrop);
        class_2248 block = state.method_26204();
        
        // The state is read again, so a target carried over from an earlier call is harvested only
        // if it is still ripe.
        if (!isCropFullyGrown(state, block)) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        // 获取掉落物
        List<class_1799> drops = class_2248.method_9562(state, world, targetCrop, null);
        
        // 种子归库存，其余交给 collectDrop
        for (class_1799 drop : drops) {
            // Seed drops refill seedInventory and other drops go to collectDrop. For carrots and
            // potatoes the product is the seed item, so their whole harvest lands in
            // seedInventory.
            if (isSeed(drop.method_7909())) {
                addSeed(drop.method_7909(), drop.method_7947());
            } else {
                collectDrop(drop);
            }
        }
        
        // 破坏作物
        world.method_8501(targetCrop, class_2246.field_10124.method_9564());
        // The spot is cleared to field_10124's default state before the replant check, so the
        // planting step later finds it empty.
        totalHarvested++;
        
        // 检查是否自动补种
        FarmArea farm = getFarmAreaContaining(targetCrop);
        // The area is looked up by the crop position, not by the land below it.
        if (farm != null && farm.autoReplant) {
            class_2338 below = targetCrop.method_10074();
            if (world.method_8320(below).method_26204() == class_2246.field_10362) {
                // targetCrop is deliberately kept. On the next call the task is PLANTING with a
                // non-null target, so findNextTask is skipped and the same spot is replanted.
                currentTask = FarmingTask.PLANTING;
                return;
            }
        }
        
        targetCrop = null;
        currentTask = FarmingTask.IDLE;
    }
    
    /**
     * 执行浇水
     */
    private void performWatering(class_3218 world) {
        if (targetCrop == null) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        class_2680 state = world.method_8320(targetCrop);
        // The target is only changed if it still holds field_10362, and the value is set straight
        // to 7. A target that changed meanwhile is simply dropped.
        if (state.method_26204() == class_2246.field_10362) {
            world.method_8501(targetCrop, state.method_11657(class_2344.field_11009, 7));
            totalWatered++;
        }
        
        targetCrop = null;
        currentTask = FarmingTask.IDLE;
    }
    
    /**
     * 执行施肥
     */
    private void performFertilizing(class_3218 world) {
        if (targetCrop == null) {
            currentTask = FarmingTask.IDLE;
            return;
        }
        
        class_2680 state = world.method_8320(targetCrop);
        class_2248 block = state.method_26204();
        
        if (block instanceof class_2302 crop) {
            // Growth is applied, and bone meal and the counter charged, only when method_9651
            // returns true for this state. Otherwise nothing happens and the task still resets.
            if (crop.method_9651(world, targetCrop, state, false)) {
                crop.method_9652(world, world.field_9229, targetCrop, state);
                consumeBoneMeal(1);
                totalFertilized++;
            }
        }
        
        targetCrop = null;
        currentTask = FarmingTask.IDLE;
    }
    
    // ===== 辅助方法 =====
    
    private class_1792 getAvailableSeed() {
        // 返回第一个可用的种子
        for (Map.Entry<class_1792, Integer> entry : seedInventory.entrySet()) {
            // Nether wart cannot grow on field_10362, the only spot findPlantableSpot returns.
            if (entry.getValue() > 0 && getCropTypeFromSeed(entry.getKey()) != CropType.NETHER_WART) {
                // The stated exclusion applies here, so nether wart stock can still be added and
                // saved but is never picked.
                return entry.getKey();
            }
        }
        return null;
    }
    
    /**
     * Linear search by item identity. Returns null for any item that is not a CropType seed.
     */
    private CropType getCropTypeFromSeed(class_1792 seed) {
        for (CropType type : CropType.values()) {
            if (type.getSeed() == seed) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * Gives the same answer as getCropTypeFromSeed(item) != null.
     */
    private boolean isSeed(class_1792 item) {
        for (CropType type : CropType.values()) {
            if (type.getSeed() == item) {
                return true;
            }
        }
        return false;
    }
    
    public void addSeed(class_1792 seed, int count) {
        // Adds to an existing count or creates a new entry.
        seedInventory.put(seed, seedInventory.getOrDefault(seed, 0) + count);
    }
    
    private void consumeSeed(class_1792 seed, int count) {
        int current = seedInventory.getOrDefault(seed, 0);
        // Clamps at zero and keeps the entry, so an empty seed type stays in the map with count 0.
        seedInventory.put(seed, Math.max(0, current - count));
    }
    
    private boolean hasSeeds() {
        return getAvailableSeed() != null;
    }
    
    private boolean hasBoneMeal() {
        // 这里简化处理，实际应该检查NPC背包
        return true;
    }
    
    private void consumeBoneMeal(int count) {
        // 这里应该从NPC背包中消耗骨粉
    }
    
    private void collectDrop(class_1799 stack) {
        // 这里应该将物品添加到NPC背包
    }
    
    
    /**
     * Returns the first added area that contains pos, or null when none does.
     */
    private FarmArea getFarmAreaContaining(class_2338 pos) {
        for (FarmArea farm : managedFarms) {
            if (farm.contains(pos)) {
                return farm;
            }
        }
        return null;
    }
    
    /**
     * 获取统计信息
     */
    public String getStatsString() {
        // The last figure is the number of seed entries, including those with count 0. Two types,
        // one at 0, still show 2.
        return String.format("农业统计 - 种植: %d, 收获: %d, 浇水: %d, 施肥: %d, 种子库存: %d种",
                totalPlanted, totalHarvested, totalWatered, totalFertilized, seedInventory.size());
    }
    
    /**
     * 显示给玩家
     */
    public void showToPlayer(class_1657 player) {
        player.method_7353(class_2561.method_43470("§6=== NPC农业系统 ==="), false);
        // The task label comes from FarmingTask.getName, not the constant name.
        player.method_7353(class_2561.method_43470(String.format("§e当前任务: §a%s", currentTask.getName())), false);
        player.method_7353(class_2561.method_43470(String.format("§e已种植: §a%d §7| §e已收获: §a%d", totalPlanted, totalHarvested)), false);
        player.method_7353(class_2561.method_43470(String.format("§e已浇水: §a%d §7| §e已施肥: §a%d", totalWatered, totalFertilized)), false);
        player.method_7353(class_2561.method_43470("§e种子库存:"), false);
        
        for (Map.Entry<class_1792, Integer> entry : seedInventory.entrySet()) {
            // Entries with count 0 are hidden here, unlike in getStatsString.
            if (entry.getValue() > 0) {
                // The item's registry id from class_7923.field_41178 is printed through
                // method_12832.
                player.method_7353(class_2561.method_43470(String.format("  §f%s: §a%d", 
                        class_7923.field_41178.method_10221(entry.getKey()).method_12832(),
                        entry.getValue())), false);
            }
        }
        
        // Reports how many areas are managed.
        player.method_7353(class_2561.method_43470(String.format("§e管理的农场: §a%d个", managedFarms.size())), false);
    }
    
    /**
     * 保存到NBT
     */
    public class_2487 writeToNbt() {
        // Uses flat keys instead of a nested list. Two seed entries produce SeedCount=2,
        // Seed0Item, Seed0Count, Seed1Item and Seed1Count.
        class_2487 nbt = new class_2487();
        nbt.method_10582("CurrentTask", currentTask.name());
        nbt.method_10569("TotalPlanted", totalPlanted);
        nbt.method_10569("TotalHarvested", totalHarvested);
        nbt.method_10569("TotalWatered", totalWatered);
        nbt.method_10569("TotalFertilized", totalFertilized);
        
        // 保存种子库存
        nbt.method_10569("SeedCount", seedInventory.size());
        // The index ties each Item key to its Count key and must match the loop in readFromNbt.
        int index = 0;
        for (Map.Entry<class_1792, Integer> entry : seedInventory.entrySet()) {
            // The full registry id is stored as text and is parsed back through class_2960 on
            // load.
            nbt.method_10582("Seed" + index + "Item", 
                    class_7923.field_41178.method_10221(entry.getKey()).toString());
            nbt.method_10569("Seed" + index + "Count", entry.getValue());
            index++;
        }
        
        return nbt;
    }
    
    /**
     * 从NBT读取
     */
    public void readFromNbt(class_2487 nbt) {
        try {
            // A value that names no constant throws and is caught, so the task falls back to IDLE.
            currentTask = FarmingTask.valueOf(nbt.method_10558("CurrentTask"));
        } catch (Exception e) {
            currentTask = FarmingTask.IDLE;
        }
        totalPlanted = nbt.method_10550("TotalPlanted");
        totalHarvested = nbt.method_10550("TotalHarvested");
        totalWatered = nbt.method_10550("TotalWatered");
        totalFertilized = nbt.method_10550("TotalFertilized");
        
        // 读取种子库存
        seedInventory.clear();
        // SeedCount bounds the loop, so only indices 0 to SeedCount-1 are read. The map is cleared
        // above, so loading replaces stock instead of merging with it.
        int seedCount = nbt.method_10550("SeedCount");
        for (int i = 0; i < seedCount; i++) {
            String itemId = nbt.method_10558("Seed" + i + "Item");
            int count = nbt.method_10550("Seed" + i + "Count");
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(itemId));
            // An id that resolves to null or to class_1802.field_8162 is skipped, so such saved
            // entries vanish silently.
            if (item != null && item != class_1802.field_8162) {
                seedInventory.put(item, count);
            }
        }
    }
    
    // Getters
    public FarmingTask getCurrentTask() { return currentTask; }
    public int getTotalPlanted() { return totalPlanted; }
    public int getTotalHarvested() { return totalHarvested; }
    /**
     * Returns a new list, so adding or removing through it does not affect this system. The
     * FarmArea objects are shared, though, and flag changes made on them do take effect.
     */
    public List<FarmArea> getManagedFarms() { return new ArrayList<>(managedFarms); }
}
