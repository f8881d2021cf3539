/*
 * Runs a timed, chance-based world event system. The caller invokes tick repeatedly with a server
 * world. Once at least EVENT_INTERVAL units of world time have passed since the last check, tick
 * makes a 25% roll. On success, triggerRandomEvent picks one EventType, sends every player a
 * framed chat announcement with a sound, and passes the choice to executeEvent, which applies that
 * event to the players or the world. The schedule lives in static fields, so lastEventTime and
 * enabled are shared by every world passed in, not kept per world.
 */
package com.renbevo.event;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1472;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class RandomEventSystem {
    /**
     * One unseeded generator drives every roll: the interval chance, the event choice, spawn
     * offsets and treasure counts.
     */
    private static final Random RANDOM = new Random();
    private static final int EVENT_INTERVAL = 6000; // 5分钟
    /**
     * This starts at 0, so the first roll can happen once the world time reaches 6000.
     */
    private static long lastEventTime = 0;
    /**
     * Only tick checks this flag; forceEvent and triggerRandomEvent run even while it is false.
     */
    private static boolean enabled = true;

    /**
     * The names carry § formatting codes and are shown as they stand. A constant with no case in
     * executeEvent's switch would still be announced but would do nothing.
     */
    public enum EventType {
        METEOR_SHOWER("§c§l流星雨", "天降陨石，小心躲避！"),
        RAINBOW_BLESSING("§6§l彩虹祝福", "获得强力增益效果！"),
        TREASURE_RAIN("§e§l宝藏雨", "天上掉下宝物来！"),
        PEACEFUL_MOMENT("§a§l宁静时刻", "所有敌对生物瞬间消失"),
        LIGHTNING_STORM("§e§l雷暴来袭", "雷神震怒，闪电风暴！"),
        RAINBOW_SHEEP("§d§l彩虹羊群", "可爱的彩色羊群出现！"),
        LUCKY_TIME("§e§l幸运时刻", "掉落率和运气大幅提升！"),
        SPEED_BOOST("§b§l急速时刻", "移动速度飞快！"),
        HEALING_WAVE("§a§l治愈之波", "所有玩家恢复满血！"),
        DOUBLE_JUMP("§9§l超级跳跃", "跳跃高度大幅增加！");

        public final String name;
        public final String description;

        EventType(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }

    /**
     * Does nothing while disabled. If the world time drops below lastEventTime, the clock restarts
     * at the current time.
     */
    public static void tick(class_3218 world) {
        if (!enabled) return;

        long time = world.method_8510();
        if (time < lastEventTime) {
            // World time went backwards (another save was loaded), so restart the clock here.
            lastEventTime = time;
        }
        // Example: with lastEventTime at 0, time 5999 does nothing, and time 6000 moves the clock
        // to 6000 and rolls. The next roll then cannot come before 12000.
        if (time - lastEventTime >= EVENT_INTERVAL) {
            // The clock moves before the roll, so a failed roll still uses up the whole interval
            // instead of retrying on the next tick.
            lastEventTime = time;

            // nextFloat returns a value in [0,1), so each elapsed interval fires with a chance of
            // exactly one in four.
            if (RANDOM.nextFloat() < 0.25f) { // 25%概率触发
                triggerRandomEvent(world);
            }
        }
    }

    public static void triggerRandomEvent(class_3218 world) {
        EventType[] events = EventType.values();
        // Each of the ten constants has an equal chance, and nothing stops the same event from
        // repeating.
        EventType event = events[RANDOM.nextInt(events.length)];

        // 通知所有玩家
        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6§l════════════════════"), false);
            player.method_7353(class_2561.method_43470("§e§l  ⚡ 随机事件 ⚡"), false);
            player.method_7353(class_2561.method_43470("§f  " + event.name), false);
            player.method_7353(class_2561.method_43470("§7  " + event.description), false);
            player.method_7353(class_2561.method_43470("§6§l════════════════════"), false);
            player.method_7353(class_2561.method_43470(""), false);

            // 播放音效
            world.method_8396(null, player.method_24515(),
                class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
        }

        // 执行事件效果
        executeEvent(world, event);
    }

    /**
     * Each case works from the current player list and places its effects at random offsets around
     * each player, so the totals grow with the number of players.
     */
    private static void executeEvent(class_3218 world, EventType event) {
        switch (event) {
            case METEOR_SHOWER -> {
                for (class_3222 player : world.method_18456()) {
                    // 给予抗性提升
                    player.method_6092(new class_1293(class_1294.field_5907, 100, 4));
                    // 在玩家附近生成陨石
                    for (int i = 0; i < 8; i++) {
                        // nextInt(40) - 20 gives -20 to 19, so the eight blasts per player fall in
                        // a 40-by-40 square that sits one block off centre.
                        double x = player.method_23317() + RANDOM.nextInt(40) - 20;
                        double z = player.method_23321() + RANDOM.nextInt(40) - 20;
                        // Casting to int truncates toward zero, so x = -3.7 reads the height
                        // column at -3, not -4.
                        int y = world.method_8624(class_2902.class_2903.field_13202, (int)x, (int)z);
                        // Particles appear 30 blocks above the surface, while the blast itself
                        // happens at surface height.
                        world.method_14199(class_2398.field_11240, x, y + 30, z, 100, 2, 10, 2, 0.2);
                        world.method_8537(null, x, y, z, 3.0f, false, class_1937.class_7867.field_40891);
                    }
                }
            }
            // Six status effects are applied per player, all with 2400 as the second argument.
            case RAINBOW_BLESSING -> {
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5910, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5907, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5924, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5904, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5926, 2400, 2));
                    player.method_6092(new class_1293(class_1294.field_5917, 2400, 1));
                    world.method_14199(class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 2, player.method_23321(),
                        100, 2, 3, 2, 0.1);
                }
            }
            case TREASURE_RAIN -> {
                // The counts are rolled once per event, so every drop of one kind has the same
                // count for all players. For example, 1 + nextInt(3) gives 1 to 3.
                class_1799[] treasures = {
                    new class_1799(class_1802.field_8477, 1 + RANDOM.nextInt(3)),
                    new class_1799(class_1802.field_8687, 2 + RANDOM.nextInt(5)),
                    new class_1799(class_1802.field_8695, 3 + RANDOM.nextInt(8)),
                    new class_1799(class_1802.field_8620, 5 + RANDOM.nextInt(10)),
                    new class_1799(class_1802.field_8287, 5 + RANDOM.nextInt(10)),
                    new class_1799(class_1802.field_8367, 1),
                    new class_1799(class_1802.field_22021, 1)
                };

                for (class_3222 player : world.method_18456()) {
                    for (int i = 0; i < 15; i++) {
                        // There are fifteen drops per player at offsets from -10 to 9. Each drop
                        // starts 15 blocks above the player's own height, not above the ground.
                        double x = player.method_23317() + RANDOM.nextInt(20) - 10;
                        double z = player.method_23321() + RANDOM.nextInt(20) - 10;
                        class_1542 item = new class_1542(world, x, player.method_23318() + 15, z,
                            treasures[RANDOM.nextInt(treasures.length)].method_7972());
                        world.method_8649(item);
                    }
                }
            }
            case PEACEFUL_MOMENT -> {
                // The always-true filter selects every entity of each of the four types across the
                // whole world, not just those near players, and calls method_31472 on each.
                world.method_18198(class_1299.field_6051, e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6137, e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6046, e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6079, e -> true).forEach(e -> e.method_31472());

                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5924, 600, 2));
                    world.method_14199(class_2398.field_11201,
                        player.method_23317(), player.method_23318() + 2, player.method_23321(),
                        50, 3, 2, 3, 0.02);
                }
            }
            // The effect is applied first, so it is already active when the fifteen strikes land
            // at offsets from -25 to 24.
            case LIGHTNING_STORM -> {
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5907, 200, 4));
                    for (int i = 0; i < 15; i++) {
                        double x = player.method_23317() + RANDOM.nextInt(50) - 25;
                        double z = player.method_23321() + RANDOM.nextInt(50) - 25;
                        class_1538 lightning = class_1299.field_6112.method_5883(world);
                        // The factory call can return null, in which case that strike is skipped.
                        if (lightning != null) {
                            lightning.method_24203(x, world.method_8624(class_2902.class_2903.field_13202, (int)x, (int)z), z);
                            world.method_8649(lightning);
                        }
                    }
                }
            }
            case RAINBOW_SHEEP -> {
                class_1767[] colors = class_1767.values();
                for (class_3222 player : world.method_18456()) {
                    for (int i = 0; i < 16; i++) {
                        double x = player.method_23317() + RANDOM.nextInt(20) - 10;
                        double z = player.method_23321() + RANDOM.nextInt(20) - 10;
                        class_1472 sheep = class_1299.field_6115.method_5883(world);
                        if (sheep != null) {
                            // The colour index wraps with the modulo, so it stays in range
                            // whatever the length of values() is.
                            sheep.method_6631(colors[i % colors.length]);
                            // Integer.toHexString(i) gives one digit from 0 to f for i up to 15,
                            // so each sheep gets a different § code. For example, i = 10 gives
                            // "§a彩虹羊11".
                            sheep.method_5665(class_2561.method_43470("§" + Integer.toHexString(i) + "彩虹羊" + (i + 1)));
                            // Sheep appear at the player's height, not at the surface, each facing
                            // a random direction from 0 to 360.
                            sheep.method_5808(x, player.method_23318(), z, RANDOM.nextFloat() * 360f, 0.0f);
                            world.method_8649(sheep);
                        }
                    }
                }
            }
            case LUCKY_TIME -> {
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5926, 6000, 4));
                    world.method_14199(class_2398.field_11211,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        50, 2, 2, 2, 0.1);
                }
            }
            case SPEED_BOOST -> {
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5904, 2400, 4));
                    player.method_6092(new class_1293(class_1294.field_5913, 2400, 2));
                    world.method_14199(class_2398.field_11204,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        30, 1, 0.5, 1, 0.05);
                }
            }
            case HEALING_WAVE -> {
                for (class_3222 player : world.method_18456()) {
                    // Health is set to whatever method_6063 returns, before the food level and
                    // effects are applied.
                    player.method_6033(player.method_6063());
                    player.method_7344().method_7580(20);
                    player.method_6092(new class_1293(class_1294.field_5922, 600, 2));
                    player.method_6092(new class_1293(class_1294.field_5924, 600, 2));
                    world.method_14199(class_2398.field_11201,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        30, 2, 2, 2, 0.02);
                }
            }
            case DOUBLE_JUMP -> {
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5913, 2400, 5));
                    player.method_6092(new class_1293(class_1294.field_5906, 2400, 0));
                    world.method_14199(class_2398.field_11204,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        20, 1, 0.5, 1, 0.05);
                }
            }
        }
    }

    /**
     * lastEventTime is not reset here, so re-enabling after a long pause can roll on the very next
     * tick.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * This skips both the enabled flag and the timer, and it leaves lastEventTime unchanged, so
     * the regular schedule carries on as before.
     */
    public static void forceEvent(class_3218 world) {
        triggerRandomEvent(world);
    }
}
