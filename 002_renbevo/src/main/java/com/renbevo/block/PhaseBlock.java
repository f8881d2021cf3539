package com.renbevo.block;

import com.renbevo.RenbeVoMod;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class PhaseBlock extends class_2248 {

    /**
     * Held in memory only and shared by every PhaseBlock. The key is the position alone, with no
     * world in it. Entries stay until toggled off or cleared by clearAll.
     */
    private static final Set<class_2338> phaseBlocks = ConcurrentHashMap.newKeySet();
    /**
     * Phase on or off, kept in the block state, which the game sends to every client, so a remote
     * client's collision check sees it too.
     */
    public static final class_2746 PHASE = class_2746.method_11825("phase");

    public PhaseBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(PHASE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PHASE);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        // On the field_9236 side nothing is toggled, so the set and the state only change in the
        // branch below.
        if (world.field_9236) return class_1269.field_5812;

        // Only players passing method_5687(2) can toggle. Everyone else gets a message, and the
        // set, state and sound are left unchanged.
        if (player.method_5687(2)) {
            if (state.method_11654(PHASE)) {
                phaseBlocks.remove(pos);
                world.method_8652(pos, state.method_11657(PHASE, false), 3);
                player.method_7353(class_2561.method_43470("§b相位方块: §f已关闭穿透 (实体方块模式)"), false);
            } else {
                phaseBlocks.add(pos.method_10062());
                world.method_8652(pos, state.method_11657(PHASE, true), 3);
                player.method_7353(class_2561.method_43470("§b相位方块: §f已启用穿透！持有模组物品的玩家可穿透此方块。"), false);
            }
            world.method_8396(null, pos, class_3417.field_14703,
                    class_3419.field_15245, 0.5f, 2.0f);
        } else {
            player.method_7353(class_2561.method_43470("§b相位方块: §7需要OP权限才能配置。"), false);
        }

        return class_1269.field_5812;
    }

    /**
     * While phase is on, a player holding a mod item in the main hand gets no collision shape.
     */
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(PHASE) && context instanceof class_3727 entityContext && entityContext.method_32480() instanceof class_1657 player
                && RenbeVoMod.MOD_ID.equals(class_7923.field_41178.method_10221(player.method_6047().method_7909()).method_12836())) {
            return class_259.method_1073();
        }
        return super.method_9549(state, world, pos, context);
    }

    public static boolean isPhaseEnabled(class_2338 pos) {
        return phaseBlocks.contains(pos);
    }

    public static void clearAll() {
        phaseBlocks.clear();
    }
}
