/*
 * Defines a tool built on the parent tool class with an anonymous material: huge durability,
 * mining speed 40 and 24 attack damage. Every block counts as suitable and mines at speed 40. On
 * the server, each block mined by a player also breaks the block directly above and the one below.
 * The hit, mine and inventory-tick callbacks each set the stack's wear back to zero.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * 全能工具
 * 斧/镐/铲/锄/剑集于一身
 * 攻击力25  挖掘速度=效率40
 * 挖掘时：纵向上下各多破坏1格（共3格AOE）
 * 无限耐久
 */
public class OmniToolItem extends class_1743 {

    /**
     * One material shared by every instance. Its durability of Integer.MAX_VALUE / 2 only sets the
     * maximum, since wear is held at 0 by the callbacks below.
     */
    private static final class_1832 OMNI_MAT = new class_1832() {
        @Override public int method_8025()   { return Integer.MAX_VALUE / 2; }
        @Override public float method_8027() { return 40.0f; }   // 效率40
        @Override public float method_8028() { return 24.0f; }   // 攻击伤害24
        // Sets mining level 5 and enchantability 30.
        @Override public int method_8024()   { return 5; }
        @Override public int method_8026()   { return 30; }
        @Override public class_1856 method_8023() {
            return class_1856.method_8091(new class_1935[]{class_1802.field_22020});
        }
    };

    /**
     * Attack damage is 1.0 plus the material's 24. Attack speed -2.5 on a base of 4.0 gives 1.5.
     */
    public OmniToolItem(class_1792.class_1793 settings) {
        // base attack 1 → 1+24=25
        super(OMNI_MAT, 1.0f, -2.5f, settings);
    }

    @Override public boolean method_7846() { return false; }

    // ── 效率：永远40 ──
    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Ignores the block state, so every block mines at the same speed of 40.
        return 40.0f;
    }

    // ── 所有方块都能挖 ──
    @Override
    public boolean method_7856(class_2680 state) { return true; }

    // ── 挖掘时纵向AOE ──
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world,
                               class_2680 state, class_2338 pos, class_1309 miner) {
        stack.method_7974(0);
        if (world.field_9236 || !(miner instanceof class_1657 player)) return true;

        // Uses only dy = -1 and +1, because the centre block is broken by the normal mining path.
        for (int dy = -1; dy <= 1; dy++) {
            if (dy == 0) continue;
            class_2338 extra = pos.method_10086(dy);
            class_2680 extraState = world.method_8320(extra);
            // Air and bedrock are skipped, so the extra breaks leave bedrock in place and make no
            // calls on empty space.
            if (!extraState.method_26215() &&
                    !extraState.method_27852(class_2246.field_9987)) {
                // Passing true drops the block's items, with the break credited to the player. The
                // break goes straight through the world, so it doesn't call back into this method
                // and the effect doesn't chain.
                world.method_8651(extra, true, player);
            }
        }
        return true;
    }

    // ── 攻击无限耐久 ──
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // A hit only resets wear and has no other effect.
        stack.method_7974(0); return true;
    }

    // ── 持有时无限耐久 ──
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                            int slot, boolean selected) { stack.method_7974(0); }

    // ── Tooltip ──
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§6§l⚙ 全能工具"));
        tooltip.add(class_2561.method_43470("§7集斧/镐/铲/锄/剑于一身"));
        tooltip.add(class_2561.method_43470("§7攻击力: §625  §7挖掘速度: §6效率40"));
        tooltip.add(class_2561.method_43470("§7挖掘时: §6纵向3格AOE"));
        tooltip.add(class_2561.method_43470("§c无限耐久  §7可挖所有方块"));
    }
}
