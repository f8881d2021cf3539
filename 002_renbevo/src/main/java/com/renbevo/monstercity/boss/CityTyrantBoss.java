/*
 * A hostile boss entity with a boss bar and three timed attacks. Each server tick updates the
 * bar's progress and viewers and counts down three cooldown fields. While the boss has a target,
 * it summons minions every 200 ticks and sends out a shockwave every 160 ticks. It also uses
 * lavaBreath on ticks where its age divides by 30. On death the bar is cleared, a player killer
 * gets loot from LootSystem, and the server broadcasts a message.
 */
package com.renbevo.monstercity.boss;

import com.renbevo.system.LootSystem;

import java.util.Random;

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
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CityTyrantBoss extends class_1588 {

    /**
     * Owned by this boss: tick and method_5742 add and remove viewers, and method_6078 clears it
     * on death.
     */
    private final class_3213 bossBar;
    private int attackCooldown = 0;
    /**
     * summonCooldown and quakeCooldown start at 0 and keep falling while there is no target, so
     * the first tick with a target fires both at once.
     */
    private int summonCooldown = 0;
    private int quakeCooldown = 0;

    public CityTyrantBoss(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.bossBar = new class_3213(
                class_2561.method_43470("§4§l☠ 城市暴君 City Tyrant ☠"),
                class_1259.class_1260.field_5784,
                class_1259.class_1261.field_5790
        );
        this.method_5665(class_2561.method_43470("§4§l城市暴君"));
        this.method_5880(true);
    }

    /**
     * Starts from the class_1588 defaults and overrides six attributes, such as 2000.0 for
     * field_23716.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 2000.0)
                .method_26868(class_5134.field_23721, 50.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 80.0)
                .method_26868(class_5134.field_23724, 30.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        // Lower numbers run with higher priority in each selector; the target selector's only goal
        // targets class_1657 instances.
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(2, new class_1394(this, 0.8));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 16.0f));
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server; field_9236 marks a client world.
        if (this.method_37908().field_9236) return;

        // Progress is current over maximum health, a fraction from 0 to 1; at 500 of 2000 the bar
        // shows 0.25.
        bossBar.method_5408(this.method_6032() / this.method_6063());
        // Every online player is checked each tick: in the same world and within 100 blocks
        // (squared distance under 10000) adds them to the bar, otherwise removes them.
        for (class_3222 player : this.method_37908().method_8503().method_3760().method_14571()) {
            double dist = this.method_5858(player);
            if (player.method_37908() == this.method_37908() && dist < 10000) {
                bossBar.method_14088(player);
            } else {
                bossBar.method_14089(player);
            }
        }

        // These count down every tick even without a target, so they can go negative and fire at
        // once when a target appears.
        attackCooldown--;
        summonCooldown--;
        quakeCooldown--;

        class_1309 target = this.method_5968();
        if (target == null) return;

        // Each attack resets its own cooldown before it runs, so while a target exists minions
        // come every 200 ticks and the shockwave every 160.
        if (summonCooldown <= 0) {
            summonCooldown = 200;
            summonMinions();
        }

        if (quakeCooldown <= 0) {
            quakeCooldown = 160;
            earthquakeShockwave();
        }

        // Keyed to the entity's age instead of a cooldown, so it fires on ticks divisible by 30,
        // and only when a target exists.
        if (this.field_6012 % 30 == 0) {
            lavaBreath(target);
        }
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    /**
     * Spawns eight zombies at the boss's height, each up to 8 blocks off on x and z, then plays a
     * sound at the boss. Each offset is (random - 0.5) * 16, so a random of 0.9 gives +6.4. Each
     * zombie gets two effects lasting 300 ticks, at amplifiers 3 and 2.
     */
    private void summonMinions() {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        for (int i = 0; i < 8; i++) {
            double ox = (this.field_5974.method_43058() - 0.5) * 16;
            double oz = (this.field_5974.method_43058() - 0.5) * 16;
            class_1642 zombie = new class_1642(class_1299.field_6051, serverWorld);
            zombie.method_5808(this.method_23317() + ox, this.method_23318(), this.method_23321() + oz, 0, 0);
            zombie.method_6092(new class_1293(class_1294.field_5910, 300, 3));
            zombie.method_6092(new class_1293(class_1294.field_5904, 300, 2));
            serverWorld.method_8649(zombie);
        }
        this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14588, class_3419.field_15251, 2.0f, 0.5f);
    }

    /**
     * Hits every player in the boss's bounding box grown by 20 with a push of 3 times the
     * horizontal unit direction and 1.5 upward, 25 damage and a 100-tick effect at amplifier 3. A
     * player at the boss's exact position gets a zero direction, since normalizing a near-zero
     * vector gives zero, so only the upward push applies. It then spawns particles above each
     * non-air block in the 9 by 9 layer under the boss.
     */
    private void earthquakeShockwave() {
        this.method_37908().method_8390(class_1657.class, this.method_5829().method_1014(20.0), player -> true)
            .forEach(player -> {
                class_243 dir = player.method_19538().method_1020(this.method_19538()).method_1029();
                player.method_5762(dir.field_1352 * 3, 1.5, dir.field_1350 * 3);
                // field_6037 is set right after the velocity change, so that change is flagged on
                // the player.
                player.field_6037 = true;
                player.method_5643(this.method_37908().method_48963().method_48830(), 25.0f);
                player.method_6092(new class_1293(class_1294.field_5909, 100, 3));
            });

        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                class_2338 p = this.method_24515().method_10069(dx, -1, dz);
                if (!serverWorld.method_8320(p).method_26215()) {
                    serverWorld.method_14199(class_2398.field_11239, p.method_10263() + 0.5, p.method_10264() + 1.2, p.method_10260() + 0.5, 3, 0.3, 0.1, 0.3, 0.05);
                }
            }
        }
    }

    /**
     * Only targets within 20 blocks (squared distance 400) are hit: method_5639 is called with 5
     * and an 80-tick effect at amplifier 1 is added.
     */
    private void lavaBreath(class_1309 target) {
        if (this.method_5858(target) > 400.0) return;
        target.method_5639(5);
        target.method_6092(new class_1293(class_1294.field_5899, 80, 1));
    }

    @Override
    public void method_6078(class_1282 source) {
        // The game's death handling runs first, then the bar is hidden from every viewer.
        super.method_6078(source);
        this.bossBar.method_14094();

        // Loot goes only to a killer that is a server player; the java.util.Random is seeded from
        // the entity's own random.
        if (source.method_5529() instanceof class_3222 killer) {
            LootSystem.grantBossLoot(killer, "city_tyrant", new java.util.Random(this.method_6051().method_43055()));
        }

        // The broadcast is skipped when the world has no server instance.
        if (this.method_37908().method_8503() != null) {
            this.method_37908().method_8503().method_3760().method_43514(
                    class_2561.method_43470("§4§l[ 怪物之城 ] §r§c城市暴君已被击败！勇者获得了传奇战利品！"), false);
        }
    }
}
