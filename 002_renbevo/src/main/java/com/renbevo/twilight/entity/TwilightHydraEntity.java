/*
 * Runs a three-head boss whose logic works only on the server. Each method_5773 call updates the
 * bar fraction, counts down an immunity window, splits once into two 300-health copies when health
 * falls under 33%, and fires head attacks on a timer. Above 66% of max health, one attack fires
 * every 100 calls, rotating fire, frost and venom through headIndex. Below 66%, all three fire
 * every 60 calls. method_5643 reads immunePhase, which only the split sets. Viewers join and leave
 * the bar through method_5837 and method_5742, and the bar is emptied on death.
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
 * 【暮光九头龙 · Twilight Nine-Headed Dragon】
 * 暮光森林BOSS，血量1200
 * 不同阶段用不同头攻击
 * 血量低于33%时分裂出2头小龙
 * Boss血量显示：红色血条
 * 掉落九头龙精华、暮光结晶、暮光剑
 */
public class TwilightHydraEntity extends class_1588 {

    // Boss血量显示条
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("§4§l⚔ 暮光九头龙 ⚔"),
            class_1259.class_1260.field_5784,
            class_1259.class_1261.field_5790
    );

    /**
     * Counts method_5773 calls since the last attack and goes back to 0 each time it reaches the
     * current interval.
     */
    private int attackTimer = 0;
    /**
     * Only advances in rotation mode, so once health is below 66% it stays wherever the rotation
     * stopped.
     */
    private int headIndex = 0; // 3个头轮流攻击
    /**
     * immunePhase and immuneTimer are only switched on together by the split (true, 60) and
     * switched off by the countdown in method_5773.
     */
    private boolean immunePhase = false;
    private int immuneTimer = 0;
    // 分裂状态
    private boolean cloned = false;

    public TwilightHydraEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 0.9D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.4D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 25.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * field_23716 is 1200, matching the health in the class doc. The comment on field_23718 marks
     * 1.0 as full knockback immunity.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 1200.0D)
                .method_26868(class_5134.field_23721, 40.0D)
                .method_26868(class_5134.field_23724, 18.0D)
                .method_26868(class_5134.field_23719, 0.28D)
                .method_26868(class_5134.field_23717, 60.0D)
                .method_26868(class_5134.field_23718, 1.0D); // 击退免疫
    }

    // 处于免疫状态时任何来源的攻击全部被免疫
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returns false before super is reached, so no part of the hit is processed while immune.
        if (immunePhase) return false;
        return super.method_5643(source, amount);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The rest of the tick runs only when field_9236 is false, and the class_3218 cast below
        // relies on that.
        if (method_37908().field_9236) return;
        class_3218 sw = (class_3218) method_37908();

        // 更新BOSS血条
        bossBar.method_5408(Math.max(0f, method_6032() / method_6063()));

        // 免疫状态计时衰减
        if (immunePhase) {
            // The split sets immuneTimer after this countdown has already run, so the split call
            // itself does not consume a step. Immunity then lasts the next 60 calls.
            immuneTimer--;
            if (immuneTimer <= 0)
                // 关闭免疫
                immunePhase = false;
        }

        // 血量分裂触发检查，只分裂一次
        if (!cloned && method_6032() < method_6063() * 0.33f) {
            // Threshold is 1200 × 0.33 = 396 health. The flag is set before spawning, so the split
            // happens once per hydra.
            cloned = true;
            for (int i = 0; i < 2; i++) {
                TwilightHydraEntity clone =
                        new TwilightHydraEntity(TwilightRegistry.TWILIGHT_HYDRA, sw);
                // 300 is below the 396 split line. Without the flag on the next line, each copy
                // would split again on its first tick. 300/1200 is also 25%, so copies start in
                // the all-heads mode.
                clone.method_6033(300.0F);
                // 分身自身不再分裂
                clone.cloned = true;
                // Each copy gets its own random angle and is placed 5 blocks from the parent at
                // the same height, facing the parent's method_36454 direction.
                double ang = field_5974.method_43058() * Math.PI * 2;
                clone.method_5808(
                        method_23317() + Math.cos(ang) * 5,
                        method_23318(),
                        method_23321() + Math.sin(ang) * 5,
                        method_36454(), 0);
                sw.method_8649(clone);
            }
            // The parent becomes immune right after the split, covering 60 calls.
            immunePhase = true;
            immuneTimer = 60;
            sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_14671,
                    class_3419.field_15251, 3.0f, 0.6f);
        }

        attackTimer++;
        // 血量低于66%时攻击间隔缩短
        int interval = method_6032() < method_6063() * 0.66f ? 60 : 100;

        if (attackTimer >= interval) {
            attackTimer = 0;
            // One player list, from method_5829().method_1014(8), is shared by all attacks in this
            // round. An empty list still plays each attack's sound and particles.
            List<class_1657> nearby = sw.method_8390(class_1657.class,
                    method_5829().method_1014(8), p -> true);
            // 血量低于66%时三头齐出
            boolean allHeads = method_6032() < method_6063() * 0.66f;

            if (allHeads) {
                // 多头齐出，同时选择三种攻击
                doFireAttack(sw, nearby);
                doFrostAttack(sw, nearby);
                doVenomAttack(sw, nearby);
            } else {
                // 轮流攻击
                switch (headIndex % 3) {
                    // headIndex % 3 maps 0, 1 and 2 to fire, frost and venom, so successive rounds
                    // cycle in that order.
                    case 0 -> doFireAttack(sw, nearby);
                    case 1 -> doFrostAttack(sw, nearby);
                    case 2 -> doVenomAttack(sw, nearby);
                }
                headIndex++;
            }
        }
    }

    /**
     * For each player it calls method_5639(5), then deals 15 damage attributed to this hydra. It
     * then calls method_8437 at the hydra's position with 3.0f, plays a sound and emits 40
     * particles within ±1.5 on x and z, one block up.
     */
    private void doFireAttack(class_3218 sw, List<class_1657> targets) {
        for (class_1657 p : targets) {
            p.method_5639(5);
            p.method_5643(this.method_48923().method_48800(null, this), 15);
        }
        sw.method_8437(this, method_23317(), method_23318(), method_23321(), 3.0f,
                class_1937.class_7867.field_40888);
        sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14970,
                class_3419.field_15251, 2.0f, 0.8f);
        for (int i = 0; i < 40; i++)
            sw.method_14199(class_2398.field_11240,
                    method_23317() + (field_5974.method_43058() - 0.5) * 3,
                    method_23318() + 1, method_23321() + (field_5974.method_43058() - 0.5) * 3,
                    1, 0, 0.1, 0, 0.1);
    }

    /**
     * Applies two class_1293 effects (200/3 and 200/2) before 12 damage. Its 40 particles spread
     * ±2 on x and z.
     */
    private void doFrostAttack(class_3218 sw, List<class_1657> targets) {
        for (class_1657 p : targets) {
            p.method_6092(new class_1293(class_1294.field_5909, 200, 3));
            p.method_6092(new class_1293(class_1294.field_5901, 200, 2));
            p.method_5643(this.method_48923().method_48800(null, this), 12);
        }
        sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_27850,
                class_3419.field_15251, 2.0f, 0.5f);
        for (int i = 0; i < 40; i++)
            sw.method_14199(class_2398.field_28013,
                    method_23317() + (field_5974.method_43058() - 0.5) * 4,
                    method_23318() + 1, method_23321() + (field_5974.method_43058() - 0.5) * 4,
                    1, 0, 0, 0, 0.05);
    }

    /**
     * The only head that deals no direct damage. It applies two effects (200/2 and 100/1) and 40
     * particles spread ±2.
     */
    private void doVenomAttack(class_3218 sw, List<class_1657> targets) {
        for (class_1657 p : targets) {
            p.method_6092(new class_1293(class_1294.field_5899, 200, 2));
            p.method_6092(new class_1293(class_1294.field_5920, 100, 1));
        }
        sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14753,
                class_3419.field_15251, 2.0f, 0.6f);
        for (int i = 0; i < 40; i++)
            sw.method_14199(class_2398.field_28076,
                    method_23317() + (field_5974.method_43058() - 0.5) * 4,
                    method_23318() + 1, method_23321() + (field_5974.method_43058() - 0.5) * 4,
                    1, 0, -0.1, 0, 0.1);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Drops are made only when field_9236 is false, after super has run. The counts are 5 +
        // method_43048(4) essence, 8 + method_43048(5) crystals and one sword.
        if (method_37908().field_9236) return;

        // 掉落九头龙精华
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_ESSENCE, 5 + field_5974.method_43048(4)));
        // 掉落暮光结晶
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_CRYSTAL, 8 + field_5974.method_43048(5)));
        // 掉落暮光剑
        this.method_5775(new class_1799(TwilightRegistry.TWILIGHT_SWORD, 1));

        // Empties the bar once the loot is out.
        bossBar.method_14094();
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Joins the player to the bar when method_5837 fires, and method_5742 below undoes it.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }
}
