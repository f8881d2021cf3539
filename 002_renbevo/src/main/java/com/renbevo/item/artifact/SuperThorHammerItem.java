/*
 * Gives a held item a fixed pair of attribute modifiers in slot field_6173 and spawns class_1538
 * entities around its targets. Hitting a target spawns three near it. Using the item casts a ray
 * up to 80 blocks from the eye to pick a centre, spawns one ring of ten at once, and hands nine
 * wider rings to scheduleWave. scheduleWave waits on method_3780 ticks before calling
 * spawnLightningWave. Every spawn happens only when field_9236 is false on a class_3218 world.
 */
package com.renbevo.item.artifact;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SuperThorHammerItem extends class_1829 {
    /**
     * Fixed UUIDs give each modifier the same identity on every call to method_7844.
     */
    private static final UUID SUPER_THOR_DAMAGE_ID = UUID.fromString("a3f7b412-1234-4567-89ab-cdef01234567");
    private static final UUID SUPER_THOR_SPEED_ID = UUID.fromString("b4f8c523-2345-5678-9abc-def012345678");

    /**
     * Built once per item instance, so every query for the matching slot returns the same
     * multimap.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public SuperThorHammerItem(class_1792.class_1793 settings) {
        // The 0 and -2.8f passed here are not what field_6173 reports, because method_7844 returns
        // the multimap below for that slot.
        super(class_1834.field_22033, 0, -2.8f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Both modifiers use operation field_6328, with amounts 68 and -2.8; the tooltip shows the
        // same 68.
        builder.put(class_5134.field_23721, new class_1322(SUPER_THOR_DAMAGE_ID, "Super Thor modifier",
                68, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(SUPER_THOR_SPEED_ID, "Super Thor modifier",
                -2.8, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // For field_6173 the superclass multimap is replaced, not merged; every other slot falls
        // through to super.
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The pattern variable sw is bound only on this branch, so method_8649 is never reached
        // when field_9236 is true.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 sw) {
            for (int i = 0; i < 3; i++) {
                // method_5883 can yield null; that pass is skipped, so fewer than three may spawn.
                class_1538 lightning = class_1299.field_6112.method_5883(sw);
                if (lightning != null) {
                    // Each horizontal offset is 2r−1 for a random r, e.g. r=0.25 gives −0.5 and
                    // r=0.75 gives 0.5; the height stays at the target's method_23318.
                    double ox = sw.field_9229.method_43058() * 2 - 1;
                    double oz = sw.field_9229.method_43058() * 2 - 1;
                    lightning.method_24203(
                            target.method_23317() + ox,
                            target.method_23318(),
                            target.method_23321() + oz);
                    sw.method_8649(lightning);
                }
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (!world.field_9236 && world instanceof class_3218 sw) {
            class_243 eye = player.method_33571();
            class_243 look = player.method_5828(1.0f);
            class_243 target = eye.method_1019(look.method_1021(80));

            class_3965 hit = world.method_17742(new class_3959(eye, target,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

            // A field_1332 hit uses the struck block; otherwise the player's truncated position
            // moves 20 blocks along look x and z. For example, look (0.6, y, −0.8) from (10.7, 64,
            // 5) gives (22, 64, −11). The casts truncate toward zero, so −3.7 becomes −3.
            class_2338 strikeCenter = (hit.method_17783() == class_239.class_240.field_1332)
                    ? hit.method_17777()
                    : new class_2338((int) player.method_23317(), (int) player.method_23318(), (int) player.method_23321())
                    .method_10069((int) (look.field_1352 * 20), 0, (int) (look.field_1350 * 20));

            int cx = strikeCenter.method_10263();
            int cy = strikeCenter.method_10264();
            int cz = strikeCenter.method_10260();

            // 召唤10波闪电，每波10道（总100道）
            spawnLightningWave(sw, cx, cy, cz, 3, 10); // 第一波立即

            // 后续波次半径逐渐扩大，每波间隔2 tick
            for (int wave = 1; wave < 10; wave++) {
                final int w = wave;
                // Radius grows by 2 per wave and the delay is 2w ticks: wave 1 is radius 5 at 2
                // ticks, and wave 9 is radius 21 at 18 ticks.
                int radius = 3 + w * 2;
                scheduleWave(sw, cx, cy, cz, radius, 10, w * 2);
            }

            world.method_8396(null, player.method_24515(), class_3417.field_14865, class_3419.field_15248, 3.0f, 0.5f);
            world.method_8396(null, player.method_24515(), class_3417.field_14792, class_3419.field_15248, 1.5f, 1.5f);

            player.method_7353(class_2561.method_43470("§e§l⚡ 超级雷暴！§6100道闪电已召唤！"), true);
            // The 60-tick cooldown is set only on this branch, after all waves are queued.
            player.method_7357().method_7906(this, 60);
        }
        // Both sides return the held stack, with field_9236 itself as the flag passed to
        // method_29237.
        return class_1271.method_29237(player.method_5998(hand), world.field_9236);
    }

    private void spawnLightningWave(class_3218 sw, int cx, int cy, int cz, int radius, int count) {
        for (int i = 0; i < count; i++) {
            class_1538 lightning = class_1299.field_6112.method_5883(sw);
            if (lightning != null) {
                double angle = sw.field_9229.method_43058() * Math.PI * 2;
                // Distance is r·radius with one random r, split by the cosine and sine of a random
                // angle. With radius 5, r=0.5 and angle π/2, ox≈0 and oz=2.5. Every spawn shares
                // height cy.
                double dist = sw.field_9229.method_43058() * radius;
                double ox = Math.cos(angle) * dist;
                double oz = Math.sin(angle) * dist;
                lightning.method_24203(cx + ox, cy, cz + oz);
                sw.method_8649(lightning);
            }
        }
    }

    /**
     * Each run re-queues itself on the server executor until the server tick counter reaches the
     * target, so the delay is counted in server ticks. A delay of 0 spawns on the first run.
     */
    private void scheduleWave(class_3218 sw, int cx, int cy, int cz, int radius, int count, int delayTicks) {
        Runnable task = new Runnable() {
            // Set once when the task object is built, so the deadline is fixed: tick 1000 with
            // delayTicks 6 gives 1006, however often run() repeats.
            final int targetTick = sw.method_8503().method_3780() + delayTicks;
            @Override
            public void run() {
                if (sw.method_8503().method_3780() < targetTick) {
                    // Re-submitting this same instance keeps targetTick unchanged, whereas a new
                    // Runnable would recompute it.
                    sw.method_8503().execute(this);
                } else {
                    spawnLightningWave(sw, cx, cy, cz, radius, count);
                }
            }
        };
        sw.method_8503().execute(task);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True for every stack of this item.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        // Reads neither the stack nor the world, so the text never changes with state.
        tooltip.add(class_2561.method_43470("§e§l⚡ 超级雷神之锤 ⚡")
                .method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7攻击: §c68伤害 §7+ §e3道闪电"));
        tooltip.add(class_2561.method_43470("§7右键: §e§l召唤100道闪电！"));
        tooltip.add(class_2561.method_43470("§8(大范围雷暴，分10波覆盖)"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6\"天降雷霆，万物臣服！\""));
    }
}
