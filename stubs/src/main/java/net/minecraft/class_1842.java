// Stand-in for Minecraft's Potion (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final String baseName;
    private final List<class_1293> effects;

    public class_1842(String baseName, class_1293... effects) {
        this.baseName = baseName;
        this.effects = List.of(effects);
    }

    public List<class_1293> method_8049() { return effects; }  // getEffects
    public String method_8051(String prefix) { return prefix + baseName; }  // finishTranslationKey

    public static class_1842 method_8048(String id) {  // byId
        class_2960 rl = class_2960.method_12829(id);
        return rl == null ? class_1847.field_8984 : class_1847.byId(rl.method_12832());
    }
}
