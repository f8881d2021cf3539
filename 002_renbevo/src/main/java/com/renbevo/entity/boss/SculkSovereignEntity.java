/*
 * Defines a boss mob whose logic runs in method_5958 when field_9236 is unset. One never-reset
 * counter, abilityTimer, drives the periodic effects through remainders. Every 40 calls it places
 * blocks nearby, every 60 it applies effects to players within 20 blocks, and every 4 it emits a
 * circling particle. In phase three it also deals area damage every 120 calls. Falling below 66%
 * and 33% health each runs a one-time activation method that buffs the boss and messages players.
 * The phase flags persist under lowercase NBT keys, and on death the boss drops two randomized
 * item stacks and names its killer to the players in method_18456.
 */
package com.renbevo.entity.boss;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class SculkSovereignEntity extends class_1588 {

    /**
     * Progress is refreshed from health on each call of method_5958. Players are passed in through
     * method_5837 and method_5742.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("§3§l♦ 幽匿议长 ♦"),
        class_1259.class_1260.field_5785,
        class_1259.class_1261.field_5790
    );

    /**
     * The counter is never reset, so remainders coincide. At 120 the 40, 60 and phase-three checks
     * all fire in the same call. It is not saved, so it restarts at 0 after a reload.
     */
    private int abilityTimer = 0;
    private boolean phase2Triggered = false;
    private boolean phase3Triggered = false;

    public SculkSovereignEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_27063));
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_22027));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_22028));
        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_22029));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_22030));
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.5));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 24.0f));
        this.field_6201.method_6277(5, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 1000.0)
            .method_26868(class_5134.field_23721, 28.0)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23724, 18.0)
            .method_26868(class_5134.field_23725, 8.0)
            .method_26868(class_5134.field_23718, 1.0)
            .method_26868(class_5134.field_23717, 80.0);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Guards the cast to class_3218 on the next line and keeps all ability logic on one side.
        if (this.method_37908().field_9236) return;

        class_3218 sw = (class_3218) this.method_37908();
        bossBar.method_5408(this.method_6032() / this.method_6063());

        abilityTimer++;
        // With a maximum of 1000, phase two starts below 660 and phase three below 330.
        float healthPct = this.method_6032() / this.method_6063();

        // 基础技能: 幽匿脉冲 每2秒
        if (abilityTimer % 40 == 0) {
            spawnSculkPulse(sw);
        }
        // 基础技能: 缓慢 每3秒
        if (abilityTimer % 60 == 0) {
            // The predicate accepts every player in the box, with no method_7337 filter here.
            List<class_1657> nearby = sw.method_8390(
                class_1657.class,
                this.method_5829().method_1014(20.0),
                p -> true
            );
            for (class_1657 p : nearby) {
                p.method_6092(new class_1293(class_1294.field_5909, 80, 2, false, false));
                p.method_6092(new class_1293(class_1294.field_38092, 100, 1, false, false));
            }
        }
        // 基础技能: 回声波特效
        if (abilityTimer % 4 == 0) {
            // The angle is abilityTimer × 15 degrees, taken every 4th call, so it advances 60°
            // each time. Timer 4 gives 60° and timer 8 gives 120°, cycling six points on a
            // radius-2 ring.
            double angle = (abilityTimer * 15) * Math.PI / 180.0;
            sw.method_14199(class_2398.field_38004,
                this.method_23317() + Math.cos(angle) * 2,
                this.method_23318() + 1,
                this.method_23321() + Math.sin(angle) * 2,
                1, 0.1, 0.1, 0.1, 0);
        }

        // 阶段2: HP<66%
        if (healthPct < 0.66f && !phase2Triggered) {
            // The flag is set before activation so the buffs and messages run once. A large hit
            // can trigger both phases in one call.
            phase2Triggered = true;
            activatePhase2(sw);
        }

        // 阶段3: HP<33%
        if (healthPct < 0.33f && !phase3Triggered) {
            phase3Triggered = true;
            activatePhase3(sw);
        }

        // 阶段3: 共鸣音波
        if (phase3Triggered && abilityTimer % 120 == 0) {
            sonicResonance(sw);
        }
    }

    private void spawnSculkPulse(class_3218 sw) {
        int range = 6;
        for (int i = 0; i < 5; i++) {
            // nextInt(12) − 6 yields offsets from −6 to 5, so the square is one block wider on the
            // negative side.
            int dx = sw.field_9229.method_43048(range * 2) - range;
            int dz = sw.field_9229.method_43048(range * 2) - range;
            class_2338 target = this.method_24515().method_10069(dx, 0, dz);
            // Places a block only if the target position is air and the block below passes
            // method_26212. Otherwise that try is skipped, so fewer than five blocks may appear.
            if (sw.method_8320(target).method_26215()
                    && sw.method_8320(target.method_10074()).method_26212(sw, target.method_10074())) {
                // A one-in-four chance picks field_28108; the remaining three in four pick
                // field_37568.
                if (sw.field_9229.method_43048(4) == 0) {
                    sw.method_8501(target, class_2246.field_28108.method_9564());
                } else {
                    sw.method_8501(target, class_2246.field_37568.method_9564());
                }
            }
        }
    }

    private void activatePhase2(class_3218 sw) {
        sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_38068, class_3419.field_15251, 2.0f, 0.6f);
        // Durations are 400 and 200 calls of the effect timer, at amplifier 0.
        this.method_6092(new class_1293(class_1294.field_5907, 400, 0));
        this.method_6092(new class_1293(class_1294.field_5924, 200, 0));

        List<class_1657> players = sw.method_8390(
            class_1657.class,
            this.method_5829().method_1014(50.0),
            p -> true
        );
        for (class_1657 p : players) {
            // Only class_3222 players get the message. This call passes true where the other
            // broadcasts pass false.
            if (p instanceof class_3222 sp) {
                sp.method_7353(class_2561.method_43470("§8[§3幽匿议长§8] §2幽匿之根扩张！"), true);
            }
        }

        // Eighty particles 4.5° apart on a radius-8 circle.
        for (int i = 0; i < 80; i++) {
            double angle = i * Math.PI * 2 / 80;
            sw.method_14199(class_2398.field_38002,
                this.method_23317() + Math.cos(angle) * 8,
                this.method_23318() + 1,
                this.method_23321() + Math.sin(angle) * 8,
                1, 0, 0, 0, 0.05);
        }
    }

    private void activatePhase3(class_3218 sw) {
        sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_38830, class_3419.field_15251, 2.0f, 0.4f);
        // Duration 9999 with amplifiers 2 and 1. Unlike the phase-two effects, these outlast most
        // fights.
        this.method_6092(new class_1293(class_1294.field_5910, 9999, 2));
        this.method_6092(new class_1293(class_1294.field_5904, 9999, 1));

        List<class_1657> players = sw.method_8390(
            class_1657.class,
            this.method_5829().method_1014(80.0),
            p -> true
        );
        for (class_1657 p : players) {
            if (p instanceof class_3222 sp) {
                sp.method_7353(class_2561.method_43470("§8[§3幽匿议长§8] §c§l深渊之怒！— 回声共鸣激活！"), false);
            }
        }
    }

    private void sonicResonance(class_3218 sw) {
        // Hits every player in a box grown by 60 around the boss with fixed damage of 18 each,
        // with no falloff by distance.
        List<class_1657> players = sw.method_8390(
            class_1657.class,
            this.method_5829().method_1014(60.0),
            p -> true
        );
        for (class_1657 p : players) {
            p.method_5643(sw.method_48963().method_48831(), 18.0f);
            p.method_6092(new class_1293(class_1294.field_5911, 160, 1));
            p.method_6092(new class_1293(class_1294.field_5909, 160, 3));
        }
        sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_38830, class_3419.field_15251, 3.0f, 0.5f);
        // Twelve rings from radius 5 to 60 in steps of 5, each with 32 points, give 384 particles
        // per cast.
        for (int r = 5; r <= 60; r += 5) {
            for (int i = 0; i < 32; i++) {
                double angle = i * Math.PI * 2 / 32;
                sw.method_14199(class_2398.field_38002,
                    this.method_23317() + Math.cos(angle) * r,
                    this.method_23318() + 0.5,
                    this.method_23321() + Math.sin(angle) * r,
                    1, 0, 0.2, 0, 0);
            }
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The keys are lowercase "p2"/"p3" and must match method_5652.
        this.phase2Triggered = nbt.method_10577("p2");
        this.phase3Triggered = nbt.method_10577("p3");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("p2", this.phase2Triggered);
        nbt.method_10556("p3", this.phase3Triggered);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // The pattern match both skips the client side and binds the class_3218 needed for its
        // random source.
        if (this.method_37908() instanceof class_3218 sw) {
            // n is evaluated once: 2 + nextInt(3) gives 2 to 4 drops.
            for (int i = 0, n = 2 + sw.field_9229.method_43048(3); i < n; i++) {
                this.method_5706(class_1802.field_38746);
            }
            // 4 + nextInt(4) gives 4 to 7 of the same item held in the main hand.
            for (int i = 0, n = 4 + sw.field_9229.method_43048(4); i < n; i++) {
                this.method_5706(class_1802.field_27063);
            }
            // Falls back to "未知" when the damage source has no method_5529 entity.
            String attackerName = source.method_5529() != null
                ? source.method_5529().method_5477().getString()
                : "未知";
            for (class_3222 p : sw.method_18456()) {
                p.method_7353(class_2561.method_43470("§8[§3深暗之域§8] §3幽匿议长§8已被§c" + attackerName + "§8击败！"), false);
            }
        }
    }
}
