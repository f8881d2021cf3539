/*
 * Runs a boss mob with a fixed stat block, where the per-call update (method_5773) does all of its
 * work on the side where field_9236 is false. Each call sets the boss bar from the health ratio
 * and shows or hides that bar for every online player by world and distance. It then runs three
 * skills on separate countdown fields: an area effect on nearby players, a close-range strike on
 * the current target, and a spider wave. The bar is cleared on death in method_6078, which also
 * sends a message to the whole server.
 */
package com.renbevo.monstercity.boss;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * 毒化女王 - 怪物之城BOSS
 * HP: 4000 | 攻击: 70
 * 技能：蛛网陷阱 / 毒化爪击 / 召唤蜘蛛
 */
class VenomQueenBoss extends class_1588 {

    private final class_3213 bossBar;
    /**
     * Counters drop by one per update and start at 0, so all three skills fire on the first call
     * that has a target. The decrement runs before the target check, so the counters keep falling
     * below zero while there is no target and fire at once when a target appears.
     */
    private int webCooldown = 0;
    private int venomCooldown = 0;
    private int spiderCooldown = 0;

    public VenomQueenBoss(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.bossBar = new class_3213(
                class_2561.method_43470("§2§l♦ 毒化女王 Venom Queen ♦"),
                class_1259.class_1260.field_5785, class_1259.class_1261.field_5790);
        this.method_5665(class_2561.method_43470("§2§l毒化女王"));
        this.method_5880(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 4000.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23721, 70.0)
                .method_26868(class_5134.field_23717, 80.0)
                .method_26868(class_5134.field_23724, 20.0)
                .method_26868(class_5134.field_23718, 0.8);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 20.0f));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;

        // The ratio is current over maximum from method_6032 and method_6063; for example, 1000 of
        // 4000 gives 0.25.
        bossBar.method_5408(this.method_6032() / this.method_6063());
        for (class_3222 player : this.method_37908()
                .method_8503().method_3760().method_14571()) {
            // The bound 100 * 100 = 10000 makes this a squared-distance test for a 100-block
            // radius. Players in other worlds or farther away are removed on every call, so
            // walking out of range hides the bar.
            if (player.method_37908() == this.method_37908() && this.method_5858(player) < 100 * 100) {
                bossBar.method_14088(player);
            } else {
                bossBar.method_14089(player);
            }
        }

        webCooldown--;
        venomCooldown--;
        spiderCooldown--;

        class_1309 target = this.method_5968();
        if (target == null) return;

        // 蛛网陷阱（中毒+减速）
        if (webCooldown <= 0) {
            // The reset comes before the scan, so the trap repeats every 60 calls even with nobody
            // in range. It hits every player inside the box grown by 10 around the boss, not just
            // the target.
            webCooldown = 60;
            this.method_37908().method_8390(class_1657.class,
                    this.method_5829().method_1014(10), e -> true)
                    .forEach(p -> {
                        p.method_6092(new class_1293(class_1294.field_5899, 120, 2));
                        p.method_6092(new class_1293(class_1294.field_5909, 100, 3));
                    });
        }

        // 毒化爪击（凋零+反胃）
        if (venomCooldown <= 0) {
            venomCooldown = 90;
            // The cooldown is already reset, so a target beyond 30 blocks (squared 900) uses up
            // the 90-call wait without being hit.
            if (this.method_5858(target) < 30 * 30) {
                target.method_5643(this.method_37908().method_48963().method_48831(), 45);
                target.method_6092(new class_1293(class_1294.field_5920, 100, 1));
                target.method_6092(new class_1293(class_1294.field_5916, 120, 0));
            }
        }

        // 召唤蜘蛛群
        if (spiderCooldown <= 0) {
            spiderCooldown = 200;
            // A world that is not a class_3218 still resets the cooldown but spawns nothing.
            // Spiders are not capped; each lands within 4 blocks on x and z, for example (0.9 -
            // 0.5) * 8 = +3.2.
            if (this.method_37908() instanceof class_3218 sw) {
                for (int i = 0; i < 10; i++) {
                    class_1628 spider = new class_1628(class_1299.field_6079, sw);
                    spider.method_5808(this.method_23317() + (this.field_5974.method_43058() - 0.5) * 8,
                            this.method_23318(),
                            this.method_23321() + (this.field_5974.method_43058() - 0.5) * 8,
                            0.0f, 0.0f);
                    spider.method_6092(new class_1293(class_1294.field_5904, 400, 2));
                    sw.method_8649(spider);
                }
            }
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        bossBar.method_14094();
        if (this.method_37908().method_8503() != null) {
            this.method_37908().method_8503().method_3760()
                    .method_43514(class_2561.method_43470("§2§l[ 怪物之城 ] §r§a毒化女王已消亡！"), false);
        }
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        // Drops a player who stops tracking the queen, also when she is removed without dying.
        bossBar.method_14089(player);
    }
}
