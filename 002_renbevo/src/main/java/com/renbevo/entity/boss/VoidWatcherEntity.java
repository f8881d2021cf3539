/*
 * A boss mob whose server-side logic runs each tick: it updates a boss bar from its health, pulses
 * effects on nearby players and emits particles on fixed tick cadences, and switches once into a
 * second phase when health drops below half. After the switch it periodically gives itself a timed
 * effect and refreshes a second effect while the first lasts. The boss bar follows players as they
 * start and stop tracking the entity. Only the phase flag is saved, so reloading never re-runs the
 * phase transition. On death it drops loot and announces the killer to every player in its world.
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

/**
 * 深渊守望者 (Void Watcher) Boss
 */
public class VoidWatcherEntity extends class_1588 {
    /**
     * One bar shared by all tracking players; its progress is rewritten every server tick.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("§0§l👁 深渊守望者 👁"), class_1259.class_1260.field_5780, class_1259.class_1261.field_5791
    );

    /**
     * Counts server ticks and drives the 30-tick and 5-tick cadences; it is not saved, so it
     * restarts at 0 after a reload.
     */
    private int abilityTimer = 0;
    /**
     * Advances only after the phase switch, so the first cloak comes 100 ticks after it.
     */
    private int invisTimer = 0;
    /**
     * Guards the one-shot call to triggerPhase2 and is the only field persisted to NBT.
     */
    private boolean phase2Triggered = false;

    public VoidWatcherEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_38746));
    }

    @Override
    protected void method_5959() {
        // Lower numbers are higher priority, so the first goal outranks the melee chase, which
        // outranks wandering and looking around.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.3, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.7));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 20.0f));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Static so it can run before any instance exists; each chained call overrides one value on
     * the hostile-mob defaults.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 600.0)
                .method_26868(class_5134.field_23721, 22.0)
                .method_26868(class_5134.field_23719, 0.32)
                .method_26868(class_5134.field_23724, 14.0)
                .method_26868(class_5134.field_23725, 5.0)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Returning early on the client means the cast below only ever sees a server world.
        if (this.method_37908().field_9236) return;
        class_3218 serverWorld = (class_3218) this.method_37908();
        // Health over max health gives a fraction in 0..1, e.g. 450 / 600 = 0.75.
        bossBar.method_5408(method_6032() / method_6063());

        // 深渊黑暗 - 周围玩家获得负面效果
        abilityTimer++;
        // Every 30 ticks; the effects last 60 and 80 ticks, so they overlap between pulses and
        // never lapse for a player who stays in range.
        if (abilityTimer % 30 == 0) {
            // The box grows 24 blocks in each direction, and the predicate accepts every player
            // found.
            List<class_1657> nearby = serverWorld.method_8390(class_1657.class, this.method_5829().method_1014(24.0), p -> true);
            for (class_1657 p : nearby) {
                p.method_6092(new class_1293(class_1294.field_5919, 60, 0, false, false));
                p.method_6092(new class_1293(class_1294.field_38092, 80, 1, false, false));
            }
        }

        // 深渊粒子效果
        if (abilityTimer % 5 == 0) {
            // Every 5 ticks, three particles are spread 0.4 around a point one block above the
            // feet.
            serverWorld.method_14199(class_2398.field_38002,
                method_23317(), method_23318() + 1, method_23321(), 3, 0.4, 0.4, 0.4, 0.05);
        }

        // 半血转入二阶段
        if (method_6032() / method_6063() < 0.5f && !phase2Triggered) {
            // The comparison is strict, so at exactly 300 / 600 the switch does not happen yet;
            // setting the flag first keeps the transition one-shot.
            phase2Triggered = true;
            triggerPhase2(serverWorld);
        }

        // 二阶段隐身
        if (phase2Triggered) {
            invisTimer++;
            // The effect lasts 60 ticks out of every 100-tick cycle, leaving a 40-tick gap.
            if (invisTimer % 100 == 0) {
                this.method_6092(new class_1293(class_1294.field_5905, 60, 0, false, false));
                serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_38070, class_3419.field_15251, 1.5f, 0.7f);
            }
            // While the timed effect is active, this one is reapplied every tick with a 20-tick
            // duration, so it ends about a second after the first one does.
            if (this.method_6059(class_1294.field_5905)) {
                this.method_6092(new class_1293(class_1294.field_5904, 20, 2, false, false));
            }
        }
    }

    /**
     * Runs once: a sound, then effects and a message for players within 50 blocks, 200-tick buffs
     * on itself, and a particle ring.
     */
    private void triggerPhase2(class_3218 serverWorld) {
        serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
            class_3417.field_38830, class_3419.field_15251, 2.0f, 0.5f);

        // 附近玩家施加效果并提示
        List<class_1657> players = serverWorld.method_8390(class_1657.class, this.method_5829().method_1014(50.0), p -> true);
        for (class_1657 p : players) {
            p.method_6092(new class_1293(class_1294.field_5911, 200, 1));
            p.method_6092(new class_1293(class_1294.field_5919, 120, 0));
            // Only server player instances receive the message, but every player in range gets the
            // effects.
            if (p instanceof class_3222 serverPlayer) {
                serverPlayer.method_7353(class_2561.method_43470("§8[§5深渊守望者§8] §4幽\u531c觉醒——"), true);
            }
        }

        // 自身获得增益
        this.method_6092(new class_1293(class_1294.field_5907, 200, 1));
        this.method_6092(new class_1293(class_1294.field_5910, 200, 1));

        // 粒子爆发
        for (int i = 0; i < 50; i++) {
            // Step 2π/50; i = 0 gives (x+5, z), i = 25 gives (x−5, z), which traces a circle of
            // radius 5 at y+1.5.
            double angle = i * Math.PI * 2 / 50;
            serverWorld.method_14199(class_2398.field_38002,
                method_23317() + Math.cos(angle) * 5, method_23318() + 1.5, method_23321() + Math.sin(angle) * 5,
                1, 0, 0, 0, 0.1);
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // The bar is shown only to players tracking this entity and is removed again in the
        // stop-tracking override below.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // If the key is absent, the read gives false, so an older save starts in phase one.
        phase2Triggered = nbt.method_10577("phase2Triggered");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("phase2Triggered", phase2Triggered);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (method_37908() instanceof class_3218 serverWorld) {
            // 掉落战利品
            int dropCount = 3 + serverWorld.field_9229.method_43048(4);
            for (int i = 0; i < dropCount; i++) {
                this.method_5706(class_1802.field_38746);
            }

            // 通报
            List<class_3222> players = serverWorld.method_18456();
            // Falls back to a fixed name when the damage has no attacking entity.
            String attackerName = source.method_5529() != null ? source.method_5529().method_5477().getString() : "未知";
            for (class_3222 p : players) {
                p.method_7353(class_2561.method_43470("§8[§5深暗之域§8] §5深渊守望者§8已被§c" + attackerName + "§8击败！"), false);
            }
        }
    }
}
