// Stand-in for Minecraft's ServerAdvancementLoader (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// The loaded advancements by id (the stand-in loads none unless something adds them).
public class class_2989 {
    private final Map<class_2960, class_161> advancements = new HashMap<>();

    public class_161 method_12896(class_2960 id) { return advancements.get(id); }  // get
}
