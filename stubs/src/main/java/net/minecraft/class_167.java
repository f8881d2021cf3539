// Stand-in for Minecraft's AdvancementProgress (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Which criteria of one advancement a player has obtained.
public class class_167 {
    private final Map<String, Boolean> obtained = new LinkedHashMap<>();

    public class_167(List<String> criteria) { for (String c : criteria) obtained.put(c, false); }

    public boolean method_740() {  // isDone
        return !obtained.isEmpty() && !obtained.containsValue(false);
    }
    public Iterable<String> method_731() {  // getUnobtainedCriteria
        List<String> l = new ArrayList<>();
        obtained.forEach((k, v) -> { if (!v) l.add(k); });
        return l;
    }
    // obtain(criterion): true when the criterion was not obtained before
    public boolean method_743(String criterion) {
        Boolean b = obtained.get(criterion);
        if (b == null || b) return false;
        obtained.put(criterion, true);
        return true;
    }
}
