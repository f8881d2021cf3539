/*
 * Turns a fused explosive into an ore harvester: instead of blasting terrain, it mines ore blocks
 * within a sphere of radius 10 around itself and hands the loot to whoever placed it. Each server
 * tick applies simple physics and counts the fuse down from 80. At fixed fuse values it plays
 * sounds, sends action-bar messages and, at 50, pre-scans the sphere into pendingOrePositions.
 * When the fuse hits 0, performExplosion finds the placer, rescans if the list is empty, and mines
 * each position that is still ore, rolling loot against an enchanted pickaxe. It then optionally
 * filters waste and buffers and delivers merged stacks, grants experience, logs and reports, and
 * schedules ring particles before method_31472 is called. Counters and option flags shared by
 * these steps live in fields and are written to and read from NBT.
 */
package com.renbevo.tnt;

import com.renbevo.ModEntities;
import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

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

/**
 * 采矿TNT-II实体
 * 
 * <p>这是一个采矿爆炸实体，能够：
 * <ul>
 *     <li>扫描并收集周围的所有矿石</li>
 *     <li>使用时运IV镐获取掉落物</li>
 *     <li>过滤石头、圆石等废料</li>
 *     <li>自动合并相同类型的物品并交给放置者</li>
 *     <li>只移除矿石方块，不破坏其他地形</li>
 * </ul>
 * </p>
 * 
 * <p>该实体继承自原版TnTEntity，但重写了爆炸行为</p>
 */
public class MiningTNT2Entity extends class_1541 {
    
    // ========== 常量定义 ==========
    
    /** 爆炸作用半径（块） */
    private static final int EXPLOSION_RADIUS = 10;
    
    /** 默认引信时间（80 ticks = 4秒） */
    private static final int DEFAULT_FUSE = 80;
    
    /** 时运等级 */
    private static final int FORTUNE_LEVEL = 4;
    
    /** 经验奖励倍数 */
    private static final float EXPERIENCE_MULTIPLIER = 1.5F;
    
    // ========== 成员变量 ==========
    
    /** 放置者 */
    private class_1657 placer;
    
    /** 放置者UUID */
    private UUID placerUUID;
    
    /** 创建时间戳 */
    private long creationTime;
    
    /** 扫描的方块总数 */
    private int totalBlocksScanned = 0;
    
    /** 发现的矿石数量 */
    private int oresFound = 0;
    
    /** 过滤的废料数量 */
    private int stoneFiltered = 0;
    
    /** 收集的物品数量 */
    private int itemsCollected = 0;
    
    /** 获得的经验值 */
    private int experienceGained = 0;
    
    /** 发现的矿石类型统计 */
    private final Map<class_2248, Integer> oreTypeCount = new HashMap<>();
    
    /** 待合并的物品堆栈映射 */
    private final Map<class_1799, Integer> itemStackCount = new HashMap<>();
    
    /** 待处理的矿石位置列表 */
    private final List<class_2338> pendingOrePositions = new ArrayList<>();
    
    /** 是否已爆炸 */
    private boolean hasExploded = false;
    
    // 配置选项（从玩家偏好读取或使用默认值）
    /** 是否自动过滤废料 */
    private boolean filterWaste = true;
    
    /** 是否自动合并物品 */
    private boolean autoMerge = true;
    
    /** 是否给予经验 */
    private boolean giveExperience = true;
    
    /** 粒子特效强度 */
    private int particleIntensity = 2;
    
    /** 音效音量 */
    private float soundVolume = 1.5F;
    
    // ========== 构造函数 ==========
    
    /**
     * 实体构造函数（用于反射和NBT加载）
     * 
     * @param entityType 实体类型
     * @param world 世界
     */
    public MiningTNT2Entity(class_1299<? extends class_1541> entityType, class_1937 world) {
        // Used when only a type and world are given, such as on load. It sets the 80-tick fuse and
        // a wall-clock creation stamp. placer stays null here, so findOrUpdatePlayer must resolve
        // it later from placerUUID or from nearby players.
        super(entityType, world);
        this.method_6967(DEFAULT_FUSE);
        this.creationTime = System.currentTimeMillis();
    }
    
    /**
     * 实体构造函数（用于创建新实体）
     * 
     * @param world 世界
     * @param x X坐标
     * @param y Y坐标
     * @param z Z坐标
     * @param igniter 点燃者
     */
    public MiningTNT2Entity(class_1937 world, double x, double y, double z, class_1309 igniter) {
        // Builds a new entity at (x, y, z) with the registered entity type and the 80-tick fuse.
        // The igniter decides who receives the loot.
        super(ModEntities.MINING_TNT_2_ENTITY, world);
        this.method_5814(x, y, z);
        this.method_6967(DEFAULT_FUSE);
        this.creationTime = System.currentTimeMillis();
        
        // Only a class_1657 igniter becomes the placer. For any other igniter, or null, placer and
        // placerUUID stay null and the default options are kept.
        if (igniter instanceof class_1657) {
            class_1657 player = (class_1657) igniter;
            this.placer = player;
            // The UUID is kept beside the object because only the UUID is saved to NBT;
            // findOrUpdatePlayer uses it to find the placer again after a reload.
            this.placerUUID = player.method_5667();
            
            // 从玩家数据加载偏好设置
            loadPlayerPreferences(player);
        }
    }
    
    /**
     * 从玩家数据加载偏好设置
     * 
     * @param player 玩家
     */
    private void loadPlayerPreferences(class_1657 player) {
        // 从玩家NBT加载设置（如果有）
        class_2487 playerData = new class_2487();
        // Writes the player's own data into a fresh compound with method_5652, then reads optional
        // keys from it. Any key that is absent leaves the field at its default (true, true, true,
        // 2). soundVolume is never read from it.
        player.method_5652(playerData);
        
        // 如果玩家数据中存在对应设置，读取其偏好
        if (playerData.method_10545("MiningTNT2_FilterWaste")) {
            // Each boolean key is checked for presence first, so a missing key keeps the default
            // instead of overwriting it.
            filterWaste = playerData.method_10577("MiningTNT2_FilterWaste");
        }
        if (playerData.method_10545("MiningTNT2_AutoMerge")) {
            autoMerge = playerData.method_10577("MiningTNT2_AutoMerge");
        }
        if (playerData.method_10545("MiningTNT2_GiveExp")) {
            giveExperience = playerData.method_10577("MiningTNT2_GiveExp");
        }
        if (playerData.method_10545("MiningTNT2_ParticleIntensity")) {
            // particleIntensity is the client particle count per burst and is doubled for server
            // bursts. With 0 the client spawns none and the server still spawns 1, because of the
            // Math.max in spawnWarningParticles.
            particleIntensity = playerData.method_10550("MiningTNT2_ParticleIntensity");
        }
    }
    
    /**
     * 每tick更新逻辑
     */
    @Override
    public void method_5773() {
        // This override does not call super, so all fuse counting and the ore explosion happen
        // here. The field_9236 flag sends the world to the client branch.
        if (!this.method_37908().field_9236) {
            // 服务端逻辑
            tickServerSide();
        } else {
            // 客户端逻辑
            tickClientSide();
        }
    }
    
    /**
     * 服务端tick逻辑
     */
    private void tickServerSide() {
        // 应用重力和物理
        updatePhysics();
        
        // 更新引信计时器
        int fuse = this.method_6969() - 1;
        // The fuse is decremented and written back before the check. Starting from 80,
        // performExplosion runs on the 80th server tick, once fuse reaches 0.
        this.method_6967(fuse);
        
        // 检查是否应该爆炸
        if (fuse <= 0) {
            // The harvest runs before method_31472. hasExploded inside performExplosion stops a
            // second run if this branch is reached again.
            performExplosion();
            this.method_31472();
        } else {
            // 引信倒计时期间的特殊效果
            handleTickEffects(fuse);
        }
    }
    
    /**
     * 更新实体物理
     */
    private void updatePhysics() {
        // 记录上一tick的位置
        this.field_6014 = this.method_23317();
        // The current position is copied into the previous-position fields before moving, so the
        // motion this tick starts from where the entity is now.
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();
        
        // 应用重力（未禁用重力时）
        if (!this.method_5740()) {
            // Gravity adds -0.04 to vertical velocity each tick, unless method_5740 returns true.
            this.method_18799(this.method_18798().method_1031(0.0, -0.04, 0.0));
        }
        
        // 移动实体
        this.method_5784(class_1313.field_6308, this.method_18798());
        
        // 应用阻力
        this.method_18799(this.method_18798().method_1021(0.98));
        
        // 地面反弹
        if (this.method_24828()) {
            // Landing bounces the entity: horizontal speed is kept at 70% and vertical speed is
            // inverted and halved. For example, velocity (0.1, -0.4, 0) becomes (0.07, 0.2, 0).
            this.method_18799(this.method_18798().method_18805(0.7, -0.5, 0.7));
        }
        
        this.method_5876();
    }
    
    /**
     * 引信倒计时期间的特殊效果
     */
    private void handleTickEffects(int fuse) {
        // Server particles need the class_3218 API, so other worlds skip all countdown effects.
        // The fuse still counts down in tickServerSide.
        if (!(this.method_37908() instanceof class_3218)) {
            return;
        }
        
        class_3218 world = (class_3218) this.method_37908();
        
        // 每4 tick生成粒子
        if (fuse % 4 == 0) {
            // Fires on fuse 76, 72, …, 4. Fuse 0 never gets here because it explodes instead.
            spawnWarningParticles(world, fuse);
        }
        
        // 每8 tick播放倒计时音效
        if (fuse % 8 == 0) {
            // Every eighth tick: 72, 64, …, 8. Fuses 40 and 8 also spawn particles, since they are
            // multiples of 4 too.
            playTickSound(fuse);
        }
        
        // fuse=60时提示即将扫描
        if (fuse == 60) {
            // The milestones must stay in this order: the notice at 60, the scan at 50, then the
            // warning at 30. The warning reports the size of the list the scan filled.
            playPreScanSound();
            sendPreScanMessage();
        }
        
        // fuse=50时执行预扫描
        if (fuse == 50) {
            // The pre-scan fills pendingOrePositions and the scan counters 50 ticks before
            // detonation. processOreBlocks re-checks each position because the world can change in
            // between.
            performPreScan(world);
        }
        
        // fuse=30时发送最终警告
        if (fuse == 30) {
            playFinalWarningSound();
            // The count in this message comes from pendingOrePositions.size(), so it shows what
            // the fuse-50 scan found, not what will actually be mined.
            sendFinalWarningMessage();
        }
        
        // 闪烁效果
        if (fuse <= 20 && fuse % 5 == 0) {
            // Fires at fuse 20, 15, 10 and 5.
            spawnIntenseWarningParticles(world);
        }
    }
    
    /**
     * 客户端tick逻辑
     */
    private void tickClientSide() {
        // The client only spawns local particles; it never changes the fuse or the world.
        class_1937 world = this.method_37908();
        class_5819 random = world.method_8409();
        
        // 每隔2 tick生成粒子
        if (this.method_6969() % 2 == 0) {
            // Spawns particleIntensity particles per burst, 2 by default.
            for (int i = 0; i < particleIntensity; i++) {
                // Offsets stay within ±0.25 horizontally and 0 to 0.5 upward, so the particles
                // cluster at the entity.
                double offsetX = (random.method_43058() - 0.5) * 0.5;
                double offsetY = random.method_43058() * 0.5;
                double offsetZ = (random.method_43058() - 0.5) * 0.5;
                
                world.method_8406(class_2398.field_11251,
                    this.method_23317() + offsetX, 
                    this.method_23318() + offsetY, 
                    this.method_23321() + offsetZ, 
                    0, 0.05, 0);
            }
        }
        
        // 最后1秒生成警告粒子
        if (this.method_6969() <= 20) {
            // In the last 20 fuse ticks one extra particle is spawned every client tick, spread
            // within ±0.5 horizontally and 0 to 1 upward.
            world.method_8406(class_2398.field_11240,
                this.method_23317() + (random.method_43058() - 0.5), 
                this.method_23318() + random.method_43058(), 
                this.method_23321() + (random.method_43058() - 0.5), 
                0, 0.1, 0);
        }
    }
    
    /**
     * 生成警告粒子（服务端）
     */
    private void spawnWarningParticles(class_3218 world, int fuse) {
        class_5819 random = world.method_8409();
        
        // 粒子数量由粒子强度决定
        int particleCount = Math.max(1, particleIntensity * 2);
        
        // The count is particleIntensity × 2 with a minimum of 1: 4 by default, 1 when intensity
        // is 0.
        for (int i = 0; i < particleCount; i++) {
            // The server spread is wider than the client's: ±0.4 horizontally and 0 to 0.8 upward,
            // each particle drifting up at 0.08 with speed 0.02.
            double offsetX = (random.method_43058() - 0.5) * 0.8;
            double offsetY = random.method_43058() * 0.8;
            double offsetZ = (random.method_43058() - 0.5) * 0.8;
            
            // 粒子向上飘
            world.method_14199(class_2398.field_11251, 
                this.method_23317() + offsetX, 
                this.method_23318() + offsetY, 
                this.method_23321() + offsetZ, 
                1, 0, 0.08, 0, 0.02);
        }
        
        // 接近爆炸时生成火花
        if (fuse <= 30) {
            // Combined with the %4 gate in handleTickEffects, these extra sparks appear at fuse
            // 28, 24, …, 4.
            world.method_14199(class_2398.field_11239,
                this.method_23317(), 
                this.method_23318() + 0.5, 
                this.method_23321(), 
                2, 0.2, 0.2, 0.2, 0.0);
        }
    }
    
    /**
     * 生成强烈警告粒子（服务端）
     */
    private void spawnIntenseWarningParticles(class_3218 world) {
        class_5819 random = world.method_8409();
        
        // 生成环形粒子
        for (int angle = 0; angle < 360; angle += 45) {
            // Angles 0, 45, …, 315 place eight bursts on a circle of radius 1.5 around the entity.
            double rad = Math.toRadians(angle);
            double radius = 1.5;
            double x = this.method_23317() + Math.cos(rad) * radius;
            double z = this.method_23321() + Math.sin(rad) * radius;
            
            world.method_14199(class_2398.field_11240,
                x, this.method_23318() + 0.5, z, 
                2, 0.1, 0.1, 0.1, 0.05);
        }
        
        // 中心闪光
        world.method_14199(class_2398.field_29644,
            this.method_23317(), 
            this.method_23318() + 1.0, 
            this.method_23321(), 
            5, 0.3, 0.3, 0.3, 0.1);
    }
    
    /**
     * 播放倒计时音效
     */
    private void playTickSound(int fuse) {
        // The pitch rises as the fuse runs down. At fuse 72 it is 1 + 8 × 0.012 = 1.096; at fuse 8
        // it is 1 + 72 × 0.012 = 1.864.
        float pitch = 1.0F + (DEFAULT_FUSE - fuse) * 0.012F; // 音调逐渐升高
        
        // Volume is 80% of soundVolume (1.2 by default), played at the entity's block position.
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_15079,
            class_3419.field_15245, 
            soundVolume * 0.8F, 
            pitch);
    }
    
    /**
     * 播放预扫描音效
     */
    private void playPreScanSound() {
        // The pre-scan cue is twice the base volume, at pitch 1.2.
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_14703,
            class_3419.field_15245, 
            soundVolume * 2.0F, 
            1.2F);
    }
    
    /**
     * 播放最终警告音效
     */
    private void playFinalWarningSound() {
        // The final warning is 2.5 times the base volume, at a high pitch of 1.8.
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_17265,
            class_3419.field_15245, 
            soundVolume * 2.5F, 
            1.8F);
    }
    
    /**
     * 发送预扫描消息
     */
    private void sendPreScanMessage() {
        // Messages go only to a placer that is set and for which method_31481 is false. The true
        // argument sends the text to the action bar, per the existing comment.
        if (placer != null && !placer.method_31481()) {
            placer.method_7353(
                class_2561.method_43470("§e§l[采矿TNT-II] §7开始扫描矿石..."),
                true // actionbar
            );
        }
    }
    
    /**
     * 发送最终警告消息
     */
    private void sendFinalWarningMessage() {
        if (placer != null && !placer.method_31481()) {
            // Formats the pre-scan ore count into the warning; it is 0 if the pre-scan was skipped
            // or found nothing.
            placer.method_7353(
                class_2561.method_43470(String.format("§c§l[采矿TNT-II] §6发现 §e%d §6个矿石，即将爆炸！", 
                    pendingOrePositions.size())),
                true // actionbar
            );
        }
    }
    
    /**
     * 执行预扫描
     * 在爆炸前预先扫描矿石位置
     */
    private void performPreScan(class_3218 world) {
        // The scan is centred on the entity's block position at fuse 50; the entity may still move
        // before detonation.
        class_2338 center = this.method_24515();
        // The list is cleared first, so running the scan again never duplicates positions.
        pendingOrePositions.clear();
        
        int scannedBlocks = 0;
        int foundOres = 0;
        int foundStone = 0;
        
        // 三维扫描
        for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
            // The triple loop visits every offset in a 21×21×21 cube, 9261 positions, and keeps
            // those inside the sphere.
            for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // The squared distance is compared to 100. Offset (6, 8, 0) gives 36 + 64 =
                    // 100 and is kept; (6, 8, 1) gives 101 and is skipped.
                    double distanceSquared = center.method_10262(pos);
                    
                    if (distanceSquared <= EXPLOSION_RADIUS * EXPLOSION_RADIUS) {
                        // Only positions inside the sphere count as scanned, whatever block they
                        // hold.
                        scannedBlocks++;
                        class_2680 state = world.method_8320(pos);
                        
                        if (isOreBlock(state)) {
                            // Stores the result of method_10062 for pos; the list is later read by
                            // processOreBlocks and by the warning message.
                            pendingOrePositions.add(pos.method_10062());
                            foundOres++;
                        } else if (isWasteBlock(state)) {
                            // Waste blocks are only counted here; they are never removed.
                            // stoneFiltered therefore measures waste blocks in the sphere, not
                            // filtered item drops.
                            foundStone++;
                        }
                    }
                }
            }
        }
        
        // The three counters are set only from this scan. After an NBT load they hold the saved
        // values instead.
        this.totalBlocksScanned = scannedBlocks;
        this.oresFound = foundOres;
        this.stoneFiltered = foundStone;
        
        RenbeVoMod.LOGGER.info("采矿TNT-II预扫描: 扫描{}个方块, 发现{}个矿石, 过滤{}个废料", 
            scannedBlocks, foundOres, foundStone);
    }
    
    /**
     * 执行爆炸效果和矿石收集
     */
    private void performExplosion() {
        // The flag is set before the world check, so even a non-server call marks the entity as
        // exploded and cannot run the harvest later.
        if (hasExploded) {
            return;
        }
        hasExploded = true;
        
        class_1937 world = this.method_37908();
        // All block and item work needs class_3218, so any other world stops here with nothing
        // mined.
        if (!(world instanceof class_3218)) {
            return;
        }
        
        class_3218 serverWorld = (class_3218) world;
        
        // 查找放置者
        findOrUpdatePlayer();
        
        // 播放音效
        playExplosionSounds();
        
        // 生成初始爆炸粒子
        spawnExplosionParticles(serverWorld);
        
        // 如果预扫描没有结果，现在执行扫描
        if (pendingOrePositions.isEmpty()) {
            // An empty list triggers a fresh scan. This happens when the pre-scan found nothing or
            // never ran, or after an NBT reload, because pendingOrePositions is not saved. Unlike
            // performPreScan, this path leaves the scan counters unchanged.
            rescanForOres(serverWorld);
        }
        
        // 处理矿石方块
        processOreBlocks(serverWorld);
        
        // 自动合并物品并发送
        if (autoMerge) {
            // With autoMerge off this step is skipped, because collectOrDropItems has already
            // inserted or dropped every stack.
            mergeAndDeliverItems();
        }
        
        // 给予经验
        if (giveExperience && placer != null) {
            // Experience needs a resolved placer. findOrUpdatePlayer has already run, so a nearby
            // player may have been chosen as the placer.
            giveExperienceToPlayer();
        }
        
        // 记录统计
        logDetailedStats();
        
        // 发送完成报告
        sendCompletionReport();
        
        // 生成视觉效果
        createVisualEffect(serverWorld);
    }
    
    /**
     * 重新扫描矿石（如果预扫描没有结果）
     */
    private void rescanForOres(class_3218 world) {
        // Scans the same radius-10 sphere as the pre-scan, centred on the entity's current block
        // position, and records only ore positions.
        class_2338 center = this.method_24515();
        pendingOrePositions.clear();
        
        for (int x = -EXPLOSION_RADIUS; x <= EXPLOSION_RADIUS; x++) {
            for (int y = -EXPLOSION_RADIUS; y <= EXPLOSION_RADIUS; y++) {
                for (int z = -EXPLOSION_RADIUS; z <= EXPLOSION_RADIUS; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    double distanceSquared = center.method_10262(pos);
                    
                    if (distanceSquared <= EXPLOSION_RADIUS * EXPLOSION_RADIUS) {
                        class_2680 state = world.method_8320(pos);
                        if (isOreBlock(state)) {
                            pendingOrePositions.add(pos.method_10062());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 处理所有矿石方块
     */
    private void processOreBlocks(class_3218 world) {
        // 创建附魔镐子
        class_1799 fortuneTool = createFortunePickaxe();
        
        // Ores are processed in scan order: x, then y, then z from the most negative offset.
        for (class_2338 pos : pendingOrePositions) {
            // The state is read again now, not taken from the scan.
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();
            
            // Positions that stopped being ore since the scan are skipped, for example ore mined
            // by a player during the fuse. They yield no drops and are not removed.
            if (!isOreBlock(state)) {
                continue;
            }
            
            // 更新矿石统计
            oreTypeCount.put(block, oreTypeCount.getOrDefault(block, 0) + 1);
            
            // 获取掉落物
            List<class_1799> drops = getEnhancedDrops(state, world, pos, fortuneTool);
            
            // 过滤废料
            if (filterWaste) {
                // With filterWaste on, waste items and empty stacks are dropped from the loot
                // before collection.
                drops = filterWasteItems(drops);
            }
            
            // 收集物品或掉落在世界中
            collectOrDropItems(world, pos, drops);
            
            // 移除方块（不爆炸破坏）
            world.method_22352(pos, false);
            
            // 生成粒子效果
            if (oreTypeCount.values().stream().mapToInt(Integer::intValue).sum() % 15 == 0) {
                // The summed counts equal the number of ores processed so far, so the mining
                // particles appear on every 15th ore (15, 30, …).
                spawnMiningEffects(world, pos);
            }
        }
    }
    
    /**
     * 获取增强的掉落物
     */
    private List<class_1799> getEnhancedDrops(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool) {
        // The list is always returned non-null; it is empty only if the loot roll returns nothing.
        List<class_1799> drops = new ArrayList<>();
        
        // Loot is rolled through method_26189 with the shared enchanted tool, so drops scale with
        // its enchantments rather than with any tool the player holds.
        try {
            // 使用战利品表获取掉落物（享受工具附魔的加成）
            class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1229, tool)
                .method_51877(class_181.field_1228, world.method_8321(pos));
            
            // Whatever the loot roll returns for this state is added as-is; filtering and merging
            // happen in the callers.
            drops.addAll(state.method_26189(builder));
            
        } catch (Exception e) {
            // If building the context or rolling loot throws, the error is logged and one item of
            // the block's own item type is used instead, so each mined ore still yields something.
            RenbeVoMod.LOGGER.error("获取增强掉落物失败", e);
            // 备选方案：直接掉落方块物品
            drops.add(new class_1799(state.method_26204().method_8389()));
        }
        
        return drops;
    }
    
    /**
     * 创建时运IV镐
     */
    private class_1799 createFortunePickaxe() {
        // A single pickaxe stack is built per explosion and reused for every ore in
        // processOreBlocks.
        class_1799 pickaxe = new class_1799(class_1802.field_22024);
        
        // 添加时运IV
        pickaxe.method_7978(class_1893.field_9130, FORTUNE_LEVEL);
        
        // 添加第二项附魔（等级5）
        pickaxe.method_7978(class_1893.field_9131, 5);
        
        return pickaxe;
    }
    
    /**
     * 过滤废料（石头、圆石等）
     * 
     * @param items 掉落物列表
     * @return 过滤后的物品列表
     */
    private List<class_1799> filterWasteItems(List<class_1799> items) {
        // Returns a new list; the input list is not modified.
        return items.stream()
            .filter(stack -> !isWasteItem(stack))
            .collect(Collectors.toList());
    }
    
    /**
     * 判断是否为废料物品
     * 空堆栈也视为废料
     */
    private boolean isWasteItem(class_1799 stack) {
        // An empty stack counts as waste, so filtering also removes empty entries.
        if (stack.method_7960()) {
            return true;
        }
        
        // Matching is by item type through method_31574. Count and any other stack data do not
        // affect the result.
        if (stack.method_31574(class_1802.field_20412) ||
            stack.method_31574(class_1802.field_20391)) {
            return true;
        }
        
        if (stack.method_31574(class_1802.field_29025) ||
            stack.method_31574(class_1802.field_28866) ||
            stack.method_31574(class_1802.field_8831)) {
            return true;
        }
        
        if (stack.method_31574(class_1802.field_8110) ||
            stack.method_31574(class_1802.field_20407)) {
            return true;
        }
        
        if (stack.method_31574(class_1802.field_20401) ||
            stack.method_31574(class_1802.field_20394) ||
            stack.method_31574(class_1802.field_27021)) {
            return true;
        }
        
        // This is the last of twelve item types treated as waste; anything else, ores included, is
        // kept.
        if (stack.method_31574(class_1802.field_8328)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 收集或掉落物品
     */
    private void collectOrDropItems(class_3218 world, class_2338 pos, List<class_1799> items) {
        // Each stack is handled independently, and empty stacks are skipped before any counting.
        for (class_1799 stack : items) {
            if (stack.method_7960()) {
                continue;
            }
            
            boolean collected = false;
            
            // 尝试自动收集到放置者物品栏
            if (placer != null && !placer.method_31481()) {
                if (autoMerge) {
                    // Buffered stacks count as collected right away, even though delivery happens
                    // later in mergeAndDeliverItems and may end in a ground drop there.
                    addToMergeBuffer(stack);
                    itemsCollected += stack.method_7947();
                    collected = true;
                } else {
                    // 直接尝试放入物品栏
                    if (placer.method_31548().method_7394(stack)) {
                        itemsCollected += stack.method_7947();
                        collected = true;
                    }
                }
            }
            
            // 如果没收集成功，掉落在世界中
            if (!collected) {
                // Uncollected stacks are spawned at the mined ore's block, not at the player.
                dropItemNaturally(world, pos, stack);
            }
        }
    }
    
    /**
     * 将物品添加到合并缓冲区
     */
    private void addToMergeBuffer(class_1799 stack) {
        // 查找是否已有相同类型的物品
        boolean merged = false;
        // Grouping is done by scanning the entries with method_31577 rather than by a map lookup,
        // so stacks that compare equal end up in one entry.
        for (Map.Entry<class_1799, Integer> entry : itemStackCount.entrySet()) {
            if (class_1799.method_31577(entry.getKey(), stack)) {
                // Counts add up per matching entry. Drops of 3 and then 4 of a matching stack
                // leave one entry with 7.
                itemStackCount.put(entry.getKey(), entry.getValue() + stack.method_7947());
                merged = true;
                break;
            }
        }
        
        if (!merged) {
            // A new entry uses method_7972 of the stack as its key and stores the stack's count.
            itemStackCount.put(stack.method_7972(), stack.method_7947());
        }
    }
    
    /**
     * 合并并发送物品给放置者
     */
    private void mergeAndDeliverItems() {
        // Delivery needs a placer that is set and for which method_31481 is false.
        if (placer == null || placer.method_31481()) {
            return;
        }
        
        // 将合并缓冲区中的物品发送给玩家
        for (Map.Entry<class_1799, Integer> entry : itemStackCount.entrySet()) {
            class_1799 baseStack = entry.getKey();
            int totalCount = entry.getValue();
            
            // 创建新的堆栈
            while (totalCount > 0) {
                // Totals are split by method_7914. With a limit of 64, a total of 150 is delivered
                // as 64, 64 and 22.
                int stackSize = Math.min(totalCount, baseStack.method_7914());
                // Each chunk is a fresh stack from method_7972 with its count set, so the buffer
                // key itself is never handed out.
                class_1799 deliveryStack = baseStack.method_7972();
                deliveryStack.method_7939(stackSize);
                
                // A chunk that method_7394 rejects is dropped at the player's own block position,
                // in the player's world.
                if (!placer.method_31548().method_7394(deliveryStack)) {
                    // 物品栏满，掉落在地上
                    dropItemNaturally((class_3218) placer.method_37908(), 
                        placer.method_24515(), deliveryStack);
                }
                
                // The loop ends once the whole total has been handed out; each pass removes
                // stackSize, which is at least 1 while totalCount is positive.
                totalCount -= stackSize;
            }
        }
    }
    
    /**
     * 自然掉落物品
     */
    private void dropItemNaturally(class_3218 world, class_2338 pos, class_1799 stack) {
        // Empty stacks never spawn an entity.
        if (stack.method_7960()) {
            return;
        }
        
        // The item entity spawns at the centre of the block (+0.5 on each axis).
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        
        class_1542 itemEntity = new class_1542(world, x, y, z, stack);
        // method_6988 sets the pickup delay, per the existing comment, so the stack cannot be
        // picked up at once.
        itemEntity.method_6988(); // 设置拾取延迟
        
        // 添加轻微的随机速度
        class_5819 random = world.method_8409();
        // Horizontal velocity is random within [-0.15, 0.15) on x and z, with a fixed 0.25 upward.
        itemEntity.method_18800(
            random.method_43058() * 0.3 - 0.15,
            0.25,
            random.method_43058() * 0.3 - 0.15
        );
        
        // The spawn call adds the entity to the world.
        world.method_8649(itemEntity);
    }
    
    /**
     * 给予放置者经验
     */
    private void giveExperienceToPlayer() {
        // 基础经验 + 矿石奖励
        int baseExp = oresFound * 2;
        // The bonus is 1.5 times the base. For 10 ores, base 10 × 2 = 20, bonus (int)(30.0) = 30,
        // total 50. Only oresFound is used, so the result depends on the pre-scan or saved
        // counter.
        int bonusExp = (int)(baseExp * EXPERIENCE_MULTIPLIER);
        int totalExp = baseExp + bonusExp;
        
        // The total goes to method_7255 on the placer and is stored in experienceGained for the
        // log and the report.
        placer.method_7255(totalExp);
        experienceGained = totalExp;
    }
    
    /**
     * 生成矿石挖掘粒子效果
     */
    private void spawnMiningEffects(class_3218 world, class_2338 pos) {
        // Two particle bursts centred on the mined block, called from processOreBlocks on every
        // 15th ore.
        world.method_14199(class_2398.field_11236,
            pos.method_10263() + 0.5,
            pos.method_10264() + 0.5,
            pos.method_10260() + 0.5,
            4, 0.3, 0.3, 0.3, 0.08);
        
        world.method_14199(class_2398.field_11211,
            pos.method_10263() + 0.5,
            pos.method_10264() + 0.5,
            pos.method_10260() + 0.5,
            3, 0.4, 0.4, 0.4, 0.1);
    }
    
    /**
     * 播放爆炸音效
     */
    private void playExplosionSounds() {
        // 主爆炸音效
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_15152,
            class_3419.field_15245, 
            soundVolume * 5.0F, 
            0.8F);
        
        // 低音爆炸
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_15026,
            class_3419.field_15245, 
            soundVolume * 3.0F, 
            0.7F);
        
        // 高音装饰
        this.method_37908().method_8396(null, 
            this.method_24515(), 
            class_3417.field_14709,
            class_3419.field_15245, 
            soundVolume * 1.5F, 
            1.5F);
    }
    
    /**
     * 生成初始爆炸粒子
     */
    private void spawnExplosionParticles(class_3218 world) {
        // Three layers of particles: a dense core, a wider cloud, and a ring at the edge of the
        // harvest radius.
        class_5819 random = world.method_8409();
        
        // 生成大量粒子效果
        for (int i = 0; i < 80; i++) {
            // Offsets span ±5 (half of EXPLOSION_RADIUS) on each axis, a cube of side 10 around
            // the entity.
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS;
            
            world.method_14199(class_2398.field_11221,
                this.method_23317() + offsetX, 
                this.method_23318() + offsetY, 
                this.method_23321() + offsetZ,
                1, 0, 0, 0, 0);
        }
        
        // 额外的粒子效果
        for (int i = 0; i < 150; i++) {
            // The wider cloud spans ±7.5 on each axis, 150 particles in all.
            double offsetX = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            double offsetY = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            double offsetZ = (random.method_43058() - 0.5) * EXPLOSION_RADIUS * 1.5;
            
            world.method_14199(class_2398.field_11205,
                this.method_23317() + offsetX, 
                this.method_23318() + offsetY, 
                this.method_23321() + offsetZ,
                1, 0, 0, 0, 0);
        }
        
        // 环形扩散效果
        for (int angle = 0; angle < 360; angle += 20) {
            // Angles 0 to 340 in steps of 20 place 18 bursts on a horizontal circle of radius 10,
            // the harvest radius.
            double rad = Math.toRadians(angle);
            double x = this.method_23317() + Math.cos(rad) * EXPLOSION_RADIUS;
            double z = this.method_23321() + Math.sin(rad) * EXPLOSION_RADIUS;
            
            world.method_14199(class_2398.field_11240,
                x, this.method_23318(), z,
                8, 0.2, 0.8, 0.2, 0.08);
        }
    }
    
    /**
     * 创建视觉效果
     */
    private void createVisualEffect(class_3218 world) {
        // 生成延迟粒子（模拟冲击波扩散）
        for (int ring = 1; ring <= 3; ring++) {
            // The loop variable is copied into a final local so each delayed lambda captures its
            // own ring number.
            final int finalRing = ring;
            // Rings 1 to 3 run after 100, 200 and 300 ms of wall-clock time, and delayedExecutor
            // hands each task to the executor returned by world.method_8503.
            CompletableFuture.runAsync(() -> spawnRingEffect(world, finalRing),
                CompletableFuture.delayedExecutor(finalRing * 100L, TimeUnit.MILLISECONDS, world.method_8503()));
        }
    }
    
    /**
     * 生成环形粒子效果
     */
    private void spawnRingEffect(class_3218 world, int ringNumber) {
        // Ring n has radius 3n (3, 6, 9) and 24 points at 15° steps, at the entity's position when
        // the task runs.
        double radius = ringNumber * 3.0;
        
        for (int angle = 0; angle < 360; angle += 15) {
            double rad = Math.toRadians(angle);
            double x = this.method_23317() + Math.cos(rad) * radius;
            double z = this.method_23321() + Math.sin(rad) * radius;
            
            world.method_14199(class_2398.field_11207,
                x, this.method_23318() + 0.5, z,
                1, 0, 0, 0, 0);
        }
    }
    
    /**
     * 查找或更新放置者
     */
    private void findOrUpdatePlayer() {
        // 如果已有有效的玩家，不需要更新
        if (placer != null && !placer.method_31481()) {
            // A placer that is set and for which method_31481 is false is kept as-is; nothing is
            // looked up.
            return;
        }
        
        // 尝试通过UUID查找
        if (placerUUID != null && this.method_37908() instanceof class_3218) {
            // This branch restores the placer after an NBT load, where only placerUUID survives.
            class_3218 serverWorld = (class_3218) this.method_37908();
            // The player is found by UUID in this server world only; if none is found, the
            // nearest-player search below runs.
            class_1657 player = serverWorld.method_18470(placerUUID);
            if (player != null) {
                placer = player;
                return;
            }
        }
        
        // 查找附近最近的玩家
        class_238 searchBox = new class_238(
            this.method_23317() - EXPLOSION_RADIUS - 5,
            this.method_23318() - EXPLOSION_RADIUS - 5,
            this.method_23321() - EXPLOSION_RADIUS - 5,
            this.method_23317() + EXPLOSION_RADIUS + 5,
            this.method_23318() + EXPLOSION_RADIUS + 5,
            this.method_23321() + EXPLOSION_RADIUS + 5
        );
        
        // The search box extends 15 blocks (radius + 5) from the entity on each axis. Players for
        // which method_7325 returns true are excluded.
        List<class_1657> nearby = this.method_37908()
            .method_8390(class_1657.class, searchBox, p -> !p.method_7325());
        
        if (!nearby.isEmpty()) {
            // Candidates are sorted ascending by method_5858 against this entity, and the first,
            // the nearest, becomes the placer.
            nearby.sort(Comparator.comparingDouble(p -> p.method_5858(this)));
            placer = nearby.get(0);
            // The new UUID is recorded so that a later save points at the chosen player.
            placerUUID = placer.method_5667();
        }
    }
    
    /**
     * 记录详细统计信息
     */
    private void logDetailedStats() {
        // Wall-clock milliseconds since construction, or since the saved stamp when loaded from
        // NBT, so time spent unloaded is included.
        long executionTime = System.currentTimeMillis() - creationTime;
        
        RenbeVoMod.LOGGER.info("======= 采矿TNT-II 详细统计 =======");
        RenbeVoMod.LOGGER.info("执行时间: {}ms", executionTime);
        RenbeVoMod.LOGGER.info("扫描方块: {}", totalBlocksScanned);
        RenbeVoMod.LOGGER.info("发现矿石: {}", oresFound);
        RenbeVoMod.LOGGER.info("过滤废料: {}", stoneFiltered);
        RenbeVoMod.LOGGER.info("收集物品: {}", itemsCollected);
        RenbeVoMod.LOGGER.info("获得经验: {}", experienceGained);
        RenbeVoMod.LOGGER.info("配置 - 过滤废料: {}", filterWaste);
        RenbeVoMod.LOGGER.info("配置 - 自动合并: {}", autoMerge);
        
        if (!oreTypeCount.isEmpty()) {
            RenbeVoMod.LOGGER.info("矿石类型分布:");
            oreTypeCount.forEach((block, count) -> {
                // Each ore type is logged with method_9539 of the block and its mined count, in
                // HashMap order.
                RenbeVoMod.LOGGER.info("  {} x{}", block.method_9539(), count);
            });
        }
        RenbeVoMod.LOGGER.info("===================================");
    }
    
    /**
     * 发送完成报告
     */
    private void sendCompletionReport() {
        // The report goes only to a placer that is set and for which method_31481 is false.
        if (placer == null || placer.method_31481()) {
            return;
        }
        
        placer.method_7353(class_2561.method_43470("§6§l═══════════════════════════════"), false);
        placer.method_7353(class_2561.method_43470("§e§l   [采矿TNT-II] 任务完成！"), false);
        placer.method_7353(class_2561.method_43470("§6§l═══════════════════════════════"), false);
        placer.method_7353(class_2561.method_43470(""), false);
        
        // 基础统计
        placer.method_7353(class_2561.method_43470(
            String.format("§7📊 扫描方块: §e%d  §7|  §7⛏ 发现矿石: §a%d", 
                totalBlocksScanned, oresFound)), false);
        
        placer.method_7353(class_2561.method_43470(
            String.format("§7🗑 过滤废料: §c%d  §7|  §7📦 收集物品: §b%d", 
                stoneFiltered, itemsCollected)), false);
        
        // The experience line appears only when experience is enabled and a positive amount was
        // granted.
        if (giveExperience && experienceGained > 0) {
            placer.method_7353(class_2561.method_43470(
                String.format("§7✨ 获得经验: §d+%d XP", experienceGained)), false);
        }
        
        // 矿石类型详情
        if (!oreTypeCount.isEmpty()) {
            placer.method_7353(class_2561.method_43470(""), false);
            placer.method_7353(class_2561.method_43470("§7🏆 发现的矿石类型:"), false);
            
            // 显示前8种矿石（按数量排序）
            oreTypeCount.entrySet().stream()
                .sorted((a, b) -> b.getValue().compareTo(a.getValue()))
                .limit(8)
                .forEach(entry -> {
                    // Types are sorted by mined count, highest first, and cut to 8. Each name
                    // comes from method_9518 of the block.
                    String name = entry.getKey().method_9518().getString();
                    placer.method_7353(class_2561.method_43470(
                        String.format("  §6▸ §f%s §7x§e%d", name, entry.getValue())), false);
                });
        }
        
        placer.method_7353(class_2561.method_43470(""), false);
        placer.method_7353(class_2561.method_43470("§6§l═══════════════════════════════"), false);
    }
    
    /**
     * 判断方块是否为矿石
     */
    private boolean isOreBlock(class_2680 state) {
        // A block counts as ore only when it is one of the 19 blocks listed below; the check
        // compares block identity and ignores state properties.
        class_2248 block = state.method_26204();
        
        return block == class_2246.field_10418 ||  // 煤矿
               block == class_2246.field_29219 ||  // 深层煤矿
               block == class_2246.field_10212 ||  // 铁矿
               block == class_2246.field_29027 ||  // 深层铁矿
               block == class_2246.field_27120 ||  // 铜矿
               block == class_2246.field_29221 ||  // 深层铜矿
               block == class_2246.field_10571 ||  // 金矿
               block == class_2246.field_29026 ||  // 深层金矿
               block == class_2246.field_10080 ||  // 红石矿
               block == class_2246.field_29030 ||  // 深层红石矿
               block == class_2246.field_10013 ||  // 绿宝石矿
               block == class_2246.field_29220 ||  // 深层绿宝石矿
               block == class_2246.field_10090 ||  // 青金石矿
               block == class_2246.field_29028 ||  // 深层青金石矿
               block == class_2246.field_10442 ||  // 钻石矿
               block == class_2246.field_29029 ||  // 深层钻石矿
               block == class_2246.field_23077 ||  // 下界金矿
               block == class_2246.field_10213 ||  // 下界石英矿
               block == class_2246.field_22109;    // 远古残骸
    }
    
    /**
     * 判断方块是否为废料（不需要收集但也不会爆炸破坏）- PRE-SCAN时使用
     */
    private boolean isWasteBlock(class_2680 state) {
        // Used only by performPreScan to count stoneFiltered. Matching blocks are never removed or
        // collected.
        class_2248 block = state.method_26204();
        
        return block == class_2246.field_10340 ||  // 石头
               block == class_2246.field_10445 ||  // 圆石
               block == class_2246.field_28888 ||  // 深板岩
               block == class_2246.field_29031 ||  // 深板岩圆石
               block == class_2246.field_10115 ||  // 安山岩
               block == class_2246.field_10508 ||  // 闪长岩
               block == class_2246.field_10474 ||  // 花岗岩
               block == class_2246.field_27165 ||  // 凝灰岩
               block == class_2246.field_10566 ||  // 泥土
               block == class_2246.field_10255 ||  // 沙砾
               block == class_2246.field_10515;    // 下界岩
    }
    
    /**
     * 保存实体数据到NBT
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        // The base fields are written first, then this entity's fields are added to the same
        // compound.
        super.method_5652(nbt);
        
        if (placerUUID != null) {
            // The UUID is written only when known, and method_5749 reads it back only when the key
            // is present.
            nbt.method_25927("PlacerUUID", placerUUID);
        }
        // Saved so logDetailedStats still measures from the original placement after a reload.
        nbt.method_10544("CreationTime", creationTime);
        nbt.method_10569("TotalBlocksScanned", totalBlocksScanned);
        nbt.method_10569("OresFound", oresFound);
        nbt.method_10569("StoneFiltered", stoneFiltered);
        nbt.method_10569("ItemsCollected", itemsCollected);
        nbt.method_10569("ExperienceGained", experienceGained);
        // hasExploded is saved so a reloaded entity does not harvest again.
        nbt.method_10556("HasExploded", hasExploded);
        // Only these three options are saved. particleIntensity and soundVolume return to their
        // defaults on load, and the ore list and type counts are not saved at all.
        nbt.method_10556("FilterWaste", filterWaste);
        nbt.method_10556("AutoMerge", autoMerge);
        nbt.method_10556("GiveExperience", giveExperience);
    }
    
    /**
     * 从NBT读取实体数据
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        // The base state is read first.
        super.method_5749(nbt);
        
        // The UUID is restored only when present. placer itself stays null until
        // findOrUpdatePlayer resolves it.
        if (nbt.method_25928("PlacerUUID")) {
            placerUUID = nbt.method_25926("PlacerUUID");
        }
        // The counters are restored so the report and experience after a reload use the values
        // from before the save.
        creationTime = nbt.method_10537("CreationTime");
        totalBlocksScanned = nbt.method_10550("TotalBlocksScanned");
        oresFound = nbt.method_10550("OresFound");
        stoneFiltered = nbt.method_10550("StoneFiltered");
        itemsCollected = nbt.method_10550("ItemsCollected");
        experienceGained = nbt.method_10550("ExperienceGained");
        // The flags and hasExploded are read back with the same keys used in method_5652.
        hasExploded = nbt.method_10577("HasExploded");
        filterWaste = nbt.method_10577("FilterWaste");
        autoMerge = nbt.method_10577("AutoMerge");
        giveExperience = nbt.method_10577("GiveExperience");
    }
    
    /**
     * 获取引爆者
     */
    @Nullable
    public class_1297 method_24921() {
        // Returns whatever the base method_6970 holds. The placer field here is separate and is
        // not consulted.
        return this.method_6970();
    }
}
