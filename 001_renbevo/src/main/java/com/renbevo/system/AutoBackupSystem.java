/*
 * Saves the server's world directory and copies it into timestamped folders under a backups
 * directory, both on a fixed interval and when the gap between two tick() calls exceeds a
 * threshold. initialize must run first, because until it sets server, tick and performBackup
 * return at once. performBackup saves every world through server.execute, then hands the copy and
 * the pruning of old backups to a single-thread executor. The volatile isBackingUp flag blocks new
 * backups from the moment one is requested until its copy ends. shutdown runs a synchronous
 * emergencyBackup, which ignores that flag and the executor, before stopping the executor.
 */
package com.renbevo.system;

import com.renbevo.RenbeVoMod;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * 自动备份系统
 * 世界保存在主线程执行，文件复制异步执行
 */
public class AutoBackupSystem {
    
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AutoBackupSystem INSTANCE;
    
    // 备份配置
    private static final long BACKUP_INTERVAL = 10 * 60 * 1000; // 10分钟
    /**
     * Compared against the milliseconds between two tick() calls.
     */
    private static final long LAG_THRESHOLD = 5000; // 5秒无响应视为卡顿
    /**
     * Applies to every directory in backupDir, including emergency_ folders, which count toward
     * the 20.
     */
    private static final int MAX_BACKUPS = 20; // 保留最近20个备份
    /**
     * Used from both the executor thread and the calling thread, so it is only touched inside
     * formatNow's synchronized block.
     */
    private static final SimpleDateFormat DATE_FMT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
    
    // 状态
    private MinecraftServer server;
    /**
     * Starts at 0, so the first tick after initialize starts an auto backup, since now - 0 is far
     * past the interval.
     */
    private long lastBackupTime = 0;
    /**
     * Holds the time of the previous tick, which each tick compares against the current time to
     * measure the gap.
     */
    private long lastTickTime = System.currentTimeMillis();
    /**
     * volatile because the executor thread clears it while the thread calling tick and
     * performBackup reads it.
     */
    private volatile boolean isBackingUp = false;
    
    // 路径
    private Path worldDir;
    private Path backupDir;
    
    // 线程池
    private final ExecutorService backupExecutor = Executors.newSingleThreadExecutor();
    
    private AutoBackupSystem() {}
    
    public static AutoBackupSystem getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AutoBackupSystem();
        }
        return INSTANCE;
    }
    
    /**
     * 初始化备份系统
     */
    public void initialize(MinecraftServer server) {
        this.server = server;
        // Made absolute and normalized; copyWorldData walks from this path and relativizes each
        // visited path against it.
        this.worldDir = server.method_27050(class_5218.field_24188).toAbsolutePath().normalize();
        // Backups live in a folder named backups under the path from method_3831().
        this.backupDir = server.method_3831().toPath().resolve("backups");
        
        try {
            // Does nothing if the folder already exists; if it throws, the log lines and startup
            // cleanup are skipped, but server and both paths stay set.
            Files.createDirectories(backupDir);
            RenbeVoMod.LOGGER.info("✓ 自动备份系统已启动");
            RenbeVoMod.LOGGER.info("  备份间隔: {}分钟", BACKUP_INTERVAL / 60000);
            RenbeVoMod.LOGGER.info("  保留数量: {}个", MAX_BACKUPS);
            
            // 清理旧备份
            cleanOldBackups();
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("✗ 备份系统初始化失败", e);
        }
    }
    
    /**
     * 每tick调用，检测卡顿和执行定时备份
     */
    public void tick() {
        // While a backup runs, lastTickTime keeps following the ticks, so the backup's own
        // duration is not measured as a gap.
        if (server == null) return;
        if (isBackingUp) {
            lastTickTime = System.currentTimeMillis();
            return;
        }
        
        long now = System.currentTimeMillis();
        // Ticks at 1000 ms and 7500 ms give a delay of 6500 ms, which is over 5000 ms, so a
        // lag_detect backup runs and the timed check is skipped.
        long tickDelay = now - lastTickTime;
        lastTickTime = now;
        
        // 检测卡顿
        if (tickDelay > LAG_THRESHOLD) {
            RenbeVoMod.LOGGER.warn("检测到严重卡顿 ({}ms)，执行紧急备份", tickDelay);
            performBackup("lag_detect");
            // performBackup has already reset lastBackupTime, so the next timed backup is also
            // pushed back a full interval.
            return;
        }
        
        // 定时备份
        if (now - lastBackupTime >= BACKUP_INTERVAL) {
            performBackup("auto");
        }
    }
    
    /**
     * 执行备份
     */
    public void performBackup(String reason) {
        // Calls made while a backup is in progress are dropped, not queued.
        if (isBackingUp || server == null) return;
        
        isBackingUp = true;
        // The time is taken when the backup is requested, not when it ends, so the 10-minute
        // interval runs from start to start.
        lastBackupTime = System.currentTimeMillis();
        
        RenbeVoMod.LOGGER.info("开始备份... 原因: {}", reason);
        
        // 在主线程保存世界
        server.execute(() -> {
            try {
                // 保存所有世界
                for (class_3218 world : server.method_3738()) {
                    try {
                        // The per-world try lets one failing world be logged while the others are
                        // still saved, and the copy runs afterwards regardless.
                        world.method_14176(null, true, false);
                    } catch (Exception e) {
                        RenbeVoMod.LOGGER.error("保存世界失败", e);
                    }
                }
            } catch (Exception e) {
                RenbeVoMod.LOGGER.error("世界保存阶段失败", e);
            }
            
            // 异步复制文件
            CompletableFuture.runAsync(() -> {
                try {
                    // Gives names such as backup_yyyy-MM-dd_HH-mm-ss_auto or ..._lag_detect, so
                    // the resolution is one second.
                    String backupName = String.format("backup_%s_%s", 
                        formatNow(), reason);
                    Path targetDir = backupDir.resolve(backupName);
                    
                    // 复制世界数据
                    copyWorldData(worldDir, targetDir);
                    
                    RenbeVoMod.LOGGER.info("✓ 备份完成: {}", backupName);
                    
                    // 清理旧备份
                    cleanOldBackups();
                    
                } catch (Exception e) {
                    RenbeVoMod.LOGGER.error("✗ 备份失败", e);
                } finally {
                    // Cleared in finally so a failed copy or cleanup still allows the next backup;
                    // this is the only place the flag is reset.
                    isBackingUp = false;
                }
            }, backupExecutor);
        });
    }
    
    /**
     * 复制世界数据
     */
    private void copyWorldData(Path source, Path target) throws IOException {
        // 跳过锁文件
        Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                String dirName = dir.getFileName().toString();
                // A directory named session.lock is skipped along with its contents, while the
                // visitFile check handles session.lock as a plain file.
                if (dirName.equals("session.lock")) {
                    return FileVisitResult.SKIP_SUBTREE;
                }
                
                // Mirrors the tree by resolving each directory's path relative to source against
                // target, so source itself maps to target.
                Path targetDir = target.resolve(source.relativize(dir));
                Files.createDirectories(targetDir);
                return FileVisitResult.CONTINUE;
            }
            
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                String fileName = file.getFileName().toString();
                
                // 跳过锁文件
                if (fileName.equals("session.lock")) {
                    return FileVisitResult.CONTINUE;
                }
                
                Path targetFile = target.resolve(source.relativize(file));
                // REPLACE_EXISTING lets the copy overwrite files when the target folder already
                // exists, such as two backups with the same timestamp and reason.
                Files.copy(file, targetFile, StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }
    
    /**
     * 清理旧备份
     */
    private void cleanOldBackups() {
        try {
            List<Path> backups = new ArrayList<>();
            
            // 收集所有备份
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(backupDir)) {
                for (Path path : stream) {
                    // Only directories count as backups, and plain files in backupDir are ignored.
                    if (Files.isDirectory(path)) {
                        backups.add(path);
                    }
                }
            }
            
            // 按修改时间排序（最新的在前）
            backups.sort((a, b) -> {
                try {
                    // The arguments are compared as b before a, so the newest folder sorts first.
                    return Long.compare(
                        Files.getLastModifiedTime(b).toMillis(),
                        Files.getLastModifiedTime(a).toMillis()
                    );
                } catch (IOException e) {
                    // A folder whose time cannot be read compares equal to every other, and the
                    // sort decides where it ends up.
                    return 0;
                }
            });
            
            // 删除超出限制的备份
            if (backups.size() > MAX_BACKUPS) {
                // With 23 backups, indices 20, 21 and 22, the three oldest, are deleted.
                for (int i = MAX_BACKUPS; i < backups.size(); i++) {
                    deleteDir(backups.get(i));
                }
            }
            
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("清理备份失败", e);
        }
    }
    
    /**
     * 删除目录
     */
    private void deleteDir(Path dir) throws IOException {
        Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                // Files are removed as they are visited, and postVisitDirectory runs after a
                // folder's entries, so each folder is empty when it is deleted.
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }
            
            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                Files.delete(dir);
                return FileVisitResult.CONTINUE;
            }
        });
    }
    
    private static String formatNow() {
        // SimpleDateFormat keeps mutable state while formatting, so calls are serialized across
        // the threads that use it.
        synchronized (DATE_FMT) {
            return DATE_FMT.format(new Date());
        }
    }
    
    /**
     * 紧急备份（同步执行）
     */
    public void emergencyBackup() {
        RenbeVoMod.LOGGER.warn("执行紧急备份！");
        try {
            if (server != null) {
                // Runs on the calling thread with no per-world catch, so the first save that
                // throws skips the remaining worlds and the copy.
                for (class_3218 world : server.method_3738()) {
                    world.method_14176(null, true, false);
                }
            }
            
            // Ignores isBackingUp, so it can run while an async copy is still writing to a
            // different folder.
            String backupName = "emergency_" + formatNow();
            Path targetDir = backupDir.resolve(backupName);
            copyWorldData(worldDir, targetDir);
            
            RenbeVoMod.LOGGER.info("✓ 紧急备份完成");
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("✗ 紧急备份失败", e);
        }
    }
    
    /**
     * 关闭系统
     */
    public void shutdown() {
        // The emergency backup ends before the executor is told to stop, and shutdown() lets an
        // already queued copy finish but takes no new tasks.
        emergencyBackup();
        backupExecutor.shutdown();
    }
}
