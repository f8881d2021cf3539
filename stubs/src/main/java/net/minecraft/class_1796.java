// Stand-in for Minecraft's ItemCooldownManager (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> cooldowns = new HashMap<>();  // item -> {start tick, end tick}
    private int tick;

    public boolean method_7904(class_1792 item) { return method_7905(item, 0f) > 0f; }  // isCoolingDown
    public float method_7905(class_1792 item, float tickDelta) {  // getCooldownProgress
        int[] e = cooldowns.get(item);
        if (e == null) return 0f;
        float total = e[1] - e[0];
        float left = e[1] - (tick + tickDelta);
        return Math.max(0f, Math.min(1f, left / total));
    }
    public void method_7906(class_1792 item, int duration) {  // set
        if (duration <= 0) cooldowns.remove(item); else cooldowns.put(item, new int[]{tick, tick + duration});
    }
    public void method_7903() {  // update (each tick)
        tick++;
        cooldowns.values().removeIf(e -> e[1] <= tick);
    }
}
