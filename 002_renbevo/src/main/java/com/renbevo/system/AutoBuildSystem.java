/*
 * Records a box of blocks from a world as a named blueprint, stores it as JSON, and rebuilds it
 * elsewhere a few blocks per tick. createBlueprint scans the box into BlockData entries with
 * offsets from its minimum corner and counts materials; startBuild queues a BuildTask that anchors
 * those offsets at a start position. tick advances each unpaused task through placeNextBlock and
 * removes finished tasks. The blueprints map, keyed by name, is filled from disk when the
 * singleton is first created and written back by saveBlueprint. Rotate and mirror return
 * transformed copies.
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
 * 自动建造系统 - 彩虹之剑的智能建筑模块
 * 
 * 核心功能:
 * - 3D切片记录（将建筑区域保存为蓝图）
 * - 自动重建（根据蓝图自动构建）
 * - 材料管理（统计蓝图所需材料）
 * - 蓝图旋转与镜像
 */
public class AutoBuildSystem {

    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/AutoBuild");
    private static AutoBuildSystem INSTANCE;

    // 方块实体NBT在JSON里存为SNBT文本（反射读不回其接口类型的元素）
    private static final TypeAdapter<class_2487> NBT_ADAPTER = new TypeAdapter<class_2487>() {
        @Override
        public void write(JsonWriter out, class_2487 nbt) throws IOException {
            out.value(nbt.method_10714());
        }

        @Override
        public class_2487 read(JsonReader in) throws IOException {
            try {
                return class_2522.method_10718(in.nextString());
            } catch (CommandSyntaxException e) {
                // A bad SNBT string becomes an IOException, which surfaces through gson.fromJson
                // and fails only that one file inside loadBlueprints.
                throw new IOException(e);
            }
        }
    }.nullSafe();

    private final PerformanceConfig config;
    private final PerformanceMonitor monitor;

    // 蓝图存储
    private final Map<String, Blueprint> blueprints;
    /**
     * Lives under the Fabric config folder, not inside the world, so blueprints are shared by
     * every world loaded with this config folder.
     */
    private final Path blueprintDir;

    // 建造任务
    private final Map<UUID, BuildTask> activeTasks;

    // 蓝图类
    public static class Blueprint {
        String name;
        String author;
        long created;
        class_2382 size;
        List<BlockData> blocks;
        /**
         * Block id to count, summed once per recorded block; rotated and mirrored copies reuse the
         * same counts.
         */
        Map<String, Integer> materials; // 材料需求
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

    public static class BlockData {
        /**
         * Position relative to the blueprint's minimum corner; each component runs from 0 to size
         * minus one.
         */
        class_2382 offset;
        String blockId;
        /**
         * Null when the recorded position had no block entity.
         */
        class_2487 nbt;

        BlockData(class_2382 offset, String blockId, class_2487 nbt) {
            this.offset = offset;
            this.blockId = blockId;
            this.nbt = nbt;
        }
    }

    private static class BuildTask {
        UUID id;
        Blueprint blueprint;
        class_2338 startPos;
        UUID builderId;
        /**
         * Index of the next entry in blueprint.blocks to place. It only grows when placement
         * succeeds or the block is skipped, so resuming a paused task retries the block that
         * failed.
         */
        int currentBlock;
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
        this.blueprints = new HashMap<>();
        this.activeTasks = new HashMap<>();
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();

        // 初始化蓝图目录
        this.blueprintDir = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("renbevo")
                .resolve("blueprints");

        try {
            // A failure is only logged; loadBlueprints then returns early if the directory is
            // still missing.
            Files.createDirectories(blueprintDir);
        } catch (IOException e) {
            LOGGER.error("创建蓝图目录失败", e);
        }

        loadBlueprints();
    }

    public static AutoBuildSystem getInstance() {
        if (INSTANCE == null) {
            // The first call builds the instance and, through the constructor, reads every
            // blueprint file from disk.
            INSTANCE = new AutoBuildSystem();
        }
        return INSTANCE;
    }

    /**
     * 每tick更新
     */
    public void tick(class_3218 world) {
        // While disabled, tasks stay in activeTasks untouched and continue from the same block
        // once features are enabled again.
        if (!config.enableAutoBuildFeatures)
            return;

        // 处理活动的建造任务
        Iterator<Map.Entry<UUID, BuildTask>> iterator = activeTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, BuildTask> entry = iterator.next();
            BuildTask task = entry.getValue();

            if (task.paused)
                continue;

            // 每tick放置有限数量的方块（避免卡顿）
            int blocksPerTick = Math.max(1, config.explosionBatchSize / 10);

            for (int i = 0; i < blocksPerTick && task.currentBlock < task.blueprint.blocks.size(); i++) {
                if (!placeNextBlock(world, task)) {
                    // The task stops on the first block that cannot be placed and stays in the map
                    // until it is resumed or cancelled.
                    task.paused = true;
                    LOGGER.warn("建造任务暂停: 无法放置方块");
                    break;
                }

                task.currentBlock++;
            }

            // 完成任务
            if (task.currentBlock >= task.blueprint.blocks.size()) {
                LOGGER.info("建造任务完成: {} ({}ms)",
                        task.blueprint.name,
                        System.currentTimeMillis() - task.startTime);
                iterator.remove();
            }
        }
    }

    /**
     * 创建蓝图（从世界区域）
     */
    public Blueprint createBlueprint(class_3218 world, class_2338 pos1, class_2338 pos2,
            String name, String author) {
        // Returns null, not an empty blueprint, when the features are off.
        if (!config.enableAutoBuildFeatures)
            return null;

        // The matching endOperation sits in the finally block, so the time is recorded even if
        // scanning or saving throws.
        long startTime = monitor.startOperation("autobuild_create");

        try {
            Blueprint blueprint = new Blueprint(name, author);

            // 计算边界
            int minX = Math.min(pos1.method_10263(), pos2.method_10263());
            int minY = Math.min(pos1.method_10264(), pos2.method_10264());
            int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
            int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
            int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
            int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());

            blueprint.size = new class_2382(
                    maxX - minX + 1,
                    maxY - minY + 1,
                    maxZ - minZ + 1);

            class_2338 origin = new class_2338(minX, minY, minZ);

            // 记录所有方块
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        class_2338 pos = new class_2338(x, y, z);
                        class_2680 state = world.method_8320(pos);

                        // Positions whose state passes method_26215 are neither recorded nor
                        // counted as material.
                        if (state.method_26215())
                            continue;

                        class_2382 offset = pos.method_10059(origin);
                        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();

                        // 提取方块实体数据
                        class_2487 nbt = null;
                        if (world.method_8321(pos) != null) {
                            nbt = world.method_8321(pos).method_38244();
                        }

                        blueprint.blocks.add(new BlockData(offset, blockId, nbt));

                        // 统计材料
                        blueprint.materials.merge(blockId, 1, Integer::sum);
                    }
                }
            }

            // An existing blueprint with the same name is replaced in memory; if saving fails
            // below, only the log shows it and the in-memory copy is kept.
            blueprints.put(name, blueprint);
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
        if (!config.enableAutoBuildFeatures)
            return null;

        // Only names already in the map can be built, either from this session or loaded from disk
        // at startup.
        Blueprint blueprint = blueprints.get(blueprintName);
        if (blueprint == null) {
            LOGGER.warn("蓝图不存在: {}", blueprintName);
            return null;
        }

        // startPos plays the role of the blueprint's minimum corner; the task starts unpaused, so
        // the next tick begins placing.
        BuildTask task = new BuildTask(blueprint, startPos, builderId);
        activeTasks.put(task.id, task);

        LOGGER.info("开始建造: {} at ({}, {}, {})",
                blueprintName,
                startPos.method_10263(), startPos.method_10264(), startPos.method_10260());

        return task.id;
    }

    /**
     * 放置下一个方块
     */
    private boolean placeNextBlock(class_3218 world, BuildTask task) {
        if (task.currentBlock >= task.blueprint.blocks.size())
            return false;

        BlockData blockData = task.blueprint.blocks.get(task.currentBlock);
        // Absolute target is startPos plus the stored offset; for startPos (100,70,100) and offset
        // (2,0,1) the block goes to (102,70,101).
        class_2338 pos = task.startPos.method_10081(blockData.offset);

        // 检查是否可以放置
        class_2680 currentState = world.method_8320(pos);
        // If the existing state fails both checks, the spot counts as occupied, and returning
        // false makes tick pause the task.
        if (!currentState.method_26215() && !currentState.method_45474()) {
            return false; // 位置被占用
        }

        // 放置方块
        class_2960 id = new class_2960(blockData.blockId);
        class_2248 block = class_7923.field_41175.method_10223(id);

        // Ids that resolve to null or to class_2246.field_10124 place nothing but still return
        // true, so the task moves past them.
        if (block != null && block != class_2246.field_10124) {
            try {
                // Only the block id is stored in a blueprint, so the block's default state from
                // method_9564 is placed, not the recorded state.
                world.method_8652(pos, block.method_9564(), 3);

                // 应用方块实体数据
                if (blockData.nbt != null && world.method_8321(pos) != null) {
                    world.method_8321(pos).method_11014(blockData.nbt);
                }

                return true;
            } catch (Exception e) {
                LOGGER.error("放置方块失败: {}", blockData.blockId, e);
                return false;
            }
        }

        // Returns true here for the skipped ids above, counting them as handled.
        return true;
    }

    /**
     * 暂停建造
     */
    public boolean pauseBuild(UUID taskId) {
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
        // Removes the task and drops its progress; the blocks already placed stay in the world.
        return activeTasks.remove(taskId) != null;
    }

    /**
     * 旋转蓝图
     */
    public Blueprint rotateBlueprint(String blueprintName, int degrees) {
        Blueprint original = blueprints.get(blueprintName);
        if (original == null)
            return null;

        // The result is returned to the caller only; it is not added to blueprints or saved to
        // disk here.
        Blueprint rotated = new Blueprint(blueprintName + "_rotated_" + degrees, original.author);

        // 简化: 只支持90度倍数旋转
        int normalDegrees = ((degrees % 360) + 360) % 360;

        // 计算旋转后的尺寸
        int sx = original.size.method_10263();
        int sy = original.size.method_10264();
        int sz = original.size.method_10260();

        // A quarter turn swaps the X and Z extents; 0 and 180 keep the original size object.
        if (normalDegrees == 90 || normalDegrees == 270) {
            rotated.size = new class_2382(sz, sy, sx);
        } else {
            rotated.size = original.size;
        }

        // 转换每个方块的位置
        for (BlockData bd : original.blocks) {
            class_2382 newOffset;

            switch (normalDegrees) {
                case 90:
                    // For sx 3 and sz 2, an offset (0,y,1) turns into (2-1-1, y, 0) = (0,y,0),
                    // inside the new 2 x sy x 3 box.
                    newOffset = new class_2382(sz - 1 - bd.offset.method_10260(), bd.offset.method_10264(), bd.offset.method_10263());
                    break;
                case 180:
                    newOffset = new class_2382(sx - 1 - bd.offset.method_10263(), bd.offset.method_10264(), sz - 1 - bd.offset.method_10260());
                    break;
                case 270:
                    newOffset = new class_2382(bd.offset.method_10260(), bd.offset.method_10264(), sx - 1 - bd.offset.method_10263());
                    break;
                default:
                    newOffset = bd.offset;
            }

            // The nbt object is shared with the original blueprint, not copied.
            rotated.blocks.add(new BlockData(newOffset, bd.blockId, bd.nbt));
        }

        // 复制材料清单
        rotated.materials.putAll(original.materials);

        return rotated;
    }

    /**
     * 镜像蓝图
     */
    public Blueprint mirrorBlueprint(String blueprintName, String axis) {
        Blueprint original = blueprints.get(blueprintName);
        if (original == null)
            return null;

        // Y is never mirrored, so the size is unchanged and can be shared.
        Blueprint mirrored = new Blueprint(blueprintName + "_mirrored_" + axis, original.author);
        mirrored.size = original.size;

        int sx = original.size.method_10263();
        int sz = original.size.method_10260();

        for (BlockData bd : original.blocks) {
            class_2382 newOffset;

            // Matching ignores case, so "x" and "X" both flip along X; any other axis yields an
            // unflipped copy.
            switch (axis.toUpperCase()) {
                case "X":
                    newOffset = new class_2382(sx - 1 - bd.offset.method_10263(), bd.offset.method_10264(), bd.offset.method_10260());
                    break;
                case "Z":
                    newOffset = new class_2382(bd.offset.method_10263(), bd.offset.method_10264(), sz - 1 - bd.offset.method_10260());
                    break;
                default:
                    newOffset = bd.offset;
            }

            mirrored.blocks.add(new BlockData(newOffset, bd.blockId, bd.nbt));
        }

        mirrored.materials.putAll(original.materials);

        return mirrored;
    }

    /**
     * 获取材料需求
     */
    public Map<String, Integer> getMaterialRequirements(String blueprintName) {
        Blueprint blueprint = blueprints.get(blueprintName);
        if (blueprint == null)
            return Collections.emptyMap();

        // Returns a copy, so callers may change the map without altering the stored blueprint.
        return new HashMap<>(blueprint.materials);
    }

    /**
     * 保存蓝图
     */
    private void saveBlueprint(Blueprint blueprint) {
        try {
            // The file name comes from blueprint.name; a name that would leave blueprintDir throws
            // here and is only logged below.
            Path file = resolveBlueprintFile(blueprint.name);

            try (Writer writer = Files.newBufferedWriter(file)) {
                Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(class_2487.class, NBT_ADAPTER).create();
                gson.toJson(blueprint, writer);
            }

            LOGGER.info("蓝图已保存: {}", blueprint.name);

        } catch (IOException e) {
            LOGGER.error("保存蓝图失败: {}", blueprint.name, e);
        }
    }

    /**
     * 加载所有蓝图
     */
    private void loadBlueprints() {
        try {
            if (!Files.exists(blueprintDir))
                return;

            try (Stream<Path> paths = Files.list(blueprintDir)) {
                paths
                    .filter(path -> path.toString().endsWith(".json"))
                    .forEach(path -> {
                        try {
                            // A bad file is logged and skipped, so one broken blueprint does not
                            // stop the rest from loading.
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

    private Path resolveBlueprintFile(String name) throws IOException {
        Path base = blueprintDir.toAbsolutePath().normalize();
        Path file = base.resolve(name + ".json").normalize();
        // For a name like "../x" the normalized path lands outside the base directory and is
        // rejected; the second test rejects a name that normalizes to the directory itself.
        if (!file.startsWith(base) || file.equals(base)) {
            throw new IOException("Invalid blueprint name: " + name);
        }
        return file;
    }

    private void loadBlueprint(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            Gson gson = new GsonBuilder().registerTypeAdapter(class_2487.class, NBT_ADAPTER).create();
            Blueprint blueprint = gson.fromJson(reader, Blueprint.class);
            // Keyed by the name stored inside the JSON, not by the file name, so two files with
            // the same stored name leave only the one read last.
            blueprints.put(blueprint.name, blueprint);
        }
    }

    /**
     * 删除蓝图
     */
    public boolean deleteBlueprint(String name) {
        // The entry leaves memory before the file is touched; if deletion then fails, the method
        // returns false but the blueprint is already gone from the map.
        Blueprint blueprint = blueprints.remove(name);
        if (blueprint == null)
            return false;

        try {
            Path file = resolveBlueprintFile(name);
            // A missing file is not an error; the call still returns true.
            Files.deleteIfExists(file);

            LOGGER.info("蓝图已删除: {}", name);
            return true;

        } catch (IOException e) {
            LOGGER.error("删除蓝图失败: {}", name, e);
            return false;
        }
    }

    /**
     * 获取蓝图列表
     */
    public List<Map<String, Object>> getBlueprintList() {
        List<Map<String, Object>> list = new ArrayList<>();

        for (Blueprint blueprint : blueprints.values()) {
            Map<String, Object> info = new HashMap<>();
            info.put("name", blueprint.name);
            info.put("author", blueprint.author);
            info.put("created", blueprint.created);
            // Formatted as X by Y by Z extents, such as "3x5x3".
            info.put("size", String.format("%dx%dx%d",
                    blueprint.size.method_10263(),
                    blueprint.size.method_10264(),
                    blueprint.size.method_10260()));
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
        // Finished tasks are removed in tick, so a completed or cancelled id returns null just
        // like an unknown one.
        BuildTask task = activeTasks.get(taskId);
        if (task == null)
            return null;

        Map<String, Object> progress = new HashMap<>();
        progress.put("blueprintName", task.blueprint.name);
        progress.put("totalBlocks", task.blueprint.blocks.size());
        progress.put("placedBlocks", task.currentBlock);
        // 25 of 200 blocks placed gives 12.5.
        progress.put("percentage", (double) task.currentBlock / task.blueprint.blocks.size() * 100);
        progress.put("paused", task.paused);
        progress.put("elapsedTime", System.currentTimeMillis() - task.startTime);

        return progress;
    }

    /**
     * 获取统计信息
     */
    public String getStatistics() {
        return String.format(
                "自动建筑统计: %d个蓝图, %d个活动任务",
                blueprints.size(),
                activeTasks.size());
    }
}
