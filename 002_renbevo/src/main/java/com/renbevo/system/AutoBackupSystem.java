/*
 * Periodically copies the server's world folder into a backups directory and keeps only the newest
 * copies. initialize stores the server and both paths; tick checks the elapsed time and calls
 * performBackup. performBackup queues a save of each world onto the server thread, and that task
 * then hands the folder copy and the pruning to a single background thread. The isBackingUp flag
 * is held from the start of performBackup until the copy ends, so a request that overlaps a
 * running backup is dropped rather than queued. Nothing runs until initialize has set the server,
 * and shutdown requests a final backup and then waits for the copy thread.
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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * 自动备份系统 - 主线程保存世界,后台线程复制
 */
public class AutoBackupSystem {
    
    /**
     * Lazily created singleton; volatile so a thread that passes the unsynchronized null check in
     * getInstance sees a fully built object.
     */
    private static volatile AutoBackupSystem INSTANCE;
    /**
     * One thread runs every copy and prune in submission order, so two backups never write into
     * backupDir at the same time.
     */
    private final ExecutorService backupExecutor = Executors.newSingleThreadExecutor();

    private Path worldDir;
    private Path backupDir;
    private MinecraftServer server;
    /**
     * Milliseconds when the last backup started. It stays 0 if initialize fails after setting
     * server, so the first tick then starts a backup at once.
     */
    private long lastBackupTime = 0;
    private final AtomicBoolean isBackingUp = new AtomicBoolean(false);

    public static final int BACKUP_INTERVAL_MINUTES = 15;
    /**
     * 15 minutes is 15 * 60 * 1000 = 900000 ms; the L suffix makes the product a long.
     */
    private static final long BACKUP_INTERVAL = BACKUP_INTERVAL_MINUTES * 60 * 1000L;
    private static final int MAX_BACKUPS = 10;
    
    // 线程安全的日期格式化
    private static final ThreadLocal<SimpleDateFormat> DATE_FMT = 
        ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss"));

    private AutoBackupSystem() {}

    public static AutoBackupSystem getInstance() {
        if (INSTANCE == null) {
            synchronized (AutoBackupSystem.class) {
                // The second null check under the lock stops two racing threads from each creating
                // an instance.
                if (INSTANCE == null) INSTANCE = new AutoBackupSystem();
            }
        }
        return INSTANCE;
    }

    public void initialize(MinecraftServer server) {
        this.server = server;
        // Made absolute and normalized so the paths walked in copyWorldData can be relativized
        // against it.
        this.worldDir = server.method_27050(class_5218.field_24188).toAbsolutePath().normalize();
        this.backupDir = server.method_3831().toPath().resolve("backups");
        
        try {
            Files.createDirectories(backupDir);
            // Starts the interval clock now, so the first automatic backup comes one interval
            // after startup rather than on the first tick.
            lastBackupTime = System.currentTimeMillis();
            RenbeVoMod.LOGGER.info("✓ 自动备份系统已启动 (间隔: " + BACKUP_INTERVAL_MINUTES + "分钟, 保留: " + MAX_BACKUPS + "个)");
            // Prunes right away in case an earlier run left more than MAX_BACKUPS folders.
            cleanOldBackups();
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("备份系统初始化失败", e);
        }
    }

    public void tick() {
        // Cheap early exit; performBackup repeats the flag check atomically, since the flag can
        // change between here and there.
        if (server == null || isBackingUp.get()) return;
        long now = System.currentTimeMillis();
        if (now - lastBackupTime >= BACKUP_INTERVAL) {
            performBackup("auto");
        }
    }

    public void performBackup(String reason) {
        // Claims the flag atomically; a second caller returns here, and the claim is released only
        // in the finally block of the copy task or by the null check below.
        if (!isBackingUp.compareAndSet(false, true)) return;
        if (server == null) { isBackingUp.set(false); return; }
        
        // Set when the backup is requested rather than when it finishes, so the next interval is
        // measured from this start.
        lastBackupTime = System.currentTimeMillis();
        RenbeVoMod.LOGGER.info("开始备份 (原因: {})", reason);

        // 在主线程保存
        server.execute(() -> {
            try {
                for (class_3218 world : server.method_3738()) {
                    // A failure to save one world is ignored so the remaining worlds are still
                    // saved and the copy still runs.
                    try { world.method_14176(null, true, false); } catch (Exception ignored) {}
                }
            } catch (Exception ignored) {}

            // 异步复制
            CompletableFuture.runAsync(() -> {
                try {
                    // The pattern sorts by year down to the second, and the reason suffix keeps
                    // same-second auto and emergency backups in separate folders.
                    String name = "backup_" + DATE_FMT.get().format(new Date()) + "_" + reason;
                    Path target = backupDir.resolve(name);
                    copyWorldData(worldDir, target);
                    RenbeVoMod.LOGGER.info("✓ 备份完成: {}", name);
                    cleanOldBackups();
                } catch (Exception e) {
                    RenbeVoMod.LOGGER.error("备份失败", e);
                } finally {
                    isBackingUp.set(false);
                }
            }, backupExecutor);
        });
    }

    private void copyWorldData(Path src, Path dst) throws IOException {
        Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                String name = dir.getFileName().toString();
                // Any entry named session.lock is left out, whether it is a directory (its whole
                // subtree is skipped) or a file, as in visitFile.
                if (name.equals("session.lock")) return FileVisitResult.SKIP_SUBTREE;
                // Directories are visited before their contents, so the matching target folder
                // exists before any file in it is copied.
                Files.createDirectories(dst.resolve(src.relativize(dir)));
                return FileVisitResult.CONTINUE;
            }
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                if (!file.getFileName().toString().equals("session.lock")) {
                    // REPLACE_EXISTING lets the copy go ahead when the target folder already holds
                    // a file of the same name.
                    Files.copy(file, dst.resolve(src.relativize(file)), StandardCopyOption.REPLACE_EXISTING);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private void cleanOldBackups() {
        try {
            List<Path> backups = new ArrayList<>();
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(backupDir)) {
                for (Path p : stream) if (Files.isDirectory(p)) backups.add(p);
            }
            // Sorts newest first by modification time; if a time cannot be read, the comparator
            // reports the pair as equal.
            backups.sort((a, b) -> {
                try { return Long.compare(Files.getLastModifiedTime(b).toMillis(), Files.getLastModifiedTime(a).toMillis()); }
                catch (IOException e) { return 0; }
            });
            if (backups.size() > MAX_BACKUPS) {
                // With 12 backup folders, indices 10 and 11, the two oldest, are deleted and the
                // newest 10 remain.
                for (int i = MAX_BACKUPS; i < backups.size(); i++) deleteDir(backups.get(i));
            }
        } catch (Exception ignored) {}
    }

    private void deleteDir(Path dir) throws IOException {
        Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
            // Files are deleted as they are visited and each directory after its contents, so
            // every directory is empty by the time it is removed.
            @Override public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException { Files.delete(file); return FileVisitResult.CONTINUE; }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }

    public void emergencyBackup() { performBackup("emergency"); }

    public void shutdown() { 
        // 关闭钩子再次调用时执行器已关闭，不再备份
        if (server != null && !backupExecutor.isShutdown()) {
            try { performBackup("shutdown"); } catch (Exception ignored) {}
        }
        backupExecutor.shutdown(); 
        // 等待关服备份复制完成（最多60秒）
        try { backupExecutor.awaitTermination(60, TimeUnit.SECONDS); } catch (InterruptedException ignored) {}
    }
}
