/*
 * Defines a boss mob that starts with five fixed equipment stacks, keeps a boss bar in step with
 * its health, and escalates its attacks as health falls. All logic in method_5773 runs only when
 * field_9236 is unset. Each call updates the bar and emits particles, and every 40 calls it
 * applies an aura. Below 66% and 33% health it fires one-time announcements, and two counters
 * schedule the attacks. Before the first threshold the 80-call attack is chaosExplosion; after it
 * the attack is a potion throw plus three summoned mobs, and after the second threshold chaosStep
 * and blackHolePull also run every 120 calls. Only the two phase flags are written to and read
 * from NBT.
 */
package com.renbevo.entity.boss;

import com.renbevo.achievement.HeroAchievementManager;
import com.renbevo.chaos.dimension.ChaosRegistry;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class ChaosLordEntity extends class_1588 {

    /**
     * Progress is reset from health on every call of method_5773. Players are passed to this bar
     * in method_5837 and method_5742.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43470("§0§l☠ 混沌领主 ☠"),
        class_1259.class_1260.field_5783,
        class_1259.class_1261.field_5790);

    /**
     * Both counters count calls of method_5773 and are not saved to NBT, so after a reload they
     * restart at 0.
     */
    private int abilityTimer = 0;
    private int teleportTimer = 0;
    /**
     * One-shot flags that are never cleared, so each phase's announcement and buffs happen at most
     * once per entity, even across save and load through the P2/P3 keys.
     */
    private boolean phase2Triggered = false;
    private boolean phase3Triggered = false;

    public ChaosLordEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_22027));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_22028));
        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_22029));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_22030));
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.1, false));
        this.field_6201.method_6277(4, new class_1394(this, 0.6));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 16.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 800.0)
            .method_26868(class_5134.field_23721, 30.0)
            .method_26868(class_5134.field_23719, 0.28)
            .method_26868(class_5134.field_23724, 22.0)
            .method_26868(class_5134.field_23725, 10.0)
            .method_26868(class_5134.field_23717, 48.0)
            .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below depends on this guard, including the cast to class_3218 on the next
        // line.
        if (this.method_37908().field_9236) return;
        class_3218 sw = (class_3218) this.method_37908();
        // Current health divided by maximum health. For example, 400 of 800 gives 0.5.
        bossBar.method_5408(this.method_6032() / this.method_6063());

        // 黑暗粒子
        if (this.field_6012 % 3 == 0) {
            // The remainder test on field_6012 limits these two particle bursts to every third
            // call.
            sw.method_14199(class_2398.field_11214,
                this.method_23317(), this.method_23318() + 1, this.method_23321(),
                5, 1.0, 1.0, 1.0, 0.2);
            sw.method_14199(class_2398.field_23114,
                this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                3, 0.8, 0.5, 0.8, 0.1);
        }

        // With a maximum of 800, phase two starts below 528 and phase three below 264.
        float hpPercent = this.method_6032() / this.method_6063();

        // 阶段 0: <100%
        if (this.field_6012 % 40 == 0) {
            applyChaosAura(sw);
        }

        // 阶段 1: <66%
        if (hpPercent < 0.66f && !phase2Triggered) {
            // The flag is set before the broadcast so the block cannot repeat. One hit that drops
            // health from above 66% to below 33% runs both phase blocks in the same call.
            phase2Triggered = true;
            for (class_3222 p : sw.method_18456()) {
                p.method_7353(class_2561.method_43470("§5§l☠ §d混沌领主释放次元分裂！§5§l☠"), false);
            }
            sw.method_8396(null, this.method_24515(), class_3417.field_15163,
                class_3419.field_15251, 2.0f, 0.5f);
        }

        // 阶段 2: <33%
        if (hpPercent < 0.33f && !phase3Triggered) {
            phase3Triggered = true;
            // A duration of Integer.MAX_VALUE with amplifier 3 keeps these effects for the rest of
            // the fight.
            this.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 3, false, false));
            this.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 3, false, false));
            for (class_3222 p : sw.method_18456()) {
                p.method_7353(class_2561.method_43470("§4§l☠ §c混沌领主进入绝境狂怒！黑洞法则已启动！§4§l☠"), false);
            }
            sw.method_8396(null, this.method_24515(), class_3417.field_14671,
                class_3419.field_15251, 3.0f, 0.3f);
        }

        // 阶段技能触发
        abilityTimer++;
        teleportTimer++;

        // The counter reaches 80 once every 80 calls. The attack is then chosen by phase2Triggered
        // as it stands at that moment.
        if (abilityTimer >= 80) {
            abilityTimer = 0;
            if (!phase2Triggered) {
                // 阶段1: 混沌爆炸
                chaosExplosion(sw);
            } else {
                // 阶段2+: 混沌药水投掷
                throwPoisonPotion(sw);
                if (phase2Triggered) {
                    summonChaosMinis(sw);
                }
            }
        }

        // 阶段3: 混沌闪步（快速传送）+ 黑洞牵引
        if (phase3Triggered && teleportTimer >= 120) {
            teleportTimer = 0;
            chaosStep(sw);
            blackHolePull(sw);
        }
    }

    // 光环效果
    private void applyChaosAura(class_3218 world) {
        // The box is the entity's bounds grown by 8, filtered to players for whom method_7337 is
        // false.
        var nearby = world.method_8390(class_1657.class,
            this.method_5829().method_1014(8.0),
            p -> !p.method_7337());
        for (class_1657 p : nearby) {
            p.method_6092(new class_1293(class_1294.field_5911, 60, 1, false, true));
            // nextInt(3) == 0 gives the second, 40-long effect a one-in-three chance per player
            // per aura.
            if (world.field_9229.method_43048(3) == 0)
                p.method_6092(new class_1293(class_1294.field_5899, 40, 0, false, true));
        }
    }

    // 混沌爆炸
    private void chaosExplosion(class_3218 world) {
        world.method_14199(class_2398.field_11221,
            this.method_23317(), this.method_23318(), this.method_23321(), 3, 3.0, 1.0, 3.0, 0);
        world.method_8396(null, this.method_24515(),
            class_3417.field_15152, class_3419.field_15251, 2f, 0.5f);

        var nearby = world.method_8390(class_1657.class,
            this.method_5829().method_1014(8.0), p -> !p.method_7337());
        for (class_1657 p : nearby) {
            float dist = this.method_5739(p);
            // Damage falls off linearly with distance. At distance 2 it is 20 × (1 − 0.25) = 15,
            // and at 7 it is 2.5, which the Math.max below raises to 5. Corners of the box beyond
            // 8 give negative values that are also raised to 5.
            float dmg = 20.0f * (1.0f - dist / 8.0f);
            p.method_5643(world.method_48963().method_48831(), Math.max(dmg, 5f));
            // Horizontal push of length 1.5 directed away from the boss. The vertical part is
            // replaced by a fixed 0.5.
            class_243 kb = p.method_19538().method_1020(this.method_19538()).method_1029().method_1021(1.5);
            p.method_5762(kb.field_1352, 0.5, kb.field_1350);
        }
    }

    // 混沌药水投掷
    private void throwPoisonPotion(class_3218 world) {
        class_1309 target = this.method_5968();
        // With no target nothing is thrown that cycle, but abilityTimer was already reset.
        if (target == null) return;
        class_1799 potionStack = new class_1799(class_1802.field_8436);
        class_1844.method_8061(potionStack, class_1847.field_8972);
        class_1686 potion = new class_1686(world, this);
        potion.method_16940(potionStack);
        double dx = target.method_23317() - this.method_23317();
        double dy = target.method_23320() - this.method_23320() + 0.2;
        double dz = target.method_23321() - this.method_23321();
        // The aim height is raised by 0.2 times the horizontal distance to arc over range. A
        // target 10 blocks away adds 2.
        potion.method_7485(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 0.5f, 1.0f);
        world.method_8649(potion);
    }

    // 召唤小混沌
    private void summonChaosMinis(class_3218 world) {
        // Three spawn points 120° apart at radius 2: (x+2, z), (x−1, z+1.73) and (x−1, z−1.73).
        for (int i = 0; i < 3; i++) {
            double angle = i * Math.PI * 2 / 3;
            double sx = this.method_23317() + Math.cos(angle) * 2;
            double sz = this.method_23321() + Math.sin(angle) * 2;
            class_1614 mini = class_1299.field_6125.method_5883(world);
            // A null from method_5883 skips that spawn point only.
            if (mini != null) {
                mini.method_5814(sx, this.method_23318(), sz);
                world.method_8649(mini);
            }
        }
    }

    // 混沌闪步：瞬移到目标附近
    private void chaosStep(class_3218 world) {
        class_1309 target = this.method_5968();
        if (target == null) return;
        // The random angle and a distance of 3 to 5 blocks place the boss on a ring around the
        // target.
        double angle = world.field_9229.method_43058() * Math.PI * 2;
        double dist = 3 + world.field_9229.method_43058() * 2;
        double tx = target.method_23317() + Math.cos(angle) * dist;
        double tz = target.method_23321() + Math.sin(angle) * dist;
        // 消失
        world.method_14199(class_2398.field_11214, this.method_23317(), this.method_23318() + 1, this.method_23321(), 30, 0.5, 1, 0.5, 0.3);
        // The move comes before the second particle burst and the sound, so both use the
        // destination.
        this.method_20620(tx, target.method_23318(), tz);
        world.method_14199(class_2398.field_11214, tx, target.method_23318() + 1, tz, 30, 0.5, 1, 0.5, 0.3);
        world.method_8396(null, this.method_24515(), class_3417.field_14879,
            class_3419.field_15251, 1.0f, 0.5f);
    }

    // 黑洞牵引
    private void blackHolePull(class_3218 world) {
        var nearby = world.method_8390(class_1657.class,
            this.method_5829().method_1014(12.0), p -> !p.method_7337());
        world.method_14199(class_2398.field_23190,
            this.method_23317(), this.method_23318() + 2, this.method_23321(), 50, 2, 2, 2, 0.5);
        world.method_8396(null, this.method_24515(),
            class_3417.field_14700, class_3419.field_15251, 2f, 0.3f);
        for (class_1657 p : nearby) {
            // Vector from player toward the boss scaled to length 2.5, with 0.3 added upward.
            class_243 pull = this.method_19538().method_1020(p.method_19538()).method_1029().method_1021(2.5);
            p.method_5762(pull.field_1352, pull.field_1351 + 0.3, pull.field_1350);
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        // super runs first. The guard then keeps drops and messages on the field_9236-unset side
        // only.
        super.method_6078(source);
        if (this.method_37908().field_9236) return;
        class_3218 sw = (class_3218) this.method_37908();

        for (class_3222 p : sw.method_18456()) {
            p.method_7353(class_2561.method_43470("§5§l★ §d混沌领主已陨落！混沌矿脉永久开放！§5§l★"), false);
        }

        // 掉落
        try {
            // 1 + nextInt(3) gives 1 to 3 cores, and 5 + nextInt(4) gives 5 to 8 essences.
            int coreCount = 1 + sw.field_9229.method_43048(3);
            for (int i = 0; i < coreCount; i++)
                this.method_5775(new class_1799(ChaosRegistry.CHAOS_CORE));
            int essenceCount = 5 + sw.field_9229.method_43048(4);
            for (int i = 0; i < essenceCount; i++)
                this.method_5775(new class_1799(ChaosRegistry.CHAOS_ESSENCE));
        } catch (Exception ignored) {}

        // The achievement is granted only when source.method_5529() is a class_3222. Other killers
        // get the drops but no unlock.
        if (source.method_5529() instanceof class_3222 player) {
            try { HeroAchievementManager.unlockAchievement(player, "chaos_lord_slain"); }
            catch (Exception ignored) {}
        }

        for (int i = 0; i < 15; i++) {
            // Fifteen single particles scattered from −3 to +3 on x and z and from 0 to 4 above
            // the feet.
            sw.method_14199(class_2398.field_11221,
                this.method_23317() + sw.field_9229.method_43058() * 6 - 3,
                this.method_23318() + sw.field_9229.method_43058() * 4,
                this.method_23321() + sw.field_9229.method_43058() * 6 - 3,
                1, 0, 0, 0, 0);
        }
        sw.method_8396(null, this.method_24515(), class_3417.field_15136,
            class_3419.field_15251, 5.0f, 0.5f);
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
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
        // The keys must match the ones written in method_5652. A missing key leaves the phase
        // untriggered.
        this.phase2Triggered = nbt.method_10577("P2");
        this.phase3Triggered = nbt.method_10577("P3");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("P2", phase2Triggered);
        nbt.method_10556("P3", phase3Triggered);
    }
}
