/*
 * Records the damage and direction of a player's attacks for five seconds after use. It then
 * replays every recorded attack against each living entity near the player and sets off a blast.
 * Two static maps keyed by player UUID hold the state shared by use, recordAttack (called from
 * outside this class), triggerAt and clearAll. A background thread waits out the window and then
 * hands triggerAt to the server's executor, so the replay runs there rather than on the sleeping
 * thread.
 */
package com.renbevo.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * 因果手雷
 *
 * 使用后5秒内玩家造成的攻击会被「记录」，5秒后在玩家位置「重现」，
 * 对周围8格内的生物逐次施加同等伤害与击退。
 *
 * 实现:
 * - 使用后立即启动5秒计时
 * - 通过recordAttack记录玩家的攻击
 * - 5秒后，对范围内生物施加魔法伤害 + 无破坏爆炸
 */
public class CausalGrenadeItem extends class_1792 {

    // 玩家UUID -> 记录的攻击数据 [damageAmount, dirX, dirY, dirZ]
    private static final Map<UUID, List<float[]>> recording = new HashMap<>();
    /**
     * Start time in milliseconds for each player's current recording; recordAttack compares it to
     * the clock.
     */
    private static final Map<UUID, Long> recordStart = new HashMap<>();
    private static final long RECORD_MS = 5000; // 5秒记录窗口

    public CausalGrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(user.method_5998(hand));

        UUID id = user.method_5667();
        List<float[]> attacks = new ArrayList<>();
        // Using the item again replaces the list, so a timer started by an earlier use finds a
        // different list and does nothing.
        recording.put(id, attacks);
        recordStart.put(id, System.currentTimeMillis());

        user.method_7353(class_2561.method_43470("§c💣 因果手雷: §f开始录制5秒！快去攻击敌人！"), true);

        // 启动5秒定时任务
        new Thread(() -> {
            try { Thread.sleep(RECORD_MS); } catch (Exception ignored) {}
            if (world instanceof class_3218 sw) {
                sw.method_8503().execute(() -> {
                    // Only the timer of the latest use fires; an earlier one finds its list replaced.
                    if (recording.get(id) == attacks) {
                        triggerAt(sw, user, id);
                    }
                });
            }
        }, "CausalGrenade-" + id).start();

        if (!user.method_7337()) {
            // One item is removed unless method_7337 is true. The timer is already running, so the
            // replay happens either way.
            user.method_5998(hand).method_7934(1);
        }
        return class_1271.method_22427(user.method_5998(hand));
    }

    /** 记录玩家在录制窗口内的一次攻击 */
    public static void recordAttack(class_1657 attacker, float damage, class_243 direction) {
        UUID id = attacker.method_5667();
        List<float[]> attacks = recording.get(id);
        if (attacks == null) return;
        Long start = recordStart.get(id);
        if (start == null || System.currentTimeMillis() - start > RECORD_MS) {
            attacks.clear();
            return;
        }
        attacks.add(new float[]{damage, (float) direction.field_1352, (float) direction.field_1351, (float) direction.field_1350});
    }

    /**
     * Removes both entries first, so a second trigger for the same id finds nothing. An empty list
     * ends with the dud message and no blast.
     */
    private void triggerAt(class_3218 world, class_1657 player, UUID id) {
        List<float[]> attacks = recording.remove(id);
        recordStart.remove(id);
        if (attacks == null || attacks.isEmpty()) {
            player.method_7353(class_2561.method_43470("§c💣 因果手雷: §7录制期间没有攻击，哑弹……"), false);
            return;
        }

        class_243 origin = player.method_19538();
        player.method_7353(class_2561.method_43470("§c💣 因果手雷: §f引爆！重现 §e" + attacks.size() + "§f 次攻击！"), false);

        // 对范围内所有生物重放攻击
        class_238 aoe = new class_238(origin.field_1352, origin.field_1351, origin.field_1350,
                origin.field_1352, origin.field_1351, origin.field_1350).method_1014(8.0);
        // The box is grown by 8.0 around the player's position, and the player is excluded from
        // the targets.
        List<class_1309> targets = world.method_8390(
                class_1309.class, aoe, e -> e != player && e instanceof class_1309);

        // Every recorded attack hits every target, so 3 attacks and 4 targets give 12 hits. Each
        // hit adds half of that attack's direction to the target's velocity.
        for (float[] atk : attacks) {
            float dmg = atk[0];
            class_243 dir = new class_243(atk[1], atk[2], atk[3]);
            for (var target : targets) {
                target.method_5643(world.method_48963().method_48831(), dmg);
                target.method_18799(target.method_18798().method_1019(dir.method_1021(0.5)));
                target.field_6037 = true;
            }
        }

        // 不破坏方块的爆炸效果
        world.method_8437(player, origin.field_1352, origin.field_1351, origin.field_1350, 1.5f,
                class_1937.class_7867.field_40888);
    }

    /** 清空所有录制数据 */
    public static void clearAll() {
        recording.clear();
        recordStart.clear();
    }

    // 物品不可损耗
    @Override
    public boolean method_7846() { return false; }
}
