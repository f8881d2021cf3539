/*
 * Tracks per-player daily quests and exposes a /quest command with progress, claim and help
 * subcommands. State lives in a map keyed by player UUID, and every read goes through getData.
 * getData creates the record and calls ensureToday, so a change of date rerolls three quests and
 * wipes progress and claims before anything is shown or counted. Game-event hooks such as
 * onKillMob funnel into addProgress, which only counts quest types in today's list. claimRewards
 * marks finished quests as claimed so each pays out once per day, with an extra payout when the
 * last one is claimed.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class QuestCommand {

    /**
     * Each constant carries a display name, a description and the target count that progress must
     * reach; WALK_DISTANCE's 1000 is compared against the block counts passed to onWalk.
     */
    private enum QuestType {
        KILL_MOBS("击杀怪物", "击杀任意怪物", 20),
        MINE_ORES("采集矿石", "挖掘任意矿石", 30),
        WALK_DISTANCE("探索世界", "行走一段距离", 1000),
        CRAFT_ITEMS("制作物品", "合成任意物品", 15),
        BREAK_BLOCKS("挖掘方块", "破坏任意方块", 100),
        PLACE_BLOCKS("放置方块", "放置任意方块", 50),
        FISH("钓鱼达人", "成功钓上鱼", 5),
        EAT_FOOD("美食家", "吃掉食物", 10);

        final String name;
        final String desc;
        final int target;

        QuestType(String name, String desc, int target) {
            this.name = name;
            this.desc = desc;
            this.target = target;
        }
    }

    /**
     * Holds one player's quest state for a single date; the list, progress map and claimed set
     * only make sense together with date and are reset as a unit by ensureToday.
     */
    private static class PlayerQuestData {
        LocalDate date;
        List<QuestType> dailyQuests = new ArrayList<>();
        Map<QuestType, Integer> progress = new HashMap<>();
        Set<QuestType> claimed = new HashSet<>();

        /**
         * Compares the stored date with the current local date; on a null date (a new record) or a
         * new day it clears all three collections and draws a fresh set, so callers must run it
         * before reading any field.
         */
        void ensureToday() {
            LocalDate today = LocalDate.now();
            if (!today.equals(date)) {
                date = today;
                dailyQuests.clear();
                progress.clear();
                claimed.clear();
                List<QuestType> all = new ArrayList<>(Arrays.asList(QuestType.values()));
                // The shuffle is seeded only by the date's hash, so every player gets the same
                // order, and thus the same three quests, on a given day, and repeated calls that
                // day draw the same set.
                Collections.shuffle(all, new Random(today.hashCode()));
                // With eight quest types this takes the first three of the shuffled list; the min
                // guard keeps the loop in range if fewer than three types exist.
                for (int i = 0; i < Math.min(3, all.size()); i++) {
                    dailyQuests.add(all.get(i));
                    // Seeding progress with zero lets the display paths show 0/target, though
                    // readers still use getOrDefault.
                    progress.put(all.get(i), 0);
                }
            }
        }
    }

    /**
     * Holds one record per player UUID; records are only removed by clearAllData.
     */
    private static final Map<UUID, PlayerQuestData> playerData = new ConcurrentHashMap<>();

    /**
     * Registers the literal quest node with a bare executor and three literal children; every
     * executor returns 1 regardless of outcome, because the handlers report their own errors as
     * chat lines.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("quest")
            .executes(ctx -> {
                showQuests(ctx.getSource());
                return 1;
            })
            .then(class_2170.method_9247("progress")
                .executes(ctx -> {
                    showProgress(ctx.getSource());
                    return 1;
                }))
            .then(class_2170.method_9247("claim")
                .executes(ctx -> {
                    claimRewards(ctx.getSource());
                    return 1;
                }))
            .then(class_2170.method_9247("help")
                .executes(ctx -> {
                    showHelp(ctx.getSource());
                    return 1;
                }))
        );
    }

    /**
     * computeIfAbsent creates the record on first use, and ensureToday then rolls it over if the
     * date changed, so a record with a stale date never reaches a caller.
     */
    private static PlayerQuestData getData(class_3222 player) {
        PlayerQuestData data = playerData.computeIfAbsent(player.method_5667(), k -> new PlayerQuestData());
        data.ensureToday();
        return data;
    }

    private static void showQuests(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            PlayerQuestData data = getData(player);

            source.method_45068(class_2561.method_43470(""));
            source.method_45068(class_2561.method_43470("§6§l═══ 每日任务 ═══"));
            source.method_45068(class_2561.method_43470("§7日期: §e" + data.date.toString()));
            source.method_45068(class_2561.method_43470(""));

            int questNum = 1;
            for (QuestType quest : data.dailyQuests) {
                int prog = data.progress.getOrDefault(quest, 0);
                boolean complete = prog >= quest.target;
                boolean isClaimed = data.claimed.contains(quest);

                String status;
                if (isClaimed) {
                    status = "§a✓ 已完成并领取";
                } else if (complete) {
                    status = "§e★ 已完成 (输入/quest claim领取)";
                } else {
                    status = "§7进度: §f" + prog + "/" + quest.target;
                }

                // The icon reflects only whether the target is reached, while the status line also
                // tells claimed from merely complete; for example 25/20 unclaimed shows the check
                // icon together with the claim prompt.
                String icon = complete ? "§a✓" : "§c✗";
                source.method_45068(class_2561.method_43470(icon + " §e任务" + questNum + ": §b" + quest.name));
                source.method_45068(class_2561.method_43470("  §7" + quest.desc + " x" + quest.target));
                source.method_45068(class_2561.method_43470("  " + status));
                questNum++;
            }

            source.method_45068(class_2561.method_43470(""));
            source.method_45068(class_2561.method_43470("§7使用 §b/quest claim §7领取已完成任务的奖励"));
            source.method_45068(class_2561.method_43470("§6§l═══════════════════"));
        } catch (Exception e) {
            source.method_45068(class_2561.method_43470("§c查看每日任务时出错"));
        }
    }

    private static void showProgress(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            PlayerQuestData data = getData(player);

            // Counts quests whose target is reached, claimed or not, so this figure can exceed the
            // number of claimed quests.
            int completed = 0;
            for (QuestType quest : data.dailyQuests) {
                if (data.progress.getOrDefault(quest, 0) >= quest.target) {
                    completed++;
                }
            }

            source.method_45068(class_2561.method_43470("§6§l═══ 任务进度 ═══"));
            source.method_45068(class_2561.method_43470("§7已完成: §b" + completed + "/" + data.dailyQuests.size()));

            for (QuestType quest : data.dailyQuests) {
                int prog = data.progress.getOrDefault(quest, 0);
                int barLen = 20;
                // Progress is capped at the target before scaling, then truncated: 7 of target 20
                // fills 7 of 20 cells, and 1500 of a 1000 walk fills all 20 rather than
                // overrunning the bar.
                int filled = (int)((double)Math.min(prog, quest.target) / quest.target * barLen);
                StringBuilder bar = new StringBuilder("§a");
                // Only one colour code precedes the filled cells, while each empty cell carries
                // its own grey code, so the bar reads green then grey.
                for (int i = 0; i < barLen; i++) {
                    if (i < filled) {
                        bar.append("█");
                    } else {
                        bar.append("§8░");
                    }
                }
                // Same capped ratio on a 0–100 scale, truncated: 7/20 gives 35, 2/3 gives 66.
                int percent = (int)((double)Math.min(prog, quest.target) / quest.target * 100);
                source.method_45068(class_2561.method_43470("§e" + quest.name + " " + bar + " §f" + percent + "%"));
            }
        } catch (Exception e) {
            source.method_45068(class_2561.method_43470("§c查看进度时出错"));
        }
    }

    /**
     * Pays out each quest in today's list that reached its target and isn't yet claimed, adding it
     * to the claimed set first so a later call cannot pay it again; afterwards it explains an
     * empty claim or grants the all-done bonus.
     */
    private static void claimRewards(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            PlayerQuestData data = getData(player);

            int claimedCount = 0;
            for (QuestType quest : data.dailyQuests) {
                int prog = data.progress.getOrDefault(quest, 0);
                if (prog >= quest.target && !data.claimed.contains(quest)) {
                    data.claimed.add(quest);
                    claimedCount++;

                    // Give rewards
                    player.method_7255(100);
                    // The switch expression covers every QuestType constant, so each quest yields
                    // a stack; adding a constant without a case here stops the switch from
                    // compiling.
                    class_1799 reward = switch (quest) {
                        case KILL_MOBS -> new class_1799(class_1802.field_8477, 2);
                        case MINE_ORES -> new class_1799(class_1802.field_8687, 3);
                        case WALK_DISTANCE -> new class_1799(class_1802.field_8463, 1);
                        case CRAFT_ITEMS -> new class_1799(class_1802.field_8620, 8);
                        case BREAK_BLOCKS -> new class_1799(class_1802.field_8695, 4);
                        case PLACE_BLOCKS -> new class_1799(class_1802.field_8759, 8);
                        case FISH -> new class_1799(class_1802.field_8367, 1);
                        case EAT_FOOD -> new class_1799(class_1802.field_17534, 1);
                    };
                    // If the inventory call returns false, the same stack is passed to method_7328
                    // instead, so the failure path still hands the reward to the player object.
                    if (!player.method_31548().method_7394(reward)) {
                        player.method_7328(reward, false);
                    }

                    source.method_45068(class_2561.method_43470("§a§l✓ §e" + quest.name + " §a奖励已领取！ (+100经验)"));
                }
            }

            // With nothing paid this call, the loop tells apart two cases: some quest still below
            // target, or every quest already claimed, since any finished unclaimed quest would
            // have been paid above.
            if (claimedCount == 0) {
                boolean hasUnclaimed = false;
                for (QuestType quest : data.dailyQuests) {
                    if (!data.claimed.contains(quest) && data.progress.getOrDefault(quest, 0) < quest.target) {
                        hasUnclaimed = true;
                        break;
                    }
                }
                if (hasUnclaimed) {
                    source.method_45068(class_2561.method_43470("§e没有可领取的奖励，请先完成任务！"));
                } else {
                    source.method_45068(class_2561.method_43470("§a今天的所有奖励都已领取，明天再来！"));
                }
            }

            // The completion bonus is only granted on the claim that finishes the day's quests
            if (claimedCount > 0 && data.claimed.size() >= data.dailyQuests.size()) {
                player.method_7255(500);
                source.method_45068(class_2561.method_43470(""));
                source.method_45068(class_2561.method_43470("§6§l★ 全部完成！获得额外500经验值！"));
            }

        } catch (Exception e) {
            source.method_45068(class_2561.method_43470("§c领取奖励时出错"));
        }
    }

    /**
     * Prints fixed text only and reads no quest state, so it needs no player lookup or error
     * handling.
     */
    private static void showHelp(class_2168 source) {
        source.method_45068(class_2561.method_43470("§6§l═══ 每日任务帮助 ═══"));
        source.method_45068(class_2561.method_43470("§b/quest §7- 查看今天的每日任务"));
        source.method_45068(class_2561.method_43470("§b/quest progress §7- 查看详细进度条"));
        source.method_45068(class_2561.method_43470("§b/quest claim §7- 领取已完成任务的奖励"));
        source.method_45068(class_2561.method_43470(""));
        source.method_45068(class_2561.method_43470("§7每日任务在每天零点刷新"));
        source.method_45068(class_2561.method_43470("§7每天有3个随机任务"));
        source.method_45068(class_2561.method_43470("§7完成全部任务会获得额外奖励！"));
    }

    // Public hooks for updating quest progress
    public static void addProgress(class_3222 player, QuestType questType, int amount) {
        // Runs getData first so a hook firing after the date changes rolls the day over before
        // counting; quest types not in today's list are dropped, and any exception is swallowed so
        // none reaches the calling event code.
        try {
            PlayerQuestData data = getData(player);
            if (data.dailyQuests.contains(questType)) {
                // merge adds amount to the stored count with no cap, so progress can pass the
                // target; the display and claim code cap or compare instead.
                data.progress.merge(questType, amount, Integer::sum);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Each single-event hook adds 1 to its quest type; only onWalk passes a caller-supplied
     * amount.
     */
    public static void onKillMob(class_3222 player) {
        addProgress(player, QuestType.KILL_MOBS, 1);
    }

    public static void onMineOre(class_3222 player) {
        addProgress(player, QuestType.MINE_ORES, 1);
    }

    public static void onCraftItem(class_3222 player) {
        addProgress(player, QuestType.CRAFT_ITEMS, 1);
    }

    public static void onBreakBlock(class_3222 player) {
        addProgress(player, QuestType.BREAK_BLOCKS, 1);
    }

    public static void onPlaceBlock(class_3222 player) {
        addProgress(player, QuestType.PLACE_BLOCKS, 1);
    }

    public static void onFish(class_3222 player) {
        addProgress(player, QuestType.FISH, 1);
    }

    public static void onEatFood(class_3222 player) {
        addProgress(player, QuestType.EAT_FOOD, 1);
    }

    /**
     * blocks is added as given, so the caller decides how distance is turned into whole blocks.
     */
    public static void onWalk(class_3222 player, int blocks) {
        addProgress(player, QuestType.WALK_DISTANCE, blocks);
    }

    /**
     * Drops every player's record; the next getData call for anyone starts a fresh record with
     * today's quests and zero progress.
     */
    public static void clearAllData() {
        playerData.clear();
    }
}
