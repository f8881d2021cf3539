/*
 * Defines a pickaxe on the class_1810 base that accepts every block state as suitable and reports
 * a fixed mining speed for each. For slot field_6173, its attribute map replaces the base result
 * with two entries built once in the constructor: +100 on field_23721 and -1.0 on field_23723. A
 * use from the server side checks the block the player targets. If it is one of three listed
 * types, it is replaced with air and the use succeeds; any other case falls through to the base
 * use behavior.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3959;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 基岩之镐
 *
 * 属性: 攻击力100，攻速极慢，不损坏
 * 可以挖掘任何方块，包括基岩！
 * 特殊功能: 右键流体方块可直接清除
 */
public class BedrockPickaxeItem extends class_1810 {

    /**
     * Built once in the constructor and returned only for slot field_6173.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public BedrockPickaxeItem(class_1792.class_1793 settings) {
        // Material field_22033, base value 0 and speed -2.8 go to the superclass; slots other than
        // field_6173 still get its modifiers.
        super(class_1834.field_22033, 0, -2.8f, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Both entries reuse the identifiers field_8006 and field_8001 from the base class, with
        // operation field_6328.
        builder.put(class_5134.field_23721,
            new class_1322(field_8006, "Tool modifier", 100.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
            new class_1322(field_8001, "Tool modifier", -1.0, class_1322.class_1323.field_6328));
        modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot gets the superclass result, so the +100 applies only in field_6173.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    // 挖掘速度 - 极快
    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Two specific block types return 20 and 30; every other state returns 200, the figure the
        // tooltip shows.
        if (state.method_27852(class_2246.field_9987)) return 20.0f; // 基岩也能碎！
        if (state.method_27852(class_2246.field_10260)) return 30.0f;
        return 200.0f;
    }

    // 可以挖掘任何方块
    @Override
    public boolean method_7856(class_2680 state) {
        // Always true, so every state counts as suitable regardless of the material tier.
        return true;
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        // True for every state and position, so this check never blocks mining.
        return true;
    }

    // 右键清除流体方块（水、岩浆、气泡柱变成空气）
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The targeted position comes from method_7872 with mode field_1347; only the three type
        // checks below decide whether it is changed.
        class_2338 pos = method_7872(world, player, class_3959.class_242.field_1347).method_17777();
        class_2680 state = world.method_8320(pos);

        if (!world.field_9236 && player != null) {
            if (state.method_27852(class_2246.field_10382) ||
                state.method_27852(class_2246.field_10164) ||
                state.method_27852(class_2246.field_10422)) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                player.method_7353(class_2561.method_43470("§a✦ 已清除流体方块"), true);
                // Returns success with the held stack, skipping the base use behavior.
                return class_1271.method_22427(player.method_5998(hand));
            }
        }
        // Calls with field_9236 set, and targets of any other type, reach the base behavior.
        return super.method_7836(world, player, hand);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§8§l基岩之镐"));
        tooltip.add(class_2561.method_43470("§7挖掘效率: §a200"));
        tooltip.add(class_2561.method_43470("§7可以挖掘§c一切§7方块"));
        tooltip.add(class_2561.method_43470("§7包括: §c基岩 §9水 §6熔岩 §5刷怪笼 §f空气"));
        tooltip.add(class_2561.method_43470("§7右键流体方块可直接清除"));
        tooltip.add(class_2561.method_43470("§e无限耐久"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c100"));
    }
}
