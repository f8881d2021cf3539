// Stand-in for Minecraft's TickCriterion (plain, for running the mod without the game).
package net.minecraft;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

// Records how often it was triggered for each player (no advancement uses it here).
public class class_2135 {
    private final Map<UUID, Integer> triggers = new ConcurrentHashMap<>();

    public void method_9141(class_3222 player) { triggers.merge(player.method_5667(), 1, Integer::sum); }  // trigger
}
