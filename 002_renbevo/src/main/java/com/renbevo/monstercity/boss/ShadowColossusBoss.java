/*
 * A boss that gets a single stat boost when it falls below half health. With a target it teleports
 * onto a ring around that target, rains damage on players near it and summons three skeleton-type
 * clones in a circle, each on its own cooldown. Its bar is shown only to players in the same world
 * for whom method_5858 is under 14400. A player killer gets loot from LootSystem with a seeded
 * Random, and the death is broadcast. phase2 and the cooldowns are not stored in NBT.
 */
package com.renbevo.monstercity.boss;

// ============================================================
// Boss：暗影巨神 (Shadow Colossus)
// HP: 3000  ATK: 60  DEF: 25
// 技能：
//   暗影分身 — 在周围召唤3个强化骷髅
//   暗影箭雨 — 目标周围的玩家随机受伤并失明
//   瞬步 — 瞬移至目标附近
// ============================================================
public class ShadowColossusBoss extends net.minecraft.class_1588 {

    private final net.minecraft.class_3213 bossBar;
    private int cloneCooldown = 0;
    private int arrowCooldown = 0;
    private int teleportCooldown = 0;
    /**
     * Set once when health drops below half; it shortens the arrow cooldown and stops the boost
     * from being applied again.
     */
    private boolean phase2 = false;

    public ShadowColossusBoss(net.minecraft.class_1299<? extends net.minecraft.class_1588> type,
                               net.minecraft.class_1937 world) {
        super(type, world);
        this.bossBar = new net.minecraft.class_3213(
                net.minecraft.class_2561.method_43470("§5§l✦ 暗影巨神 Shadow Colossus ✦"),
                net.minecraft.class_1259.class_1260.field_5783,
                net.minecraft.class_1259.class_1261.field_5791);
        this.method_5665(net.minecraft.class_2561.method_43470("§5§l暗影巨神"));
        this.method_5880(true);
    }

    public static net.minecraft.class_5132.class_5133 createAttributes() {
        return net.minecraft.class_1588.method_26918()
                .method_26868(net.minecraft.class_5134.field_23716, 3000.0)
                .method_26868(net.minecraft.class_5134.field_23721, 60.0)
                .method_26868(net.minecraft.class_5134.field_23719, 0.30)
                .method_26868(net.minecraft.class_5134.field_23717, 100.0)
                .method_26868(net.minecraft.class_5134.field_23724, 25.0)
                .method_26868(net.minecraft.class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new net.minecraft.class_1366(this, 1.1, true));
        this.field_6201.method_6277(2, new net.minecraft.class_1394(this, 0.9));
        this.field_6201.method_6277(3, new net.minecraft.class_1361(this, net.minecraft.class_1657.class, 20f));
        this.field_6185.method_6277(1, new net.minecraft.class_1400(this, net.minecraft.class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
        for (net.minecraft.class_3222 p : this.method_37908().method_8503().method_3760().method_14571()) {
            // Unlike the other bosses, this also compares worlds, so players in another world are
            // removed even if method_5858 would be small.
            if (p.method_37908() == this.method_37908() && this.method_5858(p) < 14400) this.bossBar.method_14088(p);
            else this.bossBar.method_14089(p);
        }
        // 二阶段：HP<50%
        if (!phase2 && this.method_6032() < this.method_6063() / 2f) {
            phase2 = true;
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, Integer.MAX_VALUE, 1));
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5910, Integer.MAX_VALUE, 2));
            if (this.method_37908().method_8503() != null)
                this.method_37908().method_8503().method_3760().method_43514(
                        net.minecraft.class_2561.method_43470("§5§l[ 暗影巨神 ] §r§d进入第二阶段！力量大幅提升！"), false);
        }
        // These are decremented before the target check, so they go below zero while there is no
        // target, and all three skills fire on the first targeted tick.
        cloneCooldown--;
        arrowCooldown--;
        teleportCooldown--;
        net.minecraft.class_1309 target = this.method_5968();
        if (target == null) return;
        // 暗影瞬步：传送到目标周围随机位置
        if (teleportCooldown <= 0) {
            teleportCooldown = 120;
            net.minecraft.class_243 tPos = target.method_19538();
            // The angle is uniform in [0, 2π) and the distance in [5, 10), so the boss lands on a
            // ring around the target at the target's y; angle 0 with distance 5 puts it 5 blocks
            // along +x.
            double angle = Math.random() * Math.PI * 2;
            double dist = 5 + Math.random() * 5;
            this.method_5859(tPos.field_1352 + Math.cos(angle) * dist,
                    tPos.field_1351,
                    tPos.field_1350 + Math.sin(angle) * dist);
            // The particles use this entity's position after method_5859, so they appear where it
            // arrives.
            if (this.method_37908() instanceof net.minecraft.class_3218 sw)
                sw.method_14199(net.minecraft.class_2398.field_11214,
                        this.method_23317(), this.method_23318() + 1, this.method_23321(),
                        40, 0.5, 1.0, 0.5, 0.2);
        }
        // 暗影箭雨：在目标上方落下箭雨
        if (arrowCooldown <= 0) {
            // Phase 2 shortens the cooldown from 80 to 60 ticks.
            arrowCooldown = phase2 ? 60 : 80;
            shadowArrowRain(target);
        }
        // 暗影分身
        if (cloneCooldown <= 0) {
            // Each cast spawns three more clones and keeps no reference to earlier ones.
            cloneCooldown = 300;
            summonClones();
        }
    }

    private void shadowArrowRain(net.minecraft.class_1309 target) {
        // Both helpers return at once unless the world is a class_3218, while their cooldowns have
        // already been reset by the caller.
        if (!(this.method_37908() instanceof net.minecraft.class_3218 sw)) return;
        double tx = target.method_23317(), ty = target.method_23318() + 1, tz = target.method_23321();
        sw.method_8390(net.minecraft.class_1657.class, target.method_5829().method_1014(6), p -> true).forEach(p -> {
            // method_43048(3) returns 0, 1 or 2, so each player in the 6-expanded box around the
            // target has a separate one-in-three chance of 18 damage and a 60-tick effect.
            if (field_5974.method_43048(3) == 0) { // 33%命中率
                p.method_5643(sw.method_48963().method_48831(), 18f);
                p.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5919, 60, 0));
            }
        });
        // 箭雨特效
        for (int i = 0; i < 20; i++) {
            // Twenty single particles spread within ±6 on x and z, at ty + 8, which is 9 above the
            // target's y.
            double ox = (field_5974.method_43058() - 0.5) * 12;
            double oz = (field_5974.method_43058() - 0.5) * 12;
            sw.method_14199(net.minecraft.class_2398.field_11216,
                    tx + ox, ty + 8, tz + oz, 1, 0, 0, 0, 0.3);
        }
        sw.method_8396(null, this.method_24515(), net.minecraft.class_3417.field_14729,
                net.minecraft.class_3419.field_15251, 2.0f, 0.7f);
    }

    private void summonClones() {
        if (!(this.method_37908() instanceof net.minecraft.class_3218 sw)) return;
        for (int i = 0; i < 3; i++) {
            net.minecraft.class_1613 clone = new net.minecraft.class_1613(
                    net.minecraft.class_1299.field_6137, sw);
            // i = 0, 1, 2 gives angles 0, 2π/3 and 4π/3, so the clones sit evenly on a circle of
            // radius 6 around the boss.
            double ang = i / 3.0 * Math.PI * 2;
            clone.method_5808(this.method_23317() + Math.cos(ang) * 6,
                    this.method_23318(), this.method_23321() + Math.sin(ang) * 6, 0, 0);
            // Both effects last 400 ticks, with amplifiers 4 and 2.
            clone.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5898, 400, 4));
            clone.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, 400, 2));
            sw.method_8649(clone);
        }
    }

    @Override
    public void method_5742(net.minecraft.class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_6078(net.minecraft.class_1282 source) {
        super.method_6078(source);
        this.bossBar.method_14094();
        // 击杀者获得Boss战利品
        if (source.method_5529() instanceof net.minecraft.class_3222 killer) {
            com.renbevo.system.LootSystem.grantBossLoot(killer, "shadow_colossus",
                    new java.util.Random(this.method_6051().method_43055()));
        }
        // The broadcast goes out whoever the killer is, as long as method_8503() is non-null.
        if (this.method_37908().method_8503() != null)
            this.method_37908().method_8503().method_3760().method_43514(
                    net.minecraft.class_2561.method_43470("§5§l[ 怪物之城 ] §r§d暗影巨神已陨落！"), false);
    }
}
