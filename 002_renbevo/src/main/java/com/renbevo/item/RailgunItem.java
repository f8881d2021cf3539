/*
 * Implements a charge-and-release weapon item. method_7836 does nothing while this item's cooldown
 * is active; otherwise it plays a sound, calls method_6019 on the hand and returns a method_22428
 * result. Charge is computed as 72000 (the value of method_7881) minus the remaining use ticks.
 * method_7840 fires only after at least 20 ticks of charge, while method_7852 fires by itself once
 * the charge reaches MAX_CHARGE_TICKS. Both firing paths call fire, take one durability from the
 * stack and start a COOLDOWN_TICKS cooldown.
 */
package com.renbevo.item;

import com.renbevo.entity.RailgunProjectileEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 轨道电磁炮 (Railgun)
 *
 * 使用方法: 手持 + 长按右键蓄力，松开发射
 * 蓄满 60 tick (3秒) 时自动发射
 * 冷却: 15秒 (300 ticks)
 */
public class RailgunItem extends class_1792 {

    /**
     * Charge at which method_7852 fires by itself; since method_7881 returns 72000, this is
     * reached when remainingUseTicks falls to 71940.
     */
    private static final int MAX_CHARGE_TICKS = 60; // 3秒蓄力
    /**
     * Passed to method_7906 after every shot, whether it came from the release path or the
     * automatic path.
     */
    private static final int COOLDOWN_TICKS = 300;   // 15秒冷却

    public RailgunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // If this item's cooldown is still running, the stack is returned through method_22431 and
        // no charging sound or method_6019 call happens.
        if (player.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }
        // 开始蓄力
        world.method_8396(player, player.method_24515(),
                class_3417.field_14891, class_3419.field_15248, 0.6f, 1.8f);
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        // Example: remainingUseTicks of 71985 gives 72000 - 71985 = 15, which is below 20, so the
        // method returns without firing and without spending durability or starting a cooldown.
        int chargeTime = this.method_7881(stack) - remainingUseTicks;
        if (chargeTime < 20) return; // 最短1秒才能发射

        // fire runs only when field_9236 is false, but the durability loss and cooldown below run
        // whatever its value.
        if (!world.field_9236) {
            fire(world, player);
        }

        // 损耗和冷却
        stack.method_7956(1, player, p -> p.method_20235(class_1304.field_6173));
        player.method_7357().method_7906(this, COOLDOWN_TICKS);
    }

    /** 蓄满后自动发射 */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // This early return means the automatic shot, and its costs, happen only when field_9236
        // is false.
        if (world.field_9236) return;
        int chargeTime = this.method_7881(stack) - remainingUseTicks;
        // Example: remainingUseTicks 71940 gives exactly 60, which meets MAX_CHARGE_TICKS and
        // fires. A user that is not a class_1657 never fires here.
        if (chargeTime >= MAX_CHARGE_TICKS && user instanceof class_1657 player) {
            fire(world, player);
            stack.method_7956(1, player, p -> p.method_20235(class_1304.field_6173));
            player.method_7357().method_7906(this, COOLDOWN_TICKS);
            player.method_6021();
        }
    }

    /**
     * Plays two sounds at the player's block position with a null first argument. If the world is
     * a class_3218, it also emits one particle at the player. Finally it creates a
     * RailgunProjectileEntity, aims it from the player's two rotation values with the arguments 0,
     * 4.0 and 0.5, and adds it with method_8649.
     */
    private void fire(class_1937 world, class_1657 player) {
        // 发射音效
        world.method_8396(null, player.method_24515(),
                class_3417.field_14865, class_3419.field_15248, 2.0f, 1.5f);
        world.method_8396(null, player.method_24515(),
                class_3417.field_38830, class_3419.field_15248, 1.5f, 1.2f);

        // method_14199 is only available on class_3218, so any other world type skips the particle
        // but still gets the sounds and the projectile.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_17909,
                    player.method_23317(), player.method_23320(), player.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
        }

        // 发射实体弹丸
        RailgunProjectileEntity projectile = new RailgunProjectileEntity(world, player);
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0f, 4.0f, 0.5f);
        world.method_8649(projectile);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // This fixed value is the base of the charge arithmetic in method_7840 and method_7852,
        // where charge equals 72000 minus the remaining use ticks.
        return 72000;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Only an ingredient stack matching class_1802.field_22020 is accepted.
        return ingredient.method_31574(class_1802.field_22020);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
            List<class_2561> tooltip, class_1836 context) {
        // The tooltip numbers are literals. Its 3 and 15 seconds match MAX_CHARGE_TICKS and
        // COOLDOWN_TICKS at 20 ticks per second, but they are not derived from those constants, so
        // change them together.
        tooltip.add(class_2561.method_43470("§c§l⚡ 轨道电磁炮 ⚡").method_27695(class_124.field_1061, class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7右键蓄力 (满充3秒) → 松开发射").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§6▶ 命中后进入 §4黑洞阶段§6 (2秒):").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("  §7吸入 15格内所有实体和方块").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§6▶ 爆炸阶段:").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("  §7炸开直通 §0虚空§7 的深坑 (半径3格)").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§6▶ 余毒阶段 (20秒):").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("  §7进入10格内 → §2中毒 IV (20秒)").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§c⏱ 冷却: 15秒 | §e耐久消耗: 1/发").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43470("§8— 极端危险，请谨慎使用 —").method_27692(class_124.field_1063));
    }
}
