/*
 * Builds the /meme command tree for meme achievements: a bare overview, a list of all achievements
 * or of one category, an unlock step gated by permission level 2, and a stats page. Each handler
 * reads from MemeAchievementSystem's static methods, passing the player's method_5667 value as the
 * key. The overview and stats handlers assemble one multi-line string and send it as a single
 * message. Category names typed by the user are mapped to enum constants by parseCategoryName.
 * Every handler catches exceptions, reports them through method_9213 and returns 0.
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
 */
public class MemeAchievementCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // greedyString takes the rest of the input for the category, spaces included, while word()
        // limits the achievement id to one word.
        dispatcher.register(
            class_2170.method_9247("meme")
                .executes(MemeAchievementCommand::showOverview)
                .then(class_2170.method_9247("list")
                    .executes(context -> showAchievements(context, null))
                    .then(class_2170.method_9244("category", StringArgumentType.greedyString())
                        .executes(MemeAchievementCommand::showCategoryAchievements)
                    )
                )
                .then(class_2170.method_9247("unlock")
                    .requires(source -> source.method_9259(2)) // 需要OP权限
                    .then(class_2170.method_9244("achievementId", StringArgumentType.word())
                        .executes(MemeAchievementCommand::unlockAchievement)
                    )
                )
                .then(class_2170.method_9247("stats")
                    .executes(MemeAchievementCommand::showStats)
                )
        );
    }

    /**
     * 显示概览
     */
    private static int showOverview(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            
            // Completion is printed with %.1f followed by a percent sign, so it is shown as an
            // already-scaled percentage: 12.34 prints as 12.3%.
            double completion = MemeAchievementSystem.getCompletionRate(player.method_5667());
            int points = MemeAchievementSystem.getAchievementPoints(player.method_5667());
            int unlocked = MemeAchievementSystem.getUnlockedAchievements(player.method_5667()).size();
            int total = MemeAchievementSystem.getAllAchievements().size();

            StringBuilder sb = new StringBuilder();
            sb.append("§a========== §6梗成就系统 §a==========\n");
            sb.append(String.format("§e完成度: §b%.1f%% §7(%d/%d)\n", completion, unlocked, total));
            sb.append(String.format("§e成就点: §6%d\n\n", points));
            sb.append("§e可用分类:\n");

            // Walks every Category constant in declaration order, so a new constant appears here
            // automatically, but parseCategoryName needs its own case before it can be listed.
            for (MemeAchievementSystem.Category cat : MemeAchievementSystem.Category.values()) {
                int catCount = MemeAchievementSystem.getAchievementsByCategory(cat).size();
                sb.append(String.format("  §b%s §7(%d个成就)\n", cat.getDisplayName(), catCount));
            }

            sb.append("\n§7使用 §e/meme list <类别> §7查看详情\n");
            sb.append("§7使用 §e/meme stats §7查看统计\n");
            // Forty '=' characters close the banner; the whole text goes out as one message with
            // embedded newlines.
            sb.append("§a" + "=".repeat(40));

            player.method_7353(class_2561.method_43470(sb.toString()), false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 显示所有成就
     */
    private static int showAchievements(CommandContext<class_2168> context, MemeAchievementSystem.Category category) {
        try {
            class_3222 player = context.getSource().method_9207();
            // The bare /meme list path passes null here; how null is handled is left to
            // MemeAchievementSystem.showAchievements.
            MemeAchievementSystem.showAchievements(player, category);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 显示指定分类成就
     */
    private static int showCategoryAchievements(CommandContext<class_2168> context) {
        try {
            // Because the argument is greedy, input such as "food stuff" arrives whole and matches
            // no case.
            String categoryName = StringArgumentType.getString(context, "category");
            MemeAchievementSystem.Category category = parseCategoryName(categoryName);

            // Any name without a case in parseCategoryName lands here.
            if (category == null) {
                context.getSource().method_9213(class_2561.method_43470("§c错误: 无效的分类名称"));
                return 0;
            }

            // The result of the listing is returned unchanged, and exceptions from it are already
            // caught inside showAchievements.
            return showAchievements(context, category);
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 解锁成就（管理员命令）
     */
    private static int unlockAchievement(CommandContext<class_2168> context) {
        try {
            // The unlock applies to the command's own player; there is no target argument, so it
            // only acts on whoever runs it.
            class_3222 player = context.getSource().method_9207();
            String achievementId = StringArgumentType.getString(context, "achievementId");

            // The error message below reads false as either an unknown id or one already unlocked;
            // on true nothing is sent from here.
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
     * 显示统计
     */
    private static int showStats(CommandContext<class_2168> context) {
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
            // The locked count is derived: a total of 20 with 5 unlocked prints 15.
            sb.append(String.format("§e未解锁: §7%d\n", total - unlocked));
            sb.append(String.format("§e完成度: §b%.1f%%\n", completion));
            sb.append(String.format("§e成就点: §6%d\n\n", points));
            sb.append("§e各类别完成情况:\n");

            for (MemeAchievementSystem.Category cat : MemeAchievementSystem.Category.values()) {
                List<MemeAchievementSystem.MemeAchievement> catAchs = 
                        MemeAchievementSystem.getAchievementsByCategory(cat);
                
                // Counts the category's achievements whose id is in the player's unlocked
                // collection; that collection is fetched again for every achievement checked.
                long catUnlocked = catAchs.stream()
                        .filter(ach -> MemeAchievementSystem.getUnlockedAchievements(player.method_5667())
                                .contains(ach.getId()))
                        .count();

                // count() yields a long, which %d formats without conversion.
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
        // Lower-cases the input first, so "Food" and "FOOD" both match; the Chinese aliases are
        // unaffected. Several categories accept more than one alias, so "美食" and "食物" both give
        // FOOD. Any other text gives null.
        return switch (name.toLowerCase()) {
            case "social", "社会" -> MemeAchievementSystem.Category.SOCIAL;
            case "food", "美食", "食物" -> MemeAchievementSystem.Category.FOOD;
            case "absurd", "抽象", "沙雕" -> MemeAchievementSystem.Category.ABSURD;
            case "game", "游戏" -> MemeAchievementSystem.Category.GAME;
            case "life", "生活" -> MemeAchievementSystem.Category.LIFE;
            case "science", "科学" -> MemeAchievementSystem.Category.SCIENCE;
            case "internet", "互联网", "网络" -> MemeAchievementSystem.Category.INTERNET;
            case "movie", "影视", "电影" -> MemeAchievementSystem.Category.MOVIE;
            default -> null;
        };
    }
}
