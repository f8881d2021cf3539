/*
 * Runs a timed lottery of world-wide events. tick is called with a server world; once
 * EVENT_INTERVAL of world time has passed since the last check, it rolls a 25% chance to call
 * triggerRandomEvent. triggerRandomEvent picks one EventType uniformly, sends each player in that
 * world a framed chat banner with the event's title and description and plays a sound at the
 * player, then passes the same event to executeEvent, which applies that event's effects around
 * every player. The last-check time and the enabled flag are static, so every world passed to tick
 * shares one clock. forceEvent bypasses both the timer and the flag.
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
     * One shared generator feeds the trigger roll, the event choice, and every random offset and
     * item count in the effects.
     */
    private static final Random RANDOM = new Random();
    /**
     * It is compared as a difference in world time, so the roll happens on the first tick at least
     * 6000 after the previous roll, not on exact multiples of 6000.
     */
    private static final int EVENT_INTERVAL = 6000; // 5分钟一次机会(每6000 tick)
    /**
     * Holds the world time of the last roll, not of the last event. It starts at 0, so the first
     * roll comes once world time reaches 6000, and only tick ever changes it.
     */
    private static long lastEventTime = 0;
    /**
     * Only tick reads this flag; triggerRandomEvent and forceEvent run regardless of it.
     */
    private static boolean enabled = true;
    
    /**
     * Each constant carries the colour-coded title and the one-line description shown in the
     * banner. Every constant can be drawn, and a constant with no case in executeEvent would be
     * announced but have no effect.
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
        
        /**
         * This field sits beside Enum.name(): the field holds the formatted title, while name()
         * still returns the constant's identifier.
         */
        public final String name;
        public final String description;
        
        EventType(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }
    
    /**
     * Example: with lastEventTime 0, time 6000 gives a difference of 6000 ≥ 6000, so the mark
     * moves to 6000 and the roll runs. At time 11999 the difference is only 5999 and nothing
     * happens.
     */
    public static void tick(class_3218 world) {
        if (!enabled) return;
        
        long time = world.method_8510();
        // Without this reset, a smaller time would keep the difference negative, and no roll would
        // come until time passed the old mark again.
        if (time < lastEventTime) {
            // World time went backwards (another save was loaded), so restart the clock here.
            lastEventTime = time;
        }
        if (time - lastEventTime >= EVENT_INTERVAL) {
            // The mark moves whether or not the roll succeeds, so a failed roll waits a full
            // interval. On average that is one event per 6000 / 0.25 = 24000 units of world time.
            lastEventTime = time;
            
            // 25%概率触发事件
            if (RANDOM.nextFloat() < 0.25f) {
                triggerRandomEvent(world);
            }
        }
    }
    
    /**
     * It neither reads nor updates lastEventTime, so a timed roll can still follow soon after an
     * event fired this way.
     */
    public static void triggerRandomEvent(class_3218 world) {
        EventType[] events = EventType.values();
        // nextInt(10) returns 0 to 9, one value per constant, so each event has equal odds.
        EventType event = events[RANDOM.nextInt(events.length)];
        
        // 通知所有玩家
        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
            player.method_7353(class_2561.method_43470("§e§l  ⚡ 随机事件 ⚡"), false);
            player.method_7353(class_2561.method_43470("§f  " + event.name), false);
            player.method_7353(class_2561.method_43470("§7  " + event.description), false);
            player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
            player.method_7353(class_2561.method_43470(""), false);
            
            // 播放音效
            world.method_8396(null, player.method_24515(), 
                class_3417.field_15195, 
                class_3419.field_15248, 1.0f, 1.0f);
        }
        
        // 执行事件效果
        executeEvent(world, event);
    }
    
    /**
     * Every case except PEACEFUL_MOMENT's removal loops over the players present at that moment,
     * so the effects scale with player count. With three players, METEOR_SHOWER makes 24
     * explosions and TREASURE_RAIN drops 45 items. With no players, only the entity removal does
     * anything.
     */
    private static void executeEvent(class_3218 world, EventType event) {
        switch (event) {
            case METEOR_SHOWER -> {
                // 流星雨 - 在玩家附近引发爆炸
                for (class_3222 player : world.method_18456()) {
                    // 给予抗性效果
                    player.method_6092(new class_1293(class_1294.field_5907, 100, 4));
                    
                    // 在玩家附近生成粒子效果和爆炸
                    for (int i = 0; i < 8; i++) {
                        // nextInt(40) - 20 gives offsets from −20 to 19, one block wider on the
                        // negative side. The other scattered cases use the same pattern with 20
                        // and 50.
                        double x = player.method_23317() + RANDOM.nextInt(40) - 20;
                        double z = player.method_23321() + RANDOM.nextInt(40) - 20;
                        // The (int) casts truncate toward zero, so an x of −3.7 looks up column
                        // −3, not −4.
                        int y = world.method_8624(class_2902.class_2903.field_13202, (int)x, (int)z);
                        
                        // The particles appear 30 above the looked-up height, while the explosion
                        // below sits at that height itself rather than at the player.
                        world.method_14199(class_2398.field_11240, x, y + 30, z, 100, 2.0, 10.0, 2.0, 0.2);
                        world.method_8537(null, x, y, z, 3.0f, false, class_1937.class_7867.field_40891);
                    }
                }
            }
            
            case RAINBOW_BLESSING -> {
                // 彩虹祝福 - 强化效果
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5910, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5907, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5924, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5904, 2400, 1));
                    player.method_6092(new class_1293(class_1294.field_5926, 2400, 2));
                    player.method_6092(new class_1293(class_1294.field_5917, 2400, 1));
                    
                    // 彩虹粒子
                    world.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 2, player.method_23321(), 
                        100, 2.0, 3.0, 2.0, 0.1);
                }
            }
            
            // The array is built once per event, so the random counts are fixed for that event. If
            // nextInt(3) returns 1, every drop of the first entry has 2 items.
            case TREASURE_RAIN -> {
                // 宝藏雨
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
                    // Each player gets 15 drops at offsets from −10 to 9, starting 15 above the
                    // player's own y. The template is picked uniformly from the seven entries and
                    // passed through method_7972.
                    for (int i = 0; i < 15; i++) {
                        double x = player.method_23317() + RANDOM.nextInt(20) - 10;
                        double z = player.method_23321() + RANDOM.nextInt(20) - 10;
                        
                        class_1542 item = new class_1542(world, x, player.method_23318() + 15, z, 
                            treasures[RANDOM.nextInt(treasures.length)].method_7972());
                        world.method_8649(item);
                    }
                }
            }
            
            // Each filter accepts every entity, so all entities of the four listed types are
            // removed from the whole world, not only near players. Any type not listed stays.
            case PEACEFUL_MOMENT -> {
                // 宁静时刻 - 清除常见敌对生物
                world.method_18198(class_1299.field_6051, 
                    e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6137, 
                    e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6046, 
                    e -> true).forEach(e -> e.method_31472());
                world.method_18198(class_1299.field_6079, 
                    e -> true).forEach(e -> e.method_31472());
                
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5924, 600, 2));
                    
                    // 粒子效果
                    world.method_14199(class_2398.field_11201, player.method_23317(), player.method_23318() + 2, player.method_23321(), 
                        50, 3.0, 2.0, 3.0, 0.02);
                }
            }
            
            case LIGHTNING_STORM -> {
                // 雷暴来袭 - 在玩家附近召唤闪电
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5907, 200, 4));
                    
                    // Each player gets up to 15 strikes at offsets from −25 to 24. When
                    // method_5883 returns null that strike is skipped, so fewer than 15 can land.
                    for (int i = 0; i < 15; i++) {
                        double x = player.method_23317() + RANDOM.nextInt(50) - 25;
                        double z = player.method_23321() + RANDOM.nextInt(50) - 25;
                        
                        class_1538 lightning = 
                            class_1299.field_6112.method_5883(world);
                        if (lightning != null) {
                            // The strike is placed at the looked-up height of the truncated
                            // column, not at the player's y.
                            lightning.method_24203(x, world.method_8624(
                                class_2902.class_2903.field_13202, (int)x, (int)z), z);
                            world.method_8649(lightning);
                        }
                    }
                }
            }
            
            case RAINBOW_SHEEP -> {
                // 彩虹羊群 - 生成彩色羊
                class_1767[] colors = class_1767.values();
                
                for (class_3222 player : world.method_18456()) {
                    // Colours are taken in order by i % colors.length, so the sequence wraps if
                    // there are fewer colours than iterations.
                    for (int i = 0; i < 16; i++) {
                        double x = player.method_23317() + RANDOM.nextInt(20) - 10;
                        double z = player.method_23321() + RANDOM.nextInt(20) - 10;
                        
                        class_1472 sheep = 
                            class_1299.field_6115.method_5883(world);
                        if (sheep != null) {
                            sheep.method_6631(colors[i % colors.length]);
                            // Integer.toHexString(i) gives a single character 0–f for i 0 to 15;
                            // for example, i = 10 gives "§a彩虹羊11". Raising the loop past 16 would
                            // yield two characters such as "10" after the §.
                            sheep.method_5665(class_2561.method_43470("§" + Integer.toHexString(i) + "彩虹羊" + (i+1)));
                            // The sheep is placed at the player's y rather than at ground height,
                            // facing a random yaw from 0 to 360.
                            sheep.method_5808(x, player.method_23318(), z, RANDOM.nextFloat() * 360, 0);
                            world.method_8649(sheep);
                        }
                    }
                }
            }
            
            case LUCKY_TIME -> {
                // 幸运时刻
                for (class_3222 player : world.method_18456()) {
                    // The duration of 6000 equals EVENT_INTERVAL, and the third argument is 4.
                    player.method_6092(new class_1293(class_1294.field_5926, 6000, 4));
                    
                    // 粒子效果
                    world.method_14199(class_2398.field_11211, player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                        50, 2.0, 2.0, 2.0, 0.1);
                }
            }
            
            case SPEED_BOOST -> {
                // 急速时刻
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5904, 2400, 4));
                    player.method_6092(new class_1293(class_1294.field_5913, 2400, 2));
                    
                    // 速度粒子
                    world.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(), 
                        30, 1.0, 0.5, 1.0, 0.05);
                }
            }
            
            case HEALING_WAVE -> {
                // 治愈之波
                for (class_3222 player : world.method_18456()) {
                    // Health is set from the player's own method_6063 value rather than from a
                    // fixed number.
                    player.method_6033(player.method_6063());
                    player.method_7344().method_7580(20);
                    player.method_6092(new class_1293(class_1294.field_5922, 600, 2));
                    player.method_6092(new class_1293(class_1294.field_5924, 600, 2));
                    
                    // 粒子效果
                    world.method_14199(class_2398.field_11201, player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                        30, 2.0, 2.0, 2.0, 0.02);
                }
            }
            
            case DOUBLE_JUMP -> {
                // 超级跳跃
                for (class_3222 player : world.method_18456()) {
                    player.method_6092(new class_1293(class_1294.field_5913, 2400, 5));
                    player.method_6092(new class_1293(class_1294.field_5906, 2400, 0));
                    
                    // 粒子效果
                    world.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(), 
                        20, 1.0, 0.5, 1.0, 0.05);
                }
            }
        }
    }
    
    /**
     * Re-enabling does not reset lastEventTime. If the interval elapsed while the system was
     * disabled, the roll happens on the very next tick.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }
    
    public static boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Calls triggerRandomEvent unchanged, so it fires even while the system is disabled and leaves
     * the timer where it was.
     */
    public static void forceEvent(class_3218 world) {
        triggerRandomEvent(world);
    }
}
