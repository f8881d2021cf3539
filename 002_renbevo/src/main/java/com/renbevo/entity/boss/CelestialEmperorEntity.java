/*
 * A three-phase hostile boss run from its server-side update. Each call refreshes bossBar from the
 * health ratio, emits ambient particles on every fifth value of field_6012, and latches phase
 * flags once health drops below 50% and then 25%. After phase 2, one timer fires a 3x3 fireball
 * volley at the current target every 60 calls. A second timer summons three soldiers every 200
 * calls while health stays above 25%. The phase flags are saved to and loaded from NBT but the
 * timers are not, and on death the boss broadcasts a message, drops items, tries an achievement
 * for a player killer and plays effects.
 */
package com.renbevo.entity.boss;

import com.renbevo.achievement.HeroAchievementManager;
import com.renbevo.entity.celestial.GoldenSoldierEntity;
import com.renbevo.world.dimension.LingxiaoRegistry;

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
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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

/**
 * 凌霄天帝 (Celestial Emperor) - 三阶段 Boss
 */
public class CelestialEmperorEntity extends class_1588 {
    // Bossbar
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("§6§l☯ 凌霄天帝 ☯"),
            class_1259.class_1260.field_5782,
            class_1259.class_1261.field_5790);

    // 特殊能力冷却
    private int attackTimer = 0;
    /**
     * Both timers start at 0 and are not saved, so after a reload they wait the full 60 and 200
     * calls again.
     */
    private int summonTimer = 0;
    /**
     * Apart from the NBT load, these flags only ever change from false to true, so each phase's
     * sound, message and effects happen once per entity.
     */
    private boolean phase2Triggered = false;
    private boolean phase3Triggered = false;

    public CelestialEmperorEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5875(false);

        // 高防具装备
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8845));
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8862));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8678));
        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8416));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8753));

        // 常驻状态效果
        this.method_6092(new class_1293(class_1294.field_5912, Integer.MAX_VALUE, 0, false, false));
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(4, new class_1394(this, 0.7));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 12.0f));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from class_1588.method_26918 and overrides seven attribute base values.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 600.0D)
                .method_26868(class_5134.field_23721, 25.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 20.0D)
                .method_26868(class_5134.field_23725, 8.0D)
                .method_26868(class_5134.field_23717, 40.0D)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below is server-only, and the cast to class_3218 on the next line depends on
        // this early return.
        if (this.method_37908().field_9236)
            return;
        class_3218 world = (class_3218) this.method_37908();
        // Updated on every call so the bar follows health; for example, 300 out of a 600 maximum
        // gives 0.5.
        bossBar.method_5408(this.method_6032() / this.method_6063());

        // 天界光效氛围
        if (this.field_6012 % 5 == 0) {
            // Runs when field_6012 is a multiple of 5, which is one call in five.
            world.method_14199(class_2398.field_22246, this.method_23317(), this.method_23318() + 1, this.method_23321(), 3, 0.5, 0.5, 0.5,
                    0.1);
            world.method_14199(class_2398.field_11207, this.method_23317(), this.method_23318() + 2, this.method_23321(), 2, 0.3, 0.3, 0.3,
                    0.05);
        }

        // The comparisons below are strict, so exactly 0.5 does not start phase 2: 300/600 stays
        // in phase 1, while 299/600, about 0.498, triggers it.
        float hpPercent = this.method_6032() / this.method_6063();

        // 第二阶段 (50% HP) - 开始发射火球攻击
        if (hpPercent < 0.5f && !phase2Triggered) {
            // The flag is set before the announcement so it runs only once. The message goes to
            // every player in this world, not only to nearby ones.
            phase2Triggered = true;
            this.method_37908().method_8396(null, this.method_24515(), 
                    class_3417.field_14792, class_3419.field_15251, 1.5f, 1.5f);
            for (class_3222 player : world.method_18456()) {
                player.method_7353(class_2561.method_43470("§6§l☯ §e凌霄天帝暴怒！发动天罚火球阵！§6§l☯"), false);
            }
        }

        // 第三阶段 (25% HP) - 速度和伤害提升
        if (hpPercent < 0.25f && !phase3Triggered) {
            // If one hit drops health below 25%, both phase blocks run in the same call, phase 2
            // first.
            phase3Triggered = true;
            // The two effects are added only when method_5996 finds the field_23719 attribute;
            // they last Integer.MAX_VALUE ticks at amplifier 2.
            if (this.method_5996(class_5134.field_23719) != null) {
                this.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 2, false, false));
                this.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 2, false, false));
            }
            this.method_37908().method_8396(null, this.method_24515(), 
                    class_3417.field_14671, class_3419.field_15251, 2.0f, 0.5f);
            for (class_3222 player : world.method_18456()) {
                player.method_7353(class_2561.method_43470("§4§l☯ §c天帝已进入狂暴状态！§4§l☯"), false);
            }
        }

        // 周期性火球攻击 (phase2+)
        attackTimer++;
        summonTimer++;

        // attackTimer also counts before phase 2, so it is usually past 60 when phase 2 latches
        // and the first volley fires on that same call. After that it resets with each volley.
        if (phase2Triggered && attackTimer >= 60) {
            attackTimer = 0;
            shootFireballArray(world);
        }

        // 召唤金甲兵 (每10秒)，血量高于25%时
        if (summonTimer >= 200 && hpPercent > 0.25f) {
            summonTimer = 0;
            summonSoldiers(world);
        }
    }

    /** 发射火球阵 */
    private void shootFireballArray(class_3218 world) {
        // With no target the volley is skipped, but attackTimer has already been reset, so the
        // next attempt waits another 60 calls.
        class_1309 target = this.method_5968();
        if (target == null)
            return;

        class_243 dir = target.method_19538().method_1020(this.method_19538()).method_1029();
        // 发射3x3枚微微偏移的火球
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                // i and j shift x and y by -0.2, 0 or 0.2, and z is never shifted. For dir
                // (1,0,0), the corner i=1, j=1 gives (1.2, 0.2, 0), and each component is then
                // scaled by 1.5.
                double ox = dir.field_1352 + i * 0.2;
                double oy = dir.field_1351 + j * 0.2;
                double oz = dir.field_1350;

                class_1674 fireball = new class_1674(world, this, ox * 1.5, oy * 1.5, oz * 1.5, 1);
                // All nine fireballs start from the same point, two units along dir horizontally
                // and 1.5 above the boss, so only the values passed to the constructor differ.
                fireball.method_5814(this.method_23317() + dir.field_1352 * 2, this.method_23318() + 1.5, this.method_23321() + dir.field_1350 * 2);
                world.method_8649(fireball);
            }
        }
        world.method_8396(null, this.method_24515(),
                class_3417.field_14970, class_3419.field_15251, 1.0f, 0.5f);
    }

    /** 召唤金甲兵 */
    private void summonSoldiers(class_3218 world) {
        for (int i = 0; i < 3; i++) {
            // Angles 0, 2π/3 and 4π/3 space three soldiers evenly on a radius-3 circle; for
            // example, i=1 lands at x-1.5, z+2.6.
            double angle = i * Math.PI * 2.0 / 3.0;
            double sx = this.method_23317() + Math.cos(angle) * 3;
            double sz = this.method_23321() + Math.sin(angle) * 3;

            GoldenSoldierEntity soldier = LingxiaoRegistry.GOLDEN_SOLDIER.method_5883(world);
            // A null from method_5883 skips only that soldier, and the sound still plays.
            if (soldier != null) {
                soldier.method_5814(sx, this.method_23318(), sz);
                world.method_8649(soldier);
            }
        }
        world.method_8396(null, this.method_24515(),
                class_3417.field_15174, class_3419.field_15251, 1.0f, 1.5f);
    }

    @Override
    public void method_6078(class_1282 source) {
        // The parent handling runs first, and the rest is server-only, like the update.
        super.method_6078(source);
        if (this.method_37908().field_9236)
            return;
        class_3218 world = (class_3218) this.method_37908();

        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("§6§l★ §e凌霄天帝已被击败！天界之门永久开放！§6§l★"), false);
        }

        // Any exception silently ends the remaining drops, while the achievement below has its own
        // try and still runs. The first loop's bound is drawn once before the loop.
        try {
            // 掉落大量神材
            int materialCount = 3 + world.field_9229.method_43048(3);
            // method_43048(3) yields 0 to 2, so 3 to 5 materials drop, followed by exactly 2
            // totems.
            for (int i = 0; i < materialCount; i++) {
                this.method_5775(new class_1799(LingxiaoRegistry.CELESTIAL_MATERIAL));
            }
            // 掉落2个仙族图腾
            for (int i = 0; i < 2; i++) {
                this.method_5775(new class_1799(LingxiaoRegistry.FAIRY_TOTEM));
            }
        } catch (Exception e) {
            // 如果物品未注册，跳过掉落
        }

        // Only a class_3222 returned by method_5529 gets the achievement; any other killer skips
        // it.
        if (source.method_5529() instanceof class_3222 player) {
            try {
                HeroAchievementManager.unlockAchievement(player, "celestial_emperor_slain");
            } catch (Exception e) {
                // 如果成就未注册，跳过
            }
        }

        // 爆炸视觉效果
        for (int i = 0; i < 10; i++) {
            // Ten single particles at random offsets: x and z within [-2, 2) and y within [0, 4)
            // of the boss.
            world.method_14199(class_2398.field_11221,
                    this.method_23317() + world.field_9229.method_43058() * 4 - 2,
                    this.method_23318() + world.field_9229.method_43058() * 4,
                    this.method_23321() + world.field_9229.method_43058() * 4 - 2,
                    1, 0, 0, 0, 0);
        }
        world.method_8396(null, this.method_24515(), 
                class_3417.field_14773, class_3419.field_15251, 5.0f, 1.0f);
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Adds the player to bossBar here, and method_5742 removes it again, so the bar's viewers
        // follow these two callbacks.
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
        // Restoring the flags keeps a reloaded boss from repeating its phase announcements; a
        // missing key reads as false.
        this.phase2Triggered = nbt.method_10577("Phase2");
        this.phase3Triggered = nbt.method_10577("Phase3");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // These keys must match the ones read in method_5749.
        nbt.method_10556("Phase2", phase2Triggered);
        nbt.method_10556("Phase3", phase3Triggered);
    }
}
