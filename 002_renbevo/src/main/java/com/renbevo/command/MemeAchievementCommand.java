/*
 * Registers the /meme command tree with Brigadier and answers each subcommand from the achievement
 * data in MemeAchievementSystem. Bare /meme and /meme stats build a colour-coded text report from
 * the completion rate, points and per-category counts. /meme list hands a category, or null for
 * all, to MemeAchievementSystem.showAchievements, after parseCategoryName maps an English or
 * Chinese alias to a Category constant. Every handler catches any exception, reports its message
 * through the source's method_9213 and returns 0; success returns 1, which Brigadier passes back
 * as the command result.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.achievement.MemeAchievementSystem;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 梗成就命令
 * /meme [list|unlock|stats] [category]
 */
public class MemeAchievementCommand {
    
    /**
     * Builds the whole tree in one dispatcher.register call: the root's executes makes bare /meme
     * show the overview, and each then adds a branch. The list branch runs with a null category
     * when no argument follows, and its greedyString argument takes the rest of the input, so text
     * with spaces reaches parseCategoryName whole. The unlock branch is gated by the requires
     * predicate method_9259(2), and its word argument takes a single unquoted word.
     */
    public static void register(CommandDispatcher<net.minecraft.class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("meme")
            // 默认显示总览
            .executes(MemeAchievementCommand::showOverview)
            
            // /meme list [category]
            .then(class_2170.method_9247("list")
                .executes(ctx -> showAchievements(ctx, null))
                .then(class_2170.method_9244("category", com.mojang.brigadier.arguments.StringArgumentType.greedyString())
                    .executes(MemeAchievementCommand::showCategoryAchievements)
                )
            )
            
            // /meme unlock <achievementId>
            .then(class_2170.method_9247("unlock")
                .requires(source -> source.method_9259(2)) // 需要OP权限
                .then(class_2170.method_9244("achievementId", com.mojang.brigadier.arguments.StringArgumentType.word())
                    .executes(MemeAchievementCommand::unlockAchievement)
                )
            )
            
            // /meme stats
            .then(class_2170.method_9247("stats")
                .executes(MemeAchievementCommand::showStats)
            )
        );
    }
    
    /**
     * 显示总览
     */
    private static int showOverview(CommandContext<net.minecraft.class_2168> context) {
        try {
            // All four figures are read for the same UUID from method_5667, so they describe one
            // player at one moment.
            class_3222 player = context.getSource().method_9207();
            double completion = MemeAchievementSystem.getCompletionRate(player.method_5667());
            int points = MemeAchievementSystem.getAchievementPoints(player.method_5667());
            int unlocked = MemeAchievementSystem.getUnlockedAchievements(player.method_5667()).size();
            int total = MemeAchievementSystem.getAllAchievements().size();
            
            StringBuilder sb = new StringBuilder();
            sb.append("§a========== §6梗成就系统 §a==========\n");
            // Completion is printed as given with one decimal and a percent sign after it, so a
            // rate of 37.5 with 3 of 8 unlocked reads "37.5% (3/8)".
            sb.append(String.format("§e完成度: §b%.1f%% §7(%d/%d)\n", completion, unlocked, total));
            sb.append(String.format("§e成就点: §6%d\n\n", points));
            sb.append("§e可用分类:\n");
            
            // Lists each Category constant in declaration order with its total achievement count,
            // whether or not the player has unlocked any of them.
            for (MemeAchievementSystem.Category cat : MemeAchievementSystem.Category.values()) {
                int catCount = MemeAchievementSystem.getAchievementsByCategory(cat).size();
                sb.append(String.format("  §b%s §7(%d个成就)\n", cat.getDisplayName(), catCount));
            }
            
            sb.append("\n§7使用 §e/meme list <类别> §7查看详情\n");
            sb.append("§7使用 §e/meme stats §7查看统计\n");
            sb.append("§a" + "=".repeat(40));
            
            player.method_7353(class_2561.method_43470(sb.toString()), false);
            return 1;
            
        } catch (Exception e) {
            // Only the exception message is shown; an exception with no message prints as "null"
            // after the prefix.
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 显示成就列表（分类为null时显示全部）
     */
    private static int showAchievements(CommandContext<net.minecraft.class_2168> context, MemeAchievementSystem.Category category) {
        try {
            class_3222 player = context.getSource().method_9207();
            // Rendering is left entirely to MemeAchievementSystem; this wrapper only resolves the
            // player and turns exceptions into a 0 result.
            MemeAchievementSystem.showAchievements(player, category);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 显示分类成就
     */
    private static int showCategoryAchievements(CommandContext<net.minecraft.class_2168> context) {
        try {
            String categoryName = com.mojang.brigadier.arguments.StringArgumentType.getString(context, "category");
            
            // 解析分类名称
            MemeAchievementSystem.Category category = parseCategoryName(categoryName);
            // A null here means no alias matched, and it must be stopped now, because passing null
            // on would list every achievement instead of reporting the bad name.
            if (category == null) {
                context.getSource().method_9213(class_2561.method_43470("§c错误: 无效的分类名称"));
                return 0;
            }
            
            // Delegates so the player lookup and error handling live in one place; its 1 or 0
            // becomes this command's result.
            return showAchievements(context, category);
            
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 解锁成就（OP命令）
     */
    private static int unlockAchievement(CommandContext<net.minecraft.class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            String achievementId = com.mojang.brigadier.arguments.StringArgumentType.getString(context, "achievementId");
            
            // Unlocks for the player who runs the command, not a named target, and this method
            // sends no success message of its own, only the failure line below.
            boolean success = MemeAchievementSystem.unlockAchievement(player, achievementId);
            
            if (success) {
                return 1;
            } else {
                context.getSource().method_9213(class_2561.method_43470("§c解锁失败: 成就不存在或已解锁"));
                return 0;
            }
            
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 显示统计信息
     */
    private static int showStats(CommandContext<net.minecraft.class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            
            double completion = MemeAchievementSystem.getCompletionRate(player.method_5667());
            int points = MemeAchievementSystem.getAchievementPoints(player.method_5667());
            int unlocked = MemeAchievementSystem.getUnlockedAchievements(player.method_5667()).size();
            int total = MemeAchievementSystem.getAllAchievements().size();
            
            StringBuilder sb = new StringBuilder();
            sb.append("§a========== §6成就统计 §a==========\n");
            sb.append(String.format("§e总成就数: §b%d\n", total));
            sb.append(String.format("§e已解锁: §a%d\n", unlocked));
            // Remaining count is total minus unlocked, so 8 total with 3 unlocked prints 5.
            sb.append(String.format("§e未解锁: §7%d\n", total - unlocked));
            sb.append(String.format("§e完成度: §b%.1f%%\n", completion));
            sb.append(String.format("§e成就点: §6%d\n\n", points));
            
            sb.append("§e各类别完成情况:\n");
            for (MemeAchievementSystem.Category cat : MemeAchievementSystem.Category.values()) {
                List<MemeAchievementSystem.MemeAchievement> catAchs = MemeAchievementSystem.getAchievementsByCategory(cat);
                // Counts the achievements in this category whose getId() appears in the player's
                // unlocked collection, giving a line such as "2/5".
                long catUnlocked = catAchs.stream()
                    .filter(ach -> MemeAchievementSystem.getUnlockedAchievements(player.method_5667()).contains(ach.getId()))
                    .count();
                sb.append(String.format("  §b%s: §e%d/%d\n", cat.getDisplayName(), catUnlocked, catAchs.size()));
            }
            
            sb.append("§a" + "=".repeat(40));
            player.method_7353(class_2561.method_43470(sb.toString()), false);
            return 1;
            
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 解析分类名称
     */
    private static MemeAchievementSystem.Category parseCategoryName(String name) {
        // Lower-cases the input first, so English aliases match in any case, as with "Food" and
        // "FOOD" both giving FOOD, while Chinese aliases pass through unchanged. Several aliases
        // map to one constant, and anything unmatched, including multi-word input, yields null for
        // the caller to reject.
        return switch (name.toLowerCase()) {
            case "internet", "互联网", "网络" -> MemeAchievementSystem.Category.INTERNET;
            case "game", "游戏" -> MemeAchievementSystem.Category.GAME;
            case "food", "美食", "食物" -> MemeAchievementSystem.Category.FOOD;
            case "life", "生活" -> MemeAchievementSystem.Category.LIFE;
            case "social", "社会" -> MemeAchievementSystem.Category.SOCIAL;
            case "absurd", "抽象", "沙雕" -> MemeAchievementSystem.Category.ABSURD;
            case "movie", "影视", "电影" -> MemeAchievementSystem.Category.MOVIE;
            case "science", "科学" -> MemeAchievementSystem.Category.SCIENCE;
            default -> null;
        };
    }
}
