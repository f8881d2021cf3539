// Stand-in for Minecraft's EnchantedBookItem (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) { super(settings); }

    @Override public boolean method_7886(class_1799 stack) { return true; }  // hasGlint

    public static class_2499 method_7806(class_1799 stack) {  // getEnchantmentNbt
        class_2487 n = stack.method_7969();
        return n != null ? n.method_10554("StoredEnchantments", 10) : new class_2499();
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.addAll(class_1799.enchantmentLines(method_7806(stack)));
    }

    public static void method_7807(class_1799 stack, class_1889 entry) {  // addEnchantment
        class_2499 list = method_7806(stack);
        String id = String.valueOf(class_7923.field_41176.method_10221(entry.field_9093));
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            if (id.equals(String.valueOf(class_2960.method_12829(c.method_10558("id"))))) {
                if (class_1890.levelOf(c) < entry.field_9094) c.method_10575("lvl", (short) entry.field_9094);
                stack.method_7959("StoredEnchantments", list);
                return;
            }
        }
        class_2487 c = new class_2487();
        c.method_10582("id", id);
        c.method_10575("lvl", (short) entry.field_9094);
        list.add(c);
        stack.method_7959("StoredEnchantments", list);
    }
}
