/*
 * On use against a block, with a player present and on the server side, the targeted state is
 * compared with five block types and rewritten in place. The piston becomes the other block with
 * the same facing, the repeater delay cycles 1 to 4, the comparator alternates between two modes,
 * the lamp flag flips, and the observer facing turns. Any rewrite sets upgraded. That takes one
 * unit from the first slot holding either of two items, unless the player's field_7477 ability is
 * set, then plays a sound at the block and returns success. Any other block gets a message and the
 * same result as the early exit.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2286;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2426;
import net.minecraft.class_2453;
import net.minecraft.class_2462;
import net.minecraft.class_2561;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2747;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 红石升级器 — 右键红石元件进行升级
 * 支持: 活塞→粘性, 中继器调延迟, 比较器切模式, 红石灯开关, 侦测器旋转
 */
public class RedstoneUpgraderItem extends class_1792 {

    public RedstoneUpgraderItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // The player can be null, so those uses and the client side return without changing the
        // world.
        if (world.field_9236 || player == null) return class_1269.field_5811;

        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        boolean upgraded = false;

        // 活塞 → 粘性活塞
        if (block == class_2246.field_10560) {
            // Only the facing is carried over into the new block's default state; every other
            // property of the old state is dropped.
            world.method_8652(pos, class_2246.field_10615.method_9564()
                .method_11657(class_2665.field_10927, state.method_11654(class_2665.field_10927)), 3);
            player.method_7353(class_2561.method_43470("§c⬆ 升级: 活塞 → 粘性活塞"), true);
            upgraded = true;
        }
        // 中继器延迟+1（最大4）
        else if (block == class_2246.field_10450) {
            int delay = state.method_11654(class_2462.field_11451);
            // (delay % 4) + 1 cycles 1→2→3→4→1. A delay of 4 gives 0 + 1 = 1, and a delay of 2
            // gives 3.
            int newDelay = (delay % 4) + 1;
            world.method_8652(pos, state.method_11657(class_2462.field_11451, newDelay), 3);
            player.method_7353(class_2561.method_43470("§c⬆ 中继器延迟: " + delay + "→" + newDelay + " ticks"), true);
            upgraded = true;
        }
        // 比较器切换模式
        else if (block == class_2246.field_10377) {
            class_2747 mode = state.method_11654(class_2286.field_10789);
            // Any mode other than field_12576 becomes field_12576, so repeated use alternates
            // between the two constants.
            class_2747 newMode = mode == class_2747.field_12576 ? class_2747.field_12578 : class_2747.field_12576;
            world.method_8652(pos, state.method_11657(class_2286.field_10789, newMode), 3);
            player.method_7353(class_2561.method_43470("§c⬆ 比较器模式: " + (newMode == class_2747.field_12578 ? "减法" : "比较")), true);
            upgraded = true;
        }
        // 红石灯切换
        else if (block == class_2246.field_10524) {
            world.method_8652(pos, state.method_11657(class_2453.field_11413, !state.method_11654(class_2453.field_11413)), 3);
            // The message reads the state captured before the write. A true value here means the
            // lamp has just been switched to false, so the first text is chosen.
            player.method_7353(class_2561.method_43470("§c⬆ 红石灯: " + (state.method_11654(class_2453.field_11413) ? "熄灭" : "永久点亮")), true);
            upgraded = true;
        }
        // 侦测器方向旋转
        else if (block == class_2246.field_10282) {
            class_2350 face = state.method_11654(class_2426.field_10927);
            // Facings whose axis passes method_10179 go through method_10170, and all others
            // through method_10153, so the two groups step differently on repeated use. The
            // message prints the new face.
            class_2350 newFace = face.method_10166().method_10179() ? face.method_10170() : face.method_10153();
            world.method_8652(pos, state.method_11657(class_2426.field_10927, newFace), 3);
            player.method_7353(class_2561.method_43470("§c⬆ 侦测器方向: " + newFace.method_10151()), true);
            upgraded = true;
        }

        if (upgraded) {
            // When no slot holds either item, nothing is taken and the upgrade still stands.
            if (!player.method_31549().field_7477) {
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 s = player.method_31548().method_5438(i);
                    if (s.method_31574(class_1802.field_8725) || s.method_31574(class_1802.field_8793)) {
                        s.method_7934(1); break;
                    }
                }
            }
            // The sound plays at the block's position, not the player's.
            world.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.5f, 2.0f);
            return class_1269.field_5812;
        } else {
            player.method_7353(class_2561.method_43470("§7该方块不支持升级"), true);
            return class_1269.field_5811;
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l🔧 红石升级器"));
        tooltip.add(class_2561.method_43470("§7右键红石元件进行升级:"));
        tooltip.add(class_2561.method_43470("§7  活塞→粘性  中继器→调延迟"));
        tooltip.add(class_2561.method_43470("§7  比较器→切模式  灯→开关"));
        tooltip.add(class_2561.method_43470("§8消耗: 红石粉或红石锭"));
    }
}
