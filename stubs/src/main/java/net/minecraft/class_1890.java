// Stand-in for Minecraft's EnchantmentHelper (plain, for running the mod without the game).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    // the vanilla enchantments must be registered before ids are looked up
    private static final class_1887 VANILLA = class_1893.field_9111;

    private static class_2499 listOf(class_1799 stack) {
        return stack.method_31574(class_1802.field_8598) ? class_1772.method_7806(stack) : stack.method_7921();
    }

    private static class_1887 byId(String id) {
        class_2960 rl = class_2960.method_12829(id);
        Object o = rl == null ? null : class_7923.field_41176.method_10223(rl);
        return o instanceof class_1887 e ? e : null;
    }

    // level stored in an "Enchantments" entry (a short, clamped to 0..255)
    static int levelOf(class_2487 entry) { return Math.max(0, Math.min(255, entry.method_10550("lvl"))); }

    public static Map<class_1887, Integer> method_8222(class_1799 stack) {  // get
        Map<class_1887, Integer> m = new LinkedHashMap<>();
        class_2499 list = listOf(stack);
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            class_1887 e = byId(c.method_10558("id"));
            if (e != null) m.put(e, levelOf(c));
        }
        return m;
    }

    public static int method_8225(class_1887 enchantment, class_1799 stack) {  // getLevel
        if (stack.method_7960() || enchantment == null) return 0;
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        if (id == null) return 0;
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            class_2960 rl = class_2960.method_12829(c.method_10558("id"));
            if (id.equals(rl)) return levelOf(c);
        }
        return 0;
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {  // set
        class_2499 list = new class_2499();
        for (Map.Entry<class_1887, Integer> e : enchantments.entrySet()) {
            if (e.getKey() == null) continue;
            int lvl = e.getValue();
            if (stack.method_31574(class_1802.field_8598)) { class_1772.method_7807(stack, new class_1889(e.getKey(), lvl)); continue; }
            class_2487 c = new class_2487();
            c.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(e.getKey())));
            c.method_10575("lvl", (short) lvl);
            list.add(c);
        }
        // For an enchanted book given an empty map the game also removes any plain Enchantments
        // tag; this stub returns first and leaves it.
        if (stack.method_31574(class_1802.field_8598)) return;
        if (list.isEmpty()) { if (stack.method_7985()) stack.method_7969().method_10551("Enchantments"); }
        else stack.method_7959("Enchantments", list);
    }

    public static boolean method_8224(class_1799 stack) { return method_8225(class_1893.field_9113, stack) > 0; }  // hasBindingCurse
}
