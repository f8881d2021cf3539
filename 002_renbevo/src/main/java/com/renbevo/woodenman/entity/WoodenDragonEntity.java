/*
 * Implements a boss mob whose server-side update switches between two counters depending on
 * whether any nearby player is looking at it. While watched, watchedTimer counts up and after 100
 * consecutive watched calls arms counterStrikeReady with a warning sound. While unwatched,
 * abilityTimer counts up, and every 60th consecutive call fires either the armed counter strike or
 * a spin attack, then may summon three WoodenManEntity helpers. A boss bar shows the health ratio,
 * gains and loses players through the method_5837 and method_5742 overrides, and is cleared on
 * death along with the item drops.
 */
package com.renbevo.woodenman.entity;

import com.renbevo.woodenman.dimension.WoodenManRegistry;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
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
 * 木头龙 Boss
 * - 高血量，高伤害
 * - 被玩家盯住5秒后蓄力，之后释放反击（高额伤害+点燃）
 * - 未被盯住时周期性释放旋风斩，并可能召唤木头人
 * - 死亡掉落木头心
 */
public class WoodenDragonEntity extends class_1588 {

    /**
     * Created once per entity; its progress is refreshed only in the server branch of method_5773,
     * so between updates it holds the last ratio.
     */
    private final class_3213 bossBar;
    /**
     * Consecutive watched calls of method_5773; the first unwatched call sets it back to 0, but
     * that reset does not disarm counterStrikeReady.
     */
    private int watchedTimer;
    /**
     * Consecutive unwatched calls since the last ability; any watched call resets it, so an
     * ability needs 60 unwatched calls in a row.
     */
    private int abilityTimer;
    /**
     * Armed after 100 watched calls and consumed by the next ability firing, which then becomes
     * the counter strike instead of the spin attack.
     */
    private boolean counterStrikeReady;

    public WoodenDragonEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.bossBar = new class_3213(
                class_2561.method_43470("§6§l🐉 木头龙 🐉"),
                class_1259.class_1260.field_5782,
                class_1259.class_1261.field_5790
        );
        this.watchedTimer = 0;
        this.abilityTimer = 0;
        this.counterStrikeReady = false;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.5D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 20.0f));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the class_1588 defaults and overrides six attributes; against
        // WoodenManEntity.createAttributes, health is 900 versus 80 and attack 35 versus 12, while
        // the 50.0 value is the same in both.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 900.0D)   // 极高血量
                .method_26868(class_5134.field_23721, 35.0D)    // 极高攻击力
                .method_26868(class_5134.field_23724, 15.0D)    // 高护甲
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23717, 50.0D)
                .method_26868(class_5134.field_23718, 0.8D);    // 高击退抗性
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Everything below runs only when field_9236 is false, and the cast to class_3218 on the
        // next line relies on this early return.
        if (this.method_37908().field_9236) return;

        // Cast once and passed to every helper; the health-to-max ratio fed to the bar is a float
        // from 0 to 1, e.g. 450 of 900 gives 0.5.
        class_3218 sw = (class_3218) this.method_37908();

        // 更新 Boss 血条
        this.bossBar.method_5408(this.method_6032() / this.method_6063());

        // === 视线检测 ===
        boolean isWatched = isWatched(sw);

        // Each branch advances its own counter and resets the other's, so the two counters never
        // advance together.
        if (isWatched) {
            this.watchedTimer++;
            this.abilityTimer = 0;

            // 盯住超过5秒 = 100tick，准备反击
            if (watchedTimer >= 100 && !counterStrikeReady) {
                // The !counterStrikeReady guard arms it once, so the warning sound does not replay
                // on every watched call past 100.
                counterStrikeReady = true;
                // 预警音效
                sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_38075, class_3419.field_15251, 1.5f, 0.6f);
            }
        } else {
            this.watchedTimer = 0;
            // With no watched call in between, calls 1 to 59 only count; call 60 resets the
            // counter to 0 and fires an ability.
            this.abilityTimer++;

            // === 技能轮询 ===
            if (abilityTimer >= 60) {
                this.abilityTimer = 0;

                // An armed strike is released only here, once players have looked away for 60
                // calls in a row; otherwise the spin attack runs.
                if (counterStrikeReady) {
                    counterStrikeReady = false;
                    doCounterStrike(sw);
                } else {
                    doSpinAttack(sw);
                }
            }

            // 技能释放后 20% 概率召唤木头人
            if (abilityTimer == 0 && this.field_5974.method_43048(5) == 0) {
                // In this branch abilityTimer is 0 only right after an ability fired, because the
                // increment above makes it at least 1 otherwise; nextInt(5) == 0 then gives a
                // one-in-five summon.
                spawnWoodenMen(sw);
            }
        }
    }

    /**
     * 判断是否有玩家在盯着龙
     */
    private boolean isWatched(class_3218 sw) {
        // Candidates are players in the bounding box grown by 30 whose method_7325 is false, the
        // same filter WoodenManEntity uses.
        List<class_1657> players = sw.method_8390(
                class_1657.class,
                this.method_5829().method_1014(30),
                p -> !p.method_7325()
        );

        for (class_1657 player : players) {
            class_243 look = player.method_5828(1.0f).method_1029();
            // Both vectors are unit length, so their dot product is the cosine of the angle
            // between the look direction and the line from the player's method_33571 point to a
            // point half of method_17682 above this entity.
            class_243 toEntity = this.method_19538().method_1031(0, this.method_17682() / 2, 0)
                    .method_1020(player.method_33571()).method_1029();
            double dot = look.method_1026(toEntity);
            // A threshold of 0.7 accepts angles up to about 45.6 degrees; no block ray cast is
            // made here, unlike in WoodenManEntity.
            if (dot > 0.7) {
                return true;
            }
        }
        return false;
    }

    /**
     * 旋风斩：击退并伤害周围玩家
     */
    private void doSpinAttack(class_3218 sw) {
        // The predicate keeps every player in the box grown by 8, including those method_7325
        // would exclude in isWatched.
        List<class_1657> nearby = sw.method_8390(
                class_1657.class,
                this.method_5829().method_1014(8),
                p -> true
        );
        for (class_1657 p : nearby) {
            p.method_5643(this.method_48923().method_48800(null, this), 20.0f);
            // The normalized offset from the dragon, scaled to length 1.5, supplies x and z; the
            // vertical push is fixed at 0.6 instead of taken from the offset.
            class_243 knockback = p.method_19538().method_1020(this.method_19538())
                    .method_1029().method_1021(1.5);
            p.method_5762(knockback.field_1352, 0.6, knockback.field_1350);
        }

        // 爆炸
        sw.method_8437(this,
                this.method_23317(), this.method_23318(), this.method_23321(),
                2.5f, class_1937.class_7867.field_40888);

        // 旋风粒子
        for (int i = 0; i < 40; i++) {
            // Offsets are (nextDouble - 0.5) * 5, so particles fall within 2.5 blocks of the
            // center on x and z, one block above the feet.
            sw.method_14199(class_2398.field_11205,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 5,
                    this.method_23318() + 1,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 5,
                    1, 0, 0, 0, 0.2);
        }

        sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_38830, class_3419.field_15251, 2.0f, 0.8f);
    }

    /**
     * 反击：对周围15格内的玩家造成大量伤害并点燃
     */
    private void doCounterStrike(class_3218 sw) {
        // Same gathering as doSpinAttack, but with a reach of 15, damage of 40 instead of 20 and
        // an explosion power of 5.0 instead of 2.5.
        List<class_1657> nearby = sw.method_8390(
                class_1657.class,
                this.method_5829().method_1014(15),
                p -> true
        );
        for (class_1657 p : nearby) {
            p.method_5643(this.method_48923().method_48800(null, this), 40.0f);
            p.method_5639(5);
        }

        sw.method_8437(this,
                this.method_23317(), this.method_23318(), this.method_23321(),
                5.0f, class_1937.class_7867.field_40888);

        sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14671, class_3419.field_15251, 3.0f, 0.5f);
    }

    /**
     * 召唤3个木头人助战
     */
    private void spawnWoodenMen(class_3218 sw) {
        // Each helper gets an independent random angle on a circle of radius 4 at the dragon's
        // height and yaw, so two can land on nearly the same spot; every call adds three more
        // regardless of how many already exist.
        for (int i = 0; i < 3; i++) {
            WoodenManEntity wm = new WoodenManEntity(WoodenManRegistry.WOODEN_MAN, sw);
            double angle = this.field_5974.method_43058() * Math.PI * 2;
            wm.method_5808(
                    this.method_23317() + Math.cos(angle) * 4,
                    this.method_23318(),
                    this.method_23321() + Math.sin(angle) * 4,
                    this.method_36454(),
                    0
            );
            sw.method_8649(wm);
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Drops and clearing the bar happen after the superclass runs and only when field_9236 is
        // false; the field_8583 stack holds 32 + nextInt(20), i.e. 32 to 51 items.
        if (this.method_37908().field_9236) return;

        // 掉落木头心
        this.method_5775(new class_1799(WoodenManRegistry.WOODEN_HEART, 1));
        // 额外掉落
        this.method_5775(new class_1799(class_1802.field_8583, 32 + this.field_5974.method_43048(20)));

        this.bossBar.method_14094();
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // The bar's viewer list follows these two callbacks: method_5837 adds the player with
        // method_14088 and method_5742 removes them with method_14089, each after the superclass
        // call.
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }
}
