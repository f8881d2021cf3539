// Stand-in for Minecraft's PotionUtil (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {  // setPotion
        if (potion == class_1847.field_8984) {
            if (stack.method_7985()) stack.method_7969().method_10551("Potion");
        } else {
            stack.method_7948().method_10582("Potion", class_1847.idOf(potion));
        }
        return stack;
    }

    public static class_1842 method_8063(class_1799 stack) {  // getPotion
        class_2487 n = stack.method_7969();
        return n == null ? class_1847.field_8984 : class_1842.method_8048(n.method_10558("Potion"));
    }

    /**
     * Returns the base potion's effects only; the game also adds those in CustomPotionEffects.
     */
    public static List<class_1293> method_8067(class_1799 stack) {  // getPotionEffects
        return new ArrayList<>(method_8063(stack).method_8049());
    }
}
