/*
 * A staff that gives the attacking player a buff chosen by the target's type. Four branches give a
 * status effect lasting 600 ticks, and one restores hunger instead. The instanceof chain is
 * ordered with the general type last, so narrower earlier checks win. Targets matching none of the
 * checks give nothing. Durability is reset on every hit, and buffs apply only to player attackers
 * on the server.
 */
package com.renbevo.item;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class EmotionStaffItem extends class_1792 {

    /**
     * Measured in ticks: 600 at 20 ticks per second is 30 seconds. Every effect branch uses it.
     */
    private static final int DURATION = 600;

    public EmotionStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack,
                            class_1309 target,
                            class_1309 attacker) {
        // Runs before the early returns, so durability stays full even for non-player attackers
        // and on the client.
        stack.method_7974(0);

        // Only players get buffs. Other attackers return true with no effect.
        if (!(attacker instanceof class_1657 player)) return true;
        if (attacker.method_37908().field_9236) return true;

        if (target instanceof class_1472) {
            // Amplifier 1 is level II, as in the next two branches.
            player.method_6092(new class_1293(
                    class_1294.field_5906, DURATION, 1));
            player.method_7353(class_2561.method_43470(
                    "§f🐑 情绪棒: §7柔软之感！摔落免疫 30s"), true);

        } else if (target instanceof class_1430 || target instanceof class_1438) {
            player.method_6092(new class_1293(
                    class_1294.field_5910, DURATION, 1));
            player.method_7353(class_2561.method_43470(
                    "§c🐄 情绪棒: §7牛劲上来了！力量II 30s"), true);

        } else if (target instanceof class_1428) {
            player.method_6092(new class_1293(
                    class_1294.field_5913, DURATION, 1));
            player.method_7353(class_2561.method_43470(
                    "§e🐔 情绪棒: §7鸡跃！跳跃提升II 30s"), true);

        } else if (target instanceof class_1452) {
            // Adds 6 food points, shown as three drumstick icons, with a saturation modifier of
            // 1.2. No status effect is given here.
            player.method_7344().method_7585(6, 1.2f);
            player.method_7353(class_2561.method_43470(
                    "§d🐷 情绪棒: §7猪蹄真香！恢复3格饥饿"), true);

        } else if (target instanceof class_1429) {
            // Amplifier 0 is level I. This branch is reached only by targets that failed every
            // earlier check.
            player.method_6092(new class_1293(
                    class_1294.field_5904, DURATION, 0));
            player.method_7353(class_2561.method_43470(
                    "§a🐾 情绪棒: §7灵气涌动！速度I 30s"), true);
        }

        return true;
    }

    @Override public boolean method_7846() { return false; }
}
