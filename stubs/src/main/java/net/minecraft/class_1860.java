// Stand-in for Minecraft's Recipe (plain, for running the mod without the game).
package net.minecraft;

public interface class_1860<C extends class_1263> {
    boolean method_8115(C inventory, class_1937 world);  // matches
    class_1799 method_8116(C inventory, class_5455 registryManager);  // craft
    boolean method_8113(int width, int height);  // fits
    class_1799 method_8110(class_5455 registryManager);  // getOutput
    class_3956<?> method_17716();  // getType
    default class_2371<class_1856> method_8117() { return class_2371.method_10211(); }  // getIngredients
    default class_2371<class_1799> method_8111(C inventory) {  // getRemainder: each slot's item's recipe remainder (a bucket for a milk bucket)
        class_2371<class_1799> out = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i = 0; i < out.size(); i++) {
            class_1792 remainder = inventory.method_5438(i).method_7909().method_7858();
            if (remainder != null) out.set(i, new class_1799(remainder));
        }
        return out;
    }
}
