// Stand-in for Minecraft's RecipeManager (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

// Holds a small set of built-in vanilla recipes (there is no data pack): logs -> planks, sticks,
// crafting table, torch, chest, furnace, sugar from a honey bottle; smelting of raw metals, sand, cobblestone and raw food.
public class class_1863 {
    private final List<class_1860<?>> recipes = new ArrayList<>();
    private boolean loaded;

    public class_1863() { }

    public void add(class_1860<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> List<T> method_30027(class_3956<T> type) {  // listAllOfType
        load();
        List<T> out = new ArrayList<>();
        for (class_1860<?> r : recipes) if (r.method_17716() == type) out.add((T) r);
        return out;
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {  // getFirstMatch
        for (T r : method_30027(type)) {
            // The game's lookup has no such catch; here a recipe whose match check throws
            // ClassCastException on the given inventory is skipped.
            try { if (r.method_8115(inventory, world)) return Optional.of(r); } catch (ClassCastException ignored) { }
        }
        return Optional.empty();
    }

    private static class_1792 item(String id) {
        Object o = class_7923.field_41178.method_10223(new class_2960(id));
        return o instanceof class_1792 i && i != class_1802.field_8162 ? i : null;
    }

    private void load() {
        if (loaded) return;
        loaded = true;
        List<class_1792> planks = new ArrayList<>();
        for (Object o : class_7923.field_41178) {
            class_1792 it = (class_1792) o;
            String path = String.valueOf(class_7923.field_41178.method_10221(it));
            String name = path.substring(path.indexOf(':') + 1);
            if (name.endsWith("_planks")) planks.add(it);
            // Only names ending in _log or _stem give planks here, so stripped logs, wood and
            // hyphae, which the game turns into planks, get none.
            if (name.endsWith("_log") || name.endsWith("_stem")) {
                class_1792 p = item(name.substring(0, name.lastIndexOf('_')) + "_planks");
                if (p != null) add(new Shaped(new class_2960(name + "_to_planks"), 1, 1, new class_1856[]{class_1856.method_8091(it)}, new class_1799(p, 4)));
            }
            class_1792 cooked = item("cooked_" + name);
            if (cooked != null && !name.startsWith("cooked_")) add(new class_3861(new class_2960("cooked_" + name), class_1856.method_8091(it), new class_1799(cooked), 0.35f, 200));
        }
        class_1856 anyPlanks = class_1856.method_8091(planks.toArray(new class_1935[0]));
        class_1856 E = class_1856.field_9017;
        add(new Shaped(new class_2960("stick"), 1, 2, new class_1856[]{anyPlanks, anyPlanks}, new class_1799(class_1802.field_8600, 4)));
        add(new Shaped(new class_2960("crafting_table"), 2, 2, new class_1856[]{anyPlanks, anyPlanks, anyPlanks, anyPlanks}, new class_1799(class_1802.field_8465)));
        add(new Shaped(new class_2960("torch"), 1, 2, new class_1856[]{class_1856.method_8091(class_1802.field_8713, class_1802.field_8665), class_1856.method_8091(class_1802.field_8600)}, new class_1799(class_1802.field_8810, 4)));
        add(new Shaped(new class_2960("chest"), 3, 3, new class_1856[]{anyPlanks, anyPlanks, anyPlanks, anyPlanks, E, anyPlanks, anyPlanks, anyPlanks, anyPlanks}, new class_1799(class_1802.field_8106)));
        add(new Shaped(new class_2960("sugar_from_honey_bottle"), 1, 1, new class_1856[]{class_1856.method_8091(class_1802.field_20417)}, new class_1799(class_1802.field_8479, 3)));
        class_1856 cobble = class_1856.method_8091(class_1802.field_20412);
        // The game's furnace accepts any stone crafting material, such as blackstone or cobbled
        // deepslate; here only cobblestone works.
        add(new Shaped(new class_2960("furnace"), 3, 3, new class_1856[]{cobble, cobble, cobble, cobble, E, cobble, cobble, cobble, cobble}, new class_1799(class_1802.field_8732)));
        // Every smelt below gives 0.7 experience here, whereas the game's values differ, such as
        // 0.1 for sand into glass and 2.0 for ancient debris.
        String[][] smelt = {{"raw_iron", "iron_ingot"}, {"raw_gold", "gold_ingot"}, {"raw_copper", "copper_ingot"}, {"iron_ore", "iron_ingot"},
            {"gold_ore", "gold_ingot"}, {"copper_ore", "copper_ingot"}, {"sand", "glass"}, {"cobblestone", "stone"}, {"ancient_debris", "netherite_scrap"},
            {"clay_ball", "brick"}, {"potato", "baked_potato"}, {"kelp", "dried_kelp"}, {"stone", "smooth_stone"}};
        for (String[] s : smelt) {
            class_1792 in = item(s[0]), out = item(s[1]);
            if (in != null && out != null) add(new class_3861(new class_2960(s[1] + "_from_smelting_" + s[0]), class_1856.method_8091(in), new class_1799(out), 0.7f, 200));
        }
    }

    // a shaped crafting recipe: a w x h pattern that may sit anywhere in the grid (also mirrored)
    static final class Shaped implements class_3955 {
        private final class_2960 id;
        private final int w, h;
        private final class_1856[] pattern;
        private final class_1799 output;

        Shaped(class_2960 id, int w, int h, class_1856[] pattern, class_1799 output) {
            this.id = id; this.w = w; this.h = h; this.pattern = pattern; this.output = output;
        }

        @Override public boolean method_8115(class_1715 inv, class_1937 world) {
            int gw = inv.method_17398(), gh = inv.method_17397();
            for (int ox = 0; ox <= gw - w; ox++)
                for (int oy = 0; oy <= gh - h; oy++)
                    if (matchesAt(inv, ox, oy, false) || matchesAt(inv, ox, oy, true)) return true;
            return false;
        }

        private boolean matchesAt(class_1715 inv, int ox, int oy, boolean mirror) {
            int gw = inv.method_17398(), gh = inv.method_17397();
            for (int x = 0; x < gw; x++)
                for (int y = 0; y < gh; y++) {
                    int px = x - ox, py = y - oy;
                    class_1856 want = class_1856.field_9017;
                    if (px >= 0 && py >= 0 && px < w && py < h) want = pattern[(mirror ? w - 1 - px : px) + py * w];
                    if (!want.method_8093(inv.method_5438(x + y * gw))) return false;
                }
            return true;
        }

        @Override public class_1799 method_8116(class_1715 inv, class_5455 rm) { return output.method_7972(); }
        @Override public boolean method_8113(int width, int height) { return width >= w && height >= h; }
        @Override public class_1799 method_8110(class_5455 rm) { return output; }
        @Override public class_2371<class_1856> method_8117() {
            class_2371<class_1856> l = class_2371.method_10211();
            for (class_1856 i : pattern) l.add(i);
            return l;
        }
    }
}
