/*
 * Tracks which player UUIDs have received the guide book and which have built the starter house.
 * Both sets are kept in memory and mirrored to text files under world/renbevo, one UUID per line.
 * initialize must run first: it sets the file paths, checks a marker file to enable or disable
 * delivery, and reloads both sets. handlePlayerJoin marks a new UUID and queues it with a tick
 * countdown, which tick counts down until the book is given. File writes run on short-lived daemon
 * threads that either append one line or rewrite the whole guide file from the set.
 */
package com.renbevo.util;

import com.renbevo.RenbeVoMod;
import com.renbevo.item.GuideBook;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * 首次登录处理器
 * 玩家第一次登录服务器时延迟发放指南书
 * 记录保存在世界目录下, 写入为异步进行
 */
public class FirstJoinHandler {

    private static final Set<UUID> receivedGuide = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> houseBuilt = ConcurrentHashMap.newKeySet();
    /**
     * Maps each UUID to the ticks left before delivery. Each tick call lowers the count by one, so
     * an entry queued at 60 is delivered on the 60th tick call after it was queued.
     */
    private static final Map<UUID, Integer> pendingGive = new ConcurrentHashMap<>();
    private static final int DELAY_TICKS = 60;
    private static Path dataFile; // world/renbevo/guide_received.txt
    private static Path houseDataFile; // world/renbevo/house_built.txt
    private static boolean enabled = false;

    public static void initialize(MinecraftServer server) {
        try {
            Path dataDir = server.method_3831().toPath().resolve("world").resolve("renbevo");
            Files.createDirectories(dataDir);
            dataFile = dataDir.resolve("guide_received.txt");

            // 检查是否需要禁用 (存在标记文件则禁用)
            Path disableFile = dataDir.resolve("disable_guide_book.txt");
            // This marker file turns off only guide book delivery; house records are still loaded
            // and saved.
            boolean disabled = Files.exists(disableFile);
            if (disabled) {
                RenbeVoMod.LOGGER.info("指南书自动发放已禁用 (存在disable_guide_book.txt)");
            }

            // 重置状态
            enabled = !disabled;
            // The sets are cleared before loading so that a repeated initialize does not carry
            // over entries from an earlier load.
            receivedGuide.clear();
            pendingGive.clear();
            houseBuilt.clear();

            // 读取已领取玩家列表
            if (Files.exists(dataFile)) {
                List<String> lines = Files.readAllLines(dataFile);
                for (String line : lines) {
                    line = line.trim();
                    if (!line.isEmpty()) {
                        try {
                            // A line that is not a valid UUID is skipped, so the valid entries in
                            // the file still load.
                            receivedGuide.add(UUID.fromString(line));
                        } catch (IllegalArgumentException ignored) {}
                    }
                }
                RenbeVoMod.LOGGER.info("已加载 {} 条指南书记录", Integer.valueOf(receivedGuide.size()));
            }
            // 读取已建造新手小屋记录
            houseDataFile = dataDir.resolve("house_built.txt");
            if (Files.exists(houseDataFile)) {
                List<String> houseLines = Files.readAllLines(houseDataFile);
                for (String line : houseLines) {
                    line = line.trim();
                    if (!line.isEmpty()) {
                        try {
                            houseBuilt.add(UUID.fromString(line));
                        } catch (IllegalArgumentException ignored) {}
                    }
                }
                RenbeVoMod.LOGGER.info("已加载 {} 条新手小屋记录", Integer.valueOf(houseBuilt.size()));
            }
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("加载指南书记录失败", e);
            // Any load failure turns off guide delivery, so no player is queued against a record
            // set that may be incomplete.
            enabled = false;
        }
    }

    public static void tick(MinecraftServer server) {
        // Queued entries stay untouched while delivery is disabled.
        if (!enabled || pendingGive.isEmpty()) return;

        Iterator<Map.Entry<UUID, Integer>> it = pendingGive.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            int remaining = entry.getValue() - 1;

            if (remaining <= 0) {
                // The entry is removed before delivery. A player who is offline or dead at that
                // moment is removed from receivedGuide, so the book is given on a later join.
                it.remove();
                // 延迟结束, 给予指南书
                try {
                    class_3222 player = server.method_3760().method_14602(entry.getKey());
                    if (player != null && player.method_5805()) {
                        giveGuideBook(player);
                    } else {
                        receivedGuide.remove(entry.getKey());
                        // The whole file is rewritten from the set, because an append-only file
                        // cannot drop a single line.
                        rewriteDataFile();
                    }
                } catch (Exception e) {
                    RenbeVoMod.LOGGER.error("给予指南书出错", e);
                }
            } else {
                // setValue on a ConcurrentHashMap entry writes through to the map.
                entry.setValue(remaining);
            }
        }
    }

    /**
     * 玩家加入时调用
     * 首次登录则排入延迟队列
     */
    public static void handlePlayerJoin(class_3222 player) {
        if (!enabled) return;
        try {
            UUID uuid = player.method_5667();
            // A UUID loaded from disk or queued earlier in this session is not queued again, so
            // rejoining during the wait neither restarts nor duplicates the countdown.
            if (receivedGuide.contains(uuid)) return;

            // 先标记并排队, 再异步写入
            receivedGuide.add(uuid);
            pendingGive.put(uuid, DELAY_TICKS);

            // 异步写入记录
            saveRecordAsync(uuid);
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("首次登录处理出错", e);
        }
    }

    private static void saveRecordAsync(UUID uuid) {
        if (dataFile == null) return;
        Thread t = new Thread(() -> {
            try {
                synchronized (FirstJoinHandler.class) {
                    // CREATE lets the first record create the file. The class lock orders this
                    // append against the full rewrites in rewriteDataFile.
                    Files.writeString(dataFile, uuid.toString() + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("保存指南书记录失败", e);
            }
        }, "RS-GuideSave");
        t.setDaemon(true);
        t.start();
    }

    private static void giveGuideBook(class_3222 player) {
        try {
            class_1799 book = GuideBook.createGuideBook();
            // If method_7394 returns false, the book goes to method_7328 instead and the welcome
            // line is not sent. The tips below are sent in both cases.
            if (player.method_31548().method_7394(book)) {
                player.method_7353(class_2561.method_43470("§a欢迎! 已获得 §6【快速指南书】§a, 输入 §b/help §a查看更多"), false);
            } else {
                player.method_7328(book, false);
            }
            // 新手提示
            player.method_7353(class_2561.method_43470("§e§l✦ §6新手提示: §e输入 §b/new §e开启30天冒险引导!"), false);
            player.method_7353(class_2561.method_43470("§7  每天早晨获得一本冒险指南, 从零开始成为大师!"), false);
            player.method_7353(class_2561.method_43470("§7  更多教程: §b/new red §7(红石) §b/new diamond §7(挖矿) §b/new list §7(全部)"), false);
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("给予指南书出错", e);
        }
    }

    // ==================== 新手小屋记录 ====================

    public static boolean isHouseBuilt(UUID uuid) {
        return houseBuilt.contains(uuid);
    }

    public static void markHouseBuilt(UUID uuid) {
        // Set.add returns false for a UUID that is already present, so a UUID is appended to the
        // house file at most once per loaded set.
        if (houseBuilt.add(uuid)) {
            saveHouseRecordAsync(uuid);
        }
    }

    private static void saveHouseRecordAsync(UUID uuid) {
        if (houseDataFile == null) return;
        Thread t = new Thread(() -> {
            try {
                Files.writeString(houseDataFile, uuid.toString() + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("保存新手小屋记录失败", e);
            }
        }, "RS-HouseSave");
        t.setDaemon(true);
        t.start();
    }

    /**
     * 重置玩家首次登录记录
     * 玩家下次登录时会重新收到指南书
     */
    public static void resetFirstJoin(class_3222 player) {
        // Removing the UUID from both collections also cancels a pending delivery, so the next
        // join while delivery is enabled queues the player again.
        receivedGuide.remove(player.method_5667());
        pendingGive.remove(player.method_5667());
        rewriteDataFile();
    }

    private static void rewriteDataFile() {
        if (dataFile == null) return;
        Thread t = new Thread(() -> {
            try {
                synchronized (FirstJoinHandler.class) {
                StringBuilder sb = new StringBuilder();
                for (UUID uuid : receivedGuide) {
                    sb.append(uuid).append("\n");
                }
                // TRUNCATE_EXISTING replaces the file with exactly the current set. Holding the
                // class lock keeps an append from interleaving with this write.
                Files.writeString(dataFile, sb.toString(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                }
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("重写指南书记录失败", e);
            }
        }, "RS-GuideRewrite");
        t.setDaemon(true);
        t.start();
    }

    public static void clearAll() {
        // Only the countdown queue is cleared. Dropped players stay in receivedGuide, so a later
        // join does not queue them unless resetFirstJoin runs.
        pendingGive.clear();
    }
}
