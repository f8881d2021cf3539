/*
 * Runs a poison boss whose logic works only on the server. Each method_5773 call updates the bar
 * and, once health is below half, switches into an enraged state. Every 80 calls it spews poison
 * on nearby players, and spewPoison reads enraged to raise the poison level from 1 to 2. Landed
 * hits poison the attacking player back, and death poisons players within reach before loot drops
 * and the bar is emptied.
 */
package com.renbevo.twilight.entity;

import com.renbevo.twilight.dimension.TwilightRegistry;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * 【暮光之蛇 · Twilight Naga】
 * 暮光森林Boss，血量600
 * 喷射毒液范围AOE，高速移动
 * 血量低于50%时进入暴怒状态，移速和力量大幅提升
 * 掉落：暮光结晶、暮光精华
 */
public class TwilightNagaEntity extends class_1588 {

    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("§2§l☣ 暮光九头蛇 ☣"),
            class_1259.class_1260.field_5785,
            class_1259.class_1261.field_5791
    );

    /**
     * Counts method_5773 calls. It resets at 80, which the class comment gives as 4 seconds.
     */
    private int poisonTimer = 0;
    /**
     * Once true, it is never cleared, so the attribute change and effects below happen once per
     * instance.
     */
    private boolean enraged = false;

    public TwilightNagaEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.7D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 16.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * field_23716 is 600, so rage begins below 300. field_23719 starts at 0.35 here.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 600.0D)
                .method_26868(class_5134.field_23721, 25.0D)
                .method_26868(class_5134.field_23724, 12.0D)
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23717, 48.0D)
                .method_26868(class_5134.field_23718, 0.9D);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        class_3218 sw = (class_3218) method_37908();

        bossBar.method_5408(method_6032() / method_6063());

        // 暴怒状态判断
        if (!enraged && method_6032() < method_6063() * 0.5f) {
            enraged = true;
            // Raises the base of the same field_23719 attribute from 0.35 to 0.55.
            method_5996(class_5134.field_23719).method_6192(0.55D);
            // Integer.MAX_VALUE keeps both effects running for the rest of the fight.
            method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 2));
            method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1));
            if (sw != null) {
                sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                        class_3417.field_14733,
                        class_3419.field_15251, 2.0f, 0.7f);
            }
        }

        poisonTimer++;
        // 每4秒喷射毒液范围效果
        if (poisonTimer >= 80) {
            // spewPoison runs even when no player is near, so its particles and sound still play.
            poisonTimer = 0;
            spewPoison(sw);
        }
    }

    private void spewPoison(class_3218 sw) {
        // Only players within method_5829().method_1014(4) are hit, half the Hydra's reach.
        List<class_1657> nearby = sw.method_8390(class_1657.class,
                method_5829().method_1014(4), p -> true);

        for (class_1657 p : nearby) {
            // Level 1 before rage and 2 after, for 100. A second effect at 60/1 is added either
            // way.
            int level = enraged ? 2 : 1;
            p.method_6092(new class_1293(class_1294.field_5899, 100, level));
            p.method_6092(new class_1293(class_1294.field_5909, 60, 1));
        }

        // 30 particles spread ±1.5 on x and z, half a block up.
        for (int i = 0; i < 30; i++) {
            sw.method_14199(class_2398.field_28076,
                    method_23317() + (field_5974.method_43058() - 0.5) * 3,
                    method_23318() + 0.5,
                    method_23321() + (field_5974.method_43058() - 0.5) * 3,
                    1, 0, -0.1, 0, 0.1);
        }
        sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14863, class_3419.field_15251, 1.5f, 0.5f);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // super runs first. Retaliation only follows when super returns true and method_5529() is
        // a class_1657.
        boolean result = super.method_5643(source, amount);
        // 受击时给攻击者施加中毒反噬
        if (result && source.method_5529() instanceof class_1657 p) {
            // A short 60/1 poison on the player who landed the hit.
            p.method_6092(new class_1293(class_1294.field_5899, 60, 1));
        }
        return result;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (method_37908().field_9236) return;
        // Server only, like the tick. Players within method_5829().method_1014(8) are collected
        // before the drops.
        class_3218 sw = (class_3218) method_37908();

        // 死亡时对周围玩家施加毒素
        List<class_1657> nearby = sw.method_8390(class_1657.class,
                method_5829().method_1014(8), e -> true);
        // Heavier than the live attack: 200/3 poison plus 100/1 of a second effect.
        for (class_1657 p : nearby) {
            p.method_6092(new class_1293(class_1294.field_5899, 200, 3));
            p.method_6092(new class_1293(class_1294.field_5920, 100, 1));
        }

        // 掉落物
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_CRYSTAL, 5 + field_5974.method_43048(4)));
        // Loot is 5 + method_43048(4) crystals and 2 + method_43048(2) essence, then the bar is
        // emptied.
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_ESSENCE, 2 + field_5974.method_43048(2)));

        bossBar.method_14094();
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Adds the player to the bar when method_5837 fires, and method_5742 removes them.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }
}
