/*
 * Defines a consumable item tied to one of twelve MilkType constants. Each constant carries a
 * display name, a § formatting prefix and a description, and only the tooltip reads these. Use
 * begins in method_7836 and finishes in method_7861. method_7861 plays a sound and, when
 * world.field_9236 is false, applies the type's effects through applyMilkEffect. It then shrinks
 * the stack and hands back a class_1802.field_8550 item. The constructor attaches one fixed
 * component to the settings, the same for every type.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

public class MobMilkItem extends class_1792 {

    /**
     * Each constant's color is a § formatting code placed before its bracketed name in the
     * tooltip; GOAT and CAT share §e. applyMilkEffect never reads desc, so changing an effect
     * there leaves the tooltip text as it was.
     */
    public enum MilkType {
        COW("牛奶", "§f", "清除负面效果 + 恢复饱食"),
        MUSHROOM("蘑菇牛奶", "§2", "夜视3分钟 + 恢复饱食"),
        GOAT("山羊奶", "§e", "跳跃提升3分钟 + 速度1分钟"),
        PIG("猪奶", "§d", "急迫2分钟 + 抗挖掘疲劳"),
        ENDERMAN("末影人奶", "§5", "传送随机位置 + 特殊视觉"),
        SPIDER("蜘蛛奶", "§8", "蜘蛛感知: 速度3 + 跳跃3"),
        PHANTOM("幻翼奶", "§9", "飘浮3分钟 + 缓降"),
        BLAZE("炽足兽奶", "§6", "火焰抵抗10分钟"),
        SNOW_GOLEM("雪傀儡奶", "§b", "抗性提升 + 冰雪护盾"),
        IRON_GOLEM("铁傀儡奶", "§7", "生命提升10分钟 + 抗性"),
        CAT("猫奶", "§e", "幸运5分钟"),
        FOX("狐狸奶", "§a", "速度3分钟 + 夜视");

        public final String displayName;
        public final String color;
        public final String desc;

        MilkType(String n, String c, String d) { this.displayName = n; this.color = c; this.desc = d; }
    }

    /**
     * Fixed per instance, and it selects both the applyMilkEffect branch and the tooltip text, so
     * each MilkType needs its own MobMilkItem instance.
     */
    private final MilkType type;

    public MobMilkItem(MilkType type, class_1792.class_1793 settings) {
        // Every type gets the same component, built with 4 and 0.6f plus the method_19240 and
        // method_19242 calls; all per-type differences live in applyMilkEffect.
        super(settings.method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.6f).method_19240().method_19242()));
        this.type = type;
    }

    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }
    /**
     * Returns 32 for every stack, whatever the type or stack size.
     */
    @Override public int method_7881(class_1799 stack) { return 32; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // method_6019 starts using the held item, and the result wraps that same held stack with
        // method_22428; nothing is consumed here, since consumption happens in method_7861.
        player.method_6019(hand);
        return class_1271.method_22428(player.method_5998(hand));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The sound plays at the user's method_24515 position with a null first argument. It runs
        // for both values of field_9236, unlike the effects below.
        world.method_8396(null, user.method_24515(), class_3417.field_20613, class_3419.field_15248, 0.8f, 1.0f);

        // Effects apply only when field_9236 is false and the user is a class_1657; any other
        // class_1309 user gets only the sound from this method.
        if (!world.field_9236 && user instanceof class_1657 player) {
            applyMilkEffect(player, world);
        }

        // The stack shrinks only for class_1657 users whose method_31549().field_7477 is false;
        // for everyone else it comes back unchanged.
        if (user instanceof class_1657 p && !p.method_31549().field_7477) {
            stack.method_7934(1);
            // 喝完最后一份时空桶由返回值给出
            if (!stack.method_7960()) {
                class_1799 bucket = new class_1799(class_1802.field_8550);
                if (!p.method_31548().method_7394(bucket)) {
                    p.method_7328(bucket, false);
                }
            }
        }
        // A stack of 1 shrinks to empty, so a new class_1802.field_8550 stack replaces it as the
        // result; a non-empty stack is returned as the same object.
        return stack.method_7960() ? new class_1799(class_1802.field_8550) : stack;
    }

    private void applyMilkEffect(class_1657 player, class_1937 world) {
        // Durations are written as seconds times TICK, so 180 * TICK is 3600 and 600 * TICK is
        // 12000. The third class_1293 argument ranges from 0 to 4 across the cases, and every case
        // ends with method_7353 passing true.
        int TICK = 20;
        // There is a case for each of the twelve MilkType constants, so every type applies
        // something.
        switch (type) {
            case COW -> {
                // COW is the only case that calls method_6012 and method_7344().method_7585, here
                // with 5 and 0.8f, rather than adding class_1293 instances.
                player.method_6012();
                player.method_7344().method_7585(5, 0.8f);
                player.method_7353(class_2561.method_43470("§f☕ 牛奶: 净化效果！"), true);
            }
            case MUSHROOM -> {
                player.method_6092(new class_1293(class_1294.field_5925, 180 * TICK, 0));
                player.method_6092(new class_1293(class_1294.field_5922, 10 * TICK, 1));
                player.method_7353(class_2561.method_43470("§2☕ 蘑菇牛奶: 夜视+饱和！"), true);
            }
            case GOAT -> {
                player.method_6092(new class_1293(class_1294.field_5913, 180 * TICK, 2));
                player.method_6092(new class_1293(class_1294.field_5904, 60 * TICK, 1));
                player.method_7353(class_2561.method_43470("§e☕ 山羊奶: 弹跳力+速度！"), true);
            }
            case PIG -> {
                player.method_6092(new class_1293(class_1294.field_5917, 120 * TICK, 1));
                player.method_6092(new class_1293(class_1294.field_5907, 120 * TICK, 0));
                player.method_7353(class_2561.method_43470("§d☕ 猪奶: 急迫+抗性！"), true);
            }
            case ENDERMAN -> {
                // The move and its particles need a class_3218. On any other world, the two
                // class_1293 instances (100 and 1200 long) and the message below still apply.
                if (world instanceof class_3218 sw) {
                    // A draw from 0.0 to 1.0 maps to an offset of -15 to +15 blocks on each axis,
                    // and the search for a spot starts from the current height.
                    double x = player.method_23317() + (world.field_9229.method_43058() - 0.5) * 30;
                    double z = player.method_23321() + (world.field_9229.method_43058() - 0.5) * 30;
                    player.method_6082(x, player.method_23318(), z, true);
                    // This reads the position after method_6082, so the particles appear at the
                    // destination.
                    sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);
                }
                player.method_6092(new class_1293(class_1294.field_5919, 5 * TICK, 0));
                player.method_6092(new class_1293(class_1294.field_5925, 60 * TICK, 0));
                player.method_7353(class_2561.method_43470("§5☕ 末影人奶: 随机传送！"), true);
            }
            case SPIDER -> {
                // SPIDER adds three instances, each lasting 120 * TICK = 2400.
                player.method_6092(new class_1293(class_1294.field_5904, 120 * TICK, 2));
                player.method_6092(new class_1293(class_1294.field_5913, 120 * TICK, 2));
                player.method_6092(new class_1293(class_1294.field_5925, 120 * TICK, 0));
                player.method_7353(class_2561.method_43470("§8☕ 蜘蛛奶: 蜘蛛感知激活！"), true);
            }
            case PHANTOM -> {
                player.method_6092(new class_1293(class_1294.field_5902, 180 * TICK, 0));
                player.method_6092(new class_1293(class_1294.field_5906, 180 * TICK, 0));
                player.method_7353(class_2561.method_43470("§9☕ 幻翼奶: 飘浮上天！"), true);
            }
            case BLAZE -> {
                player.method_6092(new class_1293(class_1294.field_5918, 600 * TICK, 0));
                player.method_6092(new class_1293(class_1294.field_5910, 60 * TICK, 1));
                player.method_7353(class_2561.method_43470("§6☕ 炽足兽奶: 火焰抵抗！"), true);
            }
            case SNOW_GOLEM -> {
                player.method_6092(new class_1293(class_1294.field_5907, 180 * TICK, 1));
                player.method_6092(new class_1293(class_1294.field_5909, 60 * TICK, 0));
                // Besides two instances of 3600 and 1200, SNOW_GOLEM passes 200 directly to
                // method_32317.
                player.method_32317(200);
                player.method_7353(class_2561.method_43470("§b☕ 雪傀儡奶: 冰雪护盾！"), true);
            }
            case IRON_GOLEM -> {
                // Two instances of 12000 with third arguments 4 and 1, followed by a call to
                // method_6025(10f).
                player.method_6092(new class_1293(class_1294.field_5914, 600 * TICK, 4));
                player.method_6092(new class_1293(class_1294.field_5907, 600 * TICK, 1));
                player.method_6025(10f);
                player.method_7353(class_2561.method_43470("§7☕ 铁傀儡奶: 生命提升！"), true);
            }
            case CAT -> {
                // Both CAT instances last 300 * TICK = 6000.
                player.method_6092(new class_1293(class_1294.field_5926, 300 * TICK, 2));
                player.method_6092(new class_1293(class_1294.field_18980, 300 * TICK, 0));
                player.method_7353(class_2561.method_43470("§e☕ 猫奶: 幸运加持！"), true);
            }
            case FOX -> {
                // All three FOX instances last 180 * TICK = 3600.
                player.method_6092(new class_1293(class_1294.field_5904, 180 * TICK, 2));
                player.method_6092(new class_1293(class_1294.field_5925, 180 * TICK, 0));
                player.method_6092(new class_1293(class_1294.field_5913, 180 * TICK, 1));
                player.method_7353(class_2561.method_43470("§a☕ 狐狸奶: 飞速奔跑！"), true);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The type's § code prefixes only this first line. The second line is fixed §7 text
        // followed by desc, and the third is the same for every type.
        tooltip.add(class_2561.method_43470(type.color + "【" + type.displayName + "】"));
        tooltip.add(class_2561.method_43470("§7效果: " + type.desc));
        tooltip.add(class_2561.method_43470("§8用桶对对应生物右键获取"));
    }

    /**
     * Exposes the fixed type to code outside this class.
     */
    public MilkType getMilkType() { return type; }
}
