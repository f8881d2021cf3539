/*
 * Defines a family of items, one per BuffType constant, that apply a fixed bundle of effects to a
 * player, chosen by a switch on the type. The constructor turns the type's foodValue into food
 * settings. method_7836 starts use with the held hand, and method_7861 finishes it: it plays a
 * sound, then, only when world.field_9236 is false, calls applyBuff, hands the stack to the
 * player's method_7344 object and takes one from the stack. applyBuff adds the effects, reports
 * through msg and plays a second sound. method_7851 builds the tooltip from the same enum fields.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * 强力Buff药水合集
 * 饮用后获得超强buff
 */
public class BuffBottleItem extends class_1792 {

    /**
     * Buff类型
     */
    public enum BuffType {
        /**
         * Each constant carries a display name, a § colour code used as a tooltip prefix, a
         * description line and a food value that the constructor divides by 20. The desc text is
         * shown as written and applyBuff never reads it, so changing a brew's effects needs
         * matching edits in both places.
         */
        BATTLE_BREW("战斗药水", "§c", "力量III+速度II+急迫II，持续10分钟", 60),
        TANK_BREW("坦克药水", "§7", "抗性III+生命提升II，持续15分钟", 70),
        BERSERKER_BREW("狂战士药水", "§4", "力量V+速度III，持续5分钟", 80),
        GHOST_BREW("幽灵药水", "§5", "潜行+夜视+水下呼吸，持续20分钟", 50),
        MINER_BREW("矿工药水", "§6", "急迫III+夜视+饱和，持续20分钟", 45),
        FARMER_BREW("农夫药水", "§a", "幸运V+饱和+夜视，持续30分钟", 40),
        STAR_BREW("星辰药水", "§e", "所有正面效果II，持续8分钟", 100),
        RAINBOW_BREW("彩虹药水", "§b", "随机10种效果，持续3分钟（惊喜！）", 90),
        IMMORTAL_BREW("不死药水", "§d", "再生IV+抗性IV，持续3分钟", 120),
        SPEED_BREW("疾风药水", "§b", "速度IV+跳跃提升IV，持续8分钟", 50),
        WISDOM_BREW("智慧药水", "§9", "经验加速+幸运III，持续15分钟", 55),
        NATURE_BREW("自然药水", "§2", "中毒免疫+饱和+再生II，持续20分钟", 45);

        public final String name;
        public final String color;
        public final String desc;
        public final int foodValue;

        BuffType(String name, String color, String desc, int foodValue) {
            this.name = name;
            this.color = color;
            this.desc = desc;
            this.foodValue = foodValue;
        }
    }

    /**
     * Fixed at construction, this selects both the applyBuff branch and the tooltip text, so one
     * instance stands for exactly one brew.
     */
    private final BuffType type;

    public BuffBottleItem(BuffType type, class_1792.class_1793 settings) {
        // Integer division drops the remainder: 60 gives 3, 45 and 55 give 2, and 120 gives 6, so
        // any foodValue under 20 would pass 0. The saturation argument is 1.2 for every type.
        super(settings.method_19265(new class_4174.class_4175()
                .method_19238(type.foodValue / 20)
                .method_19237(1.2f)
                .method_19240()
                .method_19242()));
        this.type = type;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // The same 40 is returned for every type and stack.
        return 40;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Use is started on the hand first, and the result then wraps the unchanged held stack, so
        // nothing is consumed until method_7861 runs.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The sound plays before the side check, so it runs whether or not field_9236 is set and
        // whatever kind of user this is.
        world.method_8396(null, user.method_24515(), class_3417.field_20613, class_3419.field_15248, 1.0f, 1.0f);

        // Only a class_1657 user gets effects, and only when field_9236 is false; any other living
        // user leaves the stack unchanged.
        if (!world.field_9236 && user instanceof class_1657 player) {
            applyBuff(player, world);
            // This call comes after applyBuff and is the same for every type.
            player.method_7344().method_7579(this, stack);

            if (!player.method_31549().field_7477) {
                // When field_7477 of method_31549 is set, the count stays as it is; otherwise one
                // is taken. The same stack object is returned even if it is now empty.
                stack.method_7934(1);
            }
        }

        return stack;
    }

    private void applyBuff(class_1657 player, class_1937 world) {
        // Every duration below is a multiple of t: BATTLE_BREW's 10 * t is 12000 ticks, and
        // NATURE_BREW's 20 * t is 24000.
        int t = 20 * 60; // 1分钟 = 1200tick

        // The switch has no default, so a constant added without a branch would apply nothing but
        // would still get the closing sound.
        switch (type) {
            case BATTLE_BREW -> {
                // The third arguments follow the desc order here: 2, 1 and 1 against III, II and
                // II.
                player.method_6092(new class_1293(class_1294.field_5910, 10 * t, 2));
                player.method_6092(new class_1293(class_1294.field_5904, 10 * t, 1));
                player.method_6092(new class_1293(class_1294.field_5917, 10 * t, 1));
                msg(player, "§c⚔ 战斗药水！力量+速度+急迫 10分钟");
            }
            case TANK_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5907, 15 * t, 2));
                player.method_6092(new class_1293(class_1294.field_5914, 15 * t, 1));
                player.method_6092(new class_1293(class_1294.field_5924, 15 * t, 0));
                msg(player, "§7🛡 坦克药水！抗性+生命提升 15分钟");
            }
            case BERSERKER_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5910, 5 * t, 4));
                player.method_6092(new class_1293(class_1294.field_5904, 5 * t, 2));
                player.method_6092(new class_1293(class_1294.field_5917, 5 * t, 2));
                msg(player, "§4💢 狂战士药水！力量V 5分钟！");
            }
            case GHOST_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5905, 20 * t, 0));
                player.method_6092(new class_1293(class_1294.field_5925, 20 * t, 0));
                player.method_6092(new class_1293(class_1294.field_5923, 20 * t, 0));
                msg(player, "§5👻 幽灵药水！潜行+夜视+水下 20分钟");
            }
            case MINER_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5917, 20 * t, 2));
                player.method_6092(new class_1293(class_1294.field_5925, 20 * t, 0));
                player.method_6092(new class_1293(class_1294.field_5922, 20 * t, 1));
                msg(player, "§6⛏ 矿工药水！急迫III+夜视 20分钟");
            }
            case FARMER_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5926, 30 * t, 4));
                player.method_6092(new class_1293(class_1294.field_5925, 30 * t, 0));
                player.method_6092(new class_1293(class_1294.field_5922, 30 * t, 2));
                msg(player, "§a🌾 农夫药水！幸运V+饱和 30分钟");
            }
            case STAR_BREW -> {
                // d is 8 * 1200 = 9600 ticks. All ten entries use level argument 1, except
                // field_5925, which uses 0.
                int d = 8 * t;
                player.method_6092(new class_1293(class_1294.field_5910, d, 1));
                player.method_6092(new class_1293(class_1294.field_5904, d, 1));
                player.method_6092(new class_1293(class_1294.field_5907, d, 1));
                player.method_6092(new class_1293(class_1294.field_5924, d, 1));
                player.method_6092(new class_1293(class_1294.field_5898, d, 1));
                player.method_6092(new class_1293(class_1294.field_5914, d, 1));
                player.method_6092(new class_1293(class_1294.field_5917, d, 1));
                player.method_6092(new class_1293(class_1294.field_5926, d, 1));
                player.method_6092(new class_1293(class_1294.field_5925, d, 0));
                player.method_6092(new class_1293(class_1294.field_5913, d, 1));
                msg(player, "§e★ 星辰药水！所有正面效果II 8分钟！");
            }
            case RAINBOW_BREW -> {
                class_1291[] effects = {
                        class_1294.field_5910, class_1294.field_5904, class_1294.field_5926,
                        class_1294.field_5913, class_1294.field_5925,
                        class_1294.field_5907, class_1294.field_5924, class_1294.field_5898,
                        class_1294.field_5917, class_1294.field_5923
                };
                // Draws come from the world's own generator field rather than a new one.
                class_5819 rng = world.field_9229;
                for (class_1291 eff : effects) {
                    // Each of the ten entries gets two draws: method_43048(4) for the level and
                    // method_43048(2) added to 2 for minutes. A draw of 1 gives (2 + 1) * 1200 =
                    // 3600 ticks.
                    int lvl = rng.method_43048(4);
                    player.method_6092(new class_1293(eff, (2 + rng.method_43048(2)) * t, lvl));
                }
                msg(player, "§b🌈 彩虹药水！获得了随机强力效果！");
                // Particles spawn only when the world is a class_3218: 30 of them, with 0.5
                // spreads, centred 1.0 above the player's position.
                if (world instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_11211,
                            player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);
                }
            }
            case IMMORTAL_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5924, 3 * t, 3));
                player.method_6092(new class_1293(class_1294.field_5907, 3 * t, 3));
                player.method_6092(new class_1293(class_1294.field_5898, 3 * t, 4));
                // Besides its three effects, this branch calls method_6025 with 20.0, and no other
                // branch does.
                player.method_6025(20.0f);
                msg(player, "§d♾ 不死药水！再生IV+抗性IV 3分钟！");
            }
            case SPEED_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5904, 8 * t, 3));
                player.method_6092(new class_1293(class_1294.field_5913, 8 * t, 3));
                msg(player, "§b💨 疾风药水！速度IV+跳跃IV 8分钟！");
            }
            case WISDOM_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5926, 15 * t, 2));
                player.method_6092(new class_1293(class_1294.field_5922, 15 * t, 1));
                // method_7255 gets a flat 500 that does not depend on t.
                player.method_7255(500);
                msg(player, "§9📚 智慧药水！幸运+经验提升 15分钟！");
            }
            case NATURE_BREW -> {
                player.method_6092(new class_1293(class_1294.field_5922, 20 * t, 1));
                player.method_6092(new class_1293(class_1294.field_5924, 20 * t, 1));
                player.method_6092(new class_1293(class_1294.field_5914, 20 * t, 2));
                // After adding three effects, this branch calls method_6016 for field_5899 and
                // field_5920, and no other branch does.
                player.method_6016(class_1294.field_5899);
                player.method_6016(class_1294.field_5920);
                msg(player, "§2🌿 自然药水！治愈+再生+解毒 20分钟！");
            }
        }
        // This runs after whichever branch matched, at pitch 1.2, while the sound in method_7861
        // uses 1.0.
        world.method_8396(null, player.method_24515(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.2f);
    }

    private void msg(class_1657 player, String message) {
        // Every branch reports through here; the text is wrapped with class_2561.method_43470 and
        // passed with true.
        player.method_7353(class_2561.method_43470(message), true);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Three lines are added: the colour code plus §l with the bracketed name, then desc in §7,
        // then a fixed line in §8. world may be null and is not read.
        tooltip.add(class_2561.method_43470(type.color + "§l【" + type.name + "】"));
        tooltip.add(class_2561.method_43470("§7" + type.desc));
        tooltip.add(class_2561.method_43470("§8饮用可获得超强buff效果"));
    }

    /**
     * Returns the type fixed by the constructor.
     */
    public BuffType getBuffType() { return type; }
}
