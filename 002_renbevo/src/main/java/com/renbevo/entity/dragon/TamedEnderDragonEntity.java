/*
 * Implements a tamable, rideable flying mob whose state is the owner UUID, a tamed flag, a mode, a
 * phase and three skill cooldowns. Using the taming item tames it on the server, and the owner's
 * empty-hand use toggles riding. Each server tick counts the cooldowns down, refreshes the owner's
 * effects while mounted and then moves the dragon by mode. While a player rides, travel sets
 * velocity straight from that rider's view angles and key state. The three skills run on direct
 * calls or through the pending skill name, and the NBT overrides persist the flag, mode, phase and
 * owner.
 */
package com.renbevo.entity.dragon;

import com.renbevo.mixin.accessor.LivingEntityJumpingAccessor;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

/**
 * 被驯服的末影龙 —— 可骑乘飞行
 *
 * 操作：
 * - 右键持驯服物品 → 驯服
 * - 主人空手右键骑乘/下龙
 * - 骑乘时朝玩家视角方向飞行, 上升时爬升, Shift下降
 * - F 喷火(在空气处放火), G 龙息AOE, H 冲刺
 */
public class TamedEnderDragonEntity extends class_1308 {

    /**
     * Null until tamed; isOwner and getOwnerPlayer both treat null as having no owner.
     */
    private UUID ownerUUID;
    private boolean tamed = false;
    private DragonMode mode = DragonMode.FOLLOW;
    private DragonPhase phase = DragonPhase.TAME;

    /**
     * Cooldowns in server ticks, each lowered by one per tick in method_5773; a skill runs only at
     * zero and then resets its counter to 60, 100 or 40.
     */
    private int fireCooldown = 0;
    private int breathCooldown = 0;
    private int dashCooldown = 0;

    public enum DragonMode { FOLLOW, STAY, RIDE, COMBAT }
    public enum DragonPhase { TAME, PHASE1, PHASE2, APOCALYPSE }

    public TamedEnderDragonEntity(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 500.0)
                .method_26868(class_5134.field_23721, 20.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26868(class_5134.field_23724, 15.0);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // ══════ 驯服: 右键拿着驯服物品 ══════
        if (!tamed && stack.method_31574(class_1802.field_8367)) {
            // State changes only on the server, but both sides return the success result below so
            // the interaction is consumed on each side.
            if (!method_37908().field_9236) {
                this.tamed = true;
                this.ownerUUID = player.method_5667();
                this.mode = DragonMode.FOLLOW;

                // The item is used up only when the player's creative ability flag is off.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }

                player.method_7353(class_2561.method_43470(
                        "§5§l✦ 末影龙已被驯服！"), false);
                player.method_7353(class_2561.method_43470(
                        "§7右键骑乘，WASD控制，空格上升，Shift下降"), false);
                player.method_7353(class_2561.method_43470(
                        "§7技能: §cF=喷火 §dG=龙息 §bH=冲刺"), false);

                // This cast is reached only on the server side, where player objects are server
                // players.
                giveOwnerBuffs((class_3222) player);

                if (this.method_37908() instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_11216,
                            this.method_23317(), this.method_23318() + 2.0, this.method_23321(),
                            80, 2.0, 1.0, 2.0, 0.1);
                }
            }
            return class_1269.field_5812;
        }

        // ══════ 骑乘: 拿空手右键 ══════
        if (this.tamed && isOwner(player) && stack.method_7960()) {
            if (!method_37908().field_9236) {
                if (player.method_5854() == this) {
                    player.method_5848();
                    player.method_7353(class_2561.method_43470(
                            "§7已下龙"), true);
                } else {
                    // Mounting does not switch mode to RIDE; while mounted, method_6091 steers for
                    // any player passenger regardless of mode.
                    player.method_5873(this, true);
                    giveOwnerBuffs((class_3222) player);
                    player.method_7353(class_2561.method_43470(
                            "§5骑乘末影龙！WASD控制 | F喷火 | G龙息 | H冲刺"), true);
                }
            }
            return class_1269.field_5812;
        }

        return super.method_5992(player, hand);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Cooldowns, following and combat run only on the server.
        if (this.method_37908().field_9236) return;

        if (fireCooldown > 0) fireCooldown--;
        if (breathCooldown > 0) breathCooldown--;
        if (dashCooldown > 0) dashCooldown--;

        class_1657 owner = getOwnerPlayer();
        if (!tamed || owner == null) return;

        // 主人buff刷新
        if (owner.method_5854() == this) {
            // Refreshes every 40 ticks of world time; the effects last 400 ticks, so they do not
            // lapse during a ride.
            if (this.method_37908().method_8510() % 40 == 0) {
                giveOwnerBuffs((class_3222) owner);
            }
        }

        // 骑乘移动
        if (mode == DragonMode.RIDE && owner.method_5854() == this) {
            // In RIDE mode without the owner mounted, no case below matches, so the dragon keeps
            // whatever velocity it has.
            travel(owner);
        } else {
            switch (mode) {
                case FOLLOW -> follow(owner);
                // Velocity is zeroed every tick, so STAY holds the dragon in place.
                case STAY -> this.method_18799(class_243.field_1353);
                case COMBAT -> combat(owner);
            }
        }
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_37908().field_9236 || !tamed) {
            super.method_6091(movementInput);
            return;
        }

        // 找到第一个玩家乘客
        class_1657 rider = null;
        // Takes the first player passenger in list order, who need not be the owner.
        for (class_1297 e : this.method_5685()) {
            if (e instanceof class_1657 pe) { rider = pe; break; }
        }
        if (rider == null) {
            super.method_6091(movementInput);
            return;
        }

        // ══════ 由骑乘玩家控制移动 ══════
        travel(rider);
        // travel overwrites velocity first, so super then moves the dragon with the rider-driven
        // value.
        super.method_6091(movementInput);
    }

    /**
     * 骑乘控制逻辑
     * 前飞：看向哪飞向哪
     * 上升：玩家按住跳跃键时
     * 下降：Shift
     * 爬升：玩家抬头超过15°时至少以0.3上升
     */
    private void travel(class_1657 player) {
        // Example: yaw 90° gives forwardX = -sin(90°)·0.5 = -0.5 and forwardZ ≈ 0, so the dragon
        // flies toward negative X.
        float yaw = player.method_36454();
        float pitch = player.method_36455();

        double speed = 0.5;

        // 前后移动 —— 看向哪飞向哪
        double yawRad = Math.toRadians(yaw);
        // Horizontal speed is a fixed 0.5 per tick whatever the pitch; pitch only feeds the climb
        // rule below.
        double forwardX = -Math.sin(yawRad) * speed;
        double forwardZ = Math.cos(yawRad) * speed;

        // 上升/下降
        double up = 0.0;
        // The jump key state is read through the accessor mixin cast.
        boolean wantsUp = ((LivingEntityJumpingAccessor) player).isJumping();

        if (wantsUp) {
            up = 0.6; // 上升（玩家按住跳跃键）
        } else if (player.method_5715()) {
            up = -0.5; // Shift下降
        }

        // 爬升 —— 玩家抬头超过15°时
        if (pitch < -15) {
            up = Math.max(up, 0.3);
        }

        class_243 vel = new class_243(forwardX, up, forwardZ);
        this.method_18799(vel);

        // 朝向跟随玩家视角
        this.method_36456(yaw);
        this.method_5636(yaw);
        this.field_6037 = true;
    }

    // ══════ 技能: 喷火 ══════
    public void useFireBreath() {
        if (fireCooldown > 0 || this.method_37908().field_9236) return;

        class_1657 owner = getOwnerPlayer();
        if (owner == null) return;

        // The direction comes from the owner's pitch and yaw rather than the dragon's, normalized
        // to unit length.
        class_243 dir = class_243.method_1030(
                owner.method_36455(), owner.method_36454()).method_1029();

        if (this.method_37908() instanceof class_3218 sw) {
            // Samples 12 points at 1 to 12 blocks along the direction from the dragon; each places
            // fire on air and ignites living entities within 2 blocks each way of the point.
            for (int i = 1; i <= 12; i++) {
                class_243 pt = this.method_19538().method_1019(dir.method_1021(i));
                class_2338 bp = class_2338.method_49638(pt);

                // 在空气处放火
                try {
                    // Only air is replaced; any exception from a block access is swallowed so the
                    // remaining samples still run.
                    if (sw.method_8320(bp).method_26215()) {
                        sw.method_8501(bp, class_2246.field_10036.method_9564());
                    }
                } catch (Exception ignored) {}

                // 点燃范围内除主人外的生物
                class_238 aoe = class_238.method_30048(pt, 2.0, 2.0, 2.0);
                // Excludes the dragon and the owner; the rest are set on fire with 5 as the
                // duration argument.
                sw.method_8390(class_1309.class, aoe,
                        e -> e != this && !(e instanceof class_1657 pe && pe.method_5667().equals(ownerUUID)))
                        .forEach(e -> e.method_5639(5));
            }

            sw.method_14199(class_2398.field_11240,
                    this.method_23317() + dir.field_1352 * 2, this.method_23318() + dir.field_1351 * 2 + 1, this.method_23321() + dir.field_1350 * 2,
                    40, 0.5, 0.5, 0.5, 0.3);
        }

        // The cooldown and message follow even when the world is not a server world and nothing
        // was drawn.
        fireCooldown = 60;
        owner.method_7353(class_2561.method_43470("§c🔥 喷火！"), true);
    }

    // ══════ 技能: 龙息AOE ══════
    public void useDragonBreath() {
        if (breathCooldown > 0 || this.method_37908().field_9236) return;

        class_1657 owner = getOwnerPlayer();
        if (owner == null) return;

        class_243 dir = class_243.method_1030(
                owner.method_36455(), owner.method_36454()).method_1029();
        // The center lies 5 blocks ahead along the owner's look, and half-extents of 8 make a
        // 16-block cube around it.
        class_243 center = this.method_19538().method_1019(dir.method_1021(5.0));

        if (this.method_37908() instanceof class_3218 sw) {
            // Only the owner is filtered out; every other living entity in the cube gets two
            // 100-tick effects and 15 damage.
            sw.method_8390(class_1309.class,
                    class_238.method_30048(center, 8.0, 8.0, 8.0),
                    e -> !(e instanceof class_1657 pe && pe.method_5667().equals(ownerUUID)))
                    .forEach(e -> {
                        e.method_6092(new class_1293(class_1294.field_5920, 100, 1, false, true));
                        e.method_6092(new class_1293(class_1294.field_5909, 100, 3, false, true));
                        e.method_5643(this.method_37908().method_48963().method_48831(), 15.0f);
                    });

            sw.method_14199(class_2398.field_11216,
                    center.field_1352, center.field_1351, center.field_1350, 100, 3.0, 2.0, 3.0, 0.1);
        }

        breathCooldown = 100;
        owner.method_7353(class_2561.method_43470("§5☠ 龙息！"), true);
    }

    // ══════ 技能: 冲刺 ══════
    public void useDash() {
        if (dashCooldown > 0 || this.method_37908().field_9236) return;

        class_1657 owner = getOwnerPlayer();
        if (owner == null) return;

        class_243 dir = class_243.method_1030(
                owner.method_36455(), owner.method_36454()).method_1029();
        // Sets velocity to 4 blocks per tick along the owner's look, replacing the current motion.
        this.method_18799(dir.method_1021(4.0));
        this.field_6037 = true;

        dashCooldown = 40;
        owner.method_7353(class_2561.method_43470("§b⚡ 冲刺！"), true);
    }

    private void follow(class_1657 owner) {
        class_243 toOwner = owner.method_19538().method_1020(this.method_19538());
        double dist = toOwner.method_1033();
        // Example: at distance 10 the step is min(0.18, 1.0) = 0.18; because this branch needs
        // distance above 4, dist·0.1 exceeds 0.4 and the step is always 0.18.
        if (dist > 4.0) {
            double spd = 0.18;
            class_243 vel = toOwner.method_1029().method_1021(
                    Math.min(spd, dist * 0.1));
            // Old velocity is damped to 60% and the step toward the owner added; inside 4 blocks
            // it is damped to 40% per tick so the dragon settles.
            this.method_18799(
                    this.method_18798().method_1021(0.6).method_1019(vel));
        } else {
            this.method_18799(
                    this.method_18798().method_1021(0.4));
        }
    }

    private void combat(class_1657 owner) {
        if (this.method_37908() instanceof class_3218 sw) {
            // Searches the bounding box grown by 20, skipping players and other tamed dragons, and
            // picks the first result without sorting by distance.
            var targets = sw.method_8390(class_1309.class,
                    this.method_5829().method_1014(20.0),
                    e -> !(e instanceof class_1657) && !(e instanceof TamedEnderDragonEntity));

            if (!targets.isEmpty()) {
                class_1309 target = targets.get(0);
                class_243 dir = target.method_19538()
                        .method_1020(this.method_19538()).method_1029();
                this.method_18799(dir.method_1021(0.4));

                // Deals 20 damage on every tick the target stays within 3 blocks, since combat
                // runs once per tick in COMBAT mode.
                if (this.method_5739(target) < 3.0f) {
                    target.method_5643(sw.method_48963().method_48812(this), 20.0f);
                }
            }
        }
    }

    public boolean canDestroyBlocks() { return false; }

    /**
     * Five 400-tick effects with amplifiers 1, 0, 1, 3, 0; both flags false mean not ambient and
     * no particles.
     */
    private void giveOwnerBuffs(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5910, 400, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5907, 400, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5924, 400, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5898, 400, 3, false, false));
        player.method_6092(new class_1293(class_1294.field_5918, 400, 0, false, false));
    }

    /**
     * Returns silently on the client or when the server has no world for the key.
     */
    public void teleportToWorld(class_5321<class_1937> worldKey) {
        if (this.method_37908().field_9236) return;
        if (this.method_37908() instanceof class_3218 current) {
            class_3218 target = current.method_8503().method_3847(worldKey);
            if (target == null) return;
            try {
                // Re-applies the current position and rotation before the world change; any
                // exception is swallowed so callers see no error.
                this.method_5808(
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        this.method_36454(), this.method_36455());
                this.method_5731(target);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tamed", tamed);
        nbt.method_10582("Mode", mode.name());
        nbt.method_10582("Phase", phase.name());
        // Owner is written only when set, and loading assigns it only when the key exists, so
        // untamed saves keep a null owner.
        if (ownerUUID != null) nbt.method_25927("Owner", ownerUUID);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        tamed = nbt.method_10577("Tamed");
        // A saved name matching no constant makes valueOf throw; the catch keeps the current
        // value, FOLLOW or TAME on a new entity.
        try { mode = DragonMode.valueOf(nbt.method_10558("Mode")); } catch (Exception ignored) {}
        try { phase = DragonPhase.valueOf(nbt.method_10558("Phase")); } catch (Exception ignored) {}
        if (nbt.method_25928("Owner")) ownerUUID = nbt.method_25926("Owner");
    }

    private boolean isOwner(class_1657 player) {
        return this.ownerUUID != null && this.ownerUUID.equals(player.method_5667());
    }

    /**
     * Returns null on the client, before taming, or when the owner is not in this dragon's world;
     * every caller here then does nothing.
     */
    public class_1657 getOwnerPlayer() {
        if (this.ownerUUID == null) return null;
        if (this.method_37908() instanceof class_3218 sw) {
            return sw.method_18470(this.ownerUUID);
        }
        return null;
    }

    public boolean isTamed() { return tamed; }
    public DragonMode getMode() { return mode; }
    public void setMode(DragonMode m) { this.mode = m; }
    /**
     * The stored name waits until the no-argument useSelectedSkill runs it once and clears it.
     */
    public void setSelectedSkill(String skill) { this.pendingSkill = skill; }
    /**
     * The null check matters because a switch on a null String throws NullPointerException.
     */
    public void useSelectedSkill() { if (pendingSkill != null) { useSelectedSkill(pendingSkill); pendingSkill = null; } }
    private String pendingSkill = null;
    /**
     * Unrecognised names hit the empty default and do nothing.
     */
    public void useSelectedSkill(String skill) {
        switch (skill) {
            case "FIRE_BREATH" -> useFireBreath();
            case "DRAGON_BREATH" -> useDragonBreath();
            case "DASH" -> useDash();
            default -> { }
        }
    }
    public boolean method_30948() { return true; }
}
