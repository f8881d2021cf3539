/*
 * Drives a timed mining charge: on the server it counts its fuse down from 100 ticks, plays
 * sounds, spawns particles and messages the placer at set fuse values, and at zero removes every
 * block within a 15-block sphere that passes isSmeltableOre. At that point
 * performSmeltingExplosion rolls each block's loot with a built pickaxe stack, runs each drop
 * through the world's recipe lookup, then merges the results and hands them to the placer's
 * inventory or drops them at the charge. The scan at fuse 50 and the processing at zero fill
 * shared counters and maps, which the experience award, the log and the chat report then read. The
 * placer is set from a player igniter and later recovered by UUID or as the nearest non-spectator.
 * On the client, ticking only spawns local particles.
 */
package com.renbevo.tnt;

import com.renbevo.ModEntities;
import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1277;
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
import net.minecraft.class_3861;
import net.minecraft.class_3956;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class MiningTNT3Entity extends class_1541 {
    // 爆炸常量
    private static final int EXPLOSION_RADIUS = 15;
    /**
     * The milestones at 70, 50, 25 and 15 assume a fuse starting here. So do the particle
     * intensity and pitch formulas, which use DEFAULT_FUSE - fuse.
     */
    private static final int DEFAULT_FUSE = 100;
    /**
     * Level given to the field_9130 enchantment on the pickaxe stack that createMaxFortunePickaxe
     * builds and that getRawDrops passes to the loot roll as the tool.
     */
    private static final int FORTUNE_LEVEL = 5;  // 精通V
    /**
     * Applied in giveSmeltingExperience: 10 items smelted and 4 ores found give (10 × 3 + 4) × 1.5
     * = 51.
     */
    private static final float EXP_MULTIPLIER = 1.5f;

    // 玩家引用
    private class_1657 placer;
    private UUID placerUUID;

    // 烧炼统计
    private final Map<String, Integer> smeltingStats = new HashMap<>();
    /**
     * Filled only by performOreScanning at fuse 50 and never saved, so after a reload it holds
     * only what a later scan found.
     */
    private final Map<class_2248, Integer> rawOreCount = new HashMap<>();
    /**
     * One entry per non-empty smelt result. mergeSmeltedItems folds these into totals before
     * delivery.
     */
    private final List<class_1799> smeltedItems = new ArrayList<>();
    /**
     * Set by the scan, not by the final processing, so the fuse-25 message and the experience
     * bonus count the blocks present at fuse 50.
     */
    private int totalOresFound = 0;
    /**
     * Running totals added to in processOreBlock and saved and loaded with the entity's other
     * data. totalItemsSmelted also decides when spawnSmeltingEffect fires.
     */
    private int totalItemsSmelted = 0;
    private int totalRawItemsProcessed = 0;
    private float totalExperienceGained = 0;

    // 状态控制
    private boolean hasExploded = false;
    private int smeltingProgress = 0;

    /**
     * Starts with the full 100-tick fuse and no placer, so rewards depend on findOrUpdatePlayer
     * locating someone at detonation.
     */
    public MiningTNT3Entity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6967(DEFAULT_FUSE);
    }

    /**
     * Only a player igniter is kept, as both placer and placerUUID; any other living igniter
     * leaves both null.
     */
    public MiningTNT3Entity(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(ModEntities.MINING_TNT_3_ENTITY, world);
        this.method_5814(x, y, z);
        this.method_6967(DEFAULT_FUSE);

        if (igniter instanceof class_1657 player) {
            this.placer = player;
            this.placerUUID = player.method_5667();
        }
    }

    /**
     * Does not call the superclass tick, so updateMovement and the fuse countdown below take over
     * all movement and timing. The field_9236 flag sends client worlds to visuals only.
     */
    @Override
    public void method_5773() {
        if (!this.method_37908().field_9236) {
            tickServerLogic();
        } else {
            tickClientVisuals();
        }
    }

    /**
     * The fuse is decremented before the check, so a fresh charge at 100 detonates on its 100th
     * server tick.
     */
    private void tickServerLogic() {
        updateMovement();

        // 更新引信
        int fuse = this.method_6969() - 1;
        this.method_6967(fuse);

        if (fuse <= 0) {
            performSmeltingExplosion();
            // method_31472 follows detonation in the same tick, so the entity never reaches
            // another tick with a fuse of zero or less.
            this.method_31472();
        } else {
            // 引信倒计时效果
            handleFuseEffects(fuse);
        }
    }

    /**
     * Copies the current position into field_6014/field_6036/field_5969 before moving, then
     * applies gravity, movement, 0.98 drag and a ground bounce, in that order.
     */
    private void updateMovement() {
        // 更新移动
        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();

        // 重力
        if (!this.method_5740()) {
            this.method_18799(this.method_18798().method_1031(0.0D, -0.04D, 0.0D));
        }

        // 移动
        this.method_5784(class_1313.field_6308, this.method_18798());

        // 阻力
        this.method_18799(this.method_18798().method_1021(0.98D));

        // 地面弹跳
        if (this.method_24828()) {
            // Runs after drag. A landing velocity of -0.2 becomes -0.196, then 0.098 upward, while
            // horizontal speed keeps 70%.
            this.method_18799(this.method_18798().method_18805(0.7D, -0.5D, 0.7D));
        }

        this.method_5876();
    }

    /**
     * Fixed timeline by fuse value: flames every 3 ticks, heating sound every 10, preheat at 70,
     * ore scan at 50, ready message at 25, and intense flames at 15, 12, 9, 6 and 3. Ticks such as
     * 90 match both modulo tests.
     */
    private void handleFuseEffects(int fuse) {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        // 引信倒计时粒子效果
        if (fuse % 3 == 0) {
            spawnFlameParticles(serverWorld, fuse);
        }

        // 声音效果
        if (fuse % 10 == 0) {
            playHeatingSound(fuse);
        }

        // 烧炼准备阶段
        if (fuse == 70) {
            playPreheatingSound();
            sendPreheatingMessage();
        }

        // 矿石检测阶段
        if (fuse == 50) {
            // Must come before the fuse-25 ready message, which reports the totalOresFound this
            // scan sets.
            performOreScanning(serverWorld);
        }

        // 准备完成提示
        if (fuse == 25) {
            playReadySound();
            sendReadyMessage();
        }

        // 即将爆炸效果
        if (fuse <= 15 && fuse % 3 == 0) {
            spawnIntenseFlames(serverWorld);
        }
    }

    /**
     * Runs every client tick. It spawns three particles within ±0.3 horizontally and 0 to 0.6
     * upward, and reads method_6969 to add the even-tick and final-20-tick particles.
     */
    private void tickClientVisuals() {
        class_1937 world = this.method_37908();
        class_5819 random = world.method_8409();

        // 客户端炽热效果
        for (int i = 0; i < 3; i++) {
            double offsetX = (random.method_43058() - 0.5) * 0.6;
            double offsetY = random.method_43058() * 0.6;
            double offsetZ = (random.method_43058() - 0.5) * 0.6;

            world.method_8406(class_2398.field_11240,
                    this.method_23317() + offsetX,
                    this.method_23318() + offsetY,
                    this.method_23321() + offsetZ,
                    0.0D, 0.08D, 0.0D);
        }

        // 发光效果
        if (this.method_6969() % 2 == 0) {
            world.method_8406(class_2398.field_11251,
                    this.method_23317() + (random.method_43058() - 0.5),
                    this.method_23318() + 0.5,
                    this.method_23321() + (random.method_43058() - 0.5),
                    0.0D, 0.1D, 0.0D);
        }

        // 接近爆炸时效果
        if (this.method_6969() <= 20) {
            world.method_8406(class_2398.field_11239,
                    this.method_23317() + (random.method_43058() - 0.5) * 0.8,
                    this.method_23318() + random.method_43058(),
                    this.method_23321() + (random.method_43058() - 0.5) * 0.8,
                    0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * 生成火焰粒子
     */
    private void spawnFlameParticles(class_3218 world, int fuse) {
        class_5819 random = world.method_8409();
        // Intensity grows by one per 10 ticks elapsed and is capped at 5. At fuse 99 it is 0,
        // giving 2 particles; at 69 it is 3, giving 5; from fuse 48 on it stays 5, giving 7.
        int intensity = Math.min(5, (DEFAULT_FUSE - fuse) / 10);

        for (int i = 0; i < intensity + 2; i++) {
            double offsetX = random.method_43058() - 0.5;
            double offsetY = random.method_43058();
            double offsetZ = random.method_43058() - 0.5;

            world.method_14199(class_2398.field_11240,
                    this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                    1, 0, 0.1, 0, 0.05);
        }

        // After the fuse-50 scan, each flame burst also adds a second particle type above the
        // charge.
        if (fuse <= 50) {
            world.method_14199(class_2398.field_11239,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    2, 0.3, 0.3, 0.3, 0);
        }
    }

    /**
     * 生成强烈火焰效果
     */
    private void spawnIntenseFlames(class_3218 world) {
        world.method_8409();

        // 环形火焰
        for (int angle = 0; angle < 360; angle += 30) {
            double rad = Math.toRadians(angle);
            double radius = 2.0;
            double x = this.method_23317() + Math.cos(rad) * radius;
            double z = this.method_23321() + Math.sin(rad) * radius;

            world.method_14199(class_2398.field_22246,
                    x, this.method_23318() + 0.5, z,
                    3, 0.1, 0.3, 0.1, 0.08);
        }

        // 中心火焰柱
        world.method_14199(class_2398.field_11239,
                this.method_23317(), this.method_23318() + 1.5, this.method_23321(),
                8, 0.5, 0.5, 0.5, 0);
    }

    /**
     * 播放加温声音
     */
    private void playHeatingSound(int fuse) {
        // Pitch rises 0.015 per elapsed tick. It is only called at fuse 90, 80 … 10, so it runs
        // from 0.95 at fuse 90 to 2.15 at fuse 10.
        float pitch = 0.8f + (DEFAULT_FUSE - fuse) * 0.015f;
        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_15006,
                class_3419.field_15245, 1.2f, pitch);
    }

    /**
     * 播放预热声音
     */
    private void playPreheatingSound() {
        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_14703,
                class_3419.field_15245, 2.5f, 1.3f);
    }

    /**
     * 播放准备完成声音
     */
    private void playReadySound() {
        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_14833,
                class_3419.field_15245, 2.0f, 1.8f);
    }

    /**
     * 发送预热消息
     */
    private void sendPreheatingMessage() {
        // Skips the message when there is no placer or method_31481 reports it removed. The same
        // guard protects every placer use in this class.
        if (placer != null && !placer.method_31481()) {
            placer.method_7353(class_2561.method_43470(
                    "§6§l[采矿TNT-III] §e烧炼系统启动中..."
            ), true);
        }
    }

    /**
     * 发送准备完成消息
     */
    private void sendReadyMessage() {
        if (placer != null && !placer.method_31481()) {
            // Uses the count from the fuse-50 scan; the blocks processed at zero are looked up
            // again and may differ.
            placer.method_7353(class_2561.method_43470(String.format(
                    "§c§l[采矿TNT-III] §6检测到 §e%d §6个矿石，准备烧炼！", totalOresFound
            )), true);
        }
    }

    /**
     * 扫描周围的可烧炼矿石
     */
    private void performOreScanning(class_3218 world) {
        // Walks the 31 × 31 × 31 cube of offsets and keeps those whose squared distance is at most
        // 225. For example (15, 0, 0) gives 225 and is kept, while (11, 11, 0) gives 242 and is
        // skipped.
        class_2338 center = this.method_24515();
        // Reset first so that a repeated scan does not add to an earlier count.
        rawOreCount.clear();
        totalOresFound = 0;

        // 扫描范围
        for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
            for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                    class_2338 pos = center.method_10069(x, y, z);

                    if (center.method_10262(pos) > (EXPLOSION_RADIUS * EXPLOSION_RADIUS)) {
                        continue;
                    }

                    class_2680 state = world.method_8320(pos);
                    if (isSmeltableOre(state)) {
                        class_2248 block = state.method_26204();
                        rawOreCount.put(block, rawOreCount.getOrDefault(block, 0) + 1);
                        totalOresFound++;
                    }
                }
            }
        }

        RenbeVoMod.LOGGER.info("采矿TNT-III扫描: 发现{}个可烧炼矿石，类型{}种",
                totalOresFound, rawOreCount.size());
    }

    /**
     * 执行烧炼爆炸
     */
    private void performSmeltingExplosion() {
        if (hasExploded) return;
        hasExploded = true;

        class_1937 world = this.method_37908();
        // hasExploded is already set here, so on a client world this path is spent without doing
        // anything.
        if (!(world instanceof class_3218 serverWorld)) return;

        // 确保有玩家引用
        findOrUpdatePlayer();

        // 播放爆炸声音
        playSmeltingExplosionSounds();

        // 生成爆炸粒子
        spawnSmeltingExplosionParticles(serverWorld);

        // 处理烧炼
        processAndSmeltOres(serverWorld);

        // 放置物品并给予经验
        deliverSmeltedItems(serverWorld);
        giveSmeltingExperience();

        // 显示统计
        logSmeltingStatistics();
        sendSmeltingReport();

        // 创建视觉效果
        createSmeltingVisualEffect(serverWorld);
    }

    /**
     * 处理并烧炼矿石
     */
    private void processAndSmeltOres(class_3218 world) {
        class_2338 center = this.method_24515();
        // One tool stack is built and reused for every block's loot roll.
        class_1799 fortuneTool = createMaxFortunePickaxe();

        smeltedItems.clear();
        smeltingStats.clear();

        // 处理范围内的矿石
        for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
            for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                    class_2338 pos = center.method_10069(x, y, z);

                    if (center.method_10262(pos) > (EXPLOSION_RADIUS * EXPLOSION_RADIUS)) {
                        continue;
                    }

                    class_2680 state = world.method_8320(pos);
                    if (isSmeltableOre(state)) {
                        // Re-tests each block as it stands now rather than using the scan's
                        // result, so ores added or removed since fuse 50 are handled as found.
                        processOreBlock(world, pos, state, fortuneTool);
                    }
                }
            }
        }
    }

    /**
     * 处理单个矿石方块
     */
    private void processOreBlock(class_3218 world, class_2338 pos, class_2680 state, class_1799 tool) {
        // 获取原始掉落物
        List<class_1799> rawDrops = getRawDrops(state, world, pos, tool);

        for (class_1799 rawStack : rawDrops) {
            if (rawStack.method_7960()) continue;

            // Counts the raw drop quantity before any recipe scaling, so it can differ from
            // totalItemsSmelted.
            totalRawItemsProcessed += rawStack.method_7947();

            // 烧炼物品
            class_1799 smeltedStack = smeltItem(world, rawStack);
            if (!smeltedStack.method_7960()) {
                smeltedItems.add(smeltedStack);
                totalItemsSmelted += smeltedStack.method_7947();

                // 统计
                String itemName = smeltedStack.method_7909().toString();
                smeltingStats.put(itemName,
                        smeltingStats.getOrDefault(itemName, 0) + smeltedStack.method_7947());
            }
        }

        // 移除方块
        world.method_22352(pos, false);

        // 生成效果
        if (totalItemsSmelted % 20 == 0) {
            spawnSmeltingEffect(world, pos);
        }
    }

    /**
     * 获取原始掉落物
     */
    private List<class_1799> getRawDrops(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool) {
        // Supplies the block's centre as the origin, the pickaxe as the tool, and the block entity
        // at pos as an optional parameter. Any exception falls back to a single item of the
        // block's own item form.
        List<class_1799> drops = new ArrayList<>();

        try {
            // 构建战利品表参数
            class_8567.class_8568 lootBuilder = new class_8567.class_8568(world)
                    .method_51874(class_181.field_24424, class_243.method_24953(pos))
                    .method_51874(class_181.field_1229, tool)
                    .method_51877(class_181.field_1228, world.method_8321(pos));

            // 获取掉落物
            drops.addAll(state.method_26189(lootBuilder));
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("获取矿石掉落物失败", e);
            // 失败时使用基础物品
            drops.add(new class_1799(state.method_26204().method_8389()));
        }

        return drops;
    }

    /**
     * 烧炼物品
     */
    private class_1799 smeltItem(class_3218 world, class_1799 input) {
        // Looks up a field_17546 recipe using a one-slot inventory that holds the whole drop
        // stack.
        Optional<class_3861> recipe = world.method_8433()
                .method_8132(class_3956.field_17546, new class_1277(new class_1799[]{input}), world);

        if (recipe.isPresent()) {
            // Scales a copy of the recipe result by the input count. An input of 4 with a recipe
            // output of 1 yields 4, and the recipe's own stored stack is never changed.
            class_1799 output = recipe.get().method_8110(world.method_30349()).method_7972();
            output.method_7939(output.method_7947() * input.method_7947());
            return output;
        }

        // 如果没有烧炼配方，返回原物品
        return input.method_7972();
    }

    /**
     * 创建最大精通附魔的镐子
     */
    private class_1799 createMaxFortunePickaxe() {
        // Exists only as the tool for loot rolls. It gets field_9130 at FORTUNE_LEVEL, field_9131
        // at 5 and field_9119 at 3.
        class_1799 pickaxe = new class_1799(class_1802.field_22024);

        // 添加精通V
        pickaxe.method_7978(class_1893.field_9130, FORTUNE_LEVEL);

        // 添加其他增益
        pickaxe.method_7978(class_1893.field_9131, 5);  // 效率V
        pickaxe.method_7978(class_1893.field_9119, 3);  // 耐久III

        return pickaxe;
    }

    /**
     * 放置烧炼后的物品
     */
    private void deliverSmeltedItems(class_3218 world) {
        // 合并相同物品
        Map<class_1799, Integer> mergedItems = mergeSmeltedItems();

        for (var entry : mergedItems.entrySet()) {
            class_1799 baseStack = entry.getKey();
            int totalCount = entry.getValue();

            while (totalCount > 0) {
                // Splits each total into stacks no larger than method_7914. With a 64-item limit,
                // 150 is delivered as 64, 64 and 22.
                int stackSize = Math.min(totalCount, baseStack.method_7914());
                // A fresh copy each round, because the insert call below may change the stack it
                // receives.
                class_1799 deliveryStack = baseStack.method_7972();
                deliveryStack.method_7939(stackSize);

                // 尝试给玩家
                if (placer != null && !placer.method_31481()) {
                    // Whatever method_7394 leaves in the stack is dropped at the TNT instead.
                    // Without a live placer, every stack is dropped.
                    placer.method_31548().method_7394(deliveryStack);
                    if (!deliveryStack.method_7960()) {
                        dropSmeltedItem(world, deliveryStack);
                    }
                } else {
                    dropSmeltedItem(world, deliveryStack);
                }

                totalCount -= stackSize;
            }
        }
    }

    /**
     * 合并相同物品
     */
    private Map<class_1799, Integer> mergeSmeltedItems() {
        // Compares each stack against the existing keys with method_31577 instead of the map's own
        // key lookup. The total lives in the value, and the key's own count is ignored.
        Map<class_1799, Integer> merged = new HashMap<>();

        for (class_1799 stack : smeltedItems) {
            boolean found = false;

            for (var entry : merged.entrySet()) {
                if (class_1799.method_31577(entry.getKey(), stack)) {
                    // Replacing a value under an existing key is not a structural change, so the
                    // map can be updated mid-iteration; the break then ends the scan.
                    merged.put(entry.getKey(), entry.getValue() + stack.method_7947());
                    found = true;
                    break;
                }
            }

            if (!found) {
                merged.put(stack.method_7972(), stack.method_7947());
            }
        }

        return merged;
    }

    /**
     * 掉落烧炼物品
     */
    private void dropSmeltedItem(class_3218 world, class_1799 stack) {
        // Spawns the item one block above the centre of the charge's block. method_6988 is called
        // on it, and it gets a random horizontal push within ±0.2 and 0.3 upward.
        if (stack.method_7960()) return;

        class_2338 dropPos = this.method_24515();
        double x = dropPos.method_10263() + 0.5;
        double y = dropPos.method_10264() + 1.0;
        double z = dropPos.method_10260() + 0.5;

        class_1542 itemEntity = new class_1542(world, x, y, z, stack);
        itemEntity.method_6988();

        class_5819 random = world.method_8409();
        itemEntity.method_18800(
                random.method_43058() * 0.4 - 0.2,
                0.3,
                random.method_43058() * 0.4 - 0.2
        );

        world.method_8649(itemEntity);
    }

    /**
     * 给予烧炼经验
     */
    private void giveSmeltingExperience() {
        if (placer != null && !placer.method_31481()) {
            // Experience is granted only to a live placer. Without one, totalExperienceGained
            // stays at its previous value, zero on a fresh charge.
            int baseExp = totalItemsSmelted * 3;  // 每个物品3点经验
            int bonusExp = totalOresFound;        // 每个矿石1点额外经验
            float totalExp = (baseExp + bonusExp) * EXP_MULTIPLIER;

            // The cast truncates: 1 item and 0 ores give (3 + 0) × 1.5 = 4.5, so 4 is granted,
            // while the float field keeps 4.5.
            placer.method_7255((int) totalExp);
            totalExperienceGained = totalExp;
        }
    }

    /**
     * 生成烧炼效果
     */
    private void spawnSmeltingEffect(class_3218 world, class_2338 pos) {
        // Marks a removed ore with two particle bursts at the block's centre, the second slightly
        // higher.
        world.method_14199(class_2398.field_11240,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                5, 0.4, 0.4, 0.4, 0.1);

        world.method_14199(class_2398.field_11239,
                pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                2, 0.2, 0.2, 0.2, 0);
    }

    /**
     * 播放爆炸声音
     */
    private void playSmeltingExplosionSounds() {
        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_15152,
                class_3419.field_15245, 6.0f, 0.9f);

        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_17605,
                class_3419.field_15245, 4.0f, 1.0f);

        this.method_37908().method_8396(null, this.method_24515(),
                class_3417.field_15202,
                class_3419.field_15245, 3.0f, 1.2f);
    }

    /**
     * 生成爆炸粒子
     */
    private void spawnSmeltingExplosionParticles(class_3218 world) {
        // The smoke cloud spreads ±7.5 blocks, the flames ±9, and the third layer 0 to 15 blocks
        // upward only. The final ring puts 24 points 15° apart on the 15-block radius.
        class_5819 random = world.method_8409();

        // 烟雾云
        for (int i = 0; i < 120; i++) {
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;

            world.method_14199(class_2398.field_11221,
                    this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                    1, 0, 0, 0, 0);
        }

        // 火焰爆炸
        for (int i = 0; i < 200; i++) {
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.2;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.2;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.2;

            world.method_14199(class_2398.field_11240,
                    this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                    1, 0, 0, 0, 0);
        }

        // 烧炼效果
        for (int i = 0; i < 150; i++) {
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetY = random.method_43058() * EXPLOSION_RADIUS;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;

            world.method_14199(class_2398.field_11239,
                    this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                    1, 0, 0, 0, 0);
        }

        // 环形火焰墙
        for (int angle = 0; angle < 360; angle += 15) {
            double rad = Math.toRadians(angle);
            double x = this.method_23317() + Math.cos(rad) * EXPLOSION_RADIUS;
            double z = this.method_23321() + Math.sin(rad) * EXPLOSION_RADIUS;

            world.method_14199(class_2398.field_22246,
                    x, this.method_23318(), z,
                    10, 0.3, 1.0, 0.3, 0.1);
        }
    }

    /**
     * 创建烧炼视觉效果
     */
    private void createSmeltingVisualEffect(class_3218 world) {
        // 多层火焰波
        for (int wave = 1; wave <= 4; wave++) {
            // Copies the loop counter so the lambda captures an effectively final value.
            final int finalWave = wave;
            // Wave n runs on method_8503 after a delay of n × 150 ms. The waves draw at
            // radii of 3.5, 7, 10.5 and 14.
            CompletableFuture.runAsync(() -> spawnFireWave(world, finalWave),
                    CompletableFuture.delayedExecutor(finalWave * 150L, TimeUnit.MILLISECONDS,
                            world.method_8503()));
        }
    }

    /**
     * 生成火焰波
     */
    private void spawnFireWave(class_3218 world, int waveNumber) {
        // Each wave draws 36 points 10° apart, and each point gets two particle types stacked half
        // a block apart.
        double radius = waveNumber * 3.5;

        for (int angle = 0; angle < 360; angle += 10) {
            double rad = Math.toRadians(angle);
            double x = this.method_23317() + Math.cos(rad) * radius;
            double z = this.method_23321() + Math.sin(rad) * radius;

            world.method_14199(class_2398.field_22246,
                    x, this.method_23318() + 0.5, z,
                    2, 0, 0, 0, 0);

            world.method_14199(class_2398.field_11239,
                    x, this.method_23318() + 1, z,
                    1, 0, 0.5, 0, 0);
        }
    }

    /**
     * 查找或更新玩家引用
     */
    private void findOrUpdatePlayer() {
        // Three tiers: keep a live placer; otherwise look up placerUUID in the server world;
        // otherwise take the nearest non-spectator player inside a 40-block box centred on the
        // charge. If all fail, placer keeps its old value.
        if (placer != null && !placer.method_31481()) {
            return;
        }

        if (placerUUID != null && this.method_37908() instanceof class_3218 serverWorld) {
            class_1657 player = serverWorld.method_18470(placerUUID);
            if (player != null) {
                this.placer = player;
                return;
            }
        }

        class_238 searchBox = new class_238(
                this.method_23317() - 20, this.method_23318() - 20, this.method_23321() - 20,
                this.method_23317() + 20, this.method_23318() + 20, this.method_23321() + 20
        );

        List<class_1657> nearby = this.method_37908().method_8390(class_1657.class, searchBox,
                p -> !p.method_7325());

        if (!nearby.isEmpty()) {
            // Sorts by method_5858 distance to this entity. The chosen player's UUID also replaces
            // placerUUID.
            nearby.sort(Comparator.comparingDouble(p -> p.method_5858(this)));
            this.placer = nearby.get(0);
            this.placerUUID = placer.method_5667();
        }
    }

    /**
     * 记录烧炼统计
     */
    private void logSmeltingStatistics() {
        // Reads values set earlier in performSmeltingExplosion. rawOreCount comes from the fuse-50
        // scan, and smeltingStats from the processing just done.
        RenbeVoMod.LOGGER.info("========= 采矿TNT-III 烧炼统计 =========");
        RenbeVoMod.LOGGER.info("发现矿石: {}", totalOresFound);
        RenbeVoMod.LOGGER.info("原料处理: {}", totalRawItemsProcessed);
        RenbeVoMod.LOGGER.info("烧炼产物: {}", totalItemsSmelted);
        RenbeVoMod.LOGGER.info("获得经验: {}", totalExperienceGained);

        if (!smeltingStats.isEmpty()) {
            RenbeVoMod.LOGGER.info("烧炼产物分类:");
            smeltingStats.forEach((item, count) -> {
                RenbeVoMod.LOGGER.info("  {} x{}", item, count);
            });
        }

        if (!rawOreCount.isEmpty()) {
            RenbeVoMod.LOGGER.info("原始矿石分布:");
            rawOreCount.forEach((block, count) -> {
                RenbeVoMod.LOGGER.info("  {} x{}", block.method_9539(), count);
            });
        }

        RenbeVoMod.LOGGER.info("=======================================");
    }

    /**
     * 发送烧炼报告
     */
    private void sendSmeltingReport() {
        // Sends all report lines with false as the second argument, unlike the fuse messages,
        // which pass true.
        if (placer == null || placer.method_31481()) return;

        placer.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        placer.method_7353(class_2561.method_43470("§c§l🔥 [采矿TNT-III] 烧炼完成！🔥"), false);
        placer.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        placer.method_7353(class_2561.method_43470(""), false);

        placer.method_7353(class_2561.method_43470(String.format(
                "§7⛏ 发现矿石: §e%d  §7|  §7📦 原料: §a%d",
                totalOresFound, totalRawItemsProcessed
        )), false);

        placer.method_7353(class_2561.method_43470(String.format(
                "§7🔥 烧炼产物: §b%d  §7|  §7✨ 经验: §d+%.0f XP",
                totalItemsSmelted, totalExperienceGained
        )), false);

        // 显示最多的产物
        if (!smeltingStats.isEmpty()) {
            placer.method_7353(class_2561.method_43470(""), false);
            placer.method_7353(class_2561.method_43470("§7🏆 烧炼产物清单:"), false);

            // Lists the ten outputs with the highest counts in descending order. Entries with
            // equal counts keep the HashMap's iteration order.
            smeltingStats.entrySet().stream()
                    .sorted((a, b) -> b.getValue().compareTo(a.getValue()))
                    .limit(10)
                    .forEach(entry -> {
                        String itemName = entry.getKey();
                        placer.method_7353(class_2561.method_43470(String.format(
                                "  §c▸ §f%s §7x§e%d",
                                itemName, entry.getValue()
                        )), false);
                    });
        }

        placer.method_7353(class_2561.method_43470(""), false);
        placer.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
    }

    /**
     * 检查是否是可烧炼的矿石
     */
    private boolean isSmeltableOre(class_2680 state) {
        // Matches by identity against a fixed set of 19 class_2246 block constants; any other
        // block is left untouched.
        class_2248 block = state.method_26204();

        return block == class_2246.field_10418 || block == class_2246.field_29219 || block == class_2246.field_10212
                || block == class_2246.field_29027 || block == class_2246.field_27120 || block == class_2246.field_29221
                || block == class_2246.field_10571 || block == class_2246.field_29026 || block == class_2246.field_10080
                || block == class_2246.field_29030 || block == class_2246.field_10013 || block == class_2246.field_29220
                || block == class_2246.field_10090 || block == class_2246.field_29028 || block == class_2246.field_10442
                || block == class_2246.field_29029 || block == class_2246.field_23077 || block == class_2246.field_10213
                || block == class_2246.field_22109;
    }

    /**
     * Saves placerUUID (only when set), the four counters and hasExploded. The placer reference,
     * both maps and smeltedItems are not saved.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        if (placerUUID != null) {
            nbt.method_25927("PlacerUUID", placerUUID);
        }

        nbt.method_10569("TotalOresFound", totalOresFound);
        nbt.method_10569("TotalItemsSmelted", totalItemsSmelted);
        nbt.method_10569("TotalRawItemsProcessed", totalRawItemsProcessed);
        nbt.method_10548("TotalExperienceGained", totalExperienceGained);
        nbt.method_10556("HasExploded", hasExploded);
    }

    /**
     * Absent keys read back as zero or false, so an entity saved without these values resumes with
     * fresh counters.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        if (nbt.method_25928("PlacerUUID")) {
            this.placerUUID = nbt.method_25926("PlacerUUID");
        }

        this.totalOresFound = nbt.method_10550("TotalOresFound");
        this.totalItemsSmelted = nbt.method_10550("TotalItemsSmelted");
        this.totalRawItemsProcessed = nbt.method_10550("TotalRawItemsProcessed");
        this.totalExperienceGained = nbt.method_10583("TotalExperienceGained");
        this.hasExploded = nbt.method_10577("HasExploded");
    }

    /**
     * Returns the superclass's method_6970 value. The igniter constructor keeps a player igniter
     * only in placer and placerUUID and does not pass it to the superclass.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
