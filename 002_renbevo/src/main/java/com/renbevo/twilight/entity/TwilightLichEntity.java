/*
 * Runs a summoner boss whose logic works only on the server. Each method_5773 call syncs the bar
 * to health and to players within 50 blocks, applies a one-time heal to 35% of max health below
 * 25%, and advances two timers. abilityTimer fires a fireball at the current target every 100
 * calls and, below half health, a debuff burst around the Lich. summonTimer spawns two class_1613
 * entities every 200 calls while fewer than four are near. Death drops crystals and essence and
 * empties the bar.
 */
package com.renbevo.twilight.entity;

import com.renbevo.twilight.dimension.TwilightRegistry;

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
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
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

/**
 * 【暮光巫妖 · Twilight Lich】
 * 特点：召唤骷髅，远程发射火球，濒死时触发一次不死图腾
 */
public class TwilightLichEntity extends class_1588 {

    /**
     * Viewers are managed both by the distance loop in method_5773 and by method_5837/method_5742.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("§5§l☽ 暮光巫妖 ☽"),
            class_1259.class_1260.field_5783,
            class_1259.class_1261.field_5791
    );

    /**
     * Both timers count method_5773 calls. By the class comments, 100 of them are 5 seconds.
     */
    private int abilityTimer = 0;
    private int summonTimer = 0;
    /**
     * Once set, the heal in method_5773 never runs again for this instance.
     */
    private boolean usedTotem = false;

    public TwilightLichEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        // Fills two class_1304 slots with class_1802 item stacks, so every instance starts
        // equipped.
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8606));
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8398));
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 0.8D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.5D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 20.0F));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * field_23716 is 350, so the heal fires below 87.5 and the Lich is restored to 122.5.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 350.0D)
                .method_26868(class_5134.field_23721, 18.0D)
                .method_26868(class_5134.field_23724, 8.0D)
                .method_26868(class_5134.field_23719, 0.30D)
                .method_26868(class_5134.field_23717, 40.0D)
                .method_26868(class_5134.field_23718, 0.7D);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        class_3218 sw = (class_3218) method_37908();

        bossBar.method_5408(method_6032() / method_6063());

        // Rechecked every call. A player within 50 blocks (2500 = 50²) is added, and any player
        // farther away is removed, even one added through method_5837.
        for (class_3222 p : sw.method_18456()) {
            double distSq = p.method_5858(this);
            if (distSq < 2500) bossBar.method_14088(p);
            else bossBar.method_14089(p);
        }

        // 不死图腾（血量低于25%时触发一次）
        if (!usedTotem && method_5805() && method_6032() < method_6063() * 0.25f) {
            // The flag is set first, and the heal can only happen here while method_5805() is
            // true. Byte 35 is sent as the animation event, per the comment.
            usedTotem = true;
            method_6033(method_6063() * 0.35f);
            sw.method_8421(this, (byte) 35); // 不死图腾动画
            sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_14931, class_3419.field_15251, 2.0f, 1.0f);
            method_6092(new class_1293(class_1294.field_5924, 200, 2));
            method_6092(new class_1293(class_1294.field_5898, 200, 1));
        }

        // Both timers advance together, so every 200 calls both branches fire on the same call:
        // the second fireball of each pair and the summon check.
        abilityTimer++;
        summonTimer++;

        // 每5秒发射火球
        if (abilityTimer >= 100) {
            abilityTimer = 0;
            // With no target no fireball is shot, but the half-health burst below still runs.
            class_1309 target = method_5968();
            if (target != null) {
                shootFireball(target);
            }
            // 血量低于50%时对周围玩家施加AOE减益
            if (method_6032() < method_6063() * 0.5f) {
                // Below 175 health, players within method_5829().method_1014(10) get two short
                // effects (60/0 and 60/1). 30 particles follow, spread ±2.5 on x and z and up to 2
                // blocks up.
                List<class_1657> nearby = method_37908().method_8390(class_1657.class,
                        method_5829().method_1014(10), e -> true);
                for (class_1657 p : nearby) {
                    p.method_6092(new class_1293(class_1294.field_5920, 60, 0));
                    p.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                }
                for (int i = 0; i < 30; i++)
                    sw.method_14199(class_2398.field_11249,
                            method_23317() + (field_5974.method_43058() - 0.5) * 5,
                            method_23318() + field_5974.method_43058() * 2,
                            method_23321() + (field_5974.method_43058() - 0.5) * 5,
                            1, 0, 0, 0, 0.1);
            }
        }

        // 每10秒召唤2只骷髅（周围骷髅少于4只时）
        if (summonTimer >= 200) {
            // The summon is skipped while health is 0 or less.
            summonTimer = 0;
            if (method_6032() > 0) {
                // Counts every class_1613 within method_5829().method_1014(20), not only those
                // this Lich spawned.
                long count = sw.method_8390(class_1613.class,
                        method_5829().method_1014(20), e -> true).size();
                // Two are always added when the check passes. For example, a count of 3 is below
                // 4, so two more spawn and five are near.
                if (count < 4) {
                    for (int i = 0; i < 2; i++) {
                        class_1613 skeleton = new class_1613(class_1299.field_6137, sw);
                        // Each minion gets its own random angle, 3 blocks out at the Lich's
                        // height. The sound plays only when minions were spawned.
                        double angle = field_5974.method_43058() * Math.PI * 2;
                        skeleton.method_5808(
                                method_23317() + Math.cos(angle) * 3,
                                method_23318(),
                                method_23321() + Math.sin(angle) * 3,
                                method_36454(), 0);
                        sw.method_8649(skeleton);
                    }
                    sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                            class_3417.field_15200, class_3419.field_15251, 1.5f, 0.7f);
                }
            }
        }
    }

    private void shootFireball(class_1309 target) {
        // Returns silently when the world is not a class_3218.
        if (!(method_37908() instanceof class_3218 sw)) return;
        // toTarget is built from the target's and the Lich's positions. The x and z parts get
        // (random − 0.5) × 0.1, a ±0.05 jitter, and y is kept as is.
        class_243 toTarget = target.method_19538().method_1020(method_19538()).method_1029();
        class_1674 fireball = new class_1674(sw, this,
                toTarget.field_1352 + (field_5974.method_43058() - 0.5) * 0.1,
                toTarget.field_1351,
                toTarget.field_1350 + (field_5974.method_43058() - 0.5) * 0.1,
                1);
        // The fireball is placed at method_23320() height, while the sound uses method_23318()
        // like the rest of the class.
        fireball.method_5814(method_23317(), method_23320(), method_23321());
        sw.method_8649(fireball);
        sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_15231, class_3419.field_15251, 1.5f, 0.8f);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Loot is only made when field_9236 is false: 3 + method_43048(3) crystals and 1 +
        // method_43048(2) essence.
        if (method_37908().field_9236) return;
        // 暮光巫妖专属掉落
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_CRYSTAL, 3 + field_5974.method_43048(3)));
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_ESSENCE, 1 + field_5974.method_43048(2)));

        bossBar.method_14094();
    }

    @Override
    public void method_5837(class_3222 p) {
        super.method_5837(p);
        // Adds the player to the bar directly. The distance loop in method_5773 may remove them
        // again on the next call if they are 50 blocks or more away.
        bossBar.method_14088(p);
    }

    @Override
    public void method_5742(class_3222 p) {
        super.method_5742(p);
        bossBar.method_14089(p);
    }
}
