/*
 * Registers /achievements with an optional page number of at least 1 and sends the calling player
 * one chat message per call. show copies the achievement list, clamps the requested page to the
 * last page, and lists up to PER_PAGE entries, each with an unlocked marker and its XP. When later
 * pages remain, it adds a hint naming the next page.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.achievement.HeroAchievement;
import com.renbevo.achievement.HeroAchievementManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /achievements [页码]
 * 分页显示全部英雄成就，已解锁的标为绿色 ✔
 */
public class AchievementsCommand {
    private static final int PER_PAGE = 10;

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("achievements")
            .executes(ctx -> show(ctx, 1))
            .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                .executes(ctx -> show(ctx, IntegerArgumentType.getInteger(ctx, "page")))));
    }

    private static int show(CommandContext<class_2168> ctx, int page) {
        // method_44023 gives null when the source is not a player; such sources get an error
        // message and result 0.
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
            return 0;
        }
        // The list is copied into an ArrayList so that indexed access by position works whatever
        // collection type the manager returns.
        List<HeroAchievement> all = new ArrayList<>(HeroAchievementManager.getAllAchievements());
        // This is ceiling division with a floor of 1: 0 achievements give 1 page, 10 give 1, and
        // 11 give 2.
        int pages = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        // A page past the end shows the last page instead of an empty one; values below 1 are
        // already rejected by the argument type.
        page = Math.min(page, pages);

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("§6§l===== 英雄成就 §e%d/%d §6§l(第%d/%d页) =====",
            HeroAchievementManager.getUnlockedCount(player.method_5667()), HeroAchievementManager.getTotalCount(),
            page, pages));
        // With 23 entries, page 2 covers indices 10 to 19, and page 3 stops at index 22 because of
        // the min.
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) {
            HeroAchievement a = all.get(i);
            boolean unlocked = HeroAchievementManager.hasAchievement(player.method_5667(), a.getId());
            sb.append("\n").append(unlocked ? "§a✔ " : "§8✘ ").append(unlocked ? "§f" : "§7").append(a.getName())
              .append(" §8- §7").append(a.getDescription()).append(" §e+").append(a.getXp());
        }
        // The hint is added only when a later page exists, so the last page ends with its final
        // entry.
        if (page < pages) sb.append("\n§7下一页: §b/achievements ").append(page + 1);
        player.method_7353(class_2561.method_43470(sb.toString()), false);
        return 1;
    }
}
