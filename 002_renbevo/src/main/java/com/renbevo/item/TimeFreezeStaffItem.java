/*
 * Staff item that, on a server-side right-click, freezes every living hostile (class_1588) mob
 * near the user by giving each four status effects, then starts an item cooldown. Sneaking doubles
 * the radius, the freeze time and the cooldown. A melee hit applies the same freeze for 3 seconds
 * through the shared applyTimeStop helper. Durability is held at zero damage on every hit and
 * every inventory tick, and a selected staff keeps giving its holder a short Speed effect.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 时停法杖 - 可阻止敌对生物移动并禁止其攻击
 *
 * 效果：
 *   - 半径20格内所有敌对生物完全冻结5秒
 *   - 潜行右键：半径40格内敌对生物冻结10秒
 *   - 手持时给予使用者速度II
 *   - 命中目标额外冻结3秒
 *   - 技能冷却60秒（潜行施放120秒）
 *
 * ★ 永久无限耐久
 */
public class TimeFreezeStaffItem extends class_1792 {

    /**
     * Cooldowns are in ticks at 20 per second: 20 * 60 = 1200 ticks is 60 s, and the sneaking cast
     * doubles it to 2400 ticks, 120 s.
     */
    private static final int COOLDOWN_NORMAL = 20 * 60;
    private static final int COOLDOWN_MEGA = COOLDOWN_NORMAL * 2;

    public TimeFreezeStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // ════════════════════════════════════════
    //  无耐久
    // ════════════════════════════════════════

    /** 不可损坏 */
    @Override
    public boolean method_7846() {
        // Returning false marks the staff as not damageable; the method_7974(0) calls in the hit
        // and tick handlers also reset any damage the stack carries.
        return false;
    }

    // ════════════════════════════════════════
    //  使用（右键施放时停）
    // ════════════════════════════════════════

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Only the server applies effects and cooldowns; the client returns a success result
        // without changing anything.
        if (world.field_9236) return class_1271.method_22427(stack);

        // While the cooldown from an earlier cast is running, the cast is refused with an
        // action-bar message and a fail result, so nothing is frozen and the cooldown is not
        // restarted.
        if (user.method_7357().method_7904(this)) {
            user.method_7353(class_2561.method_43470("§b⏸ 时停冷却中..."), true);
            return class_1271.method_22431(stack);
        }

        class_3218 sw = (class_3218) world;
        // Sneaking selects the large cast: radius 40 and 200 ticks (10 s) instead of radius 20 and
        // 100 ticks (5 s).
        boolean mega = user.method_5715();
        int radius = mega ? 40 : 20;
        int duration = mega ? 200 : 100;
        // The search region is the user's bounding box grown by radius on every side, a cube
        // rather than a sphere, so targets in its corners can be farther than radius away.
        class_238 box = user.method_5829().method_1014(radius);

        // 只冻结敌对生物
        List<class_1309> targets = world.method_8390(class_1309.class, box,
                e -> e != user && e.method_5805() && e instanceof class_1588);

        // An empty target list still gets the user particles, the sound and the full cooldown, and
        // reports 0 enemies frozen.
        for (class_1309 e : targets) {
            applyTimeStop(e, duration);
            sw.method_14199(class_2398.field_28013,
                    e.method_23317(), e.method_23318() + 1, e.method_23321(), 15,
                    0.5, 0.5, 0.5, 0.02);
        }

        // 使用者释放时停
        sw.method_14199(class_2398.field_11207,
                user.method_23317(), user.method_23318() + 1, user.method_23321(), 50,
                radius * 0.3, radius * 0.3, radius * 0.3, 0.1);
        sw.method_8396(null, user.method_24515(),
                class_3417.field_14703, class_3419.field_15248, 1.5f, 2.0f);

        // 冷却
        user.method_7357().method_7906(this, mega ? COOLDOWN_MEGA : COOLDOWN_NORMAL);

        // duration / 20 converts ticks to seconds: 100 gives 5 and 200 gives 10.
        user.method_7353(class_2561.method_43470("§b§l⏸ 时间停止！§7 " + targets.size() + " 个敌人被冻结 "
                + (duration / 20) + "秒"), false);

        return class_1271.method_22427(stack);
    }

    /** 对目标施加时停效果 */
    private void applyTimeStop(class_1309 e, int duration) {
        e.method_6092(new class_1293(class_1294.field_5909, duration, 254, false, true));
        e.method_6092(new class_1293(class_1294.field_5919, duration, 0, false, true));
        e.method_6092(new class_1293(class_1294.field_5911, duration, 254, false, true));
        e.method_6092(new class_1293(class_1294.field_5901, duration, 254, false, false));
        // The value passed is five times the effect duration, e.g. 500 for a 100-tick cast or 300
        // for a melee hit.
        e.method_32317(duration * 5);
    }

    // ════════════════════════════════════════
    //  攻击（命中施加冻结）
    // ════════════════════════════════════════

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 保持满耐久
        stack.method_7974(0);

        if (!attacker.method_37908().field_9236) {
            // A hit adds a 60-tick (3 s) freeze through the same helper as the area cast, without
            // the hostility filter and without touching the cooldown.
            applyTimeStop(target, 60);
        }
        return true;
    }

    // ════════════════════════════════════════
    //  Tooltip
    // ════════════════════════════════════════

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l⏸ 时停法杖"));
        tooltip.add(class_2561.method_43470("§e右键: §b冻结20格内所有敌人5秒（冷却60秒）"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §b冻结40格敌人10秒（冷却120秒）"));
        tooltip.add(class_2561.method_43470("§7命中: 目标立刻时停3秒"));
        tooltip.add(class_2561.method_43470("§7持有: 速度II  §c无限耐久"));
    }

    // ════════════════════════════════════════
    //  手持效果
    // ════════════════════════════════════════

    /** 每tick保持满耐久，手持时给予速度II */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                               int slot, boolean selected) {
        // Runs every tick for any entity carrying the stack. The 40-tick Speed effect with
        // amplifier 1 (level II) is reapplied each tick while selected, so it never runs out while
        // held and lapses up to 2 s after switching away.
        stack.method_7974(0);
        if (entity instanceof class_1657 p) {
            if (!world.field_9236 && selected) {
                // 给予速度效果
                p.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
            }
        }
    }
}
