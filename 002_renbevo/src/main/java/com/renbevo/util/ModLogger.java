/*
 * Sends each mod log message both to SLF4J and to a per-day file, renbevo-<date>.log, under
 * logs/renbevo in the given game directory. initialize creates the directory, opens the day's file
 * in append mode and then sets the initialized flag. Before that, and after shutdown, messages go
 * only to SLF4J. Each write first compares today's date with currentDate and reopens the file when
 * the day has changed. All shortcut methods funnel into writeLog, and the two-argument error also
 * prints the stack trace into the file.
 */
package com.renbevo.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 独立日志系统 - 将 mod 运行日志写入 logs/renbevo/ 目录下按日期分割的文件
 *
 * 日志格式: [时间] [级别] 消息
 */
public class ModLogger {

    /** 日志输出 Logger 实例 */
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo");
    /** 日期格式化器(yyyy-MM-dd) */
    private static final DateTimeFormatter DATE_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** 时间格式化器(HH:mm:ss) */
    private static final DateTimeFormatter TIME_FMT = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** 日志文件目录 */
    private static Path logDir;
    /** 打开的日志文件写入器 */
    private static PrintWriter logWriter;
    /** 当前日志日期 */
    private static String currentDate;
    /** 是否已初始化 */
    private static boolean initialized = false;
    /** 日志队列 (当前未使用, 日志为同步写入) */
    private static final ConcurrentLinkedQueue<String> logQueue = new ConcurrentLinkedQueue<>();

    /**
     * 日志级别
     */
    public enum Level {
        DEBUG, INFO, WARN, ERROR
    }

    /**
     * 初始化日志系统
     */
    public static void initialize(Path gameDir) {
        try {
            logDir = gameDir.resolve("logs").resolve("renbevo");
            Files.createDirectories(logDir);
            // currentDate must be set before openLogFile, which builds the file name from it.
            currentDate = LocalDateTime.now().format(DATE_FMT);
            openLogFile();
            // The flag is set only after the file opens, so the two info lines below already reach
            // the file. If opening throws, the flag stays false and logging falls back to SLF4J.
            initialized = true;
            info("=== RenbeVo Mod Logger v1.3.17 Started ===");
            info("Log directory: " + logDir.toAbsolutePath());
        } catch (Exception e) {
            LOGGER.error("Failed to initialize mod logger", e);
        }
    }

    /**
     * 打开日志文件写入器
     */
    private static void openLogFile() throws IOException {
        // The earlier writer is flushed and closed before it is replaced, so rotation does not
        // leave the previous day's file open.
        if (logWriter != null) {
            logWriter.flush();
            logWriter.close();
        }
        Path logFile = logDir.resolve("renbevo-" + currentDate + ".log");
        // Append mode keeps lines from earlier runs on the same day. The autoflush flag flushes on
        // each println.
        logWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile.toFile(), true)), true);
    }

    /**
     * 检查日志文件是否需要切换到新日期的文件
     */
    private static void checkRotation() {
        String today = LocalDateTime.now().format(DATE_FMT);
        // For example, if one write happens late on one day and the next happens the following
        // morning, the date strings differ and the second write goes to the new day's file.
        if (!today.equals(currentDate)) {
            String previousDate = currentDate;
            currentDate = today;
            try {
                openLogFile();
            } catch (IOException e) {
                // currentDate is restored, so rotation is attempted again on the next write.
                currentDate = previousDate;
                LOGGER.error("Log rotation failed", e);
            }
        }
    }

    /**
     * 将日志条目写入文件并输出
     */
    private static void writeLog(Level level, String message) {
        if (!initialized) {
            switch (level) {
                // INFO is handled by the default branch.
                case DEBUG -> LOGGER.debug("[RenbeVo] " + message);
                case WARN -> LOGGER.warn("[RenbeVo] " + message);
                case ERROR -> LOGGER.error("[RenbeVo] " + message);
                default -> LOGGER.info("[RenbeVo] " + message);
            }
            return;
        }
        try {
            checkRotation();
            String time = LocalDateTime.now().format(TIME_FMT);
            String line = String.format("[%s] [%s] %s", time, level.name(), message);
            // The file line carries the time and level, while the SLF4J copy carries only the
            // [RenbeVo] prefix.
            logWriter.println(line);

            switch (level) {
                case DEBUG -> LOGGER.debug("[RenbeVo] " + message);
                case WARN -> LOGGER.warn("[RenbeVo] " + message);
                case ERROR -> LOGGER.error("[RenbeVo] " + message);
                default -> LOGGER.info("[RenbeVo] " + message);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to write mod log", e);
        }
    }

    // ---- 快捷方法 ----

    /**
     * 输出调试日志
     */
    public static void debug(String message) { writeLog(Level.DEBUG, message); }
    /**
     * 输出信息日志
     */
    public static void info(String message) { writeLog(Level.INFO, message); }
    /**
     * 输出警告日志
     */
    public static void warn(String message) { writeLog(Level.WARN, message); }
    /**
     * 输出错误日志
     */
    public static void error(String message) { writeLog(Level.ERROR, message); }
    /**
     * 输出错误日志(带异常)
     */
    public static void error(String message, Throwable t) {
        // t.getMessage() can be null, and string concatenation then writes it as "null".
        writeLog(Level.ERROR, message + " - " + t.getMessage());
        if (logWriter != null) {
            t.printStackTrace(logWriter);
        }
    }

    /**
     * 关闭日志系统
     */
    public static void shutdown() {
        if (logWriter != null) {
            // info runs while initialized is still true, so the shutdown line reaches the file
            // before it is closed.
            info("=== RenbeVo Mod Logger Shutdown ===");
            logWriter.flush();
            logWriter.close();
            logWriter = null;
        }
        // The flag is reset even when no writer was open, so later calls go only to SLF4J until
        // initialize succeeds again.
        initialized = false;
    }

    /**
     * 刷新日志缓冲区
     */
    public static void flush() {
        if (logWriter != null) logWriter.flush();
    }
}
