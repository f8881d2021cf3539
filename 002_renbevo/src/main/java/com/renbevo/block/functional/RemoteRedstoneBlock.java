/*
 * A block with a boolean POWERED state that turns on when activate is called for its position,
 * gives a signal of 15 while on, and turns off again through a scheduled tick after
 * PULSE_DURATION. activate and method_9588 each write the state with flag 3 and then notify the
 * block and each value of class_2350 around it. Using the block only prints text that includes the
 * current state, and no method in this class calls activate. The two signal methods read POWERED
 * alone, whatever the direction. It also returns 3600000 from method_9520 and false from
 * method_9533 for any explosion.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

/**
 * 远程红石方块
 */
public class RemoteRedstoneBlock extends class_2248 {

    public static final class_2746 POWERED = class_2746.method_11825("powered");
    /**
     * Delay passed to method_39279 before the pulse ends.
     */
    private static final int PULSE_DURATION = 10;

    public RemoteRedstoneBlock(class_4970.class_2251 settings) {
        super(settings.method_36557(0.5f).method_36558(3600000.0f));
        // The default state has POWERED false, so a freshly placed block gives no signal.
        this.method_9590(this.method_9564().method_11657(POWERED, false));
    }

    @Override
    public float method_9520() {
        return 3600000.0f;
    }

    @Override
    public boolean method_9533(class_1927 explosion) {
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // POWERED must be added here for method_11657 and method_11654 to work with it on this
        // block's states.
        builder.method_11667(POWERED);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // Read before the messages, so the last line reports the state at the moment of use.
            boolean powered = state.method_11654(POWERED);

            player.method_7353(class_2561.method_43470("§c§l远程红石块"), false);
            player.method_7353(class_2561.method_43470("§7使用 §e红石远程器 §7右键此方块进行绑定"), false);
            player.method_7353(class_2561.method_43470("§7绑定后可在 §c任意距离 §7远程激活"), false);
            player.method_7353(class_2561.method_43470("§7当前状态: " + (powered ? "§a§l已激活" : "§7待机中")), false);
        }
        return class_1269.field_5812;
    }

    /**
     * 激活方块
     */
    public void activate(class_1937 world, class_2338 pos) {
        // Reads the state from the world instead of trusting the caller, so a call for a position
        // holding another block, or an already powered one, does nothing.
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof RemoteRedstoneBlock && !state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, true), 3);

            // Neighbours are told only after the state is written, so they read the new signal of
            // 15.
            world.method_8452(pos, this);
            for (class_2350 dir : class_2350.values()) {
                world.method_8452(pos.method_10093(dir), this);
            }

            // 激活音效
            world.method_8396(null, pos, class_3417.field_15134,
                    class_3419.field_15245, 0.5f, 1.2f);

            // Particles appear only when world is a class_3218; the state change and the sound
            // happen either way.
            if (world instanceof class_3218 sw) {
                sw.method_14199(new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.5f),
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        30, 0.5, 0.5, 0.5, 0.01);
                sw.method_14199(class_2398.field_29644,
                        pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                        15, 0.3, 0.1, 0.3, 0.05);
            }

            // 调度自动关闭
            world.method_39279(pos, this, PULSE_DURATION);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A tick that arrives when POWERED is already false does nothing, not even a sound.
        if (state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, false), 3);
            world.method_8452(pos, this);
            for (class_2350 dir : class_2350.values()) {
                world.method_8452(pos.method_10093(dir), this);
            }

            world.method_8396(null, pos, class_3417.field_15228,
                    class_3419.field_15245, 0.5f, 1.0f);
        }
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Both this and method_9603 give 15 toward every direction while powered and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // When powered, three particles appear on each call within 0.5 of the centre sideways.
        // Otherwise one class_2390 particle, built with the same vector as in activate but size
        // 0.5, appears when method_43048(15) returns 0.
        if (state.method_11654(POWERED)) {
            for (int i = 0; i < 3; i++) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5);
                double y = pos.method_10264() + 1.0 + random.method_43058() * 0.3;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5);
                world.method_8406(class_2398.field_29644, x, y, z, 0, 0.05, 0);
            }
        } else if (random.method_43048(15) == 0) {
            double x = pos.method_10263() + 0.5;
            double y = pos.method_10264() + 1.0;
            double z = pos.method_10260() + 0.5;
            world.method_8406(new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 0.5f), x, y, z, 0, 0, 0);
        }
    }
}
