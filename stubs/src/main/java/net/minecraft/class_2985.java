// Stand-in for Minecraft's PlayerAdvancementTracker (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// One player's advancement progress; completing an advancement tells the player in chat.
public class class_2985 {
    private final class_3222 owner;
    private final Map<class_2960, class_167> progress = new HashMap<>();

    public class_2985(class_3222 owner) { this.owner = owner; }

    public boolean method_12878(class_161 advancement, String criterion) {  // grantCriterion
        class_167 p = method_12882(advancement);
        boolean wasDone = p.method_740();
        if (!p.method_743(criterion)) return false;
        if (!wasDone && p.method_740() && owner != null)
            owner.method_7353(class_2561.method_43470(owner.method_5477().getString() + " has made the advancement [" + advancement.getTitle() + "]"), false);
        return true;
    }

    public class_167 method_12882(class_161 advancement) {  // getProgress
        return progress.computeIfAbsent(advancement.method_688(), k -> new class_167(advancement.getCriteria()));
    }
}
