/*
 * Grants effects for four item types treated as elixirs, and punishes taking three within a
 * 1000-tick window. Totems are settled directly in the use-item callback; the other three items
 * reach onElixirConsumed through the eat hook named in register. onElixirConsumed records world
 * time per player in elixirLog, prunes stale entries, applies applyElixirEffect and, at the limit,
 * calls triggerOverdose. triggerOverdose sets overdoseFlag, which other code reads through
 * isOverdoseDeath and resets with clearOverdoseFlag.
 */
package com.renbevo.heaven;

import com.renbevo.heaven.dimension.HeavenDimension;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 仙丹系统
 *
 * 四种仙丹：
 * 1. 金苹果 → 长生丹：生命恢复III + 抗性提升I + 吸收IV
 * 2. 附魔金苹果 → 大还丹：生命恢复V + 抗性提升II + 力量III + 吸收VIII + 火焰抗性
 * 3. 蜂蜜瓶 → 清心丹：清除身上的状态效果，并附加一个10秒的效果
 * 4. 不死图腾 → 护命丹：极高等级抗性提升(10s) + 伤害吸收V(10s)
 *
 * 过量丹毒：1000刻内连续服用3颗 → 仙力反噬，必死！
 */
public class ElixirSystem {

    // 服丹记录：UUID → 服用时间戳队列（用于统计1000刻内次数）
    private static final Map<UUID, ArrayDeque<Long>> elixirLog = new ConcurrentHashMap<>();
    // 标记丹毒死亡
    private static final Map<UUID, Boolean> overdoseFlag = new ConcurrentHashMap<>();

    private static final int OVERDOSE_LIMIT = 3;   // 窗口内最大次数
    private static final int OVERDOSE_WINDOW = 1000; // 统计窗口（刻）

    public static void register() {

        // ── 检测服丹行为 ─────────────────────────────────────────────────
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Client-side calls hand the stack back untouched, so logging and effects happen only
            // on the server.
            if (world.field_9236) return class_1271.method_22430(player.method_5998(hand));

            class_1799 stack = player.method_5998(hand);
            // 仅对仙丹生效
            if (isElixir(stack) && player.method_5715()) {
                // 持下潜键食用：展示预览
                player.method_7353(class_2561.method_43470(
                    "§6✦ 仙丹效果预览 (Shift+右键查看)\n" +
                    "§6  金苹果      §8→ §7长生丹：生命恢复+抗性+吸收\n" +
                    "§e  附魔金苹果  §8→ §7大还丹：全属性强化\n" +
                    "§b  蜂蜜瓶      §8→ §7清心丹：清除所有负面效果\n" +
                    "§c  不死图腾    §8→ §7护命丹：短暂无敌\n" +
                    "§4  ⚠ 1000刻内连吃3颗 → 致死中毒！"), false);
                return class_1271.method_22430(stack);
            }
            // 不死图腾不能食用：右键即服下并消耗一个；其余仙丹吃完时才结算（见 QuestHookMixin 的 eatFood）
            if (stack.method_31574(class_1802.field_8288) && player instanceof class_3222 sp) {
                onElixirConsumed(sp, stack);
                if (!sp.method_7337()) stack.method_7934(1);
            }
            return class_1271.method_22430(stack);
        });
    }

    /**
     * Used here only to decide when to show the preview. Its four items are the same as the
     * branches of applyElixirEffect.
     */
    public static boolean isElixir(class_1799 stack) {
        return stack.method_31574(class_1802.field_8463)
            || stack.method_31574(class_1802.field_8367)
            || stack.method_31574(class_1802.field_20417)
            || stack.method_31574(class_1802.field_8288);
    }

    /**
     * 服丹结算
     */
    public static void onElixirConsumed(class_3222 player, class_1799 stack) {
        UUID uuid = player.method_5667();
        // Timestamps come from the player's current world time in ticks.
        long now = player.method_37908().method_8510();

        // 记录服用时间
        elixirLog.computeIfAbsent(uuid, k -> new ArrayDeque<>()).addLast(now);
        // 清理过期记录
        ArrayDeque<Long> log = elixirLog.get(uuid);
        while (!log.isEmpty() && now - log.peekFirst() > OVERDOSE_WINDOW) log.pollFirst();

        // 发放效果
        applyElixirEffect(player, stack);

        // 丹毒检测
        if (log.size() >= OVERDOSE_LIMIT) {
            triggerOverdose(player);
        }
    }

    public static boolean isOverdoseDeath(UUID uuid) {
        return overdoseFlag.getOrDefault(uuid, false);
    }

    public static void clearOverdoseFlag(UUID uuid) {
        overdoseFlag.remove(uuid);
    }

    // ── 效果实现 ─────────────────────────────────────────────────────

    private static void applyElixirEffect(class_3222 player, class_1799 stack) {
        boolean inHeaven = HeavenDimension.isInHeaven(player);
        // The first branch's 600-tick base becomes 1200 ticks outside heaven and 1800 in heaven.
        int durationMult = inHeaven ? 3 : 2; // 仙境中持续时间×3

        if (stack.method_31574(class_1802.field_8463)) {
            // 长生丹
            player.method_6092(new class_1293(class_1294.field_5924, 600 * durationMult, 2, false, true));
            player.method_6092(new class_1293(class_1294.field_5907, 600 * durationMult, 0, false, true));
            player.method_6092(new class_1293(class_1294.field_5898, 600 * durationMult, 3, false, true));
            player.method_7353(class_2561.method_43470("§6✦ 长生丹：生命恢复、抗性提升！"), true);

        } else if (stack.method_31574(class_1802.field_8367)) {
            // 大还丹
            player.method_6092(new class_1293(class_1294.field_5924, 400 * durationMult, 4, false, true));
            player.method_6092(new class_1293(class_1294.field_5907, 400 * durationMult, 1, false, true));
            player.method_6092(new class_1293(class_1294.field_5910, 400 * durationMult, 2, false, true));
            player.method_6092(new class_1293(class_1294.field_5898, 400 * durationMult, 7, false, true));
            player.method_6092(new class_1293(class_1294.field_5918, 400 * durationMult, 0, false, true));
            player.method_7353(class_2561.method_43470("§e✦ 大还丹：百倍功力加持！"), true);

        } else if (stack.method_31574(class_1802.field_20417)) {
            // 清心丹
            List<class_1291> effects = player
                .method_6088().entrySet().stream()
                .filter(e -> !e.getValue().method_5591())
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
            effects.forEach(player::method_6016);
            // The 200-tick effect added after clearing is not scaled by durationMult.
            player.method_6092(new class_1293(class_1294.field_5922, 200, 2, false, true));
            player.method_7353(class_2561.method_43470("§b✦ 清心丹：百毒皆消！"), true);

        } else if (stack.method_31574(class_1802.field_8288)) {
            // 护命丹
            player.method_6092(new class_1293(class_1294.field_5907, 200, 255, false, true));
            player.method_6092(new class_1293(class_1294.field_5924, 200, 4, false, true));
            player.method_7353(class_2561.method_43470("§c✦ 护命丹：金刚不坏之身！"), true);
        }
    }

    private static void triggerOverdose(class_3222 player) {
        // Removing the log restarts the count, so the next dose after an overdose is the first of
        // a new window.
        elixirLog.remove(player.method_5667());
        // The flag stays set until clearOverdoseFlag is called for this UUID; nothing in this
        // class clears it.
        overdoseFlag.put(player.method_5667(), true);

        // 清除现有效果 + 大量负面效果（濒死倒计时）
        player.method_6012();
        player.method_6092(new class_1293(class_1294.field_5899, 600, 7, false, true));
        player.method_6092(new class_1293(class_1294.field_5920, 600, 5, false, true));
        player.method_6092(new class_1293(class_1294.field_5911, 600, 4, false, true));
        // Health is set after the effects are added, leaving the player at half a point while the
        // 600-tick effects run.
        player.method_6033(0.5f); // 强制降到 0.5 点生命值

        player.method_7353(class_2561.method_43470("§4§l⚠ 仙丹过量！身体承受不住如此巨大的仙力！"), false);
        player.method_7353(class_2561.method_43470("§c仙力反噬，魂归极乐..."), false);

        // 全服公告
        player.method_5682().method_3760().method_43514(
            class_2561.method_43470("§6[仙界警示] §e" + player.method_5477().getString() +
                " §7因贪食仙丹，被仙力反噬，走火入魔而亡！"), false);
    }
}
