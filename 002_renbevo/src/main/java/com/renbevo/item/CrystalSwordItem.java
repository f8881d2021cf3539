/*
 * Defines a sword whose tool material and on-hit behaviour are set in code. The anonymous material
 * sets durability, mining stats and the repair ingredient, and the constructor passes it to the
 * sword base class. The hit hook adds a chance-based freeze and particles on the server. The
 * tooltip is fixed text and does not read the stack.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class CrystalSwordItem extends class_1829 {

    /**
     * Tool material shared by every instance: 3000 durability, mining speed 8.0, attack damage
     * bonus 17.0, mining level 4 and enchantability 25. It is repaired with a single item type.
     */
    private static final class_1832 CRYSTAL_TOOL = new class_1832() {
        @Override public int method_8025()                    { return 3000; }
        @Override public float method_8027()                  { return 8.0f; }
        @Override public float method_8028()                  { return 17.0f; }
        @Override public int method_8024()                    { return 4; }
        @Override public int method_8026()                    { return 25; }
        @Override public class_1856 method_8023() {
            return class_1856.method_8091(class_1802.field_27063);
        }
    };

    // SwordItem构造器: material, baseDamage, attackSpeed, settings
    // 攻击力17 + 1 = 18
    public CrystalSwordItem(class_1792.class_1793 settings) {
        // The -2.4 attack speed is added to the player's base of 4.0, which leaves 1.6 swings per
        // second.
        super(CRYSTAL_TOOL, 1, -2.4f, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack,
                            class_1309 target,
                            class_1309 attacker) {
        // Calls super first so the base sword keeps its normal durability cost on each hit.
        super.method_7873(stack, target, attacker);

        // Random rolls and world effects run only on the logical server. The client returns true
        // with no side effects.
        if (attacker.method_37908().field_9236) return true;

        // 20%几率冰冻
        if (attacker.method_37908().field_9229.method_43048(5) == 0) {
            // method_43048(5) returns 0 to 4 and only 0 passes, so the chance is one in five. The
            // target then gets 60 frozen ticks (3 seconds at 20 ticks per second) and a 60-tick
            // effect at amplifier 2, which the game shows as level III.
            target.method_32317(60);
            target.method_6092(new class_1293(
                    class_1294.field_5909, 60, 2));

            // Spawning particles needs the server world type, and the pattern check skips this
            // block if the world is not one.
            if (attacker.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_28013,
                        target.method_23317(), target.method_23318() + 1, target.method_23321(),
                        20, 0.3, 0.5, 0.3, 0.05);
            }
        }

        // 每次攻击播打击粒子
        if (attacker.method_37908() instanceof class_3218 sw) {
            // Spawns five particles one block above the target's feet on every server-side hit,
            // whether or not the freeze roll passed.
            sw.method_14199(class_2398.field_11207,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    5, 0.2, 0.2, 0.2, 0.05);
        }

        return true;
    }

    @Override
    public void method_7851(class_1799 stack,
                               @Nullable class_1937 world,
                               List<class_2561> tooltip,
                               class_1836 context) {
        // Ignores the stack and world, so every copy shows the same four lines.
        tooltip.add(class_2561.method_43470("§b§l✦ 水晶剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §b18"));
        tooltip.add(class_2561.method_43470("§7命中20%概率: §b冻结目标3秒"));
        tooltip.add(class_2561.method_43470("§7耐久: §b3000"));
    }
}
