/*
 * A boss with three phases, driven by the ratio method_6032() / method_6063() that the code keeps
 * as hpPct. Each tick, only when field_9236 is false, it refreshes a boss bar for nearby players
 * and advances the phase at 0.66 and 0.33. It then counts down three skill cooldowns and, if there
 * is a target, fires the skills that are ready, scaled by the phase number. Only the phase is
 * written to and read from NBT, and reading it restores the bar's title and color. Death clears
 * the bar and broadcasts three lines.
 */
package com.renbevo.monstercity.boss;

// ============================================================
// Boss实体：黑暗主宰 (Dark Overlord) — 三阶段
// HP: 10000 | ATK: 100 | DEF: 50
// ============================================================
class DarkOverlordBoss extends net.minecraft.class_1588 {

    /**
     * The bar is built once per entity and its audience is recomputed every tick; method_6078 and
     * method_5742 also drop players from it, so no one keeps a stale bar.
     */
    private final net.minecraft.class_3213 bossBar;
    private int voidCooldown = 0;    // 虚空突袭CD
    private int gravCooldown = 0;    // 引力吸引CD
    private int meteorCooldown = 0;  // 陨石雨CD
    /**
     * Runs from 1 to 3 and only ever increases during ticks; method_5749 can set it to any stored
     * value.
     */
    private int phase = 1;           // 当前阶段

    public DarkOverlordBoss(net.minecraft.class_1299<? extends net.minecraft.class_1588> type, net.minecraft.class_1937 world) {
        super(type, world);
        this.bossBar = new net.minecraft.class_3213(
                net.minecraft.class_2561.method_43470("§0§l★ 黑暗主宰 Dark Overlord ★"),
                net.minecraft.class_1259.class_1260.field_5782, net.minecraft.class_1259.class_1261.field_5790);
        this.method_5665(net.minecraft.class_2561.method_43470("§0§l黑暗主宰"));
        this.method_5880(true);
    }

    public static net.minecraft.class_5132.class_5133 createAttributes() {
        return net.minecraft.class_1588.method_26918()
                .method_26868(net.minecraft.class_5134.field_23716, 10000.0)
                .method_26868(net.minecraft.class_5134.field_23721, 100.0)
                .method_26868(net.minecraft.class_5134.field_23719, 0.28)
                .method_26868(net.minecraft.class_5134.field_23717, 120.0)
                .method_26868(net.minecraft.class_5134.field_23724, 50.0)
                .method_26868(net.minecraft.class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new net.minecraft.class_1366(this, 1.0, true));
        this.field_6201.method_6277(2, new net.minecraft.class_1394(this, 0.8));
        this.field_6201.method_6277(3, new net.minecraft.class_1361(this, net.minecraft.class_1657.class, 30.0f));
        this.field_6185.method_6277(1, new net.minecraft.class_1400(this, net.minecraft.class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        // Float division, so for example 6500 / 10000 = 0.65, which is below 0.66 and triggers
        // phase 2 in the same tick.
        float hpPct = this.method_6032() / this.method_6063();
        this.bossBar.method_5408(hpPct);
        // Every online player is tested each tick: those for whom method_5858 returns under 22500
        // are added and the rest are removed, so the audience follows players as they move.
        for (net.minecraft.class_3222 p : this.method_37908().method_8503().method_3760().method_14571()) {
            if (this.method_5858(p) < 22500) this.bossBar.method_14088(p);
            else this.bossBar.method_14089(p);
        }

        // 阶段切换
        if (phase == 1 && hpPct < 0.66f) {
            // The phase == 1 guard makes this run once; the effects use Integer.MAX_VALUE as their
            // duration so they last for the rest of the fight.
            phase = 2;
            bossBar.method_5413(net.minecraft.class_2561.method_43470("§c§l☆ 黑暗主宰 第二阶段 ☆"));
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, Integer.MAX_VALUE, 1));
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5924, Integer.MAX_VALUE, 0));
            if (this.method_37908().method_8503() != null)
                this.method_37908().method_8503().method_3760().method_43514(
                        net.minecraft.class_2561.method_43470("§4§l[ 怪物之城 ] §r§c黑暗主宰·第二阶段降临！天地颤抖！"), false);
        }
        // This is a separate if and not an else-if, so a hit that takes hpPct from 0.70 to 0.30
        // runs both blocks in one tick, going from phase 1 through 2 to 3 with both broadcasts.
        if (phase == 2 && hpPct < 0.33f) {
            phase = 3;
            bossBar.method_5413(net.minecraft.class_2561.method_43470("§4§l☠ 黑暗主宰 终极形态 ☠"));
            bossBar.method_5416(net.minecraft.class_1259.class_1260.field_5784);
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, Integer.MAX_VALUE, 2));
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5910, Integer.MAX_VALUE, 3));
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5924, Integer.MAX_VALUE, 1));
            if (this.method_37908().method_8503() != null)
                this.method_37908().method_8503().method_3760().method_43514(
                        net.minecraft.class_2561.method_43470("§4§l[ 怪物之城 ] §r§4§l黑暗主宰·终极形态！无法战胜吗？！"), false);
        }

        // These run before the target check, so cooldowns keep falling below zero while there is
        // no target, and every ready skill fires on the first tick a target appears.
        voidCooldown--; gravCooldown--; meteorCooldown--;
        net.minecraft.class_1309 target = this.method_5968();
        if (target == null) return;

        // Worked values: in phase 3 the void skill resets to 80 / 3 = 26 ticks by integer division
        // and deals 40 * 3 = 120 damage, against 80 ticks and 40 damage in phase 1.
        int mult = phase; // 阶段越高技能越强

        // 技能1：虚空突袭（大范围AoE + 失明 + 虚弱）
        if (voidCooldown <= 0) {
            voidCooldown = 80 / mult;
            this.method_37908().method_8390(net.minecraft.class_1657.class,
                    this.method_5829().method_1014(12.0), p -> true).forEach(p -> {
                // Every player in the 12-expanded box is hit, not only the current target.
                p.method_5643(this.method_37908().method_48963().method_48831(), 40 * mult);
                p.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5919, 80, 0));
                p.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5911, 100, 1));
            });
            // The particles need the class_3218 world type; the damage and effects above are
            // applied regardless.
            if (this.method_37908() instanceof net.minecraft.class_3218 sw)
                sw.method_14199(net.minecraft.class_2398.field_11207,
                        this.method_23317(), this.method_23318() + 2, this.method_23321(),
                        80, 2.0, 2.0, 2.0, 0.3);
        }

        // 技能2：引力吸引（把玩家拉向自己）
        if (gravCooldown <= 0) {
            // Unlike the void skill, this cooldown is not divided by the phase.
            gravCooldown = 150;
            this.method_37908().method_8390(net.minecraft.class_1657.class,
                    this.method_5829().method_1014(25.0), p -> true).forEach(p -> {
                // Boss position minus player position, normalized, so the push points at the boss;
                // a player 10 blocks east gets dir (-1, 0, 0) and an added velocity of (-3, 0, 0).
                net.minecraft.class_243 dir = this.method_19538().method_1020(p.method_19538()).method_1029();
                p.method_5762(dir.field_1352 * 3, dir.field_1351 * 2, dir.field_1350 * 3);
                p.field_6037 = true;
            });
        }

        // 技能3：陨石雨（阶段2+）
        if (meteorCooldown <= 0 && phase >= 2) {
            meteorCooldown = 200;
            // ty adds 20 and the call subtracts it again, so all five points are at the target's
            // own height, each offset by up to ±8 on x and z.
            double tx = target.method_23317(); double ty = target.method_23318() + 20; double tz = target.method_23321();
            if (this.method_37908() instanceof net.minecraft.class_3218 sw) {
                for (int i = 0; i < 5; i++) {
                    double ox = (this.field_5974.method_43058() - 0.5) * 16;
                    double oz = (this.field_5974.method_43058() - 0.5) * 16;
                    sw.method_8437(this, tx + ox, ty - 20, tz + oz, 4.0f, net.minecraft.class_1937.class_7867.field_40890);
                }
            }
        }
    }

    @Override
    public void method_6078(net.minecraft.class_1282 source) {
        // The default death handling runs first; then the bar is cleared for all players before
        // the broadcast.
        super.method_6078(source);
        this.bossBar.method_14094();
        if (this.method_37908().method_8503() != null) {
            this.method_37908().method_8503().method_3760().method_43514(
                    net.minecraft.class_2561.method_43470("§6§l★★★ 怪物之城 ★★★"), false);
            this.method_37908().method_8503().method_3760().method_43514(
                    net.minecraft.class_2561.method_43470("§e§l黑暗主宰已被消灭！怪物之城的诅咒解除了！"), false);
            this.method_37908().method_8503().method_3760().method_43514(
                    net.minecraft.class_2561.method_43470("§6§l★★★ 恭喜英雄！★★★"), false);
        }
    }

    @Override
    public void method_5742(net.minecraft.class_3222 player) {
        super.method_5742(player);
        // Besides the default behaviour, the given player is removed from the bar straight away
        // instead of waiting for the next tick's distance check.
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5652(net.minecraft.class_2487 nbt) {
        super.method_5652(nbt);
        // Only the phase is stored; the cooldowns start again at 0 after a reload.
        nbt.method_10569("Phase", phase);
    }

    @Override
    public void method_5749(net.minecraft.class_2487 nbt) {
        super.method_5749(nbt);
        // If the key is missing, phase keeps its constructor value of 1. Phase 1 leaves the
        // default title and color, and any value of 3 or more gets the final-phase look.
        if (nbt.method_10545("Phase")) phase = nbt.method_10550("Phase");
        if (phase == 2) {
            bossBar.method_5413(net.minecraft.class_2561.method_43470("§c§l☆ 黑暗主宰 第二阶段 ☆"));
        } else if (phase >= 3) {
            bossBar.method_5413(net.minecraft.class_2561.method_43470("§4§l☠ 黑暗主宰 终极形态 ☠"));
            bossBar.method_5416(net.minecraft.class_1259.class_1260.field_5784);
        }
    }
}
