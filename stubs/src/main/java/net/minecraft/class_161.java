// Stand-in for Minecraft's Advancement (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

// An advancement: its id, display title and the names of its criteria (all are required).
public class class_161 {
    private final class_2960 id;
    private final String title;
    private final List<String> criteria;

    public class_161(class_2960 id, String title, List<String> criteria) { this.id = id; this.title = title; this.criteria = List.copyOf(criteria); }

    public class_2960 method_688() { return id; }  // getId
    public List<String> getCriteria() { return criteria; }
    public String getTitle() { return title; }
    @Override public String toString() { return "Advancement[" + id + "]"; }
}
