// Stand-in for Minecraft's TradeOfferList (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;

public class class_1916 extends ArrayList<class_1914> {
    public class_1916() { }

    public class_1916(class_2487 nbt) {
        class_2499 list = nbt.method_10554("Recipes", 10);
        for (int i = 0; i < list.size(); i++) add(new class_1914(list.method_10602(i)));
    }

    public class_2487 method_8268() {  // toNbt
        class_2487 n = new class_2487();
        class_2499 list = new class_2499();
        for (class_1914 o : this) list.add(o.method_8251());
        n.method_10566("Recipes", list);
        return n;
    }

    public class_1914 method_8267(class_1799 first, class_1799 second, int index) {  // getValidOffer
        if (index > 0 && index < size()) {
            class_1914 o = get(index);
            return o.method_16952(first, second) ? o : null;
        }
        for (class_1914 o : this) if (o.method_16952(first, second)) return o;
        return null;
    }
}
