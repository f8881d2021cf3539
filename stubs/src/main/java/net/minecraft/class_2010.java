// Stand-in for Minecraft's ConsumeItemCriterion (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Records the items each player consumed.
public class class_2010 {
    private final Map<UUID, List<class_1792>> consumed = new ConcurrentHashMap<>();

    public void method_8821(class_3222 player, class_1799 stack) {  // trigger
        consumed.computeIfAbsent(player.method_5667(), k -> new CopyOnWriteArrayList<>()).add(stack.method_7909());
    }
}
