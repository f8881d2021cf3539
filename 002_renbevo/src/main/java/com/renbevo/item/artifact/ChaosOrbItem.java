/*
 * Keeps one of three modes (0 to 2) under "Mode" in the stack's NBT and acts on it when used on
 * the server. A sneaking use cycles the mode; any other use runs the stored mode's effect. The
 * effects are a random teleport within about 100 blocks horizontally, one randomly chosen timed
 * effect, or a six-sided roll with six outcomes. Every use that is not a switch ends with a sound
 * and a 60-tick item cooldown, and the tooltip reads the same key to name the current mode.
 */
package com.renbevo.item.artifact;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ChaosOrbItem extends class_1792 {
    /**
     * One static generator is shared by every instance and every call, separate from the world's
     * own random source.
     */
    private static final Random random = new Random();

    public ChaosOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // The server world type is needed to spawn particles, so the whole action is skipped when
        // the world is not one.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            class_2487 nbt = stack.method_7948();
            int mode = nbt.method_10550("Mode");

            // A switch returns before the sound and cooldown below, so it sets neither.
            if (player.method_5715()) {
                // 切换模式
                mode = (mode + 1) % 3;
                nbt.method_10569("Mode", mode);
                String modeName = switch (mode) {
                    case 0 -> "§d随机传送";
                    case 1 -> "§b变形";
                    case 2 -> "§e骰子";
                    default -> "";
                };
                player.method_7353(class_2561.method_43470("§7模式: " + modeName), true);
                return class_1271.method_29237(stack, world.field_9236);
            }

            switch (mode) {
                case 0 -> { // 随机传送
                    int range = 100;
                    // nextInt(200) gives 0–199, so the offset runs from -100 to 99; for example, a
                    // draw of 37 gives 37-100 = -63 blocks.
                    double x = player.method_23317() + random.nextInt(range * 2) - range;
                    double z = player.method_23321() + random.nextInt(range * 2) - range;
                    // Height is looked up at the block column containing the target, and the player
                    // lands one block above it.
                    int y = world.method_8624(class_2902.class_2903.field_13197, (int)Math.floor(x), (int)Math.floor(z));

                    // These particles appear at the starting position, because this runs before
                    // the teleport.
                    serverWorld.method_14199(class_2398.field_11214,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            50, 0.5, 1.0, 0.5, 0.1);

                    // The player lands at the fractional x and z drawn above, one block over the
                    // looked-up height.
                    player.method_20620(x, y + 1, z);

                    // The position is read after the teleport, so these particles appear at the
                    // arrival point.
                    serverWorld.method_14199(class_2398.field_23190,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            30, 0.5, 1.0, 0.5, 0.1);

                    player.method_7353(class_2561.method_43470("§d§l✦ 随机传送!"), true);
                }
                case 1 -> { // 变形
                    // There are six candidates, each lasting 600 ticks with the given amplifier,
                    // and a new array is built on every use.
                    class_1293[] effects = {
                            new class_1293(class_1294.field_5904, 600, 2),
                            new class_1293(class_1294.field_5913, 600, 3),
                            new class_1293(class_1294.field_5905, 600, 0),
                            new class_1293(class_1294.field_5925, 600, 0),
                            new class_1293(class_1294.field_5910, 600, 2),
                            new class_1293(class_1294.field_5907, 600, 1)
                    };
                    // nextInt gives an index from 0 to 5, so each effect is equally likely.
                    class_1293 effect = effects[random.nextInt(effects.length)];
                    player.method_6092(effect);

                    // The message shows the chosen effect type's display name.
                    player.method_7353(class_2561.method_43470("§b§l✦ 变形! §7获得 " + effect.method_5579().method_5560().getString()), true);
                }
                case 2 -> { // 骰子
                    // nextInt(6)+1 gives 1–6, so the default branch below is never reached.
                    int roll = random.nextInt(6) + 1;
                    String result = switch (roll) {
                        case 1 -> {
                            // A roll of 1 deals 5.0 damage from one of the world's damage sources;
                            // a roll of 5 heals 10.0 and a roll of 6 adds 100 experience.
                            player.method_5643(world.method_48963().method_48831(), 5.0F);
                            yield "§c不幸! 受到5点伤害";
                        }
                        case 2 -> {
                            player.method_6092(new class_1293(class_1294.field_5909, 200, 1));
                            yield "§7减速...";
                        }
                        case 3 -> {
                            player.method_6092(new class_1293(class_1294.field_5904, 200, 1));
                            yield "§a加速!";
                        }
                        case 4 -> {
                            player.method_6092(new class_1293(class_1294.field_5910, 200, 1));
                            yield "§c力量!";
                        }
                        case 5 -> {
                            player.method_6025(10.0F);
                            yield "§a治愈10血!";
                        }
                        case 6 -> {
                            player.method_7255(100);
                            yield "§e§l大奖! 获得100经验";
                        }
                        default -> "";
                    };
                    player.method_7353(class_2561.method_43470("§e§l✦ 骰子: " + roll + " §7- " + result), true);
                }
            }

            // The sound and cooldown follow any of the three modes but never a switch.
            world.method_8396(null, player.method_24515(), class_3417.field_14879,
                    class_3419.field_15248, 1.0F, 1.0F);
            
            // 冷却
            player.method_7357().method_7906(this, 60); // 3秒冷却
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§d§l混沌宝珠"));
        // This is a nullable read, so a stack with no NBT shows mode 0 and a tooltip adds no tag.
        class_2487 nbt = stack.method_7969();
        int mode = nbt != null ? nbt.method_10550("Mode") : 0;
        String modeName = switch (mode) {
            case 0 -> "§d随机传送";
            case 1 -> "§b变形";
            case 2 -> "§e骰子";
            default -> "";
        };
        tooltip.add(class_2561.method_43470("§7当前: " + modeName));
        tooltip.add(class_2561.method_43470("§7潜行右键切换模式"));
    }
}
