/*
 * Gives each player a guide book the first time handlePlayerJoin finds no received flag for them,
 * then records the flag so later joins skip the gift. The flag is kept in two places: a static
 * UUID cache that short-circuits repeat checks, and the NBT_KEY string passed to method_5780 and
 * read back from method_5752 or from the compound filled by method_5652. Delivery is deferred:
 * giveGuideBook starts a thread that sleeps one second and then hands the inventory insert, the
 * chat messages and the drop fallback to the server's executor. resetFirstJoin removes both copies
 * of the flag so the next join gives the book again, while clearAll empties only the cache.
 */
package com.renbevo.util;

import com.renbevo.RenbeVoMod;
import com.renbevo.item.GuideBook;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 首次登录处理器
 * 新玩家登录时自动给予指南书
 */
public class FirstJoinHandler {

    /**
     * The same string serves as the compound key, the player tag and the key reset removes, so
     * changing it makes every earlier recipient look new.
     */
    private static final String NBT_KEY = "renbevo_received_guide";
    
    // 缓存已检查的玩家UUID
    private static final Map<UUID, Boolean> receivedGuide = new HashMap<>();

    /**
     * 检查并处理玩家首次登录
     */
    public static void handlePlayerJoin(class_3222 player) {
        // An exception thrown before method_5780 runs is only logged and leaves the player
        // unmarked, so the next join checks them again.
        try {
            UUID playerUUID = player.method_5667();
            
            // 快速检查缓存
            if (receivedGuide.containsKey(playerUUID) && receivedGuide.get(playerUUID)) {
                // Only true is ever stored, so any cached UUID returns here without reading player
                // data.
                return; // 已经领取过了
            }
            
            // 检查NBT数据
            class_2487 persistentData = new class_2487();
            // The player's current data is copied into a fresh compound, so the flag can be read.
            player.method_5652(persistentData);
            
            // A player whose data and tags lack the key is handled as a first join.
            boolean hasReceived = persistentData.method_10577(NBT_KEY) || player.method_5752().contains(NBT_KEY);
            
            // The flag is written as soon as giveGuideBook returns, which is before the delayed
            // thread delivers anything, so a join within that second already finds the player
            // marked.
            if (!hasReceived) {
                // 是首次登录
                giveGuideBook(player);
                
                // 标记已领取
                persistentData.method_10556(NBT_KEY, true);
                // Adding the key as a player tag is what stores the flag. It is set whether the
                // book later fits the inventory or is dropped.
                player.method_5780(NBT_KEY);
                
                // 更新缓存
                receivedGuide.put(playerUUID, true);
                
                RenbeVoMod.LOGGER.info("给予玩家 {} 首次登录指南书", player.method_5477().getString());
            } else {
                // 已经领取过，更新缓存
                receivedGuide.put(playerUUID, true);
            }
            
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("处理玩家首次登录时出错", e);
        }
    }

    /**
     * 给予玩家指南书
     */
    private static void giveGuideBook(class_3222 player) {
        // 等待1秒后在服务器线程上给予指南书
        new Thread(() -> {
            try {
                // The one-second pause runs on a separate thread, before the task is handed to the
                // server.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupted sleep is only printed and the delivery is still scheduled, just
                // sooner than one second.
                e.printStackTrace();
            }
            // The player reference captured at join is the one used here after the pause, and the
            // inventory and chat calls run inside the server's execute task, not on the helper
            // thread.
            player.method_5682().execute(() -> {
            
            // A new book stack is built for each delivery.
            class_1799 guideBook = GuideBook.createGuideBook();
            
            // 检查背包空间
            if (player.method_31548().method_7394(guideBook)) {
                // 成功放入背包
                player.method_7353(class_2561.method_43470(""), false);
                // The welcome block is sent only when method_7394 accepted the stack; each line is
                // its own message, and the empty strings act as spacer lines.
                player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                player.method_7353(class_2561.method_43470("§e§l  欢迎使用 sampleauthor's mods v1.3.2！"), false);
                player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§7你已获得 §6【快速指南书】§7！"), false);
                player.method_7353(class_2561.method_43470("§7打开背包查看这本书，了解模组的所有功能！"), false);
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§e本模组包含："), false);
                player.method_7353(class_2561.method_43470("§a✓ §7150个中国英雄成就"), false);
                player.method_7353(class_2561.method_43470("§a✓ §726种特殊TNT（全功能实现）"), false);
                player.method_7353(class_2561.method_43470("§a✓ §7彩虹剑系统"), false);
                player.method_7353(class_2561.method_43470("§a✓ §7特殊矿车和铁轨"), false);
                player.method_7353(class_2561.method_43470("§a✓ §7传送系统、图腾系统"), false);
                player.method_7353(class_2561.method_43470("§a✓ §7领地保护系统"), false);
                player.method_7353(class_2561.method_43470("§a✓ §7每日任务系统"), false);
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§7输入 §b/achievements §7查看成就系统"), false);
                player.method_7353(class_2561.method_43470("§7输入 §b/quest §7查看每日任务"), false);
                player.method_7353(class_2561.method_43470("§7输入 §b/claim §7管理领地"), false);
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                player.method_7353(class_2561.method_43470(""), false);
                
                RenbeVoMod.LOGGER.info("成功给予玩家 {} 指南书", player.method_5477().getString());
                
            } else {
                // 背包已满，掉落在地上
                player.method_7328(guideBook, false);
                // When method_7394 returns false, the stack goes to method_7328 instead and only
                // this single warning is sent, without the welcome block.
                player.method_7353(
                    class_2561.method_43470("§e背包已满，指南书已掉落在你脚下！").method_27692(class_124.field_1054),
                    false
                );
            }
            });
        }).start();
    }

    /**
     * 重置玩家的首次登录标记
     */
    public static void resetFirstJoin(class_3222 player) {
        // The cache entry must go first: a cached true would make handlePlayerJoin return before
        // it ever saw the cleared flag.
        UUID playerUUID = player.method_5667();
        receivedGuide.remove(playerUUID);
        
        // The compound is filled from the player, has the key removed and is handed back through
        // method_5749, while method_5738 drops the tag that handlePlayerJoin's second check reads.
        class_2487 persistentData = new class_2487();
        player.method_5652(persistentData);
        persistentData.method_10551(NBT_KEY);
        player.method_5738(NBT_KEY);
        player.method_5749(persistentData);
        
        RenbeVoMod.LOGGER.info("重置玩家 {} 的首次登录标记", player.method_5477().getString());
    }

    /**
     * 清理所有数据
     */
    public static void clearAll() {
        // Only the cache is emptied and the flags stored on players remain, so each player is
        // checked again from their data on the next join and does not get a second book.
        receivedGuide.clear();
        RenbeVoMod.LOGGER.info("清理首次登录处理器数据");
    }
}
