/*
 * Marks any entity hit with this item by storing its UUID and an expiry time in a static map, so
 * marks are shared by every instance and every world. The item only records marks; reading them
 * goes through the static hasDebt, with getReflectRatio supplying the 0.5 factor. Expired entries
 * are dropped only when hasDebt looks them up, and clearAll empties the map. Times come from the
 * system clock in milliseconds, so marks expire by wall time regardless of game ticks.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 【债主镰刀】Debt Sickle
 *
 * 核心机制：
 *   - 攻击任意生物后，该生物进入"债务标记"状态60秒
 *   - 标记期间的伤害反弹由外部通过 hasDebt / getReflectRatio（50%）处理
 *   - 标记到期后在查询时自动清除
 */
public class DebtSickleItem extends class_1792 {

    /** 债台高筑：存被标记的生物 UUID → 标记到期时间戳（millis） */
    private static final Map<UUID, Long> debtMap = new HashMap<>();

    /** 标记存活时长：60 秒 */
    private static final long DEBT_DURATION_MS = 60_000L;

    /** 反弹系数：50% */
    private static final float REFLECT_RATIO = 0.5f;

    public DebtSickleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Reports the item as not damageable, which matches resetting its damage to zero on every hit.
     */
    @Override
    public boolean method_7846() {
        return false;
    }

    // ─────────────────────────────────────────────────────────────
    // 攻击命中：施加债务标记
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 不消耗耐久
        stack.method_7974(0);

        // Marks are written only on the logical server, so the client never fills its own copy of
        // the map.
        if (attacker.method_37908().field_9236) return true;

        // Hitting an already marked entity overwrites its expiry, which restarts the full 60
        // seconds instead of stacking. Example: a hit at 1,000,000 ms stores 1,060,000.
        UUID id = target.method_5667();
        // 记录标记到期时间
        debtMap.put(id, System.currentTimeMillis() + DEBT_DURATION_MS);

        // 给攻击者一个提示
        if (attacker instanceof class_1657 player) {
            // Only player attackers get the notice. The false overlay flag sends it to chat rather
            // than the action bar.
            player.method_7353(class_2561.method_43470(
                    "§6⚖ 债主镰刀: §f目标已标记债务！60秒内造成的伤害50%反弹！"
            ), false);
        }

        // 命中音效
        target.method_37908().method_8396(null, target.method_24515(),
                class_3417.field_24062,
                class_3419.field_15248, 1.0f, 0.8f);

        return true;
    }

    // ─────────────────────────────────────────────────────────────
    // 公共静态工具
    // ─────────────────────────────────────────────────────────────

    /** 检查目标是否还在债务期内 */
    public static boolean hasDebt(UUID targetId) {
        Long expiry = debtMap.get(targetId);
        if (expiry == null) return false;
        // The comparison is strict. With an expiry of 1,060,000, a check at exactly 1,060,000
        // still returns true, while one at 1,060,001 removes the entry and returns false. A UUID
        // that was never marked returns false from the null check above.
        if (System.currentTimeMillis() > expiry) {
            debtMap.remove(targetId);
            return false;
        }
        return true;
    }

    /** 获取反弹系数 */
    public static float getReflectRatio() {
        return REFLECT_RATIO;
    }

    /** 清除所有标记（外部调用） */
    public static void clearAll() {
        // Removes every mark at once, including marks that have not expired yet.
        debtMap.clear();
    }
}
