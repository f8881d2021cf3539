package com.renbevo.system;

import com.renbevo.RenbeVoMod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_161;
import net.minecraft.class_1799;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/**
 * 新手引导全局管理器
 *
 * 职责：
 * - 管理玩家的订阅/取消状态
 * - 每个游戏日早上（0-500 tick）投放当日引导书
 * - 持久化订阅数据（越过重启不丢失）
 * - 初始化/重置方法
 */
public class NewbieGuideManager {

    // ===== 持久化数据包装 =====
    public static class PlayerGuideData {
        public UUID uuid;
        public boolean subscribed;
        public int currentDay;
        public String plan;         // "A" 或 "B"
        public long lastDeliveryDay;
        public boolean completed;

        public PlayerGuideData(UUID uuid) {
            this.uuid = uuid;
            this.subscribed = false;
            this.currentDay = 0;
            this.plan = "A";
            this.lastDeliveryDay = -1;
            this.completed = false;
        }

        public String serialize() {
            return uuid + "," + subscribed + "," + currentDay + "," + plan + ","
                    + lastDeliveryDay + "," + completed;
        }

        public static PlayerGuideData deserialize(String line) {
            try {
                String[] parts = line.split(",");
                if (parts.length < 6) return null;
                PlayerGuideData data = new PlayerGuideData(UUID.fromString(parts[0]));
                data.subscribed = Boolean.parseBoolean(parts[1]);
                data.currentDay = Integer.parseInt(parts[2]);
                data.plan = parts[3];
                data.lastDeliveryDay = Long.parseLong(parts[4]);
                data.completed = Boolean.parseBoolean(parts[5]);
                return data;
            } catch (Exception e) {
                return null;
            }
        }
    }

    // ===== 内存数据 =====
    private static final Map<UUID, PlayerGuideData> playerData = new ConcurrentHashMap<>();
    private static Path dataFile;

    // 单线程按顺序写入存档
    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RS-NewbieSave");
        t.setDaemon(true);
        return t;
    });
    private static boolean initialized = false;

    // 今日已投放名单（每天早上清空）
    private static final Set<UUID> deliveredThisMorning = ConcurrentHashMap.newKeySet();
    private static long lastMorningDay = -1;

    // ===== 常量 =====
    public static final int MAX_DAY = 30;

    // ===== 初始化 =====

    /**
     * 服务器启动时初始化
     */
    public static void initialize(MinecraftServer server) {
        try {
            Path dataDir = server.method_3831().toPath().resolve("world").resolve("renbevo");
            Files.createDirectories(dataDir);
            dataFile = dataDir.resolve("newbie_guide_data.txt");

            // 清除旧数据
            playerData.clear();
            deliveredThisMorning.clear();
            lastMorningDay = -1;

            // 读取持久化数据
            if (Files.exists(dataFile)) {
                List<String> lines = Files.readAllLines(dataFile);
                for (String line : lines) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    PlayerGuideData data = PlayerGuideData.deserialize(line);
                    if (data != null) {
                        playerData.put(data.uuid, data);
                    }
                }
                RenbeVoMod.LOGGER.info("已加载 {} 条新手引导数据", playerData.size());
            }

            initialized = true;
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("加载新手引导数据失败", e);
            initialized = false;
        }
    }

    /**
     * 保存所有数据到文件
     */
    public static void saveAll() {
        if (dataFile == null) return;
        try {
            SAVE_EXECUTOR.submit(snapshotWrite()).get();
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("保存新手引导数据失败", e);
        }
    }

    private static Runnable snapshotWrite() {
        Path file = dataFile;
        StringBuilder sb = new StringBuilder();
        sb.append("# NewbieGuide Data - Do not edit manually\n");
        for (PlayerGuideData data : playerData.values()) {
            sb.append(data.serialize()).append("\n");
        }
        String content = sb.toString();
        return () -> {
            try {
                Files.writeString(file, content,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("保存新手引导数据失败", e);
            }
        };
    }

    /**
     * 异步保存（不阻塞主线程）
     */
    private static void saveAsync() {
        if (dataFile == null) return;
        SAVE_EXECUTOR.execute(snapshotWrite());
    }

    /**
     * 保存后清除所有内存数据
     */
    public static void clearAll() {
        saveAll();
        playerData.clear();
        deliveredThisMorning.clear();
        initialized = false;
    }

    // ===== 玩家数据管理 =====

    public static PlayerGuideData getOrCreate(UUID uuid) {
        return playerData.computeIfAbsent(uuid, PlayerGuideData::new);
    }

    public static void subscribe(class_3222 player, String plan) {
        PlayerGuideData data = getOrCreate(player.method_5667());
        data.subscribed = true;
        data.plan = plan;
        if (data.currentDay == 0) {
            data.currentDay = 1;
        }
        data.completed = false;
        saveAsync();
    }

    public static void unsubscribe(class_3222 player) {
        PlayerGuideData data = getOrCreate(player.method_5667());
        data.subscribed = false;
        saveAsync();
    }

    public static void switchPlan(class_3222 player, String plan) {
        PlayerGuideData data = getOrCreate(player.method_5667());
        data.plan = plan;
        saveAsync();
    }

    public static void reset(class_3222 player) {
        PlayerGuideData data = getOrCreate(player.method_5667());
        data.currentDay = 0;
        data.subscribed = false;
        data.completed = false;
        data.lastDeliveryDay = -1;
        saveAsync();
    }

    public static boolean isSubscribed(UUID uuid) {
        PlayerGuideData data = playerData.get(uuid);
        return data != null && data.subscribed && !data.completed;
    }

    // ===== 每天早上投放逻辑 =====

    /**
     * 每 tick 调用
     * ServerTick 20次/秒
     * 每个游戏日 24000 ticks = 20分钟真实时间
     */
    public static void onServerTick(MinecraftServer server) {
        if (!initialized) return;

        try {
            long worldTime = server.method_30002().method_8532(); // getTimeOfDay
            long dayTime = worldTime % 24000;
            long gameDay = worldTime / 24000;

            // 早上时段 = 0 ~ 500
            boolean isMorning = (dayTime >= 0 && dayTime <= 500);

            // 跨天清除投放记录
            if (gameDay != lastMorningDay) {
                deliveredThisMorning.clear();
                lastMorningDay = gameDay;
            }

            // 不是早上直接返回
            if (!isMorning) return;

            // 遍历在线玩家，检查是否已投放
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();
                PlayerGuideData data = playerData.get(uuid);

                if (data == null || !data.subscribed || data.completed) continue;
                if (deliveredThisMorning.contains(uuid)) continue;
                // 已经收到过今日的书了
                if (data.lastDeliveryDay >= gameDay) continue;

                // 检查是否已通关龙
                if (hasKilledDragon(player)) {
                    // 玩家通关，发放最终奖励
                    data.completed = true;
                    data.subscribed = false;
                    deliveredThisMorning.add(uuid);
                    deliverGraduationBook(player);
                    saveAsync();
                    continue;
                }

                // 检查是否超过30天
                if (data.currentDay > MAX_DAY) {
                    data.completed = true;
                    data.subscribed = false;
                    deliveredThisMorning.add(uuid);
                    saveAsync();
                    continue;
                }

                // 发放当日引导书
                deliverDailyBook(player, data, gameDay);
            }
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("新手引导tick出错", e);
        }
    }

    /**
     * 发放每日引导书
     */
    private static void deliverDailyBook(class_3222 player, PlayerGuideData data, long gameDay) {
        try {
            int day = data.currentDay;
            String plan = data.plan;

            // 创建书
            class_1799 book = NewbieGuideBooks.createDailyBook(day, plan);
            if (book == null) {
                // 没有当日的书则结束引导
                data.completed = true;
                data.subscribed = false;
                saveAsync();
                return;
            }

            // 放入背包（或掉在脚下）
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
            }

            // 发送提示
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6☀ §e早上好！你的第 §6" + day + " §e天冒险指南已送达！"), false);
            if (day < MAX_DAY) {
                player.method_7353(class_2561.method_43470("§7打开背包中的 §f【新手日记·第" + day + "天】§7 查看今日目标"), false);
                player.method_7353(class_2561.method_43470("§7方案: §b" + (plan.equals("A") ? "A (标准路线)" : "B (灵活路线)") + " §7| 输入 §a/new plan " + (plan.equals("A") ? "B" : "A") + " §7切换"), false);
            }
            if (day == MAX_DAY) {
                player.method_7353(class_2561.method_43470("§d§l✦ 这是你的最后一本每日指南，恭喜你的成长！✦"), false);
            }

            // 更新数据
            data.lastDeliveryDay = gameDay;
            data.currentDay++;
            if (data.currentDay > MAX_DAY) {
                data.completed = true;
                data.subscribed = false;
            }
            deliveredThisMorning.add(player.method_5667());
            saveAsync();

        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("发放每日引导书出错: day=" + data.currentDay, e);
        }
    }

    /**
     * 发放毕业书
     */
    private static void deliverGraduationBook(class_3222 player) {
        try {
            class_1799 book = NewbieGuideDays25To30AndGraduation.createGraduationBook();
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
            }
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§d§l✦ \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 ✦"), false);
            player.method_7353(class_2561.method_43470("§6§l  你击败了末影龙！"), false);
            player.method_7353(class_2561.method_43470("§e  你已经是一名真正的冒险家了！"), false);
            player.method_7353(class_2561.method_43470("§a  每日引导已自动结束，感谢你的坚持！"), false);
            player.method_7353(class_2561.method_43470("§d§l✦ \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 ✦"), false);
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("发放毕业书出错", e);
        }
    }

    /**
     * 检查玩家是否击败了末影龙
     */
    private static boolean hasKilledDragon(class_3222 player) {
        try {
            class_2989 advManager = player.field_13995.method_3851();
            // 使用 class_161 获取 Advancement 对象
            class_161 adv = advManager.method_12896(new class_2960("minecraft", "end/kill_dragon"));
            if (adv == null) return false;
            return player.method_14236().method_12882(adv).method_740();
        } catch (Exception e) {
            return false;
        }
    }

    // ===== 首次加入检测 =====

    /**
     * 检测玩家是否首次加入，如果是则发送提示
     */
    public static void onPlayerJoin(class_3222 player) {
        if (!initialized) return;

        PlayerGuideData data = playerData.get(player.method_5667());
        // 已存在记录 = 不是新手（或者已经看过引导）
        if (data != null && (data.subscribed || data.completed || data.currentDay != 0)) {
            // 已订阅玩家回来了
            if (data.subscribed && !data.completed) {
                new Thread(() -> {
                    try {
                        Thread.sleep(2000);
                        if (player.method_14239()) return;
                        player.method_7353(class_2561.method_43470("§6☀ §e你的每日冒险指南仍在进行中！当前: 第 §6" + data.currentDay + "§e 天 / " + MAX_DAY + "天"), false);
                    } catch (InterruptedException ignored) {}
                }, "RS-NewbieContinueMsg").start();
            }
            return;
        }

        // 全新玩家
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                if (player.method_14239()) return;

                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§6§l═══ 新手引导系统 ═══"), false);
                player.method_7353(class_2561.method_43470("§e第一次玩MC？不知道该做什么？"), false);

                class_5250 cmdText = class_2561.method_43470("§a▶ 输入 ")
                        .method_10852(
                                class_2561.method_43470("§b§n/new").method_27694(style ->
                                        style.method_10958(new class_2558(
                                                        class_2558.class_2559.field_11745, "/new"))
                                                .method_10949(new class_2568(
                                                        class_2568.class_5247.field_24342,
                                                        class_2561.method_43470("§a点击输入命令")))))
                        .method_10852(class_2561.method_43470("§a 开启每日冒险指南！"));
                player.method_7353(cmdText, false);

                player.method_7353(class_2561.method_43470("§7每天早晨自动获得一本攻略书，教你从零开始！"), false);
                player.method_7353(class_2561.method_43470("§7还有 §b/new red §7(红石) §b/new diamond §7(挖矿) 等专题教程"), false);
                player.method_7353(class_2561.method_43470("§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
            } catch (InterruptedException ignored) {}
        }, "RS-NewbieJoinMsg").start();
    }
}
