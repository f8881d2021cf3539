/*
 * Defines single-use cards, one per CardType, that give status effects on right-click instead of
 * by eating. method_7836 works only when world.field_9236 is false: it calls applyEffect, plays a
 * sound at the player's position, and takes one card from the stack unless
 * method_31549().field_7477 is set. applyEffect switches on the type to choose effect, duration
 * and amplifier. The desc strings are only shown in the tooltip, so they have to be kept in step
 * with applyEffect by hand.
 */
package com.renbevo.item.food;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

// ====== 技能卡（右键使用，增益 buff）===== //
public class BuffCardItem extends class_1792 {
    /**
     * Each constant also carries a class_1814 value, which the constructor passes to method_7894,
     * so that setting is fixed per card type.
     */
    public enum CardType {
        STRENGTH_CARD("力量牌", "§c", "力量 III × 5分钟", class_1814.field_8907),
        SPEED_CARD("疾风牌", "§b", "速度 IV × 3分钟", class_1814.field_8907),
        REGEN_CARD("回春牌", "§d", "再生 III × 3分钟", class_1814.field_8907),
        RESISTANCE_CARD("护盾牌", "§7", "抗性 III × 5分钟", class_1814.field_8907),
        LUCK_CARD("幸运牌", "§a", "幸运 V × 10分钟", class_1814.field_8903),
        HASTE_CARD("急迫牌", "§6", "急迫 III × 5分钟", class_1814.field_8907),
        INVISIBILITY_CARD("隐身牌", "§8", "隐身 × 2分钟", class_1814.field_8903),
        ABSORPTION_CARD("吸收牌", "§e", "吸收 IV × 3分钟", class_1814.field_8903),
        FIRE_RESIST_CARD("防火牌", "§c", "防火 × 5分钟", class_1814.field_8906),
        SATURATION_CARD("饱食牌", "§2", "饱和 × 30秒", class_1814.field_8906),
        NIGHT_VISION_CARD("夜视牌", "§5", "夜视 × 10分钟", class_1814.field_8906),
        GOD_CARD("神明牌", "§f", "所有正面效果 II × 3分钟", class_1814.field_8904);

        public final String displayName;
        public final String color;
        public final String desc;
        public final class_1814 rarity;

        CardType(String n, String c, String d, class_1814 r) {
            this.displayName = n; this.color = c; this.desc = d; this.rarity = r;
        }
    }

    private final CardType type;

    public BuffCardItem(CardType type) {
        super(new class_1792.class_1793().method_7889(16).method_7894(type.rarity));
        this.type = type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The stack is read before the side check, so the same object is returned whether or not
        // it was shrunk.
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            applyEffect(player);
            world.method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14627,
                class_3419.field_15248, 1f, 1.4f);
            // When field_7477 is true the stack is left untouched and the card can be used again.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    private void applyEffect(class_1657 p) {
        // t = 20 turns the seconds in each description into the class_1293 duration. STRENGTH_CARD
        // uses 300 * 20 = 6000 for its 5-minute text, and SATURATION_CARD uses 30 * 20 = 600.
        int t = 20;
        switch (type) {
            // The third argument counts from zero against the numeral in the description: 2 goes
            // with III here, and 3 goes with IV on SPEED_CARD.
            case STRENGTH_CARD -> p.method_6092(new class_1293(class_1294.field_5910, 300 * t, 2));
            case SPEED_CARD -> p.method_6092(new class_1293(class_1294.field_5904, 180 * t, 3));
            case REGEN_CARD -> p.method_6092(new class_1293(class_1294.field_5924, 180 * t, 2));
            case RESISTANCE_CARD -> p.method_6092(new class_1293(class_1294.field_5907, 300 * t, 2));
            case LUCK_CARD -> p.method_6092(new class_1293(class_1294.field_5926, 600 * t, 4));
            case HASTE_CARD -> p.method_6092(new class_1293(class_1294.field_5917, 300 * t, 2));
            case INVISIBILITY_CARD -> p.method_6092(new class_1293(class_1294.field_5905, 120 * t, 0));
            case ABSORPTION_CARD -> p.method_6092(new class_1293(class_1294.field_5898, 180 * t, 3));
            case FIRE_RESIST_CARD -> p.method_6092(new class_1293(class_1294.field_5918, 300 * t, 0));
            case SATURATION_CARD -> p.method_6092(new class_1293(class_1294.field_5922, 30 * t, 0));
            case NIGHT_VISION_CARD -> p.method_6092(new class_1293(class_1294.field_5925, 600 * t, 0));
            // GOD_CARD applies nine effects at 180 * 20 = 3600 each, seven at amplifier 1 and the
            // last two at 0. Adding an effect means adding a call here and editing the desc text
            // as well.
            case GOD_CARD -> {
                p.method_6092(new class_1293(class_1294.field_5910, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5904, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5924, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5907, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5926, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5917, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5898, 180 * t, 1));
                p.method_6092(new class_1293(class_1294.field_5925, 180 * t, 0));
                p.method_6092(new class_1293(class_1294.field_5918, 180 * t, 0));
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(type.color + type.desc));
        tooltip.add(class_2561.method_43470("§7右键立即使用，不消耗饱食度"));
    }
}
