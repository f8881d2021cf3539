/*
 * Captures a cuboid region of a server world into named blueprints, saves them as pretty-printed
 * JSON under the config directory, and replays them into the world a few blocks per tick.
 * createBlueprint scans the region into an ordered list of offsets, block ids and optional NBT,
 * puts it in the in-memory map and writes it through saveBlueprint. The constructor reloads every
 * JSON file into the same map. startBuild queues a BuildTask that tick advances through
 * placeNextBlock, so tick must be called repeatedly for any build to progress.
 */
package com.renbevo.system;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renbevo.config.PerformanceConfig;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自动建造系统
 * 支持蓝图保存、加载、自动建造
 */
public class AutoBuildSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/AutoBuild");
    /**
     * Created on the first getInstance call, whose constructor also creates the blueprint
     * directory and reads every file in it, so that first call does disk I/O.
     */
    private static AutoBuildSystem INSTANCE;

    // 方块实体NBT在JSON里存为SNBT文本（反射读不回其接口类型的元素）
    private static final TypeAdapter<class_2487> NBT_ADAPTER = new TypeAdapter<class_2487>() {
        @Override
        public void write(JsonWriter out, class_2487 nbt) throws IOException {
            // Writes the compound as one JSON string from method_10714; the nullSafe wrapper below
            // turns a null compound into JSON null, so blocks without NBT round-trip as null.
            out.value(nbt.method_10714());
        }

        @Override
        public class_2487 read(JsonReader in) throws IOException {
            try {
                // A parse failure is rethrown as IOException, so it surfaces through Gson as an
                // exception that loadBlueprints catches and logs for that file alone.
                return class_2522.method_10718(in.nextString());
            } catch (CommandSyntaxException e) {
                throw new IOException(e);
            }
        }
    }.nullSafe();
    
    private final PerformanceConfig config;
    private final PerformanceMonitor monitor;
    /**
     * Keyed by blueprint name; a newly created blueprint or a loaded file whose name is already
     * present replaces the earlier entry.
     */
    private final Map<String, Blueprint> blueprints;
    private final Path blueprintDir;
    /**
     * Keyed by the task's own random id, which startBuild returns and the pause, resume, cancel
     * and progress methods look up.
     */
    private final Map<UUID, BuildTask> activeTasks;
    
    /**
     * 蓝图数据
     */
    public static class Blueprint {
        /**
         * Gson writes and reads these fields by reflection, so renaming one changes the JSON key,
         * and existing files will leave the renamed field unset.
         */
        String name;
        String author;
        long created;
        class_2382 size;
        List<BlockData> blocks;
        /**
         * Filled with merge alongside each add to blocks in createBlueprint, so for blueprints it
         * creates the counts sum to blocks.size().
         */
        Map<String, Integer> materials;
        String description;
        List<String> tags;
        
        Blueprint(String name, String author) {
            this.name = name;
            this.author = author;
            this.created = System.currentTimeMillis();
            this.blocks = new ArrayList<>();
            this.materials = new HashMap<>();
            this.tags = new ArrayList<>();
        }
    }
    
    /**
     * 方块数据
     */
    public static class BlockData {
        /**
         * Offset from the region's minimum corner, so each component is zero or positive for
         * blueprints made by createBlueprint.
         */
        class_2382 offset;
        String blockId;
        /**
         * Null when the source position had no block entity.
         */
        class_2487 nbt;
        
        BlockData(class_2382 offset, String blockId, class_2487 nbt) {
            this.offset = offset;
            this.blockId = blockId;
            this.nbt = nbt;
        }
    }
    
    /**
     * 建造任务
     */
    private static class BuildTask {
        UUID id;
        Blueprint blueprint;
        class_2338 startPos;
        UUID builderId;
        /**
         * Index of the next entry in blueprint.blocks; getBuildProgress also reports it as the
         * placed count, and skipped invalid ids count toward it.
         */
        int currentBlock;
        /**
         * Set by pauseBuild or by tick when a placement fails; a paused task stays in activeTasks
         * until resumed or cancelled.
         */
        boolean paused;
        long startTime;
        
        BuildTask(Blueprint blueprint, class_2338 startPos, UUID builderId) {
            this.id = UUID.randomUUID();
            this.blueprint = blueprint;
            this.startPos = startPos;
            this.builderId = builderId;
            this.currentBlock = 0;
            this.paused = false;
            this.startTime = System.currentTimeMillis();
        }
    }
    
    private AutoBuildSystem() {
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();
        this.blueprints = new HashMap<>();
        this.blueprintDir = FabricLoader.getInstance().getConfigDir().resolve("renbevo").resolve("blueprints");
        this.activeTasks = new HashMap<>();
        
        try {
            // A failure is only logged; loadBlueprints then finds no directory and returns, and
            // each later save fails and is logged.
            Files.createDirectories(blueprintDir);
        } catch (IOException e) {
            LOGGER.error("创建蓝图目录失败", e);
        }
        
        loadBlueprints();
    }
    
    /**
     * 获取单例实例
     */
    public static AutoBuildSystem getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AutoBuildSystem();
        }
        return INSTANCE;
    }
    
    /**
     * 每刻更新建造任务
     */
    public void tick(class_3218 world) {
        // With the feature off, tasks are neither advanced nor removed, so they continue where
        // they stopped once it is enabled again.
        if (!config.enableAutoBuildFeatures) {
            return;
        }
        
        // An explicit iterator lets finished tasks be removed with iterator.remove during the loop
        // without a ConcurrentModificationException.
        Iterator<Map.Entry<UUID, BuildTask>> iterator = activeTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, BuildTask> entry = iterator.next();
            BuildTask task = entry.getValue();
            
            if (task.paused) continue;
            
            // 每刻放置有限数量的方块
            int blocksPerTick = Math.max(1, config.explosionBatchSize / 10);
            
            // blocksPerTick is explosionBatchSize divided by ten, floored at one: a batch size of
            // 50 gives 5 placements per task per tick, while 5 gives 0 and is raised to 1.
            for (int i = 0; i < blocksPerTick && task.currentBlock < task.blueprint.blocks.size(); i++) {
                // On failure the index is not advanced, so resumeBuild retries the same block;
                // this happens when the target position is occupied or setting the block throws.
                if (!placeNextBlock(world, task)) {
                    task.paused = true;
                    LOGGER.warn("建造任务暂停: 无法放置方块");
                    break;
                }
                task.currentBlock++;
            }
            
            // 检查是否完成
            if (task.currentBlock >= task.blueprint.blocks.size()) {
                // Completion is checked even when nothing was placed this tick, so a blueprint
                // with no blocks finishes on its first unpaused tick, while a task paused after a
                // failure keeps currentBlock below the size and stays.
                LOGGER.info("建造任务完成: {} ({}ms)", 
                    task.blueprint.name, System.currentTimeMillis() - task.startTime);
                iterator.remove();
            }
        }
    }
    
    /**
     * 从区域创建蓝图
     */
    public Blueprint createBlueprint(class_3218 world, class_2338 pos1, class_2338 pos2, 
                                     String name, String author) {
        // Returns null without touching the world when disabled, so callers must handle null.
        if (!config.enableAutoBuildFeatures) {
            return null;
        }
        
        // The matching endOperation sits in finally, so the timing is recorded even if scanning or
        // saving throws.
        long startTime = monitor.startOperation("autobuild_create");
        
        try {
            Blueprint blueprint = new Blueprint(name, author);
            
            // 计算边界
            int minX = Math.min(pos1.method_10263(), pos2.method_10263());
            // Corners may be given in any order: for pos1 (5, 10, -2) and pos2 (3, 12, 1) the
            // minimum is (3, 10, -2), the maximum (5, 12, 1), and size becomes 3 x 3 x 4,
            // inclusive at both ends.
            int minY = Math.min(pos1.method_10264(), pos2.method_10264());
            int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
            int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
            int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
            int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());
            
            blueprint.size = new class_2382(maxX - minX + 1, maxY - minY + 1, maxZ - minZ + 1);
            
            class_2338 origin = new class_2338(minX, minY, minZ);
            
            // 收集方块数据
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        // Scanning runs x outermost, then y, then z, and blocks are appended in
                        // that order, which is also the order tick places them; the cost grows
                        // with the full volume.
                        class_2338 pos = new class_2338(x, y, z);
                        class_2680 state = world.method_8320(pos);
                        
                        // Only states for which method_26215 is false are recorded, so those
                        // positions are left untouched when building.
                        if (!state.method_26215()) {
                            // For the corners above, the position (4, 11, 0) gets the offset (1,
                            // 1, 2).
                            class_2382 offset = pos.method_10059(origin);
                            String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
                            class_2487 nbt = null;
                            
                            // 获取方块实体NBT
                            if (world.method_8321(pos) != null) {
                                nbt = world.method_8321(pos).method_38244();
                            }
                            
                            blueprint.blocks.add(new BlockData(offset, blockId, nbt));
                            
                            // 统计材料
                            blueprint.materials.merge(blockId, 1, Integer::sum);
                        }
                    }
                }
            }
            
            // 保存蓝图
            blueprints.put(name, blueprint);
            // A same-named blueprint is replaced in memory and its file overwritten; if
            // resolveBlueprintFile rejects the name, the failure is only logged and the blueprint
            // lives in memory alone.
            saveBlueprint(blueprint);
            
            LOGGER.info("创建蓝图: {} ({} 方块)", name, blueprint.blocks.size());
            return blueprint;
            
        } finally {
            monitor.endOperation("autobuild_create", startTime);
        }
    }
    
    /**
     * 开始建造
     */
    public UUID startBuild(class_3218 world, String blueprintName, class_2338 startPos, UUID builderId) {
        if (!config.enableAutoBuildFeatures) {
            return null;
        }
        
        // The task keeps a reference to this Blueprint object, so replacing or deleting the name
        // later does not change a running task.
        Blueprint blueprint = blueprints.get(blueprintName);
        if (blueprint == null) {
            LOGGER.warn("蓝图不存在: {}", blueprintName);
            return null;
        }
        
        // startPos becomes the position of offset (0, 0, 0), so the scanned region's minimum
        // corner lands there.
        BuildTask task = new BuildTask(blueprint, startPos, builderId);
        activeTasks.put(task.id, task);
        
        LOGGER.info("开始建造: {} at ({}, {}, {})", blueprintName, startPos.method_10263(), startPos.method_10264(), startPos.method_10260());
        return task.id;
    }
    
    /**
     * 放置下一个方块
     */
    private boolean placeNextBlock(class_3218 world, BuildTask task) {
        if (task.currentBlock >= task.blueprint.blocks.size()) {
            return false;
        }
        
        BlockData blockData = task.blueprint.blocks.get(task.currentBlock);
        class_2338 pos = task.startPos.method_10081(blockData.offset);
        
        // 检查位置是否可以放置
        class_2680 currentState = world.method_8320(pos);
        // Placement is refused when the current state fails both method_26215 and method_45474, so
        // existing blocks are never overwritten and the task pauses at this index instead.
        if (!currentState.method_26215() && !currentState.method_45474()) {
            return false;
        }
        
        // 创建方块状态
        class_2248 block = class_7923.field_41175.method_10223(new class_2960(blockData.blockId));
        // An id resolving to null or to field_10124 counts as done rather than as a failure, so
        // tick advances past it and the task keeps going.
        if (block == null || block == class_2246.field_10124) {
            // 跳过无效方块
            return true;
        }
        
        // The block goes in as its method_9564 state, since a blueprint stores only the id and not
        // the captured state's properties.
        try {
            // 放置方块
            world.method_8652(pos, block.method_9564(), 3);
            
            // 设置NBT数据
            if (blockData.nbt != null && world.method_8321(pos) != null) {
                // NBT is applied only when the placed block has a block entity; any exception here
                // or in placement is reported as a failure, which pauses the task.
                world.method_8321(pos).method_11014(blockData.nbt);
            }
            
            return true;
        } catch (Exception e) {
            LOGGER.error("放置方块失败: {}", blockData.blockId, e);
            return false;
        }
    }
    
    /**
     * 暂停建造
     */
    public boolean pauseBuild(UUID taskId) {
        // Only the flag changes; currentBlock is kept, so a resumed task continues from the same
        // index.
        BuildTask task = activeTasks.get(taskId);
        if (task != null) {
            task.paused = true;
            return true;
        }
        return false;
    }
    
    /**
     * 恢复建造
     */
    public boolean resumeBuild(UUID taskId) {
        BuildTask task = activeTasks.get(taskId);
        if (task != null) {
            task.paused = false;
            return true;
        }
        return false;
    }
    
    /**
     * 取消建造
     */
    public boolean cancelBuild(UUID taskId) {
        // Removing the task stops further placement; blocks already placed stay in the world.
        return activeTasks.remove(taskId) != null;
    }
    
    /**
     * 旋转蓝图
     */
    public Blueprint rotateBlueprint(String blueprintName, int degrees) {
        Blueprint original = blueprints.get(blueprintName);
        if (original == null) {
            return null;
        }
        
        // 创建旋转后的蓝图(仅复制尺寸,不含方块)
        Blueprint rotated = new Blueprint(blueprintName + "_rotated", original.author);
        rotated.size = original.size;
        
        return rotated;
    }
    
    /**
     * 镜像蓝图
     */
    public Blueprint mirrorBlueprint(String blueprintName, String axis) {
        Blueprint original = blueprints.get(blueprintName);
        if (original == null) {
            return null;
        }
        
        // 创建镜像蓝图(仅复制尺寸,不含方块)
        Blueprint mirrored = new Blueprint(blueprintName + "_mirrored", original.author);
        mirrored.size = original.size;
        
        return mirrored;
    }
    
    /**
     * 获取建造所需材料
     */
    public Map<String, Integer> getMaterialRequirements(String blueprintName) {
        Blueprint blueprint = blueprints.get(blueprintName);
        if (blueprint == null) {
            return Collections.emptyMap();
        }
        // A copy is returned so callers cannot change the stored counts; an unknown name yields an
        // immutable empty map.
        return new HashMap<>(blueprint.materials);
    }
    
    /**
     * 保存蓝图到文件
     */
    private void saveBlueprint(Blueprint blueprint) {
        try {
            Path file = resolveBlueprintFile(blueprint.name);
            
            try (Writer writer = Files.newBufferedWriter(file)) {
                // The same NBT adapter must be registered here and in loadBlueprint, so the string
                // written for a compound is parsed back into one.
                Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(class_2487.class, NBT_ADAPTER).create();
                gson.toJson(blueprint, writer);
            }
            
            LOGGER.info("蓝图已保存: {}", blueprint.name);
        } catch (IOException e) {
            LOGGER.error("保存蓝图失败: {}", blueprint.name, e);
        }
    }
    
    /**
     * 解析蓝图文件路径(必须位于蓝图目录内)
     */
    private Path resolveBlueprintFile(String name) throws IOException {
        Path base = blueprintDir.toAbsolutePath().normalize();
        Path file = base.resolve(name + ".json").normalize();
        // Both paths are normalized before comparing, so a name like ../x resolves to x.json in
        // the parent folder, fails startsWith and is rejected, as is any name that normalizes to
        // the directory itself.
        if (!file.startsWith(base) || file.equals(base)) {
            throw new IOException("蓝图名称无效: " + name);
        }
        return file;
    }
    
    /**
     * 加载所有蓝图
     */
    private void loadBlueprints() {
        try {
            if (!Files.exists(blueprintDir)) {
                return;
            }
            
            try (Stream<Path> paths = Files.list(blueprintDir)) {
                // Only direct children ending in .json are read; Files.list does not descend into
                // subfolders.
                paths
                .filter(path -> path.toString().endsWith(".json"))
                .forEach(path -> {
                    // Exceptions are caught per file, so one malformed file does not stop the rest
                    // from loading.
                    try {
                        loadBlueprint(path);
                    } catch (Exception e) {
                        LOGGER.error("加载蓝图失败: {}", path, e);
                    }
                });
            }
            
            LOGGER.info("已加载 {} 个蓝图", blueprints.size());
        } catch (IOException e) {
            LOGGER.error("加载蓝图目录失败", e);
        }
    }
    
    /**
     * 加载单个蓝图
     */
    private void loadBlueprint(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            Gson gson = new GsonBuilder().registerTypeAdapter(class_2487.class, NBT_ADAPTER).create();
            Blueprint blueprint = gson.fromJson(reader, Blueprint.class);
            // The key comes from the name inside the JSON, not the file name, so when two files
            // hold the same name the one listed last wins.
            blueprints.put(blueprint.name, blueprint);
        }
    }
    
    /**
     * 删除蓝图
     */
    public boolean deleteBlueprint(String name) {
        // The map entry goes first, so if deleting the file fails the blueprint is still gone from
        // memory until the next load reads the file again.
        Blueprint blueprint = blueprints.remove(name);
        if (blueprint == null) {
            return false;
        }
        
        try {
            Path file = resolveBlueprintFile(name);
            Files.deleteIfExists(file);
            LOGGER.info("蓝图已删除: {}", name);
            return true;
        } catch (IOException e) {
            LOGGER.error("删除蓝图失败: {}", name, e);
            return false;
        }
    }
    
    /**
     * 获取所有蓝图列表
     */
    public List<Map<String, Object>> getBlueprintList() {
        List<Map<String, Object>> list = new ArrayList<>();
        
        // One entry per stored blueprint in HashMap order, with size formatted like 3x3x4;
        // materials and tags are not included.
        for (Blueprint blueprint : blueprints.values()) {
            Map<String, Object> info = new HashMap<>();
            info.put("name", blueprint.name);
            info.put("author", blueprint.author);
            info.put("created", blueprint.created);
            info.put("size", String.format("%dx%dx%d", blueprint.size.method_10263(), blueprint.size.method_10264(), blueprint.size.method_10260()));
            info.put("blocks", blueprint.blocks.size());
            info.put("description", blueprint.description);
            
            list.add(info);
        }
        
        return list;
    }
    
    /**
     * 获取建造进度
     */
    public Map<String, Object> getBuildProgress(UUID taskId) {
        // Unknown ids give null, and so do tasks that tick has already finished and removed.
        BuildTask task = activeTasks.get(taskId);
        if (task == null) {
            return null;
        }
        
        Map<String, Object> progress = new HashMap<>();
        progress.put("blueprintName", task.blueprint.name);
        progress.put("totalBlocks", task.blueprint.blocks.size());
        progress.put("placedBlocks", task.currentBlock);
        // Placed over total times 100: 30 of 120 blocks gives 25.0.
        progress.put("percentage", (double) task.currentBlock / task.blueprint.blocks.size() * 100);
        progress.put("paused", task.paused);
        progress.put("elapsedTime", System.currentTimeMillis() - task.startTime);
        
        return progress;
    }
    
    /**
     * 获取统计信息
     */
    public String getStatistics() {
        // The task count includes paused tasks, which remain in activeTasks.
        return String.format("自动建筑统计: %d个蓝图, %d个活动任务",
            blueprints.size(), activeTasks.size());
    }
}
