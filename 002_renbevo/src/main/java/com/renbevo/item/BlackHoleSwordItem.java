/*
 * Defines an item with its own damage and speed modifiers for slot field_6173 that never loses
 * durability. A hit drags the target toward the attacker and applies two status effects. On the
 * server, a right-click when the item is not cooling down starts a 600-tick cooldown and registers
 * a PullTask. The static PullTask queue is the shared state. Nothing in this file calls
 * PullTask.tick(), so the caller must invoke it once per game tick for any pull to happen. Each
 * task pulls living entities around the player every other tick until its 160 ticks run out or the
 * player dies.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 黑洞之剑
 *
 * 普通攻击：高额伤害 + 缓慢 + 失明
 *          命中 → 目标被拉向使用者
 *
 * 右键：激活个人黑洞效果（持续8秒）
 *   - 玩家周围半径 16格范围内全部生物持续被拉向自己
 *   - 目标持续缓慢、挖掘缓慢并失明
 */
public class BlackHoleSwordItem extends class_1792 {

    // ── 常量 ───────────────────────────────
    private static final UUID DMG_UUID = UUID.fromString("BB000001-0001-0001-0001-000000000001");
    /**
     * Fixed UUIDs give both modifiers the same identity every time the item is constructed.
     */
    private static final UUID SPD_UUID = UUID.fromString("BB000002-0002-0002-0002-000000000002");
    private static final float DAMAGE        = 28.0f;
    private static final int   PULL_RADIUS   = 16;
    /**
     * Counted down by one on each PullTask.tick() call.
     */
    private static final int   ACTIVE_TICKS  = 160;     // 持续时间（8秒）
    private static final int   COOLDOWN_TICKS = 600;    // 冷却 30 秒

    /**
     * Built once in the constructor and returned as-is for field_6173.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public BlackHoleSwordItem(class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "BlackHole", DAMAGE, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "BlackHole speed", -2.4f, class_1322.class_1323.field_6328));
        this.modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    /**
     * Works together with the method_7974(0) calls in the hit handler and in method_7888, which
     * keep resetting the damage value to 0.
     */
    @Override
    public boolean method_7846() { return false; }

    // ── 命中：黑洞吸入 + 高额打击 ──────────────────
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Runs on both sides, before the client check below.
        stack.method_7974(0);
        // On the client side the hit only reports success; the pull and effects are applied where
        // field_9236 is false.
        if (attacker.method_37908().field_9236) return true;

        // 将目标拉向使用者
        class_243 dir = attacker.method_19538().method_1031(0, 1, 0)
                .method_1020(target.method_19538()).method_1029();
        // dir is the unit vector from the target toward a point one block above the attacker. With
        // the attacker at (0,64,0) and the target at (3,64,4), the offset is (-3,1,-4) with length
        // about 5.10, and 1.5 times its unit vector adds about (-0.88,0.29,-1.18) to the target's
        // velocity.
        target.method_18799(target.method_18798().method_1019(dir.method_1021(1.5)));
        target.field_6037 = true;
        target.method_6092(new class_1293(class_1294.field_5919, 60, 0));  // 失明
        target.method_6092(new class_1293(class_1294.field_5909, 100, 2)); // 缓慢 III
        return true;
    }

    // ── 右键：激活黑洞（持续吸引周围全部生物）──────
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client side returns success at once, without checking or setting the cooldown.
        if (world.field_9236) return class_1271.method_22427(stack);

        // While cooling down, the player sees a message and gets a fail result, and nothing after
        // this runs.
        if (player.method_7357().method_7904(this)) {
            player.method_7353(class_2561.method_43470("§8☉ 黑洞充能中..."), true);
            return class_1271.method_22431(stack);
        }
        // The cooldown starts before activation and outlasts the 160-tick task, so a new
        // activation from this item comes after the previous task has ended.
        player.method_7357().method_7906(this, COOLDOWN_TICKS);

        // This cast assumes world is a class_3218 whenever field_9236 is false; any other type
        // throws ClassCastException here.
        class_3218 sw = (class_3218) world;
        activateBlackHole(sw, player);

        // 音效
        world.method_8396(null, player.method_24515(),
                class_3417.field_15163, class_3419.field_15248, 1.5F, 0.5F);

        // The radius in the message comes from PULL_RADIUS, so it stays in step with the pull
        // range.
        player.method_7353(class_2561.method_43470(
                "§8§l☉ 黑洞激活！§7吸引半径" + PULL_RADIUS + "格所有生物"), false);
        return class_1271.method_22427(stack);
    }

    /**
     * The lasting effect comes from the single PullTask registered with ACTIVE_TICKS and
     * PULL_RADIUS.
     */
    private void activateBlackHole(class_3218 world, class_1657 player) {
        for (int i = 0; i < 8; i++) {
            final int delay = i * 20;
            world.method_8503().execute(() -> {
                world.method_8503().method_3738().forEach(sw -> {
                    if (!player.method_5805()) return;
                });
            });
        }
        // 登记持续拉力效果，由 PullTask.tick() 逐 tick 处理
        PullTask.schedule(player, world, ACTIVE_TICKS, PULL_RADIUS);
    }

    // ── inventoryTick：保持耐久为满 ─────────────────
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                             int slot, boolean selected) {
        // Runs for the stack each time this inventory callback fires, resetting its damage value
        // to 0.
        stack.method_7974(0);
    }

    // ── 工具提示 ────────────────────────────────
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                             List<class_2561> tooltip, class_1836 ctx) {
        // Only the radius is read from PULL_RADIUS; "28", "8秒" and "30秒" are literal text and must
        // follow DAMAGE, ACTIVE_TICKS and COOLDOWN_TICKS by hand.
        tooltip.add(class_2561.method_43470("§8§l☉ 黑洞剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §828  §7无限耐久"));
        tooltip.add(class_2561.method_43470("§7命中: 引力拉拽 + 失明 + 缓慢"));
        tooltip.add(class_2561.method_43470("§e右键: §8激活黑洞引力（半径" + PULL_RADIUS + "格，持续8秒）"));
        tooltip.add(class_2561.method_43470("§7冷却: 30秒"));
    }

    // ── 持续效果调度 ──
    /**
     * 内部追踪黑洞效果状态
     * 需每 tick 调用 tick()
     */
    public static class PullTask {
        /**
         * One static queue holds the tasks of every player and world; the concurrent queue lets
         * schedule add tasks while tick's removeIf walks it.
         */
        private static final Queue<PullTask> QUEUE = new ConcurrentLinkedQueue<>();

        private final class_1657 player;
        private final class_3218 world;
        /**
         * Decremented only inside tick(); doPull reads it to decide which ticks apply force and
         * effects.
         */
        private int remaining;
        private final int radius;

        public PullTask(class_1657 p, class_3218 w, int ticks, int radius) {
            this.player = p; this.world = w; this.remaining = ticks; this.radius = radius;
        }

        /**
         * Appends without looking for an existing task for the same player, so two queued tasks
         * for one player would both pull.
         */
        public static void schedule(class_1657 p, class_3218 w, int ticks, int radius) {
            QUEUE.add(new PullTask(p, w, ticks, radius));
        }

        /** 每 tick 调用一次，到期或玩家死亡时移除任务 */
        public static void tick() {
            QUEUE.removeIf(task -> {
                // The post-decrement compares the old value. A task scheduled with 160 runs doPull
                // with remaining 159 down to 0, which is 160 times, and it is removed on the next
                // call, when 0 is read.
                if (task.remaining-- <= 0 || !task.player.method_5805()) return true;
                task.doPull();
                return false;
            });
        }

        private void doPull() {
            // Only even values apply force: 158 down to 0, or 80 pulls per 160-tick task.
            if (remaining % 2 != 0) return;  // 每 2 tick 施力
            class_243 center = player.method_19538().method_1031(0, 1, 0);
            // The box grows by radius on every side, so it is a cube, and its corners lie farther
            // than 16 blocks from the player.
            class_238 box = player.method_5829().method_1014(radius);
            world.method_8390(class_1309.class, box,
                    e -> e != player && e.method_5805()).forEach(e -> {
                class_243 dir = center.method_1020(e.method_19538()).method_1029();
                // Existing velocity is halved before 0.6 toward the center is added. An entity
                // moving 1.0 away from the center ends up with 0.5 - 0.6 = -0.1, which turns it
                // back inward.
                e.method_18799(e.method_18798().method_1021(0.5).method_1019(dir.method_1021(0.6)));
                e.field_6037 = true;
                // 每秒给效果
                if (remaining % 20 == 0) {
                    e.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false)); // 失明2s
                    e.method_6092(new class_1293(class_1294.field_5911, 40, 1, false, false)); // 挖掘缓慢 II
                    e.method_6092(new class_1293(class_1294.field_5909, 40, 3, false, false));  // 缓慢 IV
                }
            });
            // 粒子
            world.method_14199(class_2398.field_11214, center.field_1352, center.field_1351,
                    center.field_1350, 15, radius * 0.5, radius * 0.5, radius * 0.5, 0.1);
        }
    }
}
