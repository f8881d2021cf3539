/*
 * A boss whose bar is shown to players for whom method_5858 is under 10000, with three cooldown
 * skills that, unlike the other bosses, do not all need a target. A shield effect is applied while
 * health is under 70 percent, and a ground smash hits nearby players only when there is a target.
 * A guard spawner keeps up to four class_1439 guards alive through the guards list. Death clears
 * the bar and broadcasts one line.
 */
package com.renbevo.monstercity.boss;

// ============================================================
// Boss实体：钢铁城主 (Iron City Lord)
// HP: 5000 | ATK: 80 | DEF: 40
// ============================================================
class IronCityLordBoss extends net.minecraft.class_1588 {

    private final net.minecraft.class_3213 bossBar;
    /**
     * The cooldowns start at 0 and are decremented before they are tested, so all three skills can
     * fire on the first server tick.
     */
    private int shieldCooldown = 0;  // 铁盾CD
    private int smashCooldown = 0;   // 重击CD
    private int golemCooldown = 0;   // 召唤护卫CD
    /**
     * Holds the guards this boss spawned, so later refills count only guards that method_5805
     * still reports as true.
     */
    private final java.util.List<net.minecraft.class_1439> guards = new java.util.ArrayList<>();
    private boolean shielded = false;// 当前是否开盾

    public IronCityLordBoss(net.minecraft.class_1299<? extends net.minecraft.class_1588> type, net.minecraft.class_1937 world) {
        super(type, world);
        this.bossBar = new net.minecraft.class_3213(
                net.minecraft.class_2561.method_43470("§7§l⚙ 钢铁城主 Iron City Lord ⚙"),
                net.minecraft.class_1259.class_1260.field_5786, net.minecraft.class_1259.class_1261.field_5790);
        this.method_5665(net.minecraft.class_2561.method_43470("§7§l钢铁城主"));
        this.method_5880(true);
    }

    public static net.minecraft.class_5132.class_5133 createAttributes() {
        return net.minecraft.class_1588.method_26918()
                .method_26868(net.minecraft.class_5134.field_23716, 5000.0)
                .method_26868(net.minecraft.class_5134.field_23721, 80.0)
                .method_26868(net.minecraft.class_5134.field_23719, 0.22)
                .method_26868(net.minecraft.class_5134.field_23717, 90.0)
                .method_26868(net.minecraft.class_5134.field_23724, 40.0)
                .method_26868(net.minecraft.class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new net.minecraft.class_1366(this, 1.0, true));
        this.field_6201.method_6277(2, new net.minecraft.class_1394(this, 0.7));
        this.field_6201.method_6277(3, new net.minecraft.class_1361(this, net.minecraft.class_1657.class, 20.0f));
        this.field_6185.method_6277(1, new net.minecraft.class_1400(this, net.minecraft.class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        // Same health ratio as the other bosses, passed straight to the bar without storing it.
        this.bossBar.method_5408(this.method_6032() / this.method_6063());
        for (net.minecraft.class_3222 p : this.method_37908().method_8503().method_3760().method_14571()) {
            if (this.method_5858(p) < 10000) this.bossBar.method_14088(p);
            else this.bossBar.method_14089(p);
        }

        shieldCooldown--; smashCooldown--; golemCooldown--;
        // This may be null; there is no early return here, so the shield and guards still run
        // without a target and only the smash checks for one.
        net.minecraft.class_1309 target = this.method_5968();

        // ---- 铁盾护体（HP<70%时，减伤）----
        if (shieldCooldown <= 0 && this.method_6032() < this.method_6063() * 0.7) {
            shieldCooldown = 240;
            shielded = true;
            this.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5907, 100, 4));
            if (this.method_37908() instanceof net.minecraft.class_3218 sw)
                sw.method_14199(net.minecraft.class_2398.field_11215,
                        this.method_23317(), this.method_23318() + 1, this.method_23321(),
                        60, 1.0, 1.0, 1.0, 0.2);
        }

        // ---- 地裂重击（震飞+挖掘疲劳，AoE）----
        if (smashCooldown <= 0 && target != null) {
            // Fixed 60 damage with no phase scaling, a 200-tick effect at amplifier 3, and an
            // upward velocity of 2.5 for every player in the 8-expanded box.
            smashCooldown = 80;
            this.method_37908().method_8390(net.minecraft.class_1657.class,
                    this.method_5829().method_1014(8), p -> true).forEach(p -> {
                p.method_5643(this.method_37908().method_48963().method_48830(), 60.0f);
                p.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5901, 200, 3));
                p.method_5762(0, 2.5, 0); p.field_6037 = true;
            });
        }

        // ---- 召唤铁卫（召唤4只IronGolem护卫）----
        if (golemCooldown <= 0) {
            // Every 300 ticks the guards are topped up to four. Guards that are gone are
            // dropped from the list first, so no more than four are kept at once.
            golemCooldown = 300;
            guards.removeIf(g -> !g.method_5805());
            if (this.method_37908() instanceof net.minecraft.class_3218 sw) {
                // The count starts from the guards still alive; with one survivor, i runs from 1
                // to 3 and spawns three new golems.
                for (int i = guards.size(); i < 4; i++) {
                    net.minecraft.class_1439 golem = new net.minecraft.class_1439(
                            net.minecraft.class_1299.field_6147, sw);
                    // Each guard appears within ±5 of the boss on x and z, at the boss's y, with
                    // yaw and pitch 0.
                    golem.method_5808(this.method_23317() + (this.field_5974.method_43058() - 0.5) * 10,
                            this.method_23318(), this.method_23321() + (this.field_5974.method_43058() - 0.5) * 10, 0, 0);
                    sw.method_8649(golem);
                    // A golem is added to the list only after method_8649 has been called for it,
                    // so the list holds spawned entities.
                    guards.add(golem);
                }
            }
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
        // The bar is cleared after the default death handling, then one broadcast goes out if
        // method_8503() is non-null.
        this.bossBar.method_14094();
        if (this.method_37908().method_8503() != null)
            this.method_37908().method_8503().method_3760().method_43514(
                net.minecraft.class_2561.method_43470("§7§l[ 怪物之城 ] §r§f钢铁城主已被摧毁！"), false);
    }
}
