// Stand-in for Minecraft's GoalSelector (plain, for running the mod without the game).
package net.minecraft;

import java.util.*;

/** Goals by priority (lower runs first); a goal starts when it can and no running goal of equal or better priority holds its controls. */
public class class_1355 {
    private static final class Entry {
        final int priority; final class_1352 goal; boolean running;
        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
    }
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {  // add
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** One AI tick: stop goals that should not continue, start goals that can, tick the running ones. */
    public void method_6275() {  // tick
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && !e.goal.method_6266()) { e.running = false; e.goal.method_6270(); }
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running) continue;
            boolean blocked = false;
            List<Entry> toStop = new ArrayList<>();
            for (Entry r : goals) {
                if (!r.running || Collections.disjoint(r.goal.method_6271(), e.goal.method_6271())) continue;
                if (r.priority <= e.priority) { blocked = true; break; }
                toStop.add(r);
            }
            if (blocked || !e.goal.method_6264()) continue;
            for (Entry r : toStop) { r.running = false; r.goal.method_6270(); }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : new ArrayList<>(goals)) if (e.running) e.goal.method_6268();
    }
}
