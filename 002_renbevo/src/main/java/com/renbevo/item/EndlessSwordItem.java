/*
 * Defines a sword item built on a fixed anonymous class_1832 material. On each hit, method_7873
 * sets the stack to 0 with method_7974. When field_9236 is false, it also draws a number that
 * picks a heal, a status effect or nothing, then spawns particles at the target. method_7888
 * repeats the zero reset on every call, and method_7851 adds five fixed tooltip lines.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class EndlessSwordItem extends class_1829 {

    private static final class_1832 ENDLESS_TOOL = new class_1832() {
        // 1073741823 is 2^30 - 1.
        @Override public int method_8025() { return 1073741823; }
        @Override public float method_8027() { return 9.0f; }
        @Override public float method_8028() { return 24.0f; }
        @Override public int method_8024() { return 5; }
        @Override public int method_8026() { return 30; }
        @Override public class_1856 method_8023() { return class_1856.method_8091(new class_1935[]{class_1802.field_22020}); }
    };

    public EndlessSwordItem(class_1792.class_1793 settings) {
        // The tooltip's attack figure of 25 equals the 24.0 returned by method_8028 plus the 1
        // passed here.
        super(ENDLESS_TOOL, 1, -2.4f, settings);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // This runs before the field_9236 check, so every hit on either side resets the stack to
        // 0, which fits the tooltip's line that durability never wears.
        stack.method_7974(0);
        if (!attacker.method_37908().field_9236) {
            // The bound is 20. Values 0 and 1 heal the attacker by 7.5, which is 2 in 20 and the
            // tooltip's 10%. Value 2 applies the class_1294.field_5907 effect, 1 in 20. Values 3
            // to 19 add nothing beyond the target particles.
            int rand = attacker.method_37908().field_9229.method_43048(20);
            if (rand < 2) {
                float heal = 7.5f;
                attacker.method_6025(heal);
                if (attacker.method_37908() instanceof class_3218 sw)
                    sw.method_14199(class_2398.field_11201, attacker.method_23317(), attacker.method_23318()+2, attacker.method_23321(), 5, 0.3, 0.3, 0.3, 0.05);
            } else if (rand == 2) {
                attacker.method_6092(new class_1293(class_1294.field_5907, 60, 4, false, true));
                if (attacker.method_37908() instanceof class_3218 sw)
                    sw.method_14199(class_2398.field_11220, attacker.method_23317(), attacker.method_23318()+1, attacker.method_23321(), 15, 0.3, 0.5, 0.3, 0.1);
            }
            // This sits outside both branches, so target particles appear on every hit where
            // field_9236 is false, whatever number was drawn.
            if (attacker.method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_11215, target.method_23317(), target.method_23318()+1, target.method_23321(), 8, 0.2, 0.3, 0.2, 0.05);
        }
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world,
                            class_1297 entity, int slot, boolean selected) {
        stack.method_7974(0);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§d§l♾ 无尽之剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §d25"));
        tooltip.add(class_2561.method_43470("§7耐久: §c永不损耗"));
        tooltip.add(class_2561.method_43470("§710%命中: §d吸血回复"));
        tooltip.add(class_2561.method_43470("§775%命中: §d短暂无敌3秒"));
    }
}
