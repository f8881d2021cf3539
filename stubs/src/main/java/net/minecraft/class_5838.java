// Stand-in for Minecraft's SleepManager (plain, for running the mod without the game).
package net.minecraft;

import java.util.*;

// Who is asleep; the night is skipped when every player of the world sleeps.
public class class_5838 {
    public int field_28866;  // total
    private final Set<UUID> sleeping = new HashSet<>();

    public void setSleeping(UUID player, boolean asleep) { if (asleep) sleeping.add(player); else sleeping.remove(player); }

    void update(List<? extends class_1657> players) {
        field_28866 = players.size();
        Set<UUID> present = new HashSet<>();
        for (class_1657 p : players) present.add(p.method_5667());
        sleeping.retainAll(present);
    }
    boolean canSkipNight() { return field_28866 > 0 && sleeping.size() >= field_28866; }
    void wakeAll() { sleeping.clear(); }
}
