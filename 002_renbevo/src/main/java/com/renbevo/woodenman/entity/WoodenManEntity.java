/*
 * Implements a hostile mob that freezes while any nearby player looks at it and moves otherwise.
 * Each call of method_5773 first recomputes isBeingWatched, then, before the superclass runs,
 * either zeroes velocity, navigation and the field_23719 base value or sets that base to a day or
 * night speed. After the superclass, unwatched server instances play a quiet sound every 30 calls
 * when the target is close, and watched server instances sometimes emit particles. The ambient
 * sound hook also reads isBeingWatched, so it reflects the latest update.
 */
package com.renbevo.woodenman.entity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * 木头人 - 核心实体
 *
 * - 被玩家观察时：完全静止，并发出微弱粒子
 * - 未被观察时：靠近玩家后攻击
 * - 夜晚：移动速度提升
 */
public class WoodenManEntity extends class_1588 {

    // 是否在被玩家观察（决定是否移动）
    private boolean isBeingWatched = false;
    // 靠近计时器（用于周期性发声）
    private int approachTimer = 0;
    // 观察检测半径
    private static final float WATCH_RADIUS = 32.0f;
    // 视线追踪：玩家视线与木头人方向的点积阈值（cos 60° = 0.5）
    private static final double WATCH_ANGLE_COS = Math.cos(Math.toRadians(60));

    public WoodenManEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this)); // 水中浮动
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, false)); // 近战攻击
        this.field_6201.method_6277(4, new class_1394(this, 0.6D)); // 随机游走
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 12.0f));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    /**
     * 创建木头人属性
     */
    public static class_5132.class_5133 createAttributes() {
        // The 0.5 given for field_23719 equals the daytime value method_5773 sets on every
        // unwatched call, so this builder value matters only until the first update.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 80.0D)  // 血量80
                .method_26868(class_5134.field_23721, 12.0D)  // 攻击力12
                .method_26868(class_5134.field_23724, 4.0D)   // 护甲
                .method_26868(class_5134.field_23719, 0.5D)   // 基础移动速度
                .method_26868(class_5134.field_23717, 50.0D)  // 跟随范围
                .method_26868(class_5134.field_23718, 0.3D);  // 击退抗性
    }

    @Override
    public void method_5773() {
        // 每帧检查是否有玩家在看着它
        isBeingWatched = isWatchedByAnyPlayer();

        // 如果被观察，禁止移动
        if (isBeingWatched) {
            // These steps run before super.method_5773, so the zero velocity, stopped navigation
            // and zero speed base are already in place when the superclass handles this call.
            this.method_18799(class_243.field_1353); // 强制停止
            this.method_5942().method_6340(); // 停止寻路
            this.method_5996(class_5134.field_23719).method_6192(0); // 速度归零
        } else {
            // 不被观察时，根据时间调整速度
            double speed = isNight() ? 0.75D : 0.5D;
            // The base is rewritten on every call, so a freeze lasts only while the watch check
            // keeps passing; night raises the unwatched speed from 0.5 to 0.75, and isNight is
            // rechecked each time.
            this.method_5996(class_5134.field_23719).method_6192(speed);
        }

        super.method_5773();

        // 未被观察时，靠近目标会发出轻微声音
        if (!isBeingWatched && !this.method_37908().field_9236) {
            // The counter advances only on unwatched server calls and keeps its count while
            // watched, so after a freeze the 30-call interval resumes instead of restarting.
            approachTimer++;
            // 每30tick检查一次，目标在8格内时发声
            if (approachTimer >= 30) {
                approachTimer = 0;
                class_1309 target = this.method_5968();
                // With no target, or one at method_5739 distance 8.0 or more, nothing plays but
                // the counter still resets; the pitch is 0.4 + nextFloat * 0.3, so it falls in
                // [0.4, 0.7).
                if (target != null && this.method_5739(target) < 8.0f) {
                    this.method_37908().method_43128(
                            null,
                            this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_15053,
                            class_3419.field_15251,
                            0.3f, 0.4f + this.field_5974.method_43057() * 0.3f
                    );
                }
            }
        }

        // 粒子效果：被观察时发出微弱粒子
        if (isBeingWatched && this.method_37908() instanceof class_3218 sw) {
            // One chance in ten per watched call, and the instanceof pattern limits the particles
            // to class_3218 worlds.
            if (this.field_5974.method_43048(10) == 0) {
                sw.method_14199(class_2398.field_11205,
                        this.method_23317(),
                        this.method_23318() + 1.0,
                        this.method_23321(),
                        3, 0.2, 0.3, 0.2, 0.05
                );
            }
        }
    }

    /**
     * 检查是否有任何玩家正在观察这个木头人
     */
    private boolean isWatchedByAnyPlayer() {
        // method_5773 calls this without a side check, so it runs on both sides; on the client the
        // ray cast below is skipped and the angle test alone decides.
        List<class_1657> players = this.method_37908().method_8390(
                class_1657.class,
                this.method_5829().method_1014(WATCH_RADIUS),
                p -> !p.method_7325() // 排除旁观模式玩家
        );

        for (class_1657 player : players) {
            // 计算玩家视线方向
            class_243 lookVec = player.method_5828(1.0f).method_1029();
            // 计算玩家到木头人的方向
            class_243 toEntity = this.method_19538().method_1031(0, this.method_17682() / 2, 0)
                    .method_1020(player.method_33571())
                    .method_1029();

            // For unit vectors the dot product is the cosine of the angle; WATCH_ANGLE_COS is 0.5,
            // so a look within 60 degrees of the line to mid-body counts, about 14 degrees wider
            // than the dragon's 0.7 threshold.
            double dot = lookVec.method_1026(toEntity);

            // 如果在视线范围内，且中间没有方块阻挡
            if (dot > WATCH_ANGLE_COS) {
                // 额外检测：射线投射确保没有方块阻挡
                if (!player.method_37908().field_9236) {
                    // The ray runs from the player's method_33571 point to the same mid-body point
                    // used for the angle, with the player passed as the entity argument.
                    class_239 hit = player.method_37908().method_17742(
                            new class_3959(
                                    player.method_33571(),
                                    this.method_19538().method_1031(0, this.method_17682() / 2, 0),
                                    class_3959.class_3960.field_17558,
                                    class_3959.class_242.field_1348,
                                    player
                            )
                    );
                    // A blocked ray is overruled when method_5739 is below 2.0; a player who fails
                    // both tests lets the loop move on to the next player.
                    if (hit.method_17783() == class_239.class_240.field_1333 ||
                            player.method_5739(this) < 2.0) {
                        // 射线没有被方块阻挡，或者已经贴得太近
                        return true;
                    }
                } else {
                    return true; // 客户端简单判断
                }
            }
        }
        // Reached when no player passes, including when the box holds no players at all.
        return false;
    }

    /**
     * 判断当前是否为夜晚
     */
    private boolean isNight() {
        // Taking the value modulo 24000 makes every day repeat the same range, e.g. 37000 becomes
        // 13000 and counts as night; both bounds are inclusive.
        long timeOfDay = this.method_37908().method_8532() % 24000;
        // 13000~23000 是夜晚
        return timeOfDay >= 13000 && timeOfDay <= 23000;
    }

    @Override
    public boolean method_5767() {
        return false;
    }

    @Override
    protected class_3414 method_5994() {
        // Reads the flag left by the most recent method_5773 call.
        return this.isBeingWatched ? null : class_3417.field_14718; // 被观察时不发声
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The same sound plays for every damage source; source is not inspected.
        return class_3417.field_14808;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15215;
    }
}
